/*
 * Bare activity with no behaviour of its own; consent acceptance opens it.
 */
package com.evrelio.war.peaf

import androidx.appcompat.app.AppCompatActivity

class MainActivity : AppCompatActivity()
