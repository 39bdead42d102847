/*
 * Decides which screen to open at launch, based on a deferred app link fetched through the
 * Facebook SDK, a previously saved deep link, or a stored consent flag. onCreate calls check(),
 * and its callback picks between checkTargetUrl, startWeb and checkGdpr. When a link's "id" query
 * parameter names neither the dance nor the invite screen, it is saved under "deeplink" in the
 * "local_update" preferences, so a later launch with no deferred link reuses it. Every destination
 * method starts one activity and then finishes this one.
 */
package com.evrelio.war.peaf

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.facebook.applinks.AppLinkData

class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        check()
    }

    private fun check() {
        // The callback runs once the SDK lookup finishes. Its argument is nullable; when it or its
        // argument bundle is null, control goes to the saved-link branch.
        AppLinkData.fetchDeferredAppLinkData(this@SplashActivity) {
            Log.i("TEST", "fetchDeferredAppLinkData")
            Log.i("TEST", "fetchDeferredAppLinkData = $it")
            val bundle = it?.argumentBundle
            if (bundle != null) {
                // A target_url that is absent or empty is not parsed; the launch goes straight to
                // the consent check.
                if (!bundle["target_url"]?.toString().isNullOrEmpty()) {
                    checkTargetUrl(bundle)
                } else {
                    checkGdpr()
                }
            } else {
                // No deferred link: fall back to the last saved deep link
                val prefs = getSharedPreferences("local_update", MODE_PRIVATE)
                val parameter = prefs.getString("deeplink", "")
                if (parameter.isNullOrBlank()) {
                    checkGdpr()
                } else {
                    startWeb(parameter)
                }
            }
        }
    }

    private fun checkTargetUrl(bundle: Bundle) {
        val url = bundle["target_url"].toString()
        val targetUrl = Uri.parse(url)
        var id = targetUrl.getQueryParameter("id")
        if (id != null) {
            // Only encoded "?" and "=" are restored. For example, "page%3Fa%3D1" becomes
            // "page?a=1", and any other percent escapes stay as they are.
            id = id.replace("%3F", "?")
            id = id.replace("%3D", "=")
            // The order of checks matters: an id that contains both "dance" and "invite_friend"
            // opens the dance screen.
            when {
                id.contains("dance") -> checkDance()
                id.contains("invite_friend") -> checkInvite()
                else -> {
                    val prefs = getSharedPreferences("local_update", MODE_PRIVATE)
                    val edit = prefs.edit()
                    edit.putString("deeplink", id)
                    edit.apply()
                    startWeb(id)
                }
            }
        } else {
            // A target_url without an id opens the game directly and skips the consent check.
            startGame()
        }
    }

    private fun checkInvite(bundle: Bundle? = null) {
        val intent = Intent(baseContext, InviteFriendActivity::class.java)
        startActivity(intent)
        finish()
    }

    private fun checkDance(bundle: Bundle? = null) {
        val intent = Intent(baseContext, DanceActivity::class.java)
        // Passes 0, 1 or 2, chosen at random, as the "anim" extra.
        intent.putExtra("anim",(0..2).shuffled().first())
        startActivity(intent)
        finish()
    }

    private fun checkGdpr() {
        val prefs = getSharedPreferences(SHARED_PREFERENCES_NAME, MODE_PRIVATE)
        // The flag defaults to false, so until it is stored as true this path opens the consent
        // screen.
        val isAccept = prefs.getBoolean(SHARED_PREFERENCES_GDPR_KEY, false)
        if (isAccept) {
            startGame()
        } else {
            startGdpr()
        }
    }

    private fun startWeb(deeplink: String) {
        val intent = Intent(baseContext, MainAdvActivity::class.java)
        intent.putExtra("deeplink", deeplink)
        startActivity(intent)
        finish()
    }

    private fun startGdpr() {
        val intent = Intent(baseContext, MainAdvActivity::class.java)
        intent.putExtra("gdprs", true)
        startActivity(intent)
        finish()
    }

    private fun startGame() {
        val intent = Intent(baseContext, MainActivity::class.java)
        startActivity(intent)
        finish()
    }

}
