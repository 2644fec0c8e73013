/*
 * Runs one decode pass as a no-argument function: reads from the owner's target, decodes with the
 * owner's key, and saves only on an accepted success; every failure is dropped silently.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class DecodeTask(
    private val owner: KeyDecoder,
) : () -> Unit {

    override fun invoke(): Unit = decodeAndStore()

    fun decodeAndStore() {
        when (val t = owner.target.D8871()) {
            is SuccessResult -> when (val d = owner.decoder.decode(t.value, owner.key)) {
                is SuccessResult -> SuccessResult(d.value to t.value)
                is Err -> Err(d.error)
            }
            is Err -> Err(t.error)
        }.let {
            // Only a decoded value of the expected kind is stored
            when (it) {
                is SuccessResult -> {
                    // A success survives only when the decoded type is ParsedValue.Unrecognized;
                    // any other type becomes an Err, so nothing is saved.
                    if (it.value.first.type is ParsedValue.Unrecognized) it
                    else Err(Exception(EmptyTextHolder.getEmptyText()))
                }
                is Err -> it
            }
        }.let {
            // What gets saved is the raw target value (second), not the decoded one, keyed by the
            // configuration's name.
            when (it) {
                is SuccessResult -> owner.store.save(it.value.second, owner.config.name())
                is Err -> {}
            }
        }
    }
}
