package com.zaltabex.module_home.model

/**
 * One {id, name} row of an order's json file (title, guige, bianhao, timesteamp, price).
 */
data class Product(val id: String, val name: String?)
