/*
 * Interface with no methods; EventsUseCase is its implementation.
 */
package com.selrorex.model.events;

public interface IEventsUseCase {
}
