/*
 * Lists template effects, each pairing an Android string resource id for its label with a long
 * salt value; getEntries returns one entries list built at class load.
 */
package app.knit2;

import com.soltarex.dooo0t.R;
import kotlin.enums.EnumEntries;

public enum KnitTemplateEffect {
    /**
     * The five salts are all distinct, so getSeedSalt alone tells the effects apart.
     */
    CLASSIC(R.string.knit_template_effect_classic, 10001L),
    FLOATING(R.string.knit_template_effect_floating, 20003L),
    SPARKLE(R.string.knit_template_effect_sparkle, 30007L),
    CORNER(R.string.knit_template_effect_corner, 40009L),
    FRAME(R.string.knit_template_effect_frame, 50021L);

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final int labelRes;
    private final long seedSalt;

    KnitTemplateEffect(int labelRes, long seedSalt) {
        this.labelRes = labelRes;
        this.seedSalt = seedSalt;
    }

    public static EnumEntries<KnitTemplateEffect> getEntries() {
        return $ENTRIES;
    }

    public final int getLabelRes() {
        return labelRes;
    }

    public final long getSeedSalt() {
        return seedSalt;
    }
}
