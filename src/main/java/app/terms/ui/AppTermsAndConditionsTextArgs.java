/*
 * Holds the single required navigation argument for the terms text screen. fromBundle reads it
 * from a Bundle and stores it in an untyped map under its bundle key.
 */
package app.terms.ui;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import java.util.HashMap;

public final class AppTermsAndConditionsTextArgs
        implements NavArgs {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public static AppTermsAndConditionsTextArgs fromBundle(Bundle bundle) {
        AppTermsAndConditionsTextArgs __result = new AppTermsAndConditionsTextArgs();
        // The class loader is set before reading so that the bundle unpacks with this class's
        // loader. A null bundle throws NullPointerException here.
        bundle.setClassLoader(AppTermsAndConditionsTextArgs.class.getClassLoader());
        if (bundle.containsKey("appTermsAndConditionsText")) {
            String appTermsAndConditionsText;
            appTermsAndConditionsText = bundle.getString("appTermsAndConditionsText");
            // A key that is present but null is rejected the same way as a missing one, so a
            // parsed instance always holds a non-null string.
            if (appTermsAndConditionsText == null) {
                throw new IllegalArgumentException("Argument \"appTermsAndConditionsText\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("appTermsAndConditionsText", appTermsAndConditionsText);
        } else {
            throw new IllegalArgumentException("Required argument \"appTermsAndConditionsText\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public String getAppTermsAndConditionsText() {
        return (String) arguments.get("appTermsAndConditionsText");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        AppTermsAndConditionsTextArgs that = (AppTermsAndConditionsTextArgs) object;
        if (arguments.containsKey("appTermsAndConditionsText") != that.arguments.containsKey("appTermsAndConditionsText")) {
            return false;
        }
        // Compares the values, with null counting as equal to null. An instance made by the
        // default constructor has no key and a null value, so two such instances are equal.
        if (getAppTermsAndConditionsText() != null ? !getAppTermsAndConditionsText().equals(that.getAppTermsAndConditionsText()) : that.getAppTermsAndConditionsText() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // A one-field version of the usual 31-multiplier scheme: a null text gives 31 * 1 + 0 =
        // 31.
        result = 31 * result + (getAppTermsAndConditionsText() != null ? getAppTermsAndConditionsText().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AppTermsAndConditionsTextFragmentArgs{"
                + "appTermsAndConditionsText="
                + getAppTermsAndConditionsText()
                + "}";
    }
}
