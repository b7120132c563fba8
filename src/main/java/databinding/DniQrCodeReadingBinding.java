/*
 * Gives typed access to the camera screen's back, retry and flash buttons and its camera preview.
 * inflate creates the layout without a parent and passes the root to bind, which checks for each
 * required child in order and throws on the first one missing. The constructor is private, so bind
 * is the only path to an instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quadero.app.R;

/**
 * Binding for dni_qr_code_reading, the camera screen that reads the DNI's code.
 */
public final class DniQrCodeReadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final Button toggleFlashButton;

  @NonNull
  public final PreviewView previewView;

  private DniQrCodeReadingBinding(@NonNull ConstraintLayout rootView, @NonNull Button backButton,
      @NonNull Button retryButton, @NonNull Button toggleFlashButton, @NonNull PreviewView previewView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.retryButton = retryButton;
    this.toggleFlashButton = toggleFlashButton;
    this.previewView = previewView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DniQrCodeReadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no parent type to become LayoutParams,
    // so whoever adds this root to a container decides its size.
    return bind(inflater.inflate(R.layout.dni_qr_code_reading, null, false));
  }

  @NonNull
  public static DniQrCodeReadingBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so when a lookup returns null the break leaves the
    // failing id in place; with previewView missing, for example, the message names previewView
    // after the three buttons were found.
    int id;
    missingId: {
      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.toggleFlashButton;
      Button toggleFlashButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleFlashButton == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded; the cast requires a ConstraintLayout root.
      return new DniQrCodeReadingBinding((ConstraintLayout) rootView, backButton, retryButton, toggleFlashButton, previewView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
