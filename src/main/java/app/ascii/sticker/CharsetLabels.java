/*
 * Maps each RenderPreset constant to the string resource that names its charset, with one case per
 * constant.
 */
package app.ascii.sticker;

import app.ascii.RenderPreset;

import com.soltarex.dooo0t.R;

import kotlin.NoWhenBranchMatchedException;

public final class CharsetLabels {
    /**
     * A RenderPreset constant with no case here reaches default and throws
     * NoWhenBranchMatchedException, so a new preset needs a label added. A null preset throws
     * NullPointerException from the enum switch itself.
     */
    public static final int charsetNameResId(RenderPreset preset) {
        switch (preset) {
            case DETAIL: return R.string.ascii_charset_detail;
            case MINIMAL: return R.string.ascii_charset_minimal;
            case DOT: return R.string.ascii_charset_dot;
            case DOUBLE_DOT: return R.string.ascii_charset_doubledot;
            case BRAILLE: return R.string.ascii_charset_braille;
            case CROSS: return R.string.ascii_charset_cross;
            case STAR: return R.string.ascii_charset_star;
            case HEART: return R.string.ascii_charset_heart;
            case GEOMETRIC: return R.string.ascii_charset_geometric;
            case BLOCK: return R.string.ascii_charset_block;
            case CLASSIC: return R.string.ascii_charset_classic;
            case CUSTOM: return R.string.ascii_charset_custom;
            default: throw new NoWhenBranchMatchedException();
        }
    }
}
