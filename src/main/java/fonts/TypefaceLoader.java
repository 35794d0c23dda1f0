package fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import java.io.File;

/** The app's typefaces: the default by style, the custom family by emphasis, and downloaded font files. */
public final class TypefaceLoader {

    private TypefaceLoader() {
    }

    /** The default typeface of the style (Typeface.NORMAL, BOLD, ITALIC, BOLD_ITALIC). */
    public static Typeface getTypeface(Context context, int style) {
        return Typeface.defaultFromStyle(style);
    }

    /** The custom family by emphasis: 0 regular (400), 1 medium (500), 2 bold (700). */
    public static Typeface getCustomTypeface(Context context, int emphasis) {
        int weight = emphasis == 2 ? 700 : emphasis == 1 ? 500 : 400;
        return Typeface.create(Typeface.DEFAULT, weight, false);
    }

    /** Sets the default typeface on the text view, keeping its current style. */
    public static void apply(TextView textView) {
        Typeface current = textView.getTypeface();
        textView.setTypeface(getTypeface(textView.getContext(), current == null ? Typeface.NORMAL : current.getStyle()));
    }

    /** The file a downloaded font is kept in: files/fonts/<fontPath>. */
    public static File resolveFontFile(Context context, String fontPath) {
        return new File(new File(context.getFilesDir(), "fonts"), fontPath);
    }
}
