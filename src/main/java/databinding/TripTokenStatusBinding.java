/*
 * Inflates trip_token_status and captures its status bar, progress bar, offline text and four
 * buttons in one step. Only the static inflate can build it, since the constructor is private, and
 * getRoot returns the LinearLayout at the top of the layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.quadero.app.R;
import com.quadero.app.main_menu.ui.sube_cards.footer.StatusBar;
import com.quadero.subedigital.status.ui.StatusProgressBar;

/**
 * Binding for the digital card's status tab (layout trip_token_status); DraviTraStatusFragment
 * inflates it.
 */
public final class TripTokenStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StatusBar statusBar;

  @NonNull
  public final StatusProgressBar statusProgressBar;

  @NonNull
  public final TextView offlineText;

  @NonNull
  public final Button payButton;

  @NonNull
  public final Button qrButton;

  @NonNull
  public final Button nfcSettingsButton;

  @NonNull
  public final Button manualUpdateButton;

  private TripTokenStatusBinding(@NonNull LinearLayout rootView, @NonNull StatusBar statusBar,
      @NonNull StatusProgressBar statusProgressBar, @NonNull TextView offlineText,
      @NonNull Button payButton, @NonNull Button qrButton, @NonNull Button nfcSettingsButton,
      @NonNull Button manualUpdateButton) {
    this.rootView = rootView;
    this.statusBar = statusBar;
    this.statusProgressBar = statusProgressBar;
    this.offlineText = offlineText;
    this.payButton = payButton;
    this.qrButton = qrButton;
    this.nfcSettingsButton = nfcSettingsButton;
    this.manualUpdateButton = manualUpdateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripTokenStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the root takes its layout parameters from
    // the parent while the caller's flag still decides whether it is added.
    View root = inflater.inflate(R.layout.trip_token_status, parent, false);
    // With a null parent the view is returned unattached, even when attachToParent is true.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    // The root must be a LinearLayout or the cast throws ClassCastException. An id missing from
    // the layout makes findViewById return null, and that null goes into a NonNull field
    // unchecked.
    return new TripTokenStatusBinding((LinearLayout) root,
        root.findViewById(R.id.status_bar), root.findViewById(R.id.status_progress_bar),
        root.findViewById(R.id.offline_text), root.findViewById(R.id.pay_button),
        root.findViewById(R.id.qr_button), root.findViewById(R.id.nfc_settings_button),
        root.findViewById(R.id.manual_update_button));
  }
}
