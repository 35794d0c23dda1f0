package com.lorvodex.xhstheme;

public final class R {

    public static final class attr {

        public static final int XhsThemeSwipeBackLayoutStyle = 0x7f040002;
    }

    public static final class color {

        public static final int xhsTheme_colorBlack_alpha_40 = 0x7f0604d6;
        public static final int xhsTheme_colorGrayLevel5 = 0x7f0605b5;
        public static final int xhsTheme_colorTransparent = 0x7f060731;
    }

    public static final class dimen {

        public static final int ButtonBorderRadius = 0x7f070000;
        public static final int ButtonLarge = 0x7f070001;
        public static final int ButtonMedium = 0x7f070002;
        public static final int ButtonMicro = 0x7f070003;
        public static final int ButtonMini = 0x7f070004;
        public static final int ButtonSmall = 0x7f070005;
        public static final int ButtonXLarge = 0x7f070006;
        public static final int xhs_theme_dimension_0_5 = 0x7f070350;
        public static final int xhs_theme_dimension_102 = 0x7f070355;
        public static final int xhs_theme_dimension_3 = 0x7f07039a;
        public static final int xhs_theme_dimension_40 = 0x7f0703a7;
        public static final int xhs_theme_dimension_44 = 0x7f0703aa;
        public static final int xhs_theme_dimension_52 = 0x7f0703b1;
        public static final int xhs_theme_dimension_63 = 0x7f0703bb;
        public static final int xhs_theme_dimension_82 = 0x7f0703cc;
    }

    public static final class drawable {

        public static final int xhs_theme_shadow_bottom = 0x7f080906;
        public static final int xhs_theme_shadow_left = 0x7f080907;
        public static final int xhs_theme_shadow_right = 0x7f080908;
    }

    public static final class id {

        public static final int right_btn = 0x7f0a0374;
        public static final int tv_title = 0x7f0a04d7;
        public static final int xhs_theme_actionBar = 0x7f0a0547;
        public static final int xhs_theme_skin_current = 0x7f0a054b;
        public static final int xhs_theme_skin_default_attr_provider = 0x7f0a054c;
        public static final int xhs_theme_skin_svg_data = 0x7f0a054f;
        public static final int xhs_theme_skin_value = 0x7f0a0550;
        public static final int xhs_theme_tv_left = 0x7f0a0551;
    }

    public static final class layout {

        public static final int xhs_theme_swipeback_base = 0x7f0d0115;
        public static final int xhs_theme_toolbar_title = 0x7f0d0116;
    }

    public static final class menu {

        public static final int xhs_theme_main = 0x7f0f0001;
    }

    public static final class style {

        public static final int XhsThemeArchSwipeBackLayout = 0x7f1404d2;
        public static final int black_text = 0x7f1404d7;
        public static final int ghost = 0x7f1404d8;
        public static final int gray_outline = 0x7f1404d9;
        public static final int red_fill = 0x7f1404da;
        public static final int red_outline = 0x7f1404db;
        public static final int red_text = 0x7f1404dc;
        public static final int xhs_theme_progress_normal_dialog = 0x7f1404e1;
    }

    public static final class styleable {

