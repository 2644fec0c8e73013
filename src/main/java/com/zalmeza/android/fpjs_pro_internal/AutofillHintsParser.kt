/*
 * Turns a raw hint list into a Result under one fixed field name: successes go through
 * sanitize, and any failure, whether from the source or thrown while sanitizing, becomes a Generic
 * failure with no value.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object AutofillHintsParser {
    private val fieldName = NamedConstants.HintsName.value

    // Cleans up each entry (blank lines dropped) and removes duplicates before mapping
    fun toApiResult(result: Outcome<List<String>, Throwable>): Result<List<String>> {
        val p = when (result) {
            is SuccessResult -> sanitize(result.value)
            is Err -> result
        }
        return when (p) {
            is SuccessResult -> Result.Success(fieldName, p.value)
            is Err -> Result.Err(fieldName, null, info = StatusCode.Problem.Unspecified)
        }
    }

    private fun sanitize(list: List<String>): Outcome<List<String>, Throwable> {
        val p: Outcome<List<String>, Throwable> = try {
            // Each input string yields exactly one output entry, its non-blank lines rejoined with
            // the separator, so an all-blank input becomes an empty string; distinct then keeps
            // the first of any repeats, in order.
            SuccessResult(list.flatMap { value ->
                val splitValues = value.replace(
                    Regex(NamedConstants.LineBreakRegex.value),
                    NamedConstants.LineBreakReplacement.value
                ).lines().filter { it.isNotBlank() }
                listOf(splitValues.joinToString(NamedConstants.JoinSeparator.value))
            }.distinct())
        } catch (e: Throwable) {
            Err(e)
        }
        CallMarker.mark()
        CallMarker.mark()
        return p
    }
}
