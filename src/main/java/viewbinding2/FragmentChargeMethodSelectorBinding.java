/*
 * Inflates the charge method selector layout and exposes its view pager and tab layout, both found
 * by id under the root LinearLayout, so the fragment can link the tabs to the pages.
 */
package viewbinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.quadero.subecharge.R;

/**
 * Binding for fragment_charge_method_selector: the two tabs and their pages.
 */
public final class FragmentChargeMethodSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentChargeMethodSelectorBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.pager = rootView.findViewById(R.id.pager);
    this.tabLayout = rootView.findViewById(R.id.tabLayout);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChargeMethodSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent turn the root's layout_
    // attributes into layout params; addView below then attaches the root only when asked.
    View root = inflater.inflate(R.layout.fragment_charge_method_selector, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return new FragmentChargeMethodSelectorBinding((LinearLayout) root);
  }
}
