package com.ixleria.sdk.engine.paymentForm.event.core

/**
 * Base of every event that the payment form posts on the event bus. Subscribers are picked by the
 * event's class, so it carries nothing itself.
 */
abstract class AbstractEvent
