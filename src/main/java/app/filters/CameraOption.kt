package app.filters

/** One camera that a screen may use, by the side it faces (CameraX's lens facing: 0 front, 1 back). */
class CameraOption(val lensFacing: Int) {
    companion object {
        const val LENS_FACING_FRONT = 0
    }
}
