/*
 * Capitalizes a single word: lowercases it, then gives the first character its title-case form and
 * keeps the rest lowercase.
 */
package app.core

import java.util.Locale

object TitleCaseFunction : (String) -> String {

    override fun invoke(input: String): String {
        // Words of one character are only lowercased, so "A" becomes "a".
        val lower = if (input.toString().length > 1) {
            var lower = input.toString().lowercase(Locale.ROOT)
            if (lower.length > 0) {
                val upper = StringBuilder().apply {
                    var init = lower.first().uppercase()
                    // If uppercasing yields several characters, the first stays upper and the rest
                    // are lowered, unless the code check below matches.
                    if (init.length > 1) {
                        if (lower.first().code != 329) {
                            init = ("${init.first()}${(init.slice(1 until init.length)).lowercase()}")
                        }
                    } else {
                        // titlecaseChar differs from uppercase for some digraph letters.
                        init = lower.first().titlecaseChar().toString()
                    }
                    append(init)
                }
                lower = (upper.append(lower.slice(1 until lower.length))).toString()
            }
            lower
        } else input.toString().lowercase(Locale.ROOT)
        return lower
    }
}
