/*
 * Declares no methods and is used only as a type.
 */
package com.selrorex.model.browser_popup;

public interface IBrowserPopupUseCase {
}
