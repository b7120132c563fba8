/*
 * Binds the views of a merged card-tile layout to typed fields. inflate adds the layout's children
 * straight into the caller's parent and then calls bind on that parent. bind looks up each
 * required child by id in a fixed order and fails on the first one it cannot find. The binding
 * keeps nothing but the root and eight final references, none of them null.
 */
package selberen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadero.app.R;
import com.quadero.subecommons.ui.card.SubeBalanceView;

/**
 * Binding for R.layout.selbe_ren, a merge layout that fills a card tile. balanceToggle is the eye
 * inside the balance view (R.id.visibilityToggle).
 */
public final class SelbeRenBinding implements ViewBinding {
  /**
   * The view that bind searched; after inflate it is the caller's parent, since a merge layout has
   * no root of its own.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final SubeBalanceView balance;

  @NonNull
  public final ImageView balanceToggle;

  @NonNull
  public final ImageView extraIcon;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final ContentLoadingProgressBar loadingOverlay;

  @NonNull
  public final ImageView statusIcon;

  private SelbeRenBinding(@NonNull View rootView, @NonNull ImageView actionIcon, @NonNull SubeBalanceView balance,
      @NonNull ImageView balanceToggle, @NonNull ImageView extraIcon, @NonNull ImageView icon,
      @NonNull TextView label, @NonNull ContentLoadingProgressBar loadingOverlay,
      @NonNull ImageView statusIcon) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.balance = balance;
    this.balanceToggle = balanceToggle;
    this.extraIcon = extraIcon;
    this.icon = icon;
    this.label = label;
    this.loadingOverlay = loadingOverlay;
    this.statusIcon = statusIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view given to bind, so after inflate this is the parent that was passed in.
    return rootView;
  }

  /** The layout's views are added to parent, which becomes the binding's root. */
  @NonNull
  public static SelbeRenBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation does not stop Java callers from passing null, and a merge layout cannot be
    // inflated without a parent to attach to, so the call fails early with a named argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because a root is given, the children are attached to parent directly, and bind can then
    // search parent for them.
    inflater.inflate(R.layout.selbe_ren, parent);
    return bind(parent);
  }

  @NonNull
  public static SelbeRenBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it still holds the id of the view that
    // was not found.
    int id;
    // A labelled block used as an early exit: any missing view breaks to the error path below, and
    // the block ends only through the return.
    missingId: {
      id = R.id.actionIcon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.balance;
      SubeBalanceView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.visibilityToggle;
      ImageView balanceToggle = ViewBindings.findChildViewById(rootView, id);
      if (balanceToggle == null) {
        break missingId;
      }

      id = R.id.extraIcon;
      ImageView extraIcon = ViewBindings.findChildViewById(rootView, id);
      if (extraIcon == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.loadingOverlay;
      ContentLoadingProgressBar loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view.
      return new SelbeRenBinding(rootView, actionIcon, balance, balanceToggle, extraIcon, icon, label,
          loadingOverlay, statusIcon);
    }
    // Turns the failed id into its full resource name for the message, so the exception names
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
