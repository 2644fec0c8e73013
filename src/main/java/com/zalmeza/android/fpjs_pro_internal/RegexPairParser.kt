/*
 * Collects every key and value pair that the shared pattern matches in the input and wraps either
 * the list or any thrown error in an Outcome.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object RegexPairParser {
    @JvmStatic
    fun parseKeyValuePairs(input: String): Outcome<List<StringPair2>, Throwable> = runCatching {
        // An invalid pattern fails the whole result, unlike a single bad match.
        Regex(NamedConstants.PairPattern.value)
            .findAll(input)
            .map { it.destructured }
            .mapNotNull { destructured ->
                // A match whose groups cannot be read is skipped instead of failing the whole parse.
                runCatching { StringPair2(destructured.component1(), destructured.component2()) }
                    .toOutcome()
                    .valueOr(null)
            }
            .toList()
    }.toOutcome()
}
