/*
 * Holds the root ConstraintLayout, a button and a web view of one layout; getRoot hands back the
 * root.
 */
package app.ui.binding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ButtonWebViewBinding implements j3.a_2 {
  public final ConstraintLayout rootView;

  public final Button actionButton;

  public final WebView webView;

  /**
   * Stores the given views as they are; nothing here inflates or looks them up.
   */
  public ButtonWebViewBinding(ConstraintLayout rootView, Button actionButton, WebView webView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.webView = webView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
