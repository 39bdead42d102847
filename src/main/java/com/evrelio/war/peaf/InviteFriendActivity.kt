/*
 * Opens a plain-text share holding a market link to this app's own package, then finishes at once,
 * so only the share sheet stays visible.
 */
package com.evrelio.war.peaf

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

class InviteFriendActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "market://details?id=$packageName"))
        finish()
    }
}
