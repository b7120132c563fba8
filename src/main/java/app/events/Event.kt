/*
 * Sealed set of UI intents in which Start and End each carry a Duration, itself an Event holding
 * milliseconds.
 */
package app.events

sealed interface Event : UiIntent {
    class Start(val d: Duration) : Event
    class Duration(val millis: Long) : Event
    class End(val d: Duration) : Event
}
