/*
 * Keeps the pager and the tab strip of one ConstraintLayout together, so the builder can link and
 * set them up through a single object. getRoot returns that layout.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for the digital card home's two tabs (layout status_movements_selector);
 * StatusMovementsSelectorView builds it.
 */
public final class StatusMovementsSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Public, so the caller finds both views itself and passes them in; they are stored unchanged.
   */
  public StatusMovementsSelectorBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 viewPager,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
