/*
 * Dialog that offers premium subscriptions and acts as both the premium view and a router. Its
 * presenter is built from the application component's billing and config use cases. The presenter
 * calls onShowLoading and onShowProducts, and a product choice is sent back through subscription
 * just before the dialog closes. Views are bound in onShow, once the AlertDialog has its layout
 * and before the base class's onShow runs. Prices come from micros and are styled with spans: a
 * larger integer part, raised decimals and a coloured period line.
 */
package com.selrorex.app.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.MetricAffectingSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.support.mvp.IView;
import com.android.support.mvp.IViewRouter;
import com.android.support.mvp.app.MvpDialogFragment;
import com.selrorex.app.R;
import com.selrorex.app.VpnApplication;
import com.selrorex.app.di.component.ApplicationComponent;
import com.selrorex.model.billing.Product;
import com.selrorex.presenter.IPremiumPresenter;
import com.selrorex.presenter.PremiumPresenter;
import com.selrorex.view.IPremiumView;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PremiumDialog extends MvpDialogFragment<IPremiumPresenter> implements IViewRouter, IPremiumView {
    /**
     * Capture group numbers in PATTERN_PRICE: group 1 is the integer digits, group 2 the dot with
     * its decimals.
     */
    private static final int GROUP_VALUE_1 = 1;
    private static final int GROUP_VALUE_2 = 2;
    /**
     * Matches the first number in a price string; for "4.99 USD", group 1 is "4" and group 2 is
     * ".99".
     */
    private static final String PATTERN_PRICE = "(\\d+)(\\.\\d+)?";

    @BindView(R.id.layout_content)
    protected ViewGroup layoutContent;

    @BindView(R.id.pb_loading)
    protected ProgressBar pbLoading;

    @BindView(R.id.lv_premium_profit)
    protected ListView lvProfit;

    @BindView(R.id.tv_premium_best_seller)
    protected TextView tvBestSeller;

    @BindView(R.id.btn_premium_monthly)
    protected Button btnMonthly;

    @BindView(R.id.btn_premium_yearly)
    protected Button btnYearly;

    @NonNull
    @Override
    public IPremiumPresenter onCreatePresenter(@NonNull Context context) {
        // The application context must be VpnApplication, or this cast fails.
        ApplicationComponent appComponent = ((VpnApplication) context.getApplicationContext()).getApplicationComponent();
        return new PremiumPresenter(this, appComponent.getBillingUseCase(), appComponent.getConfigUseCase());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The layout is set by resource id and inflated by the dialog itself, so there is no
        // fragment view to bind against; binding waits for onShow.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.Theme_FreeVpn_Dialog_Premium);
        builder.setTitle(R.string.premium_vpn_account);
        builder.setView(R.layout.view_premium);
        return builder.create();
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Binds against the dialog's own views; lvProfit and the other bound fields are null
        // before this point.
        ButterKnife.bind(this, (AlertDialog) dialog);
        lvProfit.setAdapter(new ProfitAdapter(getResources().getStringArray(R.array.premium_profit)));

        // Binding and the adapter are in place before super.onShow, so anything the base class
        // starts there finds the views ready.
        super.onShow(dialog);
    }

    @Override
    public void openView(@NonNull Class<? extends IView> viewClazz, @Nullable Bundle params) {
        // Routing is forwarded only when the host context is a router; otherwise the request is
        // dropped.
        if (getContext() instanceof IViewRouter) {
            ((IViewRouter) getContext()).openView(viewClazz, params);
        }
    }

    @Override
    public void onShowLoading() {
        // INVISIBLE keeps the content's space in the layout while the progress bar shows.
        layoutContent.setVisibility(View.INVISIBLE);
        pbLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onShowProducts(@Nullable Product[] products) {
        // A null array closes the dialog. Exactly one product is subscribed at once with no choice
        // shown. Two or more show the first as monthly and the second behind the trial button. An
        // empty array leaves the loading state in place.
        if (products != null) {
            if (products.length == 1) {
                getPresenter().subscription(products[0]);
                dismiss();
            } else if (products.length >= 2) {
                layoutContent.setVisibility(View.VISIBLE);
                pbLoading.setVisibility(View.GONE);
                tvBestSeller.setText(Html.fromHtml(getString(R.string.html_limited_time_offer)));
                // A month count of 1 shows the full price; 4,990,000 micros in USD gives "4.99
                // USD".
                btnMonthly.setText(getSpannablePrice(getPrice(products[0], 1), getString(R.string.month)));
                btnMonthly.setOnClickListener(new OnProductClickListener(products[0]));
                btnYearly.setText(getSpannableFree(getString(R.string.trial)));
                btnYearly.setOnClickListener(new OnProductClickListener(products[1]));
            }
        } else {
            dismiss();
        }
    }

    @NonNull
    private String getPrice(@NonNull Product product, double months) {
        // Micros are millionths of the currency unit, and dividing by 1,000,000 × months gives a
        // per-month price; for example, 59,990,000 micros over 12 months is 4.999…, printed as
        // "5.00".
        double price = product.getPriceMicros() / (1000000d * months);
        // Locale.ENGLISH forces a dot as the decimal separator, which PATTERN_PRICE needs in order
        // to find group 2.
        return String.format(Locale.ENGLISH, "%1$.2f %2$s", price, product.getCurrencyCode());
    }

    @NonNull
    private SpannableString getSpannablePrice(@NonNull String price, @NonNull String period) {
        // Price and period are joined by a newline, so the period span starts at price.length()
        // and covers the newline plus the period, ending at the string's length.
        SpannableString spannableString = new SpannableString(price + '\n' + period);
        Matcher priceMatcher = Pattern
                .compile(PATTERN_PRICE)
                .matcher(price);
        // Only the first number is styled; when none is found, only the period colour is applied.
        if (priceMatcher.find()) {
            String value1 = priceMatcher.group(GROUP_VALUE_1);
            if (!TextUtils.isEmpty(value1)) {
                // For "4.99 USD", index 0 to 1 ("4") is drawn at double size and index 1 to 4
                // (".99") is raised by the adjuster.
                spannableString.setSpan(new RelativeSizeSpan(2f),
                        priceMatcher.start(GROUP_VALUE_1),
                        priceMatcher.start(GROUP_VALUE_1) + value1.length(),
                        0);
            }

            String value2 = priceMatcher.group(GROUP_VALUE_2);
            if (!TextUtils.isEmpty(value2)) {
                spannableString.setSpan(new SuperscriptSpanAdjuster(0.75),
                        priceMatcher.start(GROUP_VALUE_2),
                        priceMatcher.start(GROUP_VALUE_2) + value2.length(),
                        0);
            }
        }
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.btn_premium_period_text)),
                price.length(),
                price.length() + period.length() + 1,
                0);

        return spannableString;
    }

    @NonNull
    private SpannableString getSpannableFree(@NonNull String period) {
        // Same two-line shape as getSpannablePrice with fixed text: the first word at double size,
        // then the coloured period line.
        String free = "FREE";
        SpannableString spannableString = new SpannableString(free + '\n' + period);
        spannableString.setSpan(new RelativeSizeSpan(2f),
                0,
                free.length(),
                0);

        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.btn_premium_period_text)),
                free.length(),
                free.length() + period.length() + 1,
                0);

        return spannableString;
    }


    /**
     * Not static, so it can reach the dialog's presenter and dismiss; it subscribes to its product
     * and then closes the dialog.
     */
    final class OnProductClickListener implements View.OnClickListener {
        private final Product product;

        OnProductClickListener(@NonNull Product product) {
            this.product = product;
        }

        @Override
        public void onClick(View v) {
            getPresenter().subscription(product);
            dismiss();
        }
    }

    /**
     * Read-only list of benefit strings; every row reports disabled, so rows cannot be selected or
     * clicked.
     */
    static final class ProfitAdapter extends BaseAdapter {
        private final String[] profit;

        ProfitAdapter(@NonNull String[] profit) {
            this.profit = profit;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            return false;
        }

        @Override
        public int getCount() {
            return profit.length;
        }

        @Override
        public String getItem(int position) {
            return profit[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView res;

            // A recycled row is reused when one is given; the row layout's root must be a TextView
            // for both casts to hold.
            if (convertView == null) {
                res = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_premium_profit, parent, false);
            } else {
                res = (TextView) convertView;
            }

            res.setText(getItem(position));

            return res;
        }
    }

    /**
     * Raises text by a fraction of the font ascent. The ascent is negative, so adding ascent ×
     * ratio moves the baseline up; with ratio 0.75 and an ascent of -20 px the shift is -15 px.
     */
    static final class SuperscriptSpanAdjuster extends MetricAffectingSpan {
        private double ratio;

        SuperscriptSpanAdjuster(double ratio) {
            this.ratio = ratio;
        }

        @Override
        public void updateMeasureState(TextPaint textPaint) {
            // Measurement and drawing apply the same shift, so the measured line height matches
            // what is drawn.
            textPaint.baselineShift += (int) (textPaint.ascent() * ratio);
        }

        @Override
        public void updateDrawState(TextPaint textPaint) {
            textPaint.baselineShift += (int) (textPaint.ascent() * ratio);
        }
    }
}
