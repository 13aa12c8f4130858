/*
 * Implements IEventsUseCase, which declares no methods, so the class has no members.
 */
package com.selrorex.model.events;

public class EventsUseCase implements IEventsUseCase {
}
