/*
 * Declares the hook a Dagger component uses to fill MySubeFragment's injected members.
 */
package com.quadero.mysube.main.ui;

public interface MySubeFragment_GeneratedInjector {
    void injectMySubeFragment(MySubeFragment mySubeFragment);
}
