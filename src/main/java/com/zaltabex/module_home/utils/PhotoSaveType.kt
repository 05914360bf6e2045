package com.zaltabex.module_home.utils

/**
 * Chooses whether saved photos use a single background colour or several.
 */
enum class PhotoSaveType {
    //单一底色
    SINGLE_COLOR,

    //多种底色
    MULTI_COLOR
}
