// Stand-in for the card-scanning library of the payment SDK (cards.pay:paycardsrecognizer, which the registry does
// not serve; the camera is a device): the intent that the payment dialog starts to scan a card. No camera is here,
// so no activity answers it; the SDK shows its scan button only when the integrator turns scanning on, which this
// app never does.
package cards.pay.paycardsrecognizer.sdk;

import android.content.Context;
import android.content.Intent;

public final class ScanCardIntent {
    /** The action of the scanning screen; its result carries a {@link Card} under "RESULT_PAYCARDS_CARD". */
    public static final String ACTION_SCAN_CARD = "cards.pay.paycardsrecognizer.sdk.SCAN_CARD";

    private ScanCardIntent() {}

    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /** The intent that opens the scanning screen inside the calling app. */
        public Intent build() {
            return new Intent(ACTION_SCAN_CARD).setPackage(context.getPackageName());
        }
    }
}
