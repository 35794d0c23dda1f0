/*
 * Lazily obtains the system AudioManager and a focus listener bound to this helper, on first
 * access.
 */
package com.lorvodex.utils

import android.content.Context
import android.media.AudioManager

class AudioFocusHelper(val context: Context) {

    private val audioManager: AudioManager by lazy {
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    private val focusListener by lazy {
        AudioFocusListener(this)
    }

}
