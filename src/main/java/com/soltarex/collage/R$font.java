/*
 * Maps fourteen font resource names to int identifiers. The values climb by one in name order,
 * except for a step of two from dela_gothic_one_regular at 2131296257 to hcszt_regular at
 * 2131296259. All are compile-time constants, so readers get copies of these values.
 */
package com.soltarex.collage;

public final class R$font {
    public static final int crimson_pro_regular = 2131296256;
    public static final int dela_gothic_one_regular = 2131296257;
    public static final int hcszt_regular = 2131296259;
    public static final int messapia_regular = 2131296260;
    public static final int picnic_regular = 2131296261;
    public static final int playfair_display_regular = 2131296262;
    public static final int sanstaina = 2131296263;
    public static final int sentytea = 2131296264;
    public static final int smileysans_oblique = 2131296265;
    public static final int source_han_sans_cn_regular = 2131296266;
    public static final int source_han_serif_cn_medium = 2131296267;
    public static final int trap_regular = 2131296268;
    public static final int xiaolaipsc = 2131296269;
    public static final int zcool_addict_italic_02 = 2131296270;
}
