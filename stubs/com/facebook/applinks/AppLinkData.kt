// Stand-in for Facebook's deferred app links: their servers can't be had here.
package com.facebook.applinks

import android.content.Context
import android.os.Bundle

class AppLinkData(val argumentBundle: Bundle) {

    companion object {
        var targetUrl: String? = null

        fun fetchDeferredAppLinkData(context: Context, handler: (AppLinkData?) -> Unit) =
            handler(targetUrl?.let { AppLinkData(Bundle().apply { putString("target_url", it) }) })
    }
}
