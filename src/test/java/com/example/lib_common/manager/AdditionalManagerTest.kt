/*
 * Checks that AdditionalManager's consumeCheck follows the user's times on the local server. It
 * fails with none, passes and takes one when two are given, and fails without taking any when more
 * are asked than remain.
 */
package com.example.lib_common.manager

import com.alvirix.module_zjz.signIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import localserver.LocalServers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdditionalManagerTest {

    /**
     * Blocks on the IO dispatcher and returns what the callback stored; null means the callback
     * had not run when the block ended.
     */
    private fun consume(n: Int): Boolean? = runBlocking(Dispatchers.IO) {
        var passed: Boolean? = null
        AdditionalManager.getInstance().consumeCheck(n) { passed = it }
        passed
    }

    /** The times check passes while the server has times left (and takes them), and fails without. */
    @Test
    fun consumeCheckFollowsServerTimes() {
        val token = signIn()
        assertEquals(false, consume(1))
        LocalServers.giveTimes(token, 2)
        assertEquals(true, consume(1))
        assertEquals(1, LocalServers.times(token))
        assertEquals(false, consume(2))
        assertEquals(1, LocalServers.times(token))
    }
}
