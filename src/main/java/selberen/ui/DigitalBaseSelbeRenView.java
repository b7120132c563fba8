/*
 * Gives DigitalSelbeRenView a Hilt view component and injects it once, from the constructor.
 * componentManager creates the manager on first use. generatedComponent goes through that manager,
 * and inject casts the component to DigitalSelbeRenViewInjector before handing it the view.
 */
package selberen.ui;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import subecardviews.DigitalSelbeRenViewInjector;

/**
 * Hilt base of DigitalSelbeRenView: the view is injected in this constructor, so its fields are
 * set before the subclass's initializers run.
 */
public abstract class DigitalBaseSelbeRenView extends BaseSelbeRenView implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected;

  DigitalBaseSelbeRenView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ViewComponentManager createComponentManager() {
    // Passing false means the component comes from the activity, with no fragment bindings.
    return new ViewComponentManager(this, false);
  }

  @Override
  public final ViewComponentManager componentManager() {
    // The first call, from inject during construction, creates the manager, and every later call
    // reuses it.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected void inject() {
    // The flag makes a repeated call to inject do nothing.
    if (!injected) {
      injected = true;
      ((DigitalSelbeRenViewInjector) this.generatedComponent()).injectDigitalSelbeRenView(UnsafeCasts.<DigitalSelbeRenView>unsafeCast(this));
    }
  }
}
