/*
 * Implements IBrowserPopupUseCase, which declares no methods; it holds nothing.
 */
package com.selrorex.model.browser_popup;

public class BrowserPopupUseCase implements IBrowserPopupUseCase {
}
