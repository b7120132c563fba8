/*
 * Inflates or wraps the card accessor layout, a FrameLayout root holding a SubeCardsRecyclerView
 * list and two footers: one DigitalSelbeRenFooterView and one PhysicalSelbeRenFooterView. bind
 * looks up the digital footer, then the physical footer, then the list, keeping the id of each
 * attempt so that the first one absent is named in the NullPointerException it throws. The holder
 * exists only after all three lookups pass, so its child fields are never null.
 */
package com.quadero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.quadero.app.R;
import com.quadero.app.main_menu.ui.sube_cards.footer.DigitalSelbeRenFooterView;
import com.quadero.app.main_menu.ui.sube_cards.list.SubeCardsRecyclerView;
import com.quadero.subecommons.ui.footer.PhysicalSelbeRenFooterView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SubeCardsAccessorLayoutBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final DigitalSelbeRenFooterView digitalSelbeRenFooterView;

  public final PhysicalSelbeRenFooterView physicalSelbeRenFooterView;

  public final SubeCardsRecyclerView subeCardsList;

  private SubeCardsAccessorLayoutBinding(FrameLayout rootView,
      DigitalSelbeRenFooterView digitalSelbeRenFooterView,
      PhysicalSelbeRenFooterView physicalSelbeRenFooterView,
      SubeCardsRecyclerView subeCardsList) {
    this.rootView = rootView;
    this.digitalSelbeRenFooterView = digitalSelbeRenFooterView;
    this.physicalSelbeRenFooterView = physicalSelbeRenFooterView;
    this.subeCardsList = subeCardsList;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and false, leaving the root
   * detached.
   */
  public static SubeCardsAccessorLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SubeCardsAccessorLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the attach is done here by hand, once, and
    // only when asked.
    View root = inflater.inflate(R.layout.sube_cards_accessor_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SubeCardsAccessorLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.digitalSelbeRenFooterView;
      DigitalSelbeRenFooterView digitalSelbeRenFooterView = ViewBindings.findChildViewById(rootView, id);
      if (digitalSelbeRenFooterView == null) {
        break missingId;
      }

      id = R.id.physicalSelbeRenFooterView;
      PhysicalSelbeRenFooterView physicalSelbeRenFooterView = ViewBindings.findChildViewById(rootView, id);
      if (physicalSelbeRenFooterView == null) {
        break missingId;
      }

      id = R.id.subeCardsList;
      SubeCardsRecyclerView subeCardsList = ViewBindings.findChildViewById(rootView, id);
      if (subeCardsList == null) {
        break missingId;
      }

      // The FrameLayout cast happens last, so a wrong root type surfaces as ClassCastException
      // only when every child was found.
      return new SubeCardsAccessorLayoutBinding((FrameLayout) rootView, digitalSelbeRenFooterView,
          physicalSelbeRenFooterView, subeCardsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
