/*
 * Carries one audio reading from the recorder: a volume level in decibels.
 */
package com.lorvodex.library.videoedit.define;

public class REAudioRecorderAudioInfo {
    public float volumeDb;
}
