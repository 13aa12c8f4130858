# Called by Maven in generate-sources, after maven-dependency-plugin copied every AAR to target/aar.
# AAR classes.jar (+ libs/*.jar) -> target/classes; aapt -> R.java (app + AAR packages) and the
# binary resource apk; Robolectric's test_config.properties pointing at both.
set -euo pipefail
T=$PWD/target FW=/usr/share/android-framework-res/framework-res.apk
[ -x /usr/bin/aapt ] && [ -f $FW ] || { apt-get update -qq && apt-get install -y -qq aapt android-framework-res; }
ARGS=(-S src/main/res) PKGS=com.selrorex.app
[ -d src/main/assets ] && ARGS+=(-A src/main/assets)
for aar in $T/aar/*.aar; do
  d=${aar%.aar}; rm -rf $d; unzip -q $aar -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -q -o $j -d $T/classes; done
  [ -n "$(ls -A $d/res 2>/dev/null)" ] && ARGS+=(-S $d/res)
  [ -s $d/R.txt ] && PKGS+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
done
mkdir -p $T/r $T/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${ARGS[@]}" -I $FW \
  --extra-packages $PKGS --rename-manifest-package uk.unlimited.vpn_force -J $T/r -F $T/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.selrorex.app\n' \
  $PWD/src/main/AndroidManifest.xml $T/resources.ap_ > $T/test-classes/com/android/tools/test_config.properties
