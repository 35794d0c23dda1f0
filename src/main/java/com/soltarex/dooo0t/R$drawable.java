/*
 * Maps drawable names to int IDs, one public static final field each: home screen cards and
 * overlays, a few backgrounds and icons, and a large knit set of three brush families with
 * matching previews, fabric backgrounds, lace borders, ten stamp families and stitch/preview
 * pairs. Each field is a constant variable, so code that reads it gets the literal folded in at
 * compile time and a changed value reaches only recompiled callers. Values rise strictly from
 * 2131230883 to 2131231790, so every name in this class has its own ID. Nothing here ties entries
 * together; any pairing between them rests on names and numbering alone.
 */
package com.soltarex.dooo0t;

public final class R$drawable {
    /**
     * A single effect entry outside every numbered family; it shares the starlight word with the
     * i18_jar_panel_starlight strings in R$string, but nothing in these classes links the two.
     */
    public static final int ascii_effect_starlight = 2131230883;
    /**
     * Three bg_ascii_library entries, for a card and two buttons by name, sit at consecutive
     * values 2131230940 to 2131230942; R$string has ascii_library_create and ascii_library_use
     * with the same suffixes.
     */
    public static final int bg_ascii_library_card = 2131230940;
    public static final int bg_ascii_library_create_button = 2131230941;
    public static final int bg_ascii_library_use_button = 2131230942;
    public static final int bg_direction_popup = 2131230989;
    public static final int bg_more_language_selected = 2131231008;
    /**
     * Two brush_pattern entries apart from the knit_brush_pattern_ family; because the prefixes
     * differ, a name-prefix search for one family will not return the other.
     */
    public static final int brush_pattern_leaf = 2131231033;
    public static final int brush_pattern_pink_thread = 2131231034;
    /**
     * Five home_card entries in the order ascii, bedroom, collage, editor_layer1, music, at
     * 2131231300 to 2131231304. The overlays below keep the same order at 2131231305 to
     * 2131231309, so each overlay is its card plus 5, for example home_card_music 2131231304 and
     * home_top_overlay_music 2131231309. That offset is only a property of these literals, so
     * match a card to its overlay by name.
     */
    public static final int home_card_ascii = 2131231300;
    public static final int home_card_bedroom = 2131231301;
    public static final int home_card_collage = 2131231302;
    public static final int home_card_editor_layer1 = 2131231303;
    public static final int home_card_music = 2131231304;
    public static final int home_top_overlay_ascii = 2131231305;
    public static final int home_top_overlay_bedroom = 2131231306;
    public static final int home_top_overlay_collage = 2131231307;
    public static final int home_top_overlay_editor = 2131231308;
    public static final int home_top_overlay_music = 2131231309;
    /**
     * Five icon IDs; ic_dot_back and ic_knit_back are separate values, 2131231363 and 2131231378,
     * so each screen must name the back icon it wants.
     */
    public static final int ic_dot_back = 2131231363;
    public static final int ic_dot_close = 2131231365;
    public static final int ic_home_info_circle = 2131231372;
    public static final int ic_knit_back = 2131231378;
    public static final int ic_knit_transform_handle = 2131231381;
    /**
     * Basic brushes run 01 to 20 at 2131231504 to 2131231523, lace brushes 01 to 20 at 2131231524
     * to 2131231543, and pattern brushes 01 to 16 at 2131231544 to 2131231559, 56 entries in all.
     * The three families share their names with the knit_brush_category_basic, _lace and _pattern
     * strings in R$string.
     */
    public static final int knit_brush_basic_01 = 2131231504;
    public static final int knit_brush_basic_02 = 2131231505;
    public static final int knit_brush_basic_03 = 2131231506;
    public static final int knit_brush_basic_04 = 2131231507;
    public static final int knit_brush_basic_05 = 2131231508;
    public static final int knit_brush_basic_06 = 2131231509;
    public static final int knit_brush_basic_07 = 2131231510;
    public static final int knit_brush_basic_08 = 2131231511;
    public static final int knit_brush_basic_09 = 2131231512;
    public static final int knit_brush_basic_10 = 2131231513;
    public static final int knit_brush_basic_11 = 2131231514;
    public static final int knit_brush_basic_12 = 2131231515;
    public static final int knit_brush_basic_13 = 2131231516;
    public static final int knit_brush_basic_14 = 2131231517;
    public static final int knit_brush_basic_15 = 2131231518;
    public static final int knit_brush_basic_16 = 2131231519;
    public static final int knit_brush_basic_17 = 2131231520;
    public static final int knit_brush_basic_18 = 2131231521;
    public static final int knit_brush_basic_19 = 2131231522;
    public static final int knit_brush_basic_20 = 2131231523;
    /**
     * Lace starts directly after basic_20: lace_01 is 2131231524, one past 2131231523, so a loop
     * stepping by value from basic_01 would cross into this family with nothing to stop it.
     */
    public static final int knit_brush_lace_01 = 2131231524;
    public static final int knit_brush_lace_02 = 2131231525;
    public static final int knit_brush_lace_03 = 2131231526;
    public static final int knit_brush_lace_04 = 2131231527;
    public static final int knit_brush_lace_05 = 2131231528;
    public static final int knit_brush_lace_06 = 2131231529;
    public static final int knit_brush_lace_07 = 2131231530;
    public static final int knit_brush_lace_08 = 2131231531;
    public static final int knit_brush_lace_09 = 2131231532;
    public static final int knit_brush_lace_10 = 2131231533;
    public static final int knit_brush_lace_11 = 2131231534;
    public static final int knit_brush_lace_12 = 2131231535;
    public static final int knit_brush_lace_13 = 2131231536;
    public static final int knit_brush_lace_14 = 2131231537;
    public static final int knit_brush_lace_15 = 2131231538;
    public static final int knit_brush_lace_16 = 2131231539;
    public static final int knit_brush_lace_17 = 2131231540;
    public static final int knit_brush_lace_18 = 2131231541;
    public static final int knit_brush_lace_19 = 2131231542;
    public static final int knit_brush_lace_20 = 2131231543;
    /**
     * This family has 16 entries, 01 to 16, where basic and lace have 20, so a single per-family
     * count cannot be shared by all three; a count of 20 here would run past pattern_16 into the
     * previews.
     */
    public static final int knit_brush_pattern_01 = 2131231544;
    public static final int knit_brush_pattern_02 = 2131231545;
    public static final int knit_brush_pattern_03 = 2131231546;
    public static final int knit_brush_pattern_04 = 2131231547;
    public static final int knit_brush_pattern_05 = 2131231548;
    public static final int knit_brush_pattern_06 = 2131231549;
    public static final int knit_brush_pattern_07 = 2131231550;
    public static final int knit_brush_pattern_08 = 2131231551;
    public static final int knit_brush_pattern_09 = 2131231552;
    public static final int knit_brush_pattern_10 = 2131231553;
    public static final int knit_brush_pattern_11 = 2131231554;
    public static final int knit_brush_pattern_12 = 2131231555;
    public static final int knit_brush_pattern_13 = 2131231556;
    public static final int knit_brush_pattern_14 = 2131231557;
    public static final int knit_brush_pattern_15 = 2131231558;
    public static final int knit_brush_pattern_16 = 2131231559;
    /**
     * Each preview sits exactly 56 above its brush, 56 being the number of brush entries before
     * it: knit_brush_basic_01 is 2131231504 and knit_brush_preview_basic_01 is 2131231560. The
     * offset holds for all 56 pairs as the values stand, but it is a fact of these literals only,
     * so pair a brush with its preview by name.
     */
    public static final int knit_brush_preview_basic_01 = 2131231560;
    public static final int knit_brush_preview_basic_02 = 2131231561;
    public static final int knit_brush_preview_basic_03 = 2131231562;
    public static final int knit_brush_preview_basic_04 = 2131231563;
    public static final int knit_brush_preview_basic_05 = 2131231564;
    public static final int knit_brush_preview_basic_06 = 2131231565;
    public static final int knit_brush_preview_basic_07 = 2131231566;
    public static final int knit_brush_preview_basic_08 = 2131231567;
    public static final int knit_brush_preview_basic_09 = 2131231568;
    public static final int knit_brush_preview_basic_10 = 2131231569;
    public static final int knit_brush_preview_basic_11 = 2131231570;
    public static final int knit_brush_preview_basic_12 = 2131231571;
    public static final int knit_brush_preview_basic_13 = 2131231572;
    public static final int knit_brush_preview_basic_14 = 2131231573;
    public static final int knit_brush_preview_basic_15 = 2131231574;
    public static final int knit_brush_preview_basic_16 = 2131231575;
    public static final int knit_brush_preview_basic_17 = 2131231576;
    public static final int knit_brush_preview_basic_18 = 2131231577;
    public static final int knit_brush_preview_basic_19 = 2131231578;
    public static final int knit_brush_preview_basic_20 = 2131231579;
    /**
     * Lace previews keep the same offset: knit_brush_lace_20 at 2131231543 pairs with
     * knit_brush_preview_lace_20 at 2131231599, a gap of 56.
     */
    public static final int knit_brush_preview_lace_01 = 2131231580;
    public static final int knit_brush_preview_lace_02 = 2131231581;
    public static final int knit_brush_preview_lace_03 = 2131231582;
    public static final int knit_brush_preview_lace_04 = 2131231583;
    public static final int knit_brush_preview_lace_05 = 2131231584;
    public static final int knit_brush_preview_lace_06 = 2131231585;
    public static final int knit_brush_preview_lace_07 = 2131231586;
    public static final int knit_brush_preview_lace_08 = 2131231587;
    public static final int knit_brush_preview_lace_09 = 2131231588;
    public static final int knit_brush_preview_lace_10 = 2131231589;
    public static final int knit_brush_preview_lace_11 = 2131231590;
    public static final int knit_brush_preview_lace_12 = 2131231591;
    public static final int knit_brush_preview_lace_13 = 2131231592;
    public static final int knit_brush_preview_lace_14 = 2131231593;
    public static final int knit_brush_preview_lace_15 = 2131231594;
    public static final int knit_brush_preview_lace_16 = 2131231595;
    public static final int knit_brush_preview_lace_17 = 2131231596;
    public static final int knit_brush_preview_lace_18 = 2131231597;
    public static final int knit_brush_preview_lace_19 = 2131231598;
    public static final int knit_brush_preview_lace_20 = 2131231599;
    /**
     * Pattern previews stop at 16 to match the 16 pattern brushes; preview_pattern_16 at
     * 2131231615 is 56 above knit_brush_pattern_16 at 2131231559, and it is the last preview
     * before the fabric backgrounds.
     */
    public static final int knit_brush_preview_pattern_01 = 2131231600;
    public static final int knit_brush_preview_pattern_02 = 2131231601;
    public static final int knit_brush_preview_pattern_03 = 2131231602;
    public static final int knit_brush_preview_pattern_04 = 2131231603;
    public static final int knit_brush_preview_pattern_05 = 2131231604;
    public static final int knit_brush_preview_pattern_06 = 2131231605;
    public static final int knit_brush_preview_pattern_07 = 2131231606;
    public static final int knit_brush_preview_pattern_08 = 2131231607;
    public static final int knit_brush_preview_pattern_09 = 2131231608;
    public static final int knit_brush_preview_pattern_10 = 2131231609;
    public static final int knit_brush_preview_pattern_11 = 2131231610;
    public static final int knit_brush_preview_pattern_12 = 2131231611;
    public static final int knit_brush_preview_pattern_13 = 2131231612;
    public static final int knit_brush_preview_pattern_14 = 2131231613;
    public static final int knit_brush_preview_pattern_15 = 2131231614;
    public static final int knit_brush_preview_pattern_16 = 2131231615;
    /**
     * Twelve fabric backgrounds, 01 to 12, at consecutive values 2131231616 to 2131231627.
     */
    public static final int knit_fabric_bg_01 = 2131231616;
    public static final int knit_fabric_bg_02 = 2131231617;
    public static final int knit_fabric_bg_03 = 2131231618;
    public static final int knit_fabric_bg_04 = 2131231619;
    public static final int knit_fabric_bg_05 = 2131231620;
    public static final int knit_fabric_bg_06 = 2131231621;
    public static final int knit_fabric_bg_07 = 2131231622;
    public static final int knit_fabric_bg_08 = 2131231623;
    public static final int knit_fabric_bg_09 = 2131231624;
    public static final int knit_fabric_bg_10 = 2131231625;
    public static final int knit_fabric_bg_11 = 2131231626;
    public static final int knit_fabric_bg_12 = 2131231627;
    /**
     * Six lace borders numbered 1 to 6 with no leading zero, unlike the two-digit suffixes of
     * every other numbered knit family in this class, so code that builds these names from an
     * index must format this family differently.
     */
    public static final int knit_lace_border_1 = 2131231628;
    public static final int knit_lace_border_2 = 2131231629;
    public static final int knit_lace_border_3 = 2131231630;
    public static final int knit_lace_border_4 = 2131231631;
    public static final int knit_lace_border_5 = 2131231632;
    public static final int knit_lace_border_6 = 2131231633;
    /**
     * Stamps form ten families in alphabetical order of family name, 129 entries from 2131231634
     * to 2131231762 with no break between families: animal 10, embroidery 12, fabric_button 10,
     * food 12, gem 27, note 14, ocean 10, patchwork 10, real_button 12, star 12. Each family has a
     * matching knit_category_ and knit_material_..._stamp string in R$string; that class also has
     * knit_category_recent, which has no stamp family here.
     */
    public static final int knit_stamp_animal_01 = 2131231634;
    public static final int knit_stamp_animal_02 = 2131231635;
    public static final int knit_stamp_animal_03 = 2131231636;
    public static final int knit_stamp_animal_04 = 2131231637;
    public static final int knit_stamp_animal_05 = 2131231638;
    public static final int knit_stamp_animal_06 = 2131231639;
    public static final int knit_stamp_animal_07 = 2131231640;
    public static final int knit_stamp_animal_08 = 2131231641;
    public static final int knit_stamp_animal_09 = 2131231642;
    public static final int knit_stamp_animal_10 = 2131231643;
    /**
     * Embroidery follows animal_10 (2131231643) directly, at 2131231644 to 2131231655 for its 12
     * entries.
     */
    public static final int knit_stamp_embroidery_01 = 2131231644;
    public static final int knit_stamp_embroidery_02 = 2131231645;
    public static final int knit_stamp_embroidery_03 = 2131231646;
    public static final int knit_stamp_embroidery_04 = 2131231647;
    public static final int knit_stamp_embroidery_05 = 2131231648;
    public static final int knit_stamp_embroidery_06 = 2131231649;
    public static final int knit_stamp_embroidery_07 = 2131231650;
    public static final int knit_stamp_embroidery_08 = 2131231651;
    public static final int knit_stamp_embroidery_09 = 2131231652;
    public static final int knit_stamp_embroidery_10 = 2131231653;
    public static final int knit_stamp_embroidery_11 = 2131231654;
    public static final int knit_stamp_embroidery_12 = 2131231655;
    /**
     * fabric_button and real_button are separate families of 10 and 12 entries with their own
     * category and material strings, so matching on the word button alone would merge them.
     */
    public static final int knit_stamp_fabric_button_01 = 2131231656;
    public static final int knit_stamp_fabric_button_02 = 2131231657;
    public static final int knit_stamp_fabric_button_03 = 2131231658;
    public static final int knit_stamp_fabric_button_04 = 2131231659;
    public static final int knit_stamp_fabric_button_05 = 2131231660;
    public static final int knit_stamp_fabric_button_06 = 2131231661;
    public static final int knit_stamp_fabric_button_07 = 2131231662;
    public static final int knit_stamp_fabric_button_08 = 2131231663;
    public static final int knit_stamp_fabric_button_09 = 2131231664;
    public static final int knit_stamp_fabric_button_10 = 2131231665;
    /**
     * Food has 12 stamps at 2131231666 to 2131231677, ending one below gem_01.
     */
    public static final int knit_stamp_food_01 = 2131231666;
    public static final int knit_stamp_food_02 = 2131231667;
    public static final int knit_stamp_food_03 = 2131231668;
    public static final int knit_stamp_food_04 = 2131231669;
    public static final int knit_stamp_food_05 = 2131231670;
    public static final int knit_stamp_food_06 = 2131231671;
    public static final int knit_stamp_food_07 = 2131231672;
    public static final int knit_stamp_food_08 = 2131231673;
    public static final int knit_stamp_food_09 = 2131231674;
    public static final int knit_stamp_food_10 = 2131231675;
    public static final int knit_stamp_food_11 = 2131231676;
    public static final int knit_stamp_food_12 = 2131231677;
    /**
     * Gem is the largest stamp family, 27 entries from 2131231678 to 2131231704, so its suffix
     * reaches 27; any fixed per-family limit below that would cut it short.
     */
    public static final int knit_stamp_gem_01 = 2131231678;
    public static final int knit_stamp_gem_02 = 2131231679;
    public static final int knit_stamp_gem_03 = 2131231680;
    public static final int knit_stamp_gem_04 = 2131231681;
    public static final int knit_stamp_gem_05 = 2131231682;
    public static final int knit_stamp_gem_06 = 2131231683;
    public static final int knit_stamp_gem_07 = 2131231684;
    public static final int knit_stamp_gem_08 = 2131231685;
    public static final int knit_stamp_gem_09 = 2131231686;
    public static final int knit_stamp_gem_10 = 2131231687;
    public static final int knit_stamp_gem_11 = 2131231688;
    public static final int knit_stamp_gem_12 = 2131231689;
    public static final int knit_stamp_gem_13 = 2131231690;
    public static final int knit_stamp_gem_14 = 2131231691;
    public static final int knit_stamp_gem_15 = 2131231692;
    public static final int knit_stamp_gem_16 = 2131231693;
    public static final int knit_stamp_gem_17 = 2131231694;
    public static final int knit_stamp_gem_18 = 2131231695;
    public static final int knit_stamp_gem_19 = 2131231696;
    public static final int knit_stamp_gem_20 = 2131231697;
    public static final int knit_stamp_gem_21 = 2131231698;
    public static final int knit_stamp_gem_22 = 2131231699;
    public static final int knit_stamp_gem_23 = 2131231700;
    public static final int knit_stamp_gem_24 = 2131231701;
    public static final int knit_stamp_gem_25 = 2131231702;
    public static final int knit_stamp_gem_26 = 2131231703;
    public static final int knit_stamp_gem_27 = 2131231704;
    /**
     * Note has 14 stamps, 2131231705 to 2131231718, between the gem and ocean families.
     */
    public static final int knit_stamp_note_01 = 2131231705;
    public static final int knit_stamp_note_02 = 2131231706;
    public static final int knit_stamp_note_03 = 2131231707;
    public static final int knit_stamp_note_04 = 2131231708;
    public static final int knit_stamp_note_05 = 2131231709;
    public static final int knit_stamp_note_06 = 2131231710;
    public static final int knit_stamp_note_07 = 2131231711;
    public static final int knit_stamp_note_08 = 2131231712;
    public static final int knit_stamp_note_09 = 2131231713;
    public static final int knit_stamp_note_10 = 2131231714;
    public static final int knit_stamp_note_11 = 2131231715;
    public static final int knit_stamp_note_12 = 2131231716;
    public static final int knit_stamp_note_13 = 2131231717;
    public static final int knit_stamp_note_14 = 2131231718;
    /**
     * Ocean has 10 stamps at 2131231719 to 2131231728, followed directly by patchwork.
     */
    public static final int knit_stamp_ocean_01 = 2131231719;
    public static final int knit_stamp_ocean_02 = 2131231720;
    public static final int knit_stamp_ocean_03 = 2131231721;
    public static final int knit_stamp_ocean_04 = 2131231722;
    public static final int knit_stamp_ocean_05 = 2131231723;
    public static final int knit_stamp_ocean_06 = 2131231724;
    public static final int knit_stamp_ocean_07 = 2131231725;
    public static final int knit_stamp_ocean_08 = 2131231726;
    public static final int knit_stamp_ocean_09 = 2131231727;
    public static final int knit_stamp_ocean_10 = 2131231728;
    /**
     * Patchwork has 10 stamps at 2131231729 to 2131231738.
     */
    public static final int knit_stamp_patchwork_01 = 2131231729;
    public static final int knit_stamp_patchwork_02 = 2131231730;
    public static final int knit_stamp_patchwork_03 = 2131231731;
    public static final int knit_stamp_patchwork_04 = 2131231732;
    public static final int knit_stamp_patchwork_05 = 2131231733;
    public static final int knit_stamp_patchwork_06 = 2131231734;
    public static final int knit_stamp_patchwork_07 = 2131231735;
    public static final int knit_stamp_patchwork_08 = 2131231736;
    public static final int knit_stamp_patchwork_09 = 2131231737;
    public static final int knit_stamp_patchwork_10 = 2131231738;
    public static final int knit_stamp_real_button_01 = 2131231739;
    public static final int knit_stamp_real_button_02 = 2131231740;
    public static final int knit_stamp_real_button_03 = 2131231741;
    public static final int knit_stamp_real_button_04 = 2131231742;
    public static final int knit_stamp_real_button_05 = 2131231743;
    public static final int knit_stamp_real_button_06 = 2131231744;
    public static final int knit_stamp_real_button_07 = 2131231745;
    public static final int knit_stamp_real_button_08 = 2131231746;
    public static final int knit_stamp_real_button_09 = 2131231747;
    public static final int knit_stamp_real_button_10 = 2131231748;
    public static final int knit_stamp_real_button_11 = 2131231749;
    public static final int knit_stamp_real_button_12 = 2131231750;
    /**
     * Star closes the stamp run with 12 entries; star_12 at 2131231762 is the last stamp before
     * the stitches.
     */
    public static final int knit_stamp_star_01 = 2131231751;
    public static final int knit_stamp_star_02 = 2131231752;
    public static final int knit_stamp_star_03 = 2131231753;
    public static final int knit_stamp_star_04 = 2131231754;
    public static final int knit_stamp_star_05 = 2131231755;
    public static final int knit_stamp_star_06 = 2131231756;
    public static final int knit_stamp_star_07 = 2131231757;
    public static final int knit_stamp_star_08 = 2131231758;
    public static final int knit_stamp_star_09 = 2131231759;
    public static final int knit_stamp_star_10 = 2131231760;
    public static final int knit_stamp_star_11 = 2131231761;
    public static final int knit_stamp_star_12 = 2131231762;
    /**
     * Stitches come in pairs from 07 to 20, each base ID followed by its _preview one higher, so
     * the base for suffix n is 2131231763 + 2 × (n − 7): n = 10 gives 2131231769, and its preview
     * is 2131231770. Unlike the brush previews, the _preview word here comes after the number
     * rather than before it.
     */
    public static final int knit_stitch_basic_07 = 2131231763;
    public static final int knit_stitch_basic_07_preview = 2131231764;
    public static final int knit_stitch_basic_08 = 2131231765;
    public static final int knit_stitch_basic_08_preview = 2131231766;
    public static final int knit_stitch_basic_09 = 2131231767;
    public static final int knit_stitch_basic_09_preview = 2131231768;
    public static final int knit_stitch_basic_10 = 2131231769;
    public static final int knit_stitch_basic_10_preview = 2131231770;
    public static final int knit_stitch_basic_11 = 2131231771;
    public static final int knit_stitch_basic_11_preview = 2131231772;
    public static final int knit_stitch_basic_12 = 2131231773;
    public static final int knit_stitch_basic_12_preview = 2131231774;
    public static final int knit_stitch_basic_13 = 2131231775;
    public static final int knit_stitch_basic_13_preview = 2131231776;
    public static final int knit_stitch_basic_14 = 2131231777;
    public static final int knit_stitch_basic_14_preview = 2131231778;
    public static final int knit_stitch_basic_15 = 2131231779;
    public static final int knit_stitch_basic_15_preview = 2131231780;
    public static final int knit_stitch_basic_16 = 2131231781;
    public static final int knit_stitch_basic_16_preview = 2131231782;
    public static final int knit_stitch_basic_17 = 2131231783;
    public static final int knit_stitch_basic_17_preview = 2131231784;
    public static final int knit_stitch_basic_18 = 2131231785;
    public static final int knit_stitch_basic_18_preview = 2131231786;
    public static final int knit_stitch_basic_19 = 2131231787;
    public static final int knit_stitch_basic_19_preview = 2131231788;
    public static final int knit_stitch_basic_20 = 2131231789;
    public static final int knit_stitch_basic_20_preview = 2131231790;
}
