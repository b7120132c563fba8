package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.quadero.subecharge.R;

/** Binding for bill_item: one amount of the other amounts' list, and the area that takes its tap. */
public final class UserApiDataSource implements ViewBinding {
  @NonNull
  private final View rootView;
  @NonNull public final View clickArea;
  @NonNull public final TextView label;

  private UserApiDataSource(@NonNull View rootView) {
    this.rootView = rootView;
    this.clickArea = rootView.findViewById(R.id.clickArea);
    this.label = rootView.findViewById(R.id.label);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserApiDataSource bind(@NonNull View rootView) {
    return new UserApiDataSource(rootView);
  }
}
