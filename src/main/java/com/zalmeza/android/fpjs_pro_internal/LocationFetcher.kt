/*
 * Callable that takes a SafeWithTimeoutProContext and obtains a Location through
 * LocationProvider.dispatch, using the owner's location source. It then turns that Location into a
 * SeedRecord via LocationCollector.createSeedRecord, using the request type it was built with. Its
 * counters sit in the companion object, so all instances share them.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.location.Location
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

internal class LocationFetcher(
    private val owner: LocationCollector,
    private val requestType: Int
) : (SafeWithTimeoutProContext) -> SeedRecord {
    override fun invoke(context: SafeWithTimeoutProContext): SeedRecord {
        2 % 2
        // With stateLast at 1, the sum is 114, which is even, so the call goes straight to
        // fetchSeed.
        val sum = stateLast + 113
        stateCounter = sum % 128
        if (sum % 2 != 0) {
            fetchSeed(context)
            throw NullPointerException()
        }
        return fetchSeed(context)
    }

    fun fetchSeed(context: SafeWithTimeoutProContext): SeedRecord {
        2 % 2
        val sum = (stateLast and 0x4d) + (stateLast or 0x4d)
        stateCounter = sum % 128
        sum % 2
        // The owner's location source is the only argument passed to dispatch; the four salts are
        // drawn in this order.
        val args = arrayOf<Any?>(LocationCollector.locationSourceOf(owner))
        val firstSalt = RandomSaltResult.nextRandomSalt()
        val secondSalt = RandomSaltResult.nextRandomSalt()
        val thirdSalt = RandomSaltResult.nextRandomSalt()
        val location = LocationProvider.dispatch(
            619877009,
            firstSalt,
            RandomSaltResult.nextRandomSalt(),
            secondSalt,
            thirdSalt,
            -619877004,
            args
        ) as Location
        // The context is consulted after the location arrives and before the record is built.
        context.checkInterruption()
        val record = LocationCollector.createSeedRecord(
            owner,
            location,
            NamedConstants.LocationLabel.value,
            requestType
        )
        // When stateLast was 1 on entry, stateCounter is 78 here, so stateLast returns to (78 +
        // 51) % 128 = 1 after every call.
        val after = stateCounter + 51
        stateLast = after % 128
        after % 2
        return record
    }

    companion object {
        private var stateCounter = 0
        private var stateLast = 1
    }
}
