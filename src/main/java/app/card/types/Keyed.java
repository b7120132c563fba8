/*
 * Contract for enums that map each constant to a stored integer key.
 */
package app.card.types;

public interface Keyed {
    int getKey();
}
