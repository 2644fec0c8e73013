/*
 * Holds CPU information as string key-value pairs, split into one common list and one list per
 * processor.
 */
package com.zalmeza.android.fpjs_pro_internal

import kotlin.Pair

data class CpuInfo2(
    private val commonInfo: List<Pair<String, String>>,
    private val perProcessorInfo: List<List<Pair<String, String>>>
) {
    fun getCommonInfo() = commonInfo

    fun getPerProcessorInfo() = perProcessorInfo

    override fun toString() = "CpuInfo(commonInfo=$commonInfo, perProcessorInfo=$perProcessorInfo)"

    companion object {
        /**
         * One shared empty instance, so empty() always returns the same object.
         */
        private val EMPTY = CpuInfo2(listOf(), listOf())

        @JvmStatic
        fun empty() = EMPTY
    }
}
