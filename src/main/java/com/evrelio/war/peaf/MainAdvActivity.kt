/*
 * Either shows the page named by the "deeplink" extra in a WebView, or asks for GDPR consent,
 * records it and moves on to MainActivity.
 */
package com.evrelio.war.peaf

import android.content.Intent
import android.os.Bundle
import android.webkit.WebView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

const val SHARED_PREFERENCES_NAME = "gdpr"
const val SHARED_PREFERENCES_GDPR_KEY = "accepted"

class MainAdvActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val deeplink = intent.getStringExtra("deeplink")
        if (deeplink != null) {
            setContentView(WebView(this).apply { loadUrl(deeplink) })
        } else {
            AlertDialog.Builder(this).setMessage("GDPR consent").setPositiveButton("Accept") { _, _ ->
                getSharedPreferences(SHARED_PREFERENCES_NAME, MODE_PRIVATE).edit().putBoolean(SHARED_PREFERENCES_GDPR_KEY, true).apply()
                startActivity(Intent(baseContext, MainActivity::class.java))
                finish()
            }.show()
        }
    }
}
