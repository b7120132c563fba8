/*
 * ViewModel built on BaseAuthViewModel that exposes its DraviTraRepository to callers.
 */
package app.aldador

import appupdate.BaseAuthViewModel
import draviTra.DraviTraRepository

class SubeDataViewModel(val subeDigitalDataRepository: DraviTraRepository) : BaseAuthViewModel() {
}
