/*
 * Composable lambda that builds a card: it wraps the caller's content together with the scope's
 * colors and hands it to CardScaffold along with the header pieces.
 */
package app.compose

import app.lambdas.ComposableLambda
import app.lambdas.ComposableLambdas
import log.format.Composer

internal class ContentLambda(
    private val key: Int,
    private val leading: (Composer, Int) -> Unit,
    private val colors: ComposableLambda,
    private val title: (Composer, Int) -> Unit,
    private val subtitle: LayoutConfig,
    private val actions: (Composer, Int) -> Unit,
    private val content: (ThemeColors, Composer, Int) -> Unit,
    private val scope: ThemeHolder
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and the composer can skip, nothing is
        // recomposed.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The wrapper is created here, with the composer, on every run that is not skipped.
            val contentWrapper = ComposableLambdas.create(433906483, ContentWrapper(content, scope), composer)

            CardScaffold(
                key,
                leading,
                colors,
                contentWrapper,
                title,
                subtitle,
                actions,
                composer,
                24576
            )
        }
    }
}
