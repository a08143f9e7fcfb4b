/*
 * Checks two startup behaviours that persist through PrefsStore: the install-referrer listener
 * recording the referrer under "hasRef", and the daily reset of the ad click count when the app
 * starts. Client is an InstallReferrerClient that is always ready, returns a fixed referrer and
 * notes whether endConnection was called.
 */
package com.tt.download.smart

import app.prefs.PrefsStore
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import referrer.ReferrerStateListener
import testing.HostRunner
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(HostRunner::class)
class AppTest {

    /** A referrer service that has the referrer "utm_source=test". */
    private class Client : InstallReferrerClient() {
        var ended = false
        override fun isReady() = true
        override fun startConnection(listener: InstallReferrerStateListener) {}
        override fun endConnection() { ended = true }
        override fun getInstallReferrer() =
            ReferrerDetails(Bundle().apply { putString("install_referrer", "utm_source=test") })
    }

    @Test
    fun theReferrerListenerStoresHasRefOnOkAndNotOtherwise() {
        val client = Client()
        ReferrerStateListener(client).onInstallReferrerSetupFinished(InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE)
        assertFalse(PrefsStore.containsKey("hasRef"))

        ReferrerStateListener(client).onInstallReferrerSetupFinished(InstallReferrerClient.InstallReferrerResponse.OK)
        assertEquals("utm_source=test", PrefsStore.store.decodeString("hasRef"))
        assertTrue(client.ended)
    }

    @Test
    fun aNewDayResetsTheAdClickCount() {
        val app = RuntimeEnvironment.getApplication() as App
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
        // The stored day is already today before onCreate is called here, so App was set up before
        // the test body ran.
        assertEquals(today, PrefsStore.store.decodeString("day_reset_time"))
        PrefsStore.setAdClickCount(4)
        // On the same day the count of 4 survives another onCreate.
        app.onCreate()
        assertEquals(4, PrefsStore.adClickCount())

        // An old stored day makes the next onCreate zero the count and store today's date.
        PrefsStore.store.encode("day_reset_time", "2000-01-01")
        app.onCreate()
        assertEquals(0, PrefsStore.adClickCount())
        assertEquals(today, PrefsStore.store.decodeString("day_reset_time"))
    }
}
