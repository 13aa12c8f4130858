/*
 * create shows loading, then takes one of two paths. If the billing config or either product id is
 * missing, it reports null products right away. Otherwise it asks billing for the premium and
 * trial products and shows what arrives. The destroyed flag guards only that callback, and
 * subscription goes straight to billing.
 */
package com.selrorex.presenter;

import com.selrorex.model.billing.IBillingUseCase;
import com.selrorex.model.billing.Product;
import com.selrorex.model.config.BillingConfig;
import com.selrorex.model.config.IConfigUseCase;
import com.selrorex.view.IPremiumView;

/**
 * Lists the configured premium products and subscribes to the chosen one.
 */
public class PremiumPresenter implements IPremiumPresenter {
    private final IPremiumView view;
    private final IBillingUseCase billingUseCase;
    private final IConfigUseCase configUseCase;
    private boolean destroyed;

    public PremiumPresenter(IPremiumView view, IBillingUseCase billingUseCase, IConfigUseCase configUseCase) {
        this.view = view;
        this.billingUseCase = billingUseCase;
        this.configUseCase = configUseCase;
    }

    @Override
    public void create() {
        view.onShowLoading();
        BillingConfig billingConfig = configUseCase.getConfig().getBillingConfig();
        // Null products tell the view there is nothing to offer; a config with only the premium id
        // set, for example, ends here.
        if (billingConfig == null || billingConfig.getActivePremiumId() == null || billingConfig.getActivePremiumTrialId() == null) {
            view.onShowProducts(null);
            return;
        }
        // The premium id goes first and the trial id second.
        billingUseCase.getProducts(new String[]{billingConfig.getActivePremiumId(), billingConfig.getActivePremiumTrialId()},
                new IBillingUseCase.Callback() {
                    @Override
                    public void onProducts(Product[] products) {
                        // The store may answer after the dialog is gone.
                        if (!destroyed) {
                            view.onShowProducts(products);
                        }
                    }
                });
    }

    @Override
    public void destroy() {
        // Set once and never cleared, so any callback arriving after destroy is dropped.
        destroyed = true;
    }

    @Override
    public void subscription(Product product) {
        billingUseCase.subscribe(product);
    }
}
