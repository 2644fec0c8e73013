/*
 * Reads the permissions one package requests, together with their flag words, through
 * PackageManager and reports them as an Outcome. Any missing input or failed step ends in
 * Err(Unit), so callers learn only that reading failed, not why. The counters in the companion are
 * shared by every instance and roll within 0..127.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.pm.PackageManager

class PermissionReader(
    private val packageManager: PackageManager?,
    private val packageName: String?
) {

    fun readPermissions(): Outcome<Map<String, Int>, Unit> {
        val start = counterB + 31
        counterA = start % 128
        if (packageManager != null) {
            val check = counterA + 53
            counterB = check % 128
            if (check % 2 != 0) {
                throw NullPointerException()
            }
            // runCatching and mapCatching turn a failed getPackageInfo call, or a null
            // requestedPermissions or flags array caught by !!, into a failed Result instead of a
            // throw.
            if (packageName != null) {
                // functional style outcome pipeline
                val result = kotlin.runCatching { packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)!! }
                    .mapCatching { packageInfo ->
                        val perms = packageInfo.requestedPermissions!!
                        val flags = packageInfo.requestedPermissionsFlags!!
                        // zip pairs by index and would silently cut the longer list, so unequal
                        // sizes are treated as a failure.
                        if (perms.size != flags.size) throw IllegalStateException()
                        // Null names are dropped, and for duplicate names toMap keeps the later
                        // flag; for example, names [A, null, A] with flags [1, 2, 3] give {A=3}.
                        val zipped = perms.toList().zip(flags.toList()).filter {
                            if (it.first != null) {
                                val step = counterB + 101
                                counterA = step % 128
                                counterB = (counterA + 77) % 128
                                true
                            } else {
                                counterB = (counterA + 5) % 128
                                false
                            }
                        }
                        zipped.toMap()
                    }

                val out = ResultUtils.toOutcome(result)

                return when (out) {
                    is SuccessResult -> {
                        val step = counterA + 15
                        counterB = step % 128
                        counterA = (counterB + 17) % 128
                        out
                    }
                    is Err -> {
                        // The captured exception is dropped here, and only Unit is returned.
                        val e = out.value
                        Err(Unit)
                    }
                }
            }
        }

        // Reached when packageManager or packageName is null.
        val failure = Err(Unit)
        val end = counterB + 39
        counterA = end % 128
        if (end % 2 == 0) {
            val unreachable = 89 / 0
        }
        return failure
    }

    companion object {
        /**
         * These are plain static fields, updated without locking.
         */
        private var counterA = 1
        private var counterB = 0
    }
}
