package com.zaltabex.module_home.entity

import java.io.File
import java.io.Serializable

/**
 * Mutable select lets the adapter toggle selection in place without copying.
 */
data class MinePhotoBean(val file: File, var select: Boolean=false):Serializable
