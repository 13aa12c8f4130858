/*
 * Implements IAnalyticsUseCase, which declares no methods, so it carries no behavior.
 */
package com.selrorex.model.analytics;

public class AnalyticsUseCase implements IAnalyticsUseCase {
}
