/*
 * Base for swipe action callbacks, whose two position hooks do nothing by default.
 */
package com.quadero.appcommons.view

abstract class SwipeControllerActions {

    open fun onLeftClicked(position: Int) {}

    open fun onRightClicked(position: Int) {}

}
