/*
 * Invokes the content lambda with the scope's current colors, unless the composer skips this
 * group.
 */
package app.compose

import log.format.Composer

internal class ContentWrapper(
    private val content: (ThemeColors, Composer, Int) -> Unit,
    private val scope: ThemeHolder
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The colors are read from scope at call time, not captured when the wrapper is built.
            content.invoke(scope.colors, composer, 0)
        }
    }
}
