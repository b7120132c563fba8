/*
 * Exposes fourteen child views of the my_sube_fragment layout as typed, non-null public fields.
 * Among them are a RecyclerView, a SwipeRefreshLayout, a ShimmerFrameLayout, two
 * LottieAnimationView instances and two custom views from the com.quadero.subecommons package.
 * Both inflate overloads build the tree and pass its root to bind, and bind can also be called
 * directly on a view that was inflated elsewhere. It resolves each id in turn and builds the
 * instance only after all fourteen are found; otherwise it throws with the name of the first id
 * that is absent.
 */
package com.quadero.mysube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.divider.MaterialDivider;
import com.quadero.mysube.R;
import com.quadero.subecommons.ui.card.status.DataPhysicalSelbeRenView;
import com.quadero.subecommons.ui.footer.PhysicalSelbeRenFooterView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MySubeFragmentBinding implements ViewBinding {
  /**
   * Root of the tree, typed as ConstraintLayout because bind casts whatever view it is given.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout animationLayout;

  public final ConstraintLayout cardViewMovements;

  public final LottieAnimationView errorMovementsAnimation;

  public final FrameLayout frameLayout;

  public final MaterialDivider materialDivider;

  public final ShimmerFrameLayout movementsShimmer;

  public final TextView movementsTitle;

  public final ConstraintLayout movementsView;

  public final LottieAnimationView noMovementsAnimation;

  /**
   * This type comes from com.quadero.subecommons, so the layout must place that class or a
   * subclass at this id, or the assignment in bind fails with ClassCastException.
   */
  public final DataPhysicalSelbeRenView physicalDataSelbeRenView;

  public final PhysicalSelbeRenFooterView physicalSelbeRenFooterView;

  public final RecyclerView recyclerViewMovements;

  public final SwipeRefreshLayout swipeRefresh;

  public final TextView textViewNotificationMsj;

  /**
   * Private, so the only way to obtain an instance is through bind, either directly or through
   * inflate.
   */
  private MySubeFragmentBinding(ConstraintLayout rootView,
      ConstraintLayout animationLayout, ConstraintLayout cardViewMovements,
      LottieAnimationView errorMovementsAnimation, FrameLayout frameLayout,
      MaterialDivider materialDivider, ShimmerFrameLayout movementsShimmer,
      TextView movementsTitle, ConstraintLayout movementsView,
      LottieAnimationView noMovementsAnimation,
      DataPhysicalSelbeRenView physicalDataSelbeRenView,
      PhysicalSelbeRenFooterView physicalSelbeRenFooterView,
      RecyclerView recyclerViewMovements, SwipeRefreshLayout swipeRefresh,
      TextView textViewNotificationMsj) {
    this.rootView = rootView;
    this.animationLayout = animationLayout;
    this.cardViewMovements = cardViewMovements;
    this.errorMovementsAnimation = errorMovementsAnimation;
    this.frameLayout = frameLayout;
    this.materialDivider = materialDivider;
    this.movementsShimmer = movementsShimmer;
    this.movementsTitle = movementsTitle;
    this.movementsView = movementsView;
    this.noMovementsAnimation = noMovementsAnimation;
    this.physicalDataSelbeRenView = physicalDataSelbeRenView;
    this.physicalSelbeRenFooterView = physicalSelbeRenFooterView;
    this.recyclerViewMovements = recyclerViewMovements;
    this.swipeRefresh = swipeRefresh;
    this.textViewNotificationMsj = textViewNotificationMsj;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MySubeFragmentBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the root gets only the layout params the inflater builds
    // without a container and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  public static MySubeFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here and honoured separately below, so the same
    // call path works whether or not the caller attaches; with true and a null parent, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.my_sube_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MySubeFragmentBinding bind(View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    // The fourteen checks follow field order and stop at the first miss. With both
    // recyclerViewMovements (twelfth) and swipeRefresh (thirteenth) missing, only
    // recyclerViewMovements is named, and the later views are not looked up at all.
    missingId: {
      id = R.id.animationLayout;
      ConstraintLayout animationLayout = ViewBindings.findChildViewById(rootView, id);
      if (animationLayout == null) {
        break missingId;
      }

      id = R.id.cardViewMovements;
      ConstraintLayout cardViewMovements = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMovements == null) {
        break missingId;
      }

      id = R.id.errorMovementsAnimation;
      LottieAnimationView errorMovementsAnimation = ViewBindings.findChildViewById(rootView, id);
      if (errorMovementsAnimation == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.materialDivider;
      MaterialDivider materialDivider = ViewBindings.findChildViewById(rootView, id);
      if (materialDivider == null) {
        break missingId;
      }

      id = R.id.movementsShimmer;
      ShimmerFrameLayout movementsShimmer = ViewBindings.findChildViewById(rootView, id);
      if (movementsShimmer == null) {
        break missingId;
      }

      id = R.id.movementsTitle;
      TextView movementsTitle = ViewBindings.findChildViewById(rootView, id);
      if (movementsTitle == null) {
        break missingId;
      }

      id = R.id.movementsView;
      ConstraintLayout movementsView = ViewBindings.findChildViewById(rootView, id);
      if (movementsView == null) {
        break missingId;
      }

      id = R.id.noMovementsAnimation;
      LottieAnimationView noMovementsAnimation = ViewBindings.findChildViewById(rootView, id);
      if (noMovementsAnimation == null) {
        break missingId;
      }

      id = R.id.physicalDataSelbeRenView;
      DataPhysicalSelbeRenView physicalDataSelbeRenView = ViewBindings.findChildViewById(rootView, id);
      if (physicalDataSelbeRenView == null) {
        break missingId;
      }

      id = R.id.physicalSelbeRenFooterView;
      PhysicalSelbeRenFooterView physicalSelbeRenFooterView = ViewBindings.findChildViewById(rootView, id);
      if (physicalSelbeRenFooterView == null) {
        break missingId;
      }

      id = R.id.recyclerViewMovements;
      RecyclerView recyclerViewMovements = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMovements == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.textViewNotificationMsj;
      TextView textViewNotificationMsj = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotificationMsj == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each view passed to the constructor is
      // non-null; the rootView cast throws ClassCastException if bind receives a view that is not
      // a ConstraintLayout.
      return new MySubeFragmentBinding((ConstraintLayout) rootView, animationLayout,
          cardViewMovements, errorMovementsAnimation, frameLayout, materialDivider,
          movementsShimmer, movementsTitle, movementsView, noMovementsAnimation,
          physicalDataSelbeRenView, physicalSelbeRenFooterView, recyclerViewMovements, swipeRefresh,
          textViewNotificationMsj);
    }
    // Declaring id outside the labeled block keeps it in scope here; getResourceName turns it into
    // its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