        public static final int TextDrawable_bottomDrawable = 0;
        public static final int TextDrawable_bottomDrawableHeight = 1;
        public static final int TextDrawable_bottomDrawableWidth = 2;
        public static final int TextDrawable_leftDrawable = 3;
        public static final int TextDrawable_leftDrawableHeight = 4;
        public static final int TextDrawable_leftDrawableWidth = 5;
        public static final int TextDrawable_rightDrawable = 6;
        public static final int TextDrawable_rightDrawableHeight = 7;
        public static final int TextDrawable_rightDrawableWidth = 8;
        public static final int TextDrawable_topDrawable = 9;
        public static final int TextDrawable_topDrawableHeight = 10;
        public static final int TextDrawable_topDrawableWidth = 11;
        public static final int TextTokenCustomView_tokenName = 0;
        public static final int ThemeTokenButton_block = 0;
        public static final int ThemeTokenButton_disabled = 1;
        public static final int ThemeTokenButton_tokenSize = 3;
        public static final int ThemeTokenButton_tokenType = 4;
        public static final int XhsThemeSwipeBackLayout_xhs_theme_edge_flag = 0;
        public static final int XhsThemeSwipeBackLayout_xhs_theme_edge_size = 1;
        public static final int XhsThemeSwipeBackLayout_xhs_theme_shadow_bottom = 2;
        public static final int XhsThemeSwipeBackLayout_xhs_theme_shadow_left = 3;
        public static final int XhsThemeSwipeBackLayout_xhs_theme_shadow_right = 4;
        public static final int btnTokenType_large_padding_start_and_end = 0;
        public static final int btnTokenType_large_padding_top_and_bottom = 1;
        public static final int btnTokenType_medium_padding_start_and_end = 2;
        public static final int btnTokenType_medium_padding_top_and_bottom = 3;
        public static final int btnTokenType_micro_padding_start_and_end = 4;
        public static final int btnTokenType_micro_padding_top_and_bottom = 5;
        public static final int btnTokenType_mini_padding_start_and_end = 6;
        public static final int btnTokenType_mini_padding_top_and_bottom = 7;
        public static final int btnTokenType_small_padding_start_and_end = 8;
        public static final int btnTokenType_small_padding_top_and_bottom = 9;
        public static final int btnTokenType_typeBackgroundColor = 10;
        public static final int btnTokenType_typeBackgroundColorDisabled = 11;
        public static final int btnTokenType_typeStrokeColor = 12;
        public static final int btnTokenType_typeStrokeColorDisabled = 13;
        public static final int btnTokenType_typeTextColor = 14;
        public static final int btnTokenType_typeTextColorDisabled = 15;
        public static final int btnTokenType_xlarge_padding_start_and_end = 16;
        public static final int btnTokenType_xlarge_padding_top_and_bottom = 17;
        public static final int[] ActionBar = {
            0x7f04004b, 0x7f040053, 0x7f040054, 0x7f040147,
            0x7f040148, 0x7f040149, 0x7f04014a, 0x7f04014b,
            0x7f04014c, 0x7f040176, 0x7f04018a, 0x7f04018b,
            0x7f0401ab, 0x7f040227, 0x7f04022f, 0x7f040235,
            0x7f040236, 0x7f04023a, 0x7f04024d, 0x7f040265,
            0x7f0402e7, 0x7f040387, 0x7f0403bc, 0x7f0403c7,
            0x7f0403c8, 0x7f04048e, 0x7f040492, 0x7f040518,
            0x7f040526
        };
        public static final int[] ActionBarLayout = {
            0x010100b3
        };
        public static final int[] ActionMenuItemView = {
            0x0101013f
        };
        public static final int[] ActionMenuView = {};
        public static final int[] ActionMode = {
            0x7f04004b, 0x7f040053, 0x7f0400f0, 0x7f040227,
            0x7f040492, 0x7f040526
        };
        public static final int[] ActivityChooserView = {
            0x7f0401c6, 0x7f040253
        };
        public static final int[] AlertDialog = {
            0x010100f2, 0x7f04009b, 0x7f04009e, 0x7f0402dc,
            0x7f0402dd, 0x7f040383, 0x7f040452, 0x7f04045b
        };
        public static final int[] AnimatedStateListDrawableCompat = {
            0x0101011c, 0x01010194, 0x01010195, 0x01010196,
            0x0101030c, 0x0101030d
        };
        public static final int[] AnimatedStateListDrawableItem = {
            0x010100d0, 0x01010199
        };
        public static final int[] AnimatedStateListDrawableTransition = {
            0x01010199, 0x01010449, 0x0101044a, 0x0101044b
        };
        public static final int[] AppBarLayout = {
            0x010100d4, 0x0101048f, 0x01010540, 0x7f0401ab,
            0x7f0401c7, 0x7f0402d1, 0x7f0402d2, 0x7f0402d3,
            0x7f040483
        };
        public static final int[] AppBarLayoutStates = {
            0x7f04047a, 0x7f04047b, 0x7f04047f, 0x7f040480
        };
        public static final int[] AppBarLayout_Layout = {
            0x7f0402ca, 0x7f0402cb, 0x7f0402cc
        };
        public static final int[] AppCompatEmojiHelper = {};
        public static final int[] AppCompatImageView = {
            0x01010119, 0x7f04046f, 0x7f040515, 0x7f040516
        };
        public static final int[] AppCompatSeekBar = {
            0x01010142, 0x7f04050f, 0x7f040510, 0x7f040511
        };
        public static final int[] AppCompatTextHelper = {
            0x01010034, 0x0101016d, 0x0101016e, 0x0101016f,
            0x01010170, 0x01010392, 0x01010393
        };
        public static final int[] AppCompatTextView = {
            0x01010034, 0x7f040044, 0x7f040045, 0x7f040046,
            0x7f040047, 0x7f040048, 0x7f040197, 0x7f040198,
            0x7f040199, 0x7f04019a, 0x7f04019c, 0x7f04019d,
            0x7f04019e, 0x7f04019f, 0x7f0401af, 0x7f0401ea,
            0x7f04020e, 0x7f040217, 0x7f040283, 0x7f0402d5,
            0x7f0404bd, 0x7f0404f4
        };
        public static final int[] AppCompatTheme = {
            0x01010057, 0x010100ae, 0x7f040003, 0x7f040004,
            0x7f040005, 0x7f040006, 0x7f040007, 0x7f040008,
            0x7f040009, 0x7f04000a, 0x7f04000b, 0x7f04000c,
            0x7f04000d, 0x7f04000e, 0x7f04000f, 0x7f040011,
            0x7f040012, 0x7f040013, 0x7f040014, 0x7f040015,
            0x7f040016, 0x7f040017, 0x7f040018, 0x7f040019,
            0x7f04001a, 0x7f04001b, 0x7f04001c, 0x7f04001d,
            0x7f04001e, 0x7f04001f, 0x7f040020, 0x7f040021,
            0x7f040022, 0x7f040023, 0x7f040028, 0x7f04002d,
            0x7f04002e, 0x7f04002f, 0x7f040030, 0x7f040042,
            0x7f04007d, 0x7f040093, 0x7f040094, 0x7f040095,
            0x7f040096, 0x7f040097, 0x7f0400a0, 0x7f0400a1,
            0x7f0400bb, 0x7f0400c6, 0x7f0400ff, 0x7f040100,
            0x7f040101, 0x7f040103, 0x7f040104, 0x7f040105,
            0x7f040106, 0x7f04011f, 0x7f040121, 0x7f040137,
            0x7f040156, 0x7f040186, 0x7f040187, 0x7f040188,
            0x7f04018d, 0x7f040192, 0x7f0401a4, 0x7f0401a5,
            0x7f0401a8, 0x7f0401a9, 0x7f0401aa, 0x7f040235,
            0x7f040247, 0x7f0402d8, 0x7f0402d9, 0x7f0402da,
            0x7f0402db, 0x7f0402de, 0x7f0402df, 0x7f0402e0,
            0x7f0402e1, 0x7f0402e2, 0x7f0402e3, 0x7f0402e4,
            0x7f0402e5, 0x7f0402e6, 0x7f0403a3, 0x7f0403a4,
            0x7f0403a5, 0x7f0403bb, 0x7f0403bd, 0x7f0403db,
            0x7f0403dd, 0x7f0403de, 0x7f0403df, 0x7f040437,
            0x7f040438, 0x7f040439, 0x7f04043a, 0x7f040467,
            0x7f040468, 0x7f04049a, 0x7f0404d4, 0x7f0404d6,
            0x7f0404d7, 0x7f0404d8, 0x7f0404da, 0x7f0404db,
            0x7f0404dc, 0x7f0404dd, 0x7f0404e8, 0x7f0404e9,
            0x7f04052c, 0x7f04052d, 0x7f04052f, 0x7f040530,
            0x7f04055e, 0x7f0405cb, 0x7f0405cc, 0x7f0405cd,
            0x7f0405ce, 0x7f0405cf, 0x7f0405d0, 0x7f0405d1,
            0x7f0405d2, 0x7f0405d3, 0x7f0405d4
        };
        public static final int[] Badge = {
            0x7f040040, 0x7f04004c, 0x7f040057, 0x7f040058,
            0x7f040059, 0x7f04005a, 0x7f04005b, 0x7f04005d,
            0x7f04005e, 0x7f04005f, 0x7f040060, 0x7f040061,
            0x7f040062, 0x7f040063, 0x7f040064, 0x7f040065,
            0x7f040066, 0x7f040067, 0x7f040237, 0x7f040238,
            0x7f040280, 0x7f040338, 0x7f04033c, 0x7f04038d,
            0x7f04038f, 0x7f04055b, 0x7f04055c
        };
        public static final int[] BottomAppBar = {
            0x7f04002c, 0x7f040055, 0x7f0401ab, 0x7f0401d9,
            0x7f0401da, 0x7f0401db, 0x7f0401dc, 0x7f0401dd,
            0x7f0401de, 0x7f0401df, 0x7f040230, 0x7f040343,
            0x7f040386, 0x7f04039b, 0x7f04039d, 0x7f04039e,
            0x7f0403e9
        };
        public static final int[] BottomNavigationView = {
            0x01010140, 0x7f04013d, 0x7f04025f, 0x7f04043e,
            0x7f040446
        };
        public static final int[] BottomSheetBehavior_Layout = {
            0x0101011f, 0x01010120, 0x01010440, 0x7f040055,
            0x7f04006e, 0x7f04006f, 0x7f040070, 0x7f040071,
            0x7f040072, 0x7f040074, 0x7f040075, 0x7f040076,
            0x7f040077, 0x7f04021f, 0x7f040303, 0x7f040304,
            0x7f040305, 0x7f04039b, 0x7f04039d, 0x7f04039e,
            0x7f0403a2, 0x7f04043e, 0x7f040446, 0x7f04044a
        };
        public static final int[] ButtonBarLayout = {
            0x7f040031
        };
        public static final int[] Capability = {
            0x7f0403ce, 0x7f040449
        };
        public static final int[] CardView = {
            0x0101013f, 0x01010140, 0x7f0400a4, 0x7f0400a5,
            0x7f0400a6, 0x7f0400a8, 0x7f0400a9, 0x7f0400aa,
            0x7f04014d, 0x7f04014e, 0x7f040150, 0x7f040151,
            0x7f040153
        };
        public static final int[] CheckedTextView = {
            0x01010108, 0x7f0400b8, 0x7f0400b9, 0x7f0400ba
        };
        public static final int[] Chip = {
            0x01010034, 0x01010095, 0x01010098, 0x010100ab,
            0x0101011f, 0x0101014f, 0x010101e5, 0x7f0400be,
            0x7f0400bf, 0x7f0400c3, 0x7f0400c4, 0x7f0400c7,
            0x7f0400c8, 0x7f0400c9, 0x7f0400cb, 0x7f0400cc,
            0x7f0400cd, 0x7f0400ce, 0x7f0400cf, 0x7f0400d0,
            0x7f0400d1, 0x7f0400d6, 0x7f0400d7, 0x7f0400d8,
            0x7f0400da, 0x7f0400e9, 0x7f0400ea, 0x7f0400eb,
            0x7f0400ec, 0x7f0400ed, 0x7f0400ee, 0x7f0400ef,
            0x7f0401bb, 0x7f04022d, 0x7f04023b, 0x7f04023f,
            0x7f0403f0, 0x7f04043e, 0x7f040446, 0x7f04044f,
            0x7f0404ea, 0x7f0404f9
        };
        public static final int[] ChipGroup = {
            0x7f0400bd, 0x7f0400d2, 0x7f0400d3, 0x7f0400d4,
            0x7f04043b, 0x7f04045c, 0x7f04045d
        };
        public static final int[] CollapsingToolbarLayout = {
            0x7f0400f6, 0x7f0400f7, 0x7f0400f8, 0x7f040154,
            0x7f0401c9, 0x7f0401ca, 0x7f0401cb, 0x7f0401cc,
            0x7f0401cd, 0x7f0401ce, 0x7f0401cf, 0x7f0401d0,
            0x7f0401d8, 0x7f040219, 0x7f04033b, 0x7f040431,
            0x7f040433, 0x7f040484, 0x7f040518, 0x7f04051a,
            0x7f04051b, 0x7f040522, 0x7f040525, 0x7f04052b
        };
        public static final int[] CollapsingToolbarLayout_Layout = {
            0x7f04028c, 0x7f04028d
        };
        public static final int[] ColorStateListItem = {
            0x010101a5, 0x0101031f, 0x01010647, 0x7f040032,
            0x7f04027c
        };
        public static final int[] CompoundButton = {
            0x01010107, 0x7f040098, 0x7f0400a2, 0x7f0400a3
        };
        public static final int[] ConstraintLayout_Layout = {
            0x010100c4, 0x010100d5, 0x010100d6, 0x010100d7,
            0x010100d8, 0x010100d9, 0x010100dc, 0x010100f4,
            0x010100f5, 0x010100f6, 0x010100f7, 0x010100f8,
            0x010100f9, 0x010100fa, 0x0101011f, 0x01010120,
            0x0101013f, 0x01010140, 0x010103b3, 0x010103b4,
            0x010103b5, 0x010103b6, 0x01010440, 0x0101053b,
            0x0101053c, 0x7f040069, 0x7f04006a, 0x7f04006b,
            0x7f0400b7, 0x7f0400de, 0x7f0400df, 0x7f0400e0,
            0x7f0400e1, 0x7f0400e2, 0x7f04013f, 0x7f040142,
            0x7f040143, 0x7f0401fa, 0x7f0401fb, 0x7f0401fc,
            0x7f0401fd, 0x7f0401fe, 0x7f0401ff, 0x7f040200,
            0x7f040201, 0x7f040202, 0x7f040203, 0x7f040204,
            0x7f040205, 0x7f040206, 0x7f040208, 0x7f040209,
            0x7f04020a, 0x7f04020b, 0x7f04020c, 0x7f040222,
            0x7f040286, 0x7f04028e, 0x7f04028f, 0x7f040290,
            0x7f040291, 0x7f040292, 0x7f040293, 0x7f040294,
            0x7f040295, 0x7f040296, 0x7f040297, 0x7f040298,
            0x7f040299, 0x7f04029a, 0x7f04029b, 0x7f04029c,
            0x7f04029d, 0x7f04029e, 0x7f04029f, 0x7f0402a0,
            0x7f0402a1, 0x7f0402a2, 0x7f0402a3, 0x7f0402a4,
            0x7f0402a5, 0x7f0402a6, 0x7f0402a7, 0x7f0402a8,
            0x7f0402a9, 0x7f0402aa, 0x7f0402ab, 0x7f0402ac,
            0x7f0402ad, 0x7f0402ae, 0x7f0402af, 0x7f0402b0,
            0x7f0402b1, 0x7f0402b2, 0x7f0402b3, 0x7f0402b4,
            0x7f0402b5, 0x7f0402b6, 0x7f0402b7, 0x7f0402b8,
            0x7f0402b9, 0x7f0402ba, 0x7f0402bb, 0x7f0402bd,
            0x7f0402be, 0x7f0402bf, 0x7f0402c0, 0x7f0402c1,
            0x7f0402c2, 0x7f0402c3, 0x7f0402c4, 0x7f0402c5,
            0x7f0402c8, 0x7f0402c9, 0x7f0402cd
        };
        public static final int[] ConstraintLayout_placeholder = {
            0x7f040145, 0x7f0403b8
        };
        public static final int[] ConstraintSet = {
            0x010100c4, 0x010100d0, 0x010100dc, 0x010100f4,
            0x010100f5, 0x010100f7, 0x010100f8, 0x010100f9,
            0x010100fa, 0x0101011f, 0x01010120, 0x0101013f,
            0x01010140, 0x010101b5, 0x010101b6, 0x0101031f,
            0x01010320, 0x01010321, 0x01010322, 0x01010323,
            0x01010324, 0x01010325, 0x01010326, 0x01010327,
            0x01010328, 0x010103b5, 0x010103b6, 0x010103fa,
            0x01010440, 0x7f040035, 0x7f040038, 0x7f040069,
            0x7f04006a, 0x7f04006b, 0x7f0400b7, 0x7f04013e,
            0x7f040142, 0x7f040143, 0x7f040185, 0x7f040196,
            0x7f0401fa, 0x7f0401fb, 0x7f0401fc, 0x7f0401fd,
            0x7f0401fe, 0x7f0401ff, 0x7f040200, 0x7f040201,
            0x7f040202, 0x7f040203, 0x7f040204, 0x7f040205,
            0x7f040206, 0x7f040208, 0x7f040209, 0x7f04020a,
            0x7f04020b, 0x7f04020c, 0x7f040222, 0x7f04028e,
            0x7f04028f, 0x7f040290, 0x7f040291, 0x7f040292,
            0x7f040293, 0x7f040294, 0x7f040295, 0x7f040296,
            0x7f040297, 0x7f040298, 0x7f040299, 0x7f04029a,
            0x7f04029b, 0x7f04029c, 0x7f04029d, 0x7f04029e,
            0x7f04029f, 0x7f0402a1, 0x7f0402a2, 0x7f0402a3,
            0x7f0402a4, 0x7f0402a5, 0x7f0402a6, 0x7f0402a7,
            0x7f0402a8, 0x7f0402a9, 0x7f0402aa, 0x7f0402ab,
            0x7f0402ac, 0x7f0402ad, 0x7f0402ae, 0x7f0402af,
            0x7f0402b0, 0x7f0402b1, 0x7f0402b2, 0x7f0402b3,
            0x7f0402b4, 0x7f0402b5, 0x7f0402b6, 0x7f0402b8,
            0x7f0402b9, 0x7f0402ba, 0x7f0402bb, 0x7f0402bd,
            0x7f0402be, 0x7f0402bf, 0x7f0402c0, 0x7f0402c1,
            0x7f0402c2, 0x7f0402c3, 0x7f0402c4, 0x7f0402c5,
            0x7f0402c8, 0x7f0402cd, 0x7f04037d, 0x7f04037e,
            0x7f0403ab, 0x7f0403b2, 0x7f0403b9, 0x7f0403cb,
            0x7f040548, 0x7f04054a
        };
        public static final int[] CoordinatorLayout = {
            0x7f04027b, 0x7f040482
        };
        public static final int[] CoordinatorLayout_Layout = {
            0x010100b3, 0x7f040289, 0x7f04028a, 0x7f04028b,
            0x7f0402bc, 0x7f0402c6, 0x7f0402c7
        };
        public static final int[] DrawerArrowToggle = {
            0x7f04003d, 0x7f04003e, 0x7f040068, 0x7f0400fe,
            0x7f04019b, 0x7f04021e, 0x7f040466, 0x7f0404ff
        };
        public static final int[] ExtendedFloatingActionButton = {
            0x7f0400f5, 0x7f0401ab, 0x7f0401d1, 0x7f0401d2,
            0x7f04022d, 0x7f04044f, 0x7f040454
        };
        public static final int[] ExtendedFloatingActionButton_Behavior_Layout = {
            0x7f04006c, 0x7f04006d
        };
        public static final int[] FloatingActionButton = {
            0x0101000e, 0x7f040055, 0x7f040056, 0x7f04007c,
            0x7f0401ab, 0x7f0401bb, 0x7f0401e0, 0x7f0401e1,
            0x7f04022d, 0x7f040239, 0x7f04033a, 0x7f0403c3,
            0x7f0403f0, 0x7f04043e, 0x7f040446, 0x7f04044f,
            0x7f040557
        };
        public static final int[] FloatingActionButton_Behavior_Layout = {
            0x7f04006c
        };
        public static final int[] FlowLayout = {
            0x7f040270, 0x7f0402d6
        };
        public static final int[] FontFamily = {
            0x7f04020f, 0x7f040210, 0x7f040211, 0x7f040212,
            0x7f040213, 0x7f040214, 0x7f040215
        };
        public static final int[] FontFamilyFont = {
            0x01010532, 0x01010533, 0x0101053f, 0x0101056f,
            0x01010570, 0x7f04020d, 0x7f040216, 0x7f040217,
            0x7f040218, 0x7f04054f
        };
        public static final int[] ForegroundLinearLayout = {
            0x01010109, 0x01010200, 0x7f04021b
        };
        public static final int[] Fragment = {
            0x01010003, 0x010100d0, 0x010100d1
        };
        public static final int[] FragmentContainerView = {
            0x01010003, 0x010100d1
        };
        public static final int[] GradientColor = {
            0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2,
            0x010101a3, 0x010101a4, 0x01010201, 0x0101020b,
            0x01010510, 0x01010511, 0x01010512, 0x01010513
        };
        public static final int[] GradientColorItem = {
            0x010101a5, 0x01010514
        };
        public static final int[] LinearLayoutCompat = {
            0x010100af, 0x010100c4, 0x01010126, 0x01010127,
            0x01010128, 0x7f04018b, 0x7f040190, 0x7f04033f,
            0x7f04044e
        };
        public static final int[] LinearLayoutCompat_Layout = {
            0x010100b3, 0x010100f4, 0x010100f5, 0x01010181
        };
        public static final int[] ListPopupWindow = {
            0x010102ac, 0x010102ad
        };
        public static final int[] LottieAnimationView = {
            0x7f0402ed, 0x7f0402ee, 0x7f0402ef, 0x7f0402f0,
            0x7f0402f1, 0x7f0402f2, 0x7f0402f3, 0x7f0402f4,
            0x7f0402f5, 0x7f0402f6, 0x7f0402f7, 0x7f0402f8,
            0x7f0402f9, 0x7f0402fa, 0x7f0402fb, 0x7f0402fc,
            0x7f0402fd, 0x7f0402fe, 0x7f0402ff, 0x7f040300,
            0x7f040301
        };
        public static final int[] MaterialAlertDialog = {
            0x7f04004e, 0x7f04004f, 0x7f040050, 0x7f040051,
            0x7f040055
        };
        public static final int[] MaterialAlertDialogTheme = {
            0x7f040306, 0x7f040307, 0x7f040308, 0x7f040309,
            0x7f04030a, 0x7f04030b
        };
        public static final int[] MaterialButton = {
            0x010100d4, 0x010101b7, 0x010101b8, 0x010101b9,
            0x010101ba, 0x010101e5, 0x7f040055, 0x7f040056,
            0x7f04015e, 0x7f0401ab, 0x7f04023a, 0x7f04023c,
            0x7f04023d, 0x7f04023e, 0x7f040240, 0x7f040241,
            0x7f0403f0, 0x7f04043e, 0x7f040446, 0x7f040486,
            0x7f040487, 0x7f040527
        };
        public static final int[] MaterialButtonToggleGroup = {
            0x0101000e, 0x7f0400bc, 0x7f04043b, 0x7f04045d
        };
        public static final int[] MaterialCalendar = {
            0x0101020d, 0x7f040055, 0x7f04017a, 0x7f04017b,
            0x7f04017c, 0x7f04017d, 0x7f04038c, 0x7f0403dc,
            0x7f0405f6, 0x7f0405f7, 0x7f0405f8
        };
        public static final int[] MaterialCalendarItem = {
            0x010101b7, 0x010101b8, 0x010101b9, 0x010101ba,
            0x7f04025d, 0x7f040269, 0x7f04026a, 0x7f040271,
            0x7f040272, 0x7f040277
        };
        public static final int[] MaterialCardView = {
            0x010101e5, 0x7f0400a7, 0x7f0400be, 0x7f0400c0,
            0x7f0400c1, 0x7f0400c2, 0x7f0400c3, 0x7f0403f0,
            0x7f04043e, 0x7f040446, 0x7f04047c, 0x7f040486,
            0x7f040487
        };
        public static final int[] MaterialCheckBox = {
            0x01010107, 0x7f040098, 0x7f04009a, 0x7f04009c,
            0x7f04009d, 0x7f0400a2, 0x7f0400b6, 0x7f0400c5,
            0x7f0401bc, 0x7f0401c3, 0x7f040559
        };
        public static final int[] MaterialRadioButton = {
            0x7f0400a2, 0x7f040559
        };
        public static final int[] MaterialShape = {
            0x7f04043e, 0x7f040446
        };
        public static final int[] MaterialTextAppearance = {
            0x010104b6, 0x0101057f, 0x7f0402d5
        };
        public static final int[] MaterialTextView = {
            0x01010034, 0x0101057f, 0x7f0402d5
        };
        public static final int[] MenuGroup = {
            0x0101000e, 0x010100d0, 0x01010194, 0x010101de,
            0x010101df, 0x010101e0
        };
        public static final int[] MenuItem = {
            0x01010002, 0x0101000e, 0x010100d0, 0x01010106,
            0x01010194, 0x010101de, 0x010101df, 0x010101e1,
            0x010101e2, 0x010101e3, 0x010101e4, 0x010101e5,
            0x0101026f, 0x7f040010, 0x7f040024, 0x7f040026,
            0x7f040033, 0x7f040146, 0x7f040240, 0x7f040241,
            0x7f04038e, 0x7f04044c, 0x7f040532
        };
        public static final int[] MenuView = {
            0x010100ae, 0x0101012c, 0x0101012d, 0x0101012e,
            0x0101012f, 0x01010130, 0x01010131, 0x7f0403c1,
            0x7f040488
        };
        public static final int[] NavigationView = {
            0x010100b3, 0x010100d4, 0x010100dd, 0x0101011f,
            0x7f040082, 0x7f04018e, 0x7f04018f, 0x7f0401a1,
            0x7f0401ab, 0x7f040226, 0x7f04025c, 0x7f04025e,
            0x7f040260, 0x7f040261, 0x7f040262, 0x7f040263,
            0x7f040268, 0x7f040269, 0x7f04026a, 0x7f04026b,
            0x7f04026c, 0x7f04026d, 0x7f04026e, 0x7f04026f,
            0x7f040273, 0x7f040275, 0x7f040277, 0x7f040278,
            0x7f040342, 0x7f04043e, 0x7f040446, 0x7f040489,
            0x7f04048a, 0x7f04048b, 0x7f04048c, 0x7f040536
        };
        public static final int[] PopupWindow = {
            0x01010176, 0x010102c9, 0x7f040397
        };
        public static final int[] PopupWindowBackgroundState = {
            0x7f040479
        };
        public static final int[] RecycleListView = {
            0x7f04039a, 0x7f0403a1
        };
        public static final int[] RecyclerView = {
            0x010100c4, 0x010100eb, 0x010100f1, 0x7f0401e5,
            0x7f0401e6, 0x7f0401e7, 0x7f0401e8, 0x7f0401e9,
            0x7f040288, 0x7f0403ec, 0x7f040465, 0x7f040470
        };
        public static final int[] ScrimInsetsFrameLayout = {
            0x7f040254
        };
        public static final int[] ScrollingViewBehavior_Layout = {
            0x7f040073
        };
        public static final int[] SearchView = {
            0x01010034, 0x010100da, 0x0101011f, 0x0101014f,
            0x01010150, 0x01010220, 0x01010264, 0x7f040036,
            0x7f040037, 0x7f040043, 0x7f04004a, 0x7f040055,
            0x7f0400e9, 0x7f04013c, 0x7f040180, 0x7f040221,
            0x7f040226, 0x7f04022e, 0x7f040242, 0x7f040285,
            0x7f0403cc, 0x7f0403cd, 0x7f040434, 0x7f040435,
            0x7f040436, 0x7f04048d, 0x7f040496, 0x7f040558,
            0x7f040564
        };
        public static final int[] ShapeAppearance = {
            0x7f040159, 0x7f04015a, 0x7f04015b, 0x7f04015c,
            0x7f04015d, 0x7f04015f, 0x7f040160, 0x7f040161,
            0x7f040162, 0x7f040163
        };
        public static final int[] Snackbar = {
            0x7f040462, 0x7f040463, 0x7f040464
        };
        public static final int[] SnackbarLayout = {
            0x0101011f, 0x7f040025, 0x7f040039, 0x7f040052,
            0x7f040055, 0x7f040056, 0x7f0401ab, 0x7f040336,
            0x7f04043e, 0x7f040446
        };
        public static final int[] Spinner = {
            0x010100b2, 0x01010176, 0x0101017b, 0x01010262,
            0x7f0403bc
        };
        public static final int[] StateListDrawable = {
            0x0101011c, 0x01010194, 0x01010195, 0x01010196,
            0x0101030c, 0x0101030d
        };
        public static final int[] StateListDrawableItem = {
            0x01010199
        };
        public static final int[] SwitchCompat = {
            0x01010124, 0x01010125, 0x01010142, 0x7f040451,
            0x7f040469, 0x7f040498, 0x7f040499, 0x7f04049b,
            0x7f040509, 0x7f04050a, 0x7f04050b, 0x7f04053a,
            0x7f040544, 0x7f040545
        };
        public static final int[] SwitchMaterial = {
            0x7f040559
        };
        public static final int[] TabItem = {
            0x01010002, 0x010100f2, 0x0101014f
        };
        public static final int[] TabLayout = {
            0x7f04049c, 0x7f04049d, 0x7f04049e, 0x7f04049f,
            0x7f0404a0, 0x7f0404a1, 0x7f0404a2, 0x7f0404a3,
            0x7f0404a4, 0x7f0404a5, 0x7f0404a6, 0x7f0404a7,
            0x7f0404a8, 0x7f0404a9, 0x7f0404aa, 0x7f0404ab,
            0x7f0404ac, 0x7f0404ad, 0x7f0404ae, 0x7f0404af,
            0x7f0404b0, 0x7f0404b1, 0x7f0404b3, 0x7f0404b4,
            0x7f0404b6, 0x7f0404b7, 0x7f0404b8
        };
        public static final int[] TextAppearance = {
            0x01010095, 0x01010096, 0x01010097, 0x01010098,
            0x0101009a, 0x0101009b, 0x01010161, 0x01010162,
            0x01010163, 0x01010164, 0x010103ac, 0x01010585,
            0x7f04020e, 0x7f040217, 0x7f0404bd, 0x7f0404f4
        };
        public static final int[] TextDrawable = {
            0x7f04007f, 0x7f040080, 0x7f040081, 0x7f0402ce,
            0x7f0402cf, 0x7f0402d0, 0x7f0403ed, 0x7f0403ee,
            0x7f0403ef, 0x7f040533, 0x7f040534, 0x7f040535
        };
        public static final int[] TextInputLayout = {
            0x0101000e, 0x0101009a, 0x0101011f, 0x0101013f,
            0x01010150, 0x01010157, 0x0101015a, 0x7f040087,
            0x7f040088, 0x7f040089, 0x7f04008a, 0x7f04008b,
            0x7f04008c, 0x7f04008d, 0x7f04008e, 0x7f04008f,
            0x7f040090, 0x7f040091, 0x7f040164, 0x7f040165,
            0x7f040166, 0x7f040167, 0x7f040168, 0x7f040169,
            0x7f04016d, 0x7f04016e, 0x7f0401b1, 0x7f0401b2,
            0x7f0401b3, 0x7f0401b4, 0x7f0401b5, 0x7f0401b6,
            0x7f0401b7, 0x7f0401b8, 0x7f0401bd, 0x7f0401be,
            0x7f0401bf, 0x7f0401c0, 0x7f0401c1, 0x7f0401c2,
            0x7f0401c4, 0x7f0401c5, 0x7f0401c8, 0x7f040228,
            0x7f040229, 0x7f04022a, 0x7f04022b, 0x7f040231,
            0x7f040232, 0x7f040233, 0x7f040234, 0x7f0403a6,
            0x7f0403a7, 0x7f0403a8, 0x7f0403a9, 0x7f0403aa,
            0x7f0403b5, 0x7f0403b6, 0x7f0403b7, 0x7f0403be,
            0x7f0403bf, 0x7f0403c0, 0x7f04043e, 0x7f040446,
            0x7f040472, 0x7f040473, 0x7f040474, 0x7f040475,
            0x7f040476, 0x7f040477, 0x7f040478, 0x7f040493,
            0x7f040494, 0x7f040495
        };
        public static final int[] TextTokenCustomView = {
            0x7f040528
        };
        public static final int[] ThemeEnforcement = {
            0x01010034, 0x7f0401b9, 0x7f0401ba
        };
        public static final int[] ThemeTokenButton = {
            0x7f040079, 0x7f040189, 0x7f04033b, 0x7f040529,
            0x7f04052a
        };
        public static final int[] Toolbar = {
            0x010100af, 0x01010140, 0x7f040099, 0x7f0400f3,
            0x7f0400f4, 0x7f040147, 0x7f040148, 0x7f040149,
            0x7f04014a, 0x7f04014b, 0x7f04014c, 0x7f0402e7,
            0x7f0402e9, 0x7f040337, 0x7f040342, 0x7f040384,
            0x7f040385, 0x7f0403bc, 0x7f04048e, 0x7f040490,
            0x7f040491, 0x7f040518, 0x7f04051c, 0x7f04051d,
            0x7f04051e, 0x7f04051f, 0x7f040520, 0x7f040521,
            0x7f040523, 0x7f040524
        };
        public static final int[] View = {
            0x01010000, 0x010100da, 0x7f04039c, 0x7f04039f,
            0x7f0404fe
        };
        public static final int[] ViewBackgroundHelper = {
            0x010100d4, 0x7f040055, 0x7f040056
        };
        public static final int[] ViewPager2 = {
            0x010100c4
        };
        public static final int[] ViewStubCompat = {
            0x010100d0, 0x010100f2, 0x010100f3
        };
        public static final int[] XhsThemeSkin = {
            0x7f0405e4, 0x7f0405e5, 0x7f0405e6, 0x7f0405e7,
            0x7f0405e8
        };
        public static final int[] XhsThemeSwipeBackLayout = {
            0x7f0405de, 0x7f0405df, 0x7f0405e1, 0x7f0405e2,
            0x7f0405e3
        };
        public static final int[] btnTokenType = {
            0x7f040281, 0x7f040282, 0x7f040340, 0x7f040341,
            0x7f040346, 0x7f040347, 0x7f04034d, 0x7f04034e,
            0x7f040460, 0x7f040461, 0x7f040550, 0x7f040551,
            0x7f040552, 0x7f040553, 0x7f040554, 0x7f040555,
            0x7f0405f4, 0x7f0405f5
        };
        public static final int[] xhsThemeFollowButton = {
            0x7f0405d5, 0x7f0405d6, 0x7f0405d7, 0x7f0405d8,
            0x7f0405d9, 0x7f0405da, 0x7f0405db
        };
    }
}
