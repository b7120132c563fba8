/*
 * One choice of a list field. copyItem returns a new instance with the same key and value.
 */
package com.ixleria.sdk.model.dna

class Item(val key: String, val value: String) {

    fun copyItem() : Item {
        return Item(this.key, this.value)
    }

}
