/*
 * Makes MainDispatcher a single object instance of BaseComponent with no added members.
 */
package app.scheduler

import base.BaseComponent

object MainDispatcher : BaseComponent()
