package app.camera

object AnalyzerContract {
    /** Looks at each camera frame; it must close the frame once done with it. */
    interface Analyzer {
        fun analyze(proxy: ImageProxy)
    }
}
