/*
 * Mutable pair of a trip id and a DraviTra, both null until set.
 */
package apdu

import com.quadero.subedigital.status.data.model.DraviTra

class DraviTraState {
    var tripId: String? = null
    var draviTra: DraviTra? = null
}
