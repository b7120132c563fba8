/*
 * Navigation action carrying one required string argument, platformUrl, under a fixed action id.
 * The constructor stores it in the arguments map, getArguments copies it into a Bundle, and
 * equals, hashCode and toString read it back through getPlatformUrl.
 */
package nav.buychargeplatforms;

import hashing.HashUtils;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import java.util.HashMap;

public final class ActionToAldaDorPlatformWebBrowser implements NavDirections {
    public final HashMap arguments;

    @Override
    public int getActionId() {
        return 2131296348;
    }

    /**
     * The map is created before the null check, but a null URL throws IllegalArgumentException, so
     * every constructed instance holds the key.
     */
    public ActionToAldaDorPlatformWebBrowser(String str) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        if (str != null) {
            hashMap.put("platformUrl", str);
            return;
        }
        throw new IllegalArgumentException("Argument \"platformUrl\" is marked as non-null but was passed a null value.");
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("platformUrl")) {
            bundle.putString("platformUrl", (String) this.arguments.get("platformUrl"));
        }
        return bundle;
    }

    public String getPlatformUrl() {
        return (String) this.arguments.get("platformUrl");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ActionToAldaDorPlatformWebBrowser actionToAldaDorPlatformWebBrowser = (ActionToAldaDorPlatformWebBrowser) obj;
        // Two actions differ if only one holds the key; otherwise the URLs are compared, with two
        // nulls counting as equal.
        if (this.arguments.containsKey("platformUrl") != actionToAldaDorPlatformWebBrowser.arguments.containsKey("platformUrl")) {
            return false;
        }
        return getPlatformUrl() != null ? getPlatformUrl().equals(actionToAldaDorPlatformWebBrowser.getPlatformUrl()) : actionToAldaDorPlatformWebBrowser.getPlatformUrl() == null;
    }

    public int hashCode() {
        // Mixes the URL's hash, or 0 when it is null, with the fixed action id through
        // HashUtils.combine.
        return HashUtils.combine(31, getPlatformUrl() != null ? getPlatformUrl().hashCode() : 0, 31, getActionId());
    }

    public String toString() {
        return "ActionAldaDorPlatformsFragmentToAldaDorPlatformWebBrowserFragment(actionId=2131296348){platformUrl="
                + getPlatformUrl() + "}";
    }
}
