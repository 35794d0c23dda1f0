/*
 * Holds two int layout constants, which Java inlines into reading classes.
 */
package com.soltarex.music;

public final class R$layout {
    public static final int activity_music = 2131558438;
    public static final int activity_music_player_crop = 2131558439;
}
