/*
 * Holds every argument of a three-action glass dialog call so Compose can replay it. invoke takes
 * the Composer and an Integer, unboxes the Integer and ignores it, then calls
 * EditorGlassDialogs.ThreeActionDialogContent with the five stored texts, the three callbacks and
 * the modifier. The stored change bitmask is passed on with its lowest bit set and run through
 * updateChangedFlags, while defaultBits goes through unchanged.
 */
package editor.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

public final class ActionDialogWrapper implements Function2 {
    public final String titleText;
    public final String subtitleText;
    public final String bodyText;
    public final String descriptionText;
    public final String hintText;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final Function0 onThird;
    public final Modifier modifier;
    /**
     * Bitmask handed in by the caller; invoke never passes it raw but ORs in 1 first.
     */
    public final int changedFlags;
    public final int defaultBits;

    public ActionDialogWrapper(String titleText, String subtitleText, String bodyText, String descriptionText, String hintText, Function0 onFirst, Function0 onSecond, Function0 onThird, Modifier modifier, int changedFlags, int defaultBits) {
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.descriptionText = descriptionText;
        this.hintText = hintText;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = this.titleText;
        String str2 = this.subtitleText;
        String str3 = this.bodyText;
        String str4 = this.descriptionText;
        String str5 = this.hintText;
        Function0 onFirst = this.onFirst;
        Function0 onSecond = this.onSecond;
        Function0 onThird = this.onThird;
        Modifier modifier = this.modifier;
        int defaultBits = this.defaultBits;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Example: changedFlags 6 becomes 6 | 1 = 7 before updateChangedFlags, while a value that
        // is already odd, such as 5, stays 5.
        EditorGlassDialogs.ThreeActionDialogContent(str, str2, str3, str4, str5, onFirst, onSecond, onThird, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultBits);
        return Unit.INSTANCE;
    }
}
