/*
 * A callback that accepts card data and ignores it.
 */
package com.quadero.subedigital.status.ui

import com.quadero.subedigital.common.data.model.SubeDigitalData

internal object NoOpDataHandler: (SubeDigitalData) -> Unit {
  override fun invoke(p1: SubeDigitalData) = Unit
}
