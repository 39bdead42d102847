/*
 * Shows a full-screen red view that plays one of three framework animations, chosen by the "anim"
 * extra.
 */
package com.evrelio.war.peaf

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils

import androidx.appcompat.app.AppCompatActivity

class DanceActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val anims = intArrayOf(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.slide_in_left)
        setContentView(View(this).apply {
            setBackgroundColor(Color.RED)
            // A missing extra gives index 0, fade in; any value outside 0 to 2 throws.
            startAnimation(AnimationUtils.loadAnimation(context, anims[intent.getIntExtra("anim", 0)]))
        })
    }
}
