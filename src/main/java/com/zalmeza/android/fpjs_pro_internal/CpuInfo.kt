/*
 * Builds a filtered view of CPU information once, in the constructor, and returns that same stored
 * result from every info call. The common properties lose the processor key, each section list
 * loses the speed keys, and matching is case-insensitive.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class CpuInfo(source: CpuInfo2) : SealedInfo<CpuInfo2>() {

    companion object {
        /**
         * Keys are kept in lowercase, so names must be lowercased before they are looked up.
         */
        private val ignoredKeys = setOf("processor")
        private val cpuSpeedKeys = setOf("bogomips", "cpu mhz")
    }

    private val cpuInfo: CpuInfo2

    init {
        val args = arrayOf<Any?>(source)
        val seed = SeedSource.next()
        val seed1 = SeedSource.next()
        val seed2 = SeedSource.next()
        // Common properties of the source, resolved through its dispatch table
        @Suppress("UNCHECKED_CAST")
        val commonProps = CpuInfo2.dispatch(
            SeedSource.next(),
            719946753,
            -719946753,
            seed1,
            seed2,
            seed,
            args
        ) as List<Pair<String, String>>
        // For example, a common property named "Processor" and a section entry named "BogoMIPS"
        // are both removed, because their lowercased names are in the sets.
        cpuInfo = CpuInfo2.combine(
            commonProps
                .filter { ignoredKeys.contains(it.first.lowercase()).not() },
            source.sections()
                .map {
                    it.filter { prop ->
                        cpuSpeedKeys.contains(prop.first.lowercase()).not()
                    }
                }
        )
    }

    override fun info(): CpuInfo2 {
        val data = readCpuInfo()

        return data
    }

    private fun readCpuInfo(): CpuInfo2 {
        return cpuInfo
    }
}
