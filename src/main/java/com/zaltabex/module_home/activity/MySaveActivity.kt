package com.zaltabex.module_home.activity

/**
 * The stored key text is the same as the constant's name.
 */
const val KEY_MAKE_FAIL_FLAG = "KEY_MAKE_FAIL_FLAG"
