/*
 * Holds three constant int arrays of three, two and one fixed identifier values.
 */
package app.livedata;

public final class AttributeIds {
    public static final int[] primaryAttrs = {2130969299, 2130969574, 2130969861};
    public static final int[] secondaryAttrs = {2130969768, 2130969871};
    public static final int[] tertiaryAttrs = {2130970104};
}
