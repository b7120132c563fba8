/*
 * Gives typed access to the web page and its retry button. inflate creates the layout, optionally
 * attaches it, and builds the binding directly from findViewById lookups on the new root, with no
 * separate bind step.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.quadero.app.R;

/**
 * Binding for fragment_web_browser: the page and its retry button.
 */
public final class FragmentWebBrowserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final WebView webView;

  private FragmentWebBrowserBinding(@NonNull FrameLayout rootView, @NonNull Button retryButton,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams of the parent's type;
    // with attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_web_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // findViewById searches the whole new tree; the cast needs fragment_web_browser's root to be a
    // FrameLayout.
    return new FragmentWebBrowserBinding((FrameLayout) root, root.findViewById(R.id.retryButton),
        root.findViewById(R.id.webView));
  }
}
