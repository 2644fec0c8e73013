/*
 * Holds CPU information as string key-value pairs, split into one common list and one list per
 * processor, as parse reads them from /proc/cpuinfo.
 */
package com.zalmeza.android.fpjs_pro_internal

import kotlin.Pair

data class CpuInfo2(
    private val commonInfo: List<Pair<String, String>>,
    private val perProcessorInfo: List<List<Pair<String, String>>>
) {
    fun getCommonInfo() = commonInfo

    fun getPerProcessorInfo() = perProcessorInfo
    fun sections() = perProcessorInfo

    override fun toString() = "CpuInfo(commonInfo=$commonInfo, perProcessorInfo=$perProcessorInfo)"

    companion object {
        /**
         * One shared empty instance, so empty() always returns the same object.
         */
        private val EMPTY = CpuInfo2(listOf(), listOf())

        @JvmStatic
        fun empty() = EMPTY

        @JvmStatic
        fun combine(commonInfo: List<Pair<String, String>>, perProcessorInfo: List<List<Pair<String, String>>>) =
            CpuInfo2(commonInfo, perProcessorInfo)

        /** Reached by CpuInfo with a pair of numbers that selects getCommonInfo; the seeds are not read. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun dispatch(seedA: Int, first: Int, second: Int, seedB: Int, seedC: Int, seedD: Int, args: Array<Any?>): Any =
            when (first + second) {
                0 -> (args[0] as CpuInfo2).getCommonInfo()
                else -> throw IllegalArgumentException("no method for $first, $second")
            }

        /**
         * Reads the text of /proc/cpuinfo: blocks apart by blank lines, "key : value" lines; a block
         * with a processor key belongs to one processor, the others are common.
         */
        @JvmStatic
        fun parse(text: String): CpuInfo2 {
            val blocks = text.split(Regex("\\n\\s*\\n")).map { block ->
                block.lines().mapNotNull { line ->
                    line.split(":", limit = 2).takeIf { it.size == 2 }?.let { it[0].trim() to it[1].trim() }
                }
            }.filter { it.isNotEmpty() }
            val (processors, common) = blocks.partition { block -> block.any { it.first.lowercase() == "processor" } }
            return CpuInfo2(common.flatten(), processors)
        }
    }
}
