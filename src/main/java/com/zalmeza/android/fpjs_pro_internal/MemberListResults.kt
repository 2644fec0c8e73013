/*
 * Wraps a list of member strings in a successful Outcome tagged with one constant key, read once
 * when the object loads.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object MemberListResults {
    private val membersKey: String = NamedConstants.MembersKey.value

    @JvmStatic
    fun members(members: List<String>): Outcome<List<String>> {
        return Result.Success(membersKey, members)
    }
}
