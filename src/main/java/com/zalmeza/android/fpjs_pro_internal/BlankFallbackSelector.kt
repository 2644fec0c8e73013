/*
 * Picks the second entry's number only when both leading entries hold blank strings, otherwise
 * null; for example [("", 1), (" ", 7)] gives 7.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object BlankFallbackSelector : (List<Pair<String, Int>>) -> Int? {
    override fun invoke(input: List<Pair<String, Int>>): Int? {
        return selectBlankFallbackValue(input)
    }
}

private fun selectBlankFallbackValue(
    input: List<Pair<String, Int>>
): Int? {
    // Input needs at least two pairs, and any further pairs are ignored.
    val (testString1, _) = input[0]
    val (testString2, value2) = input[1]

    return if (testString1.isBlank() && testString2.isBlank()) {
        value2
    } else {
        null
    }
}
