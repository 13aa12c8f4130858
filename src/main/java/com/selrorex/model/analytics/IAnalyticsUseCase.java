/*
 * Declares no methods; it serves only as a type.
 */
package com.selrorex.model.analytics;

public interface IAnalyticsUseCase {
}
