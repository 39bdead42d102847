/*
 * Checks SplashActivity's routing: each case sets the stub's target URL, runs the splash, builds
 * the activity it started and casts it, so a wrong route fails with ClassCastException.
 */
package com.evrelio.war.peaf

import android.app.Activity

import com.facebook.applinks.AppLinkData

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private fun launch(url: String?): Activity {
        AppLinkData.targetUrl = url
        val intent = shadowOf(buildActivity(SplashActivity::class.java).setup().get()).nextStartedActivity
        return buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    @Test
    fun routesDeferredLinks() {
        launch(null) as MainAdvActivity
        launch("p://?id=dance") as DanceActivity
        launch("p://?id=invite_friend") as InviteFriendActivity
        launch("p://") as MainActivity
        assertEquals("http://e/?q=1", launch("p://?id=http://e/%253Fq%253D1").intent.getStringExtra("deeplink"))
        // With no link, the web link from the previous launch is expected to persist.
        assertEquals("http://e/?q=1", launch(null).intent.getStringExtra("deeplink"))
    }
}
