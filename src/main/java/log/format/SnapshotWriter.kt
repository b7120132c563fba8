/*
 * Writes a candidate through a Composer unless the composer reports no change and already
 * remembers an equal value.
 */
package log.format

object SnapshotWriter {

    fun writeIfChanged(
        candidate: Any?,
        writer: (Any?, Any?) -> Any?,
        composer: Composer
    ) {
        // True means the method returns early: the composer reports no change and the remembered
        // value equals the candidate.
        val shouldWrite = with(composer) { !changed() && rememberedValue() == candidate }

        if (shouldWrite) return

        composer.updateRememberedValue(candidate)
        composer.apply(candidate, writer)
    }
}
