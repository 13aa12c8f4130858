# Starts the config server stand-in on a free port and the app under Robolectric, its host here,
# which reaches the server through the JVM's proxy settings; prints the main screen.
set -eu
PORT=$(python3 -c 'import socket; s = socket.socket(); s.bind(("localhost", 0)); print(s.getsockname()[1])')
java stubs/server/ConfigServer.java "$PORT" stubs/server/config.json &
trap 'kill $!' EXIT
mvn -B -q test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false -Dhttp.proxyHost=localhost -Dhttp.proxyPort="$PORT"
