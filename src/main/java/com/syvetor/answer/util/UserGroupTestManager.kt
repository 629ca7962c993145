/*
 * Keeps three nullable grouping strings on one lazily built instance and reports, for each,
 * whether any of its delimited pieces equals the current check digit from CodeUtils; the three
 * Match methods differ only in which field they pass to checkMatch.
 */
package com.syvetor.answer.util

import android.text.TextUtils
import unnamed.CodeUtils
import unnamed.StringDecoder

/**
 * 标题：测试分组管理类
 */
class UserGroupTestManager private constructor() {
    var userGroup: String? = null

    var groupId: String? = null

    var groupName: String? = null

    /**
     * 当前是否进行了测试分组并且分组id中包含此用户的最后一位
     */
    fun isGroupIdMatch(): Boolean {
        return checkMatch(groupId)
    }

    /**
     * 当前是否进行了测试分组并且分组名字中包含此用户的最后一位
     */
    fun isGroupNameMatch(): Boolean {
        return checkMatch(groupName)
    }

    /**
     * 当前是否进行了测试分组并且用户分组中包含此用户的最后一位
     */
    fun isUserGroupMatch(): Boolean {
        return checkMatch(userGroup)
    }

    /**
     * Null or empty input gives false; otherwise the pieces of a regex split, minus trailing empty
     * ones, are compared exactly, so a piece "3" matches digit 3 but "13" does not, and any
     * exception also returns false.
     */
    fun checkMatch(idOrName: String?): Boolean {
        if (idOrName == null) {
            return false
        }
        if (TextUtils.isEmpty(idOrName)) {
            return false
        }
        val lastChar = CodeUtils.getCurrentCheckDigit().toString()
        return try {
            val split = idOrName.split(StringDecoder.decode(byteArrayOf(), byteArrayOf()).toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (s in split) {
                if (lastChar == s) {
                    return true
                }
            }
            false
        } catch (e: Exception) {
            false
        }
    }
    companion object {
        val instance by lazy {
            UserGroupTestManager()
        }
    }
}
