/*
 * Stores and fetches the whole ProfileEntry list remotely under the API key. It encodes the list
 * with ProfileEntryJsonCodec before pushing it and decodes the fetched bytes.
 */
package com.zalmeza.android.fpjs_pro_internal

class EventUploader(
    private val api: RemoteApi,
    private val apiKey: String,
    private val serializer: ProfileEntryJsonCodec
) {

    @Synchronized
    fun upload(list: List<ProfileEntry>): Outcome<Unit, Throwable> {
        // If encoding fails, that error is returned as it is and nothing is pushed.
        return when (val v = serializer.toJsonBytes(list)) {
            is SuccessResult -> api.push(v.value, apiKey)
            is Err -> v
        }
    }

    @Synchronized
    fun download(): Outcome<List<ProfileEntry>, SyncOutcome> {
        return when (val raw = api.fetch(apiKey)) {
            is SuccessResult -> when (val v = serializer.fromJsonBytes(raw.value)) {
                is SuccessResult -> v
                is Err -> {
                    Err(SyncOutcome.Skipped)
                }
            }

            is Err -> {
                // An Empty status means nothing is stored yet and reads as an empty list, so
                // enqueue can start a new list. Failure and undecodable bytes both become Skipped.
                when (raw.value) {
                    RemoteApi.Status.Empty -> SuccessResult(emptyList())
                    RemoteApi.Status.Failure -> Err(SyncOutcome.Skipped)
                }
            }
        }
    }

    sealed class SyncOutcome {
        object Skipped: SyncOutcome()
    }
}
