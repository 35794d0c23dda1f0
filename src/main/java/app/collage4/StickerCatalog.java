/*
 * Builds a fixed sticker catalog once, during static initialisation. Five category lists are
 * filled through one factory per category; each factory turns an index into a sticker id and turns
 * that id into an asset path. The static block then copies each list without the ids in
 * excludedIds into a visible list, and stickersForCategory returns those visible lists.
 * allStickers joins the five full lists with the excluded stickers still in them. Static
 * initialisers run in textual order, so excludedIds and the source lists must stay above the
 * static block that reads them.
 */
package app.collage4;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

import app.hash.HashUtils;
import app.ascii.sticker.EditorHelpers;
public final class StickerCatalog {

    // Sticker ids left out of the visible per-category lists.
    public static final Set<String> excludedIds = kotlin.collections.ArraysKt.toSet(new String[]{"editable-243-1642-group-24", "editable-243-1642-group-13", "editable-243-1642-group-87", "default-243-1761-line-27", "default-243-1761-line-29"});

    /**
     * Each factory call takes width, height, then the index that names the sticker;
     * tapeSticker(39.0f, 20.0f, 1) gives id default-243-1837-color-01 and a 39 by 20 canvas. The
     * 28 entries use indexes 1 to 28.
     */
    public static final List<CollageSticker> tapeStickers = kotlin.collections.CollectionsKt.listOf(new CollageSticker[]{tapeSticker(39.0f, 20.0f, 1), tapeSticker(22.0f, 22.0f, 2), tapeSticker(20.0f, 26.0f, 3), tapeSticker(27.0f, 11.0f, 4), tapeSticker(24.0f, 24.0f, 5), tapeSticker(21.0f, 28.0f, 6), tapeSticker(42.0f, 31.0f, 7), tapeSticker(29.0f, 23.0f, 8), tapeSticker(41.0f, 21.0f, 9), tapeSticker(19.0f, 36.0f, 10), tapeSticker(36.0f, 18.0f, 11), tapeSticker(19.0f, 23.0f, 12), tapeSticker(50.0f, 25.0f, 13), tapeSticker(28.0f, 19.0f, 14), tapeSticker(28.0f, 42.0f, 15), tapeSticker(32.0f, 24.0f, 16), tapeSticker(27.0f, 29.0f, 17), tapeSticker(19.0f, 21.0f, 18), tapeSticker(19.0f, 33.0f, 19), tapeSticker(25.0f, 44.0f, 20), tapeSticker(18.0f, 31.0f, 21), tapeSticker(30.0f, 25.0f, 22), tapeSticker(21.0f, 34.0f, 23), tapeSticker(22.0f, 28.0f, 24), tapeSticker(30.0f, 32.0f, 25), tapeSticker(25.0f, 24.0f, 26), tapeSticker(24.0f, 26.0f, 27), tapeSticker(27.0f, 26.0f, 28)});
    /**
     * 30 entries with indexes 1 to 30; indexes 27 and 29 format to default-243-1761-line-27 and
     * -29, which are both in excludedIds, so visibleColorfulStickers keeps 28.
     */
    public static final List<CollageSticker> colorfulStickers = kotlin.collections.CollectionsKt.listOf(new CollageSticker[]{defaultLineSticker(35.0f, 24.0f, 1), defaultLineSticker(21.0f, 21.0f, 2), defaultLineSticker(24.0f, 15.0f, 3), defaultLineSticker(28.0f, 21.0f, 4), defaultLineSticker(22.0f, 17.0f, 5), defaultLineSticker(13.0f, 18.0f, 6), defaultLineSticker(12.0f, 11.0f, 7), defaultLineSticker(26.0f, 25.0f, 8), defaultLineSticker(18.0f, 17.0f, 9), defaultLineSticker(19.0f, 16.0f, 10), defaultLineSticker(24.0f, 23.0f, 11), defaultLineSticker(25.0f, 25.0f, 12), defaultLineSticker(24.0f, 18.0f, 13), defaultLineSticker(13.0f, 28.0f, 14), defaultLineSticker(21.0f, 21.0f, 15), defaultLineSticker(17.0f, 24.0f, 16), defaultLineSticker(25.0f, 30.0f, 17), defaultLineSticker(17.0f, 29.0f, 18), defaultLineSticker(19.0f, 30.0f, 19), defaultLineSticker(20.0f, 23.0f, 20), defaultLineSticker(21.0f, 23.0f, 21), defaultLineSticker(23.0f, 23.0f, 22), defaultLineSticker(34.0f, 28.0f, 23), defaultLineSticker(14.0f, 15.0f, 24), defaultLineSticker(14.0f, 13.0f, 25), defaultLineSticker(26.0f, 28.0f, 26), defaultLineSticker(17.0f, 10.0f, 27), defaultLineSticker(25.0f, 19.0f, 28), defaultLineSticker(8.0f, 8.0f, 29), defaultLineSticker(29.0f, 23.0f, 30)});
    /**
     * Indexes start at 0 here, so the first id ends in 00; none of these nine ids is in
     * excludedIds.
     */
    public static final List<CollageSticker> bubbleStickers = kotlin.collections.CollectionsKt.listOf(new CollageSticker[]{bubbleSticker(140.0f, 122.0f, 0), bubbleSticker(154.0f, 124.0f, 1), bubbleSticker(121.0f, 114.0f, 2), bubbleSticker(177.0f, 114.0f, 3), bubbleSticker(159.0f, 114.0f, 4), bubbleSticker(156.0f, 126.0f, 5), bubbleSticker(153.0f, 128.0f, 6), bubbleSticker(164.0f, 113.0f, 7), bubbleSticker(228.0f, 121.0f, 8)});
    /**
     * 31 entries with gapped indexes; the group ids in excludedIds end in 13, 24 and 87, which are
     * indexes used in this list.
     */
    public static final List<CollageSticker> doodooStickers = kotlin.collections.CollectionsKt.listOf(new CollageSticker[]{editableGroupSticker(66.0f, 93.0f, 1), editableGroupSticker(74.0f, 99.0f, 4), editableGroupSticker(54.0f, 100.0f, 7), editableGroupSticker(129.0f, 128.0f, 9), editableGroupSticker(109.0f, 98.0f, 10), editableGroupSticker(29.0f, 30.0f, 13), editableGroupSticker(74.0f, 80.0f, 16), editableGroupSticker(62.0f, 80.0f, 17), editableGroupSticker(72.0f, 88.0f, 18), editableGroupSticker(70.0f, 105.0f, 19), editableGroupSticker(87.0f, 87.0f, 21), editableGroupSticker(197.0f, 78.0f, 24), editableGroupSticker(130.0f, 97.0f, 29), editableGroupSticker(107.0f, 70.0f, 30), editableGroupSticker(129.0f, 101.0f, 31), editableGroupSticker(116.0f, 102.0f, 32), editableGroupSticker(105.0f, 88.0f, 40), editableGroupSticker(59.0f, 86.0f, 48), editableGroupSticker(79.0f, 74.0f, 50), editableGroupSticker(100.0f, 91.0f, 51), editableGroupSticker(81.0f, 87.0f, 54), editableGroupSticker(111.0f, 102.0f, 56), editableGroupSticker(85.0f, 107.0f, 57), editableGroupSticker(58.0f, 53.0f, 62), editableGroupSticker(63.0f, 58.0f, 72), editableGroupSticker(90.0f, 113.0f, 73), editableGroupSticker(72.0f, 122.0f, 74), editableGroupSticker(80.0f, 114.0f, 76), editableGroupSticker(49.0f, 50.0f, 77), editableGroupSticker(117.0f, 100.0f, 82), editableGroupSticker(100.0f, 41.0f, 87)});
    /**
     * Indexes 92 to 101; every sticker from wireframeSticker carries the default tint #FFFFFF.
     */
    public static final List<CollageSticker> wireframeStickers = kotlin.collections.CollectionsKt.listOf(new CollageSticker[]{wireframeSticker(143.0f, 97.0f, 92), wireframeSticker(133.0f, 77.0f, 93), wireframeSticker(162.0f, 103.0f, 94), wireframeSticker(186.0f, 106.0f, 95), wireframeSticker(164.0f, 98.0f, 96), wireframeSticker(179.0f, 113.0f, 97), wireframeSticker(107.0f, 111.0f, 98), wireframeSticker(145.0f, 89.0f, 99), wireframeSticker(135.0f, 112.0f, 100), wireframeSticker(175.0f, 113.0f, 101)});

    /**
     * Raw ArrayLists of CollageSticker, assigned only in the static block; each holds its
     * category's stickers, minus excludedIds, in source order.
     */
    public static final ArrayList visibleTapeStickers;
    public static final ArrayList visibleColorfulStickers;
    public static final ArrayList visibleBubbleStickers;
    public static final ArrayList visibleDoodooStickers;
    public static final ArrayList visibleWireframeStickers;
    /**
     * All 108 stickers from the five full lists, excluded ids included.
     */
    public static final List<CollageSticker> allStickers;

    /**
     * Returns the shared visible list itself, not a copy, so any change a caller makes shows up in
     * every later call. A null category throws NullPointerException at the switch, and the final
     * throw is reached only by a constant that has no case.
     */
    public static ArrayList stickersForCategory(StickerCategory category) {
        switch (category) {
            case TAPE: return visibleTapeStickers;
            case COLORFUL: return visibleColorfulStickers;
            case BUBBLE: return visibleBubbleStickers;
            case DOODOO: return visibleDoodooStickers;
            case WIREFRAME: return visibleWireframeStickers;
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * DOODOO stickers are tintable and editable with no default tint; the id also serves as the
     * file name under collage/stickers/editable/, with .webp added by concatThree.
     */
    public static CollageSticker editableGroupSticker(float width, float height, int index) {
        String id = HashUtils.concatInt("editable-243-1642-group-", index);
        return new CollageSticker(id, EditorHelpers.concatThree("collage/stickers/editable/", id, ".webp"), StickerCategory.DOODOO, true, true, width, height);
    }

    /**
     * %02d pads to at least two digits, so index 5 gives default-243-1761-line-05 while 100 would
     * give -100; these stickers are neither tintable nor editable.
     */
    public static CollageSticker defaultLineSticker(float width, float height, int index) {
        String id = "default-243-1761-line-".concat(String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(index)}, 1)));
        return new CollageSticker(id, EditorHelpers.concatThree("collage/stickers/default/", id, ".webp"), StickerCategory.COLORFUL, false, false, width, height);
    }

    /**
     * Same pattern as defaultLineSticker, with the color id prefix and the TAPE category.
     */
    public static CollageSticker tapeSticker(float width, float height, int index) {
        String id = "default-243-1837-color-".concat(String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(index)}, 1)));
        return new CollageSticker(id, EditorHelpers.concatThree("collage/stickers/default/", id, ".webp"), StickerCategory.TAPE, false, false, width, height);
    }

    /**
     * Index 0 gives editable-text-frame-00; the asset is read from collage/stickers/default/ and
     * both flags are false.
     */
    public static CollageSticker bubbleSticker(float width, float height, int index) {
        String id = "editable-text-frame-".concat(String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(index)}, 1)));
        return new CollageSticker(id, EditorHelpers.concatThree("collage/stickers/default/", id, ".webp"), StickerCategory.BUBBLE, false, false, width, height);
    }

    /**
     * The only factory that passes a default tint colour, through the eight-argument constructor;
     * assets come from the editable folder.
     */
    public static CollageSticker wireframeSticker(float width, float height, int index) {
        String id = HashUtils.concatInt("editable-text-group-", index);
        return new CollageSticker(id, EditorHelpers.concatThree("collage/stickers/editable/", id, ".webp"), StickerCategory.WIREFRAME, true, true, "#FFFFFF", width, height);
    }

    static {
        // Each of the five loops keeps, in list order, the items whose stickerId is not in
        // excludedIds, then stores the result in the matching visible field.
        Iterable<CollageSticker> tapeItems = tapeStickers;
        ArrayList visibleTapes = new ArrayList();
        for (CollageSticker item : tapeItems) {
            if (!excludedIds.contains(item.stickerId)) visibleTapes.add(item);
        }
        visibleTapeStickers = visibleTapes;

        Iterable<CollageSticker> colorItems = colorfulStickers;
        ArrayList visibleColor = new ArrayList();
        for (CollageSticker item : colorItems) {
            if (!excludedIds.contains(item.stickerId)) visibleColor.add(item);
        }
        visibleColorfulStickers = visibleColor;

        Iterable<CollageSticker> bubbleItems = bubbleStickers;
        ArrayList visibleBubble = new ArrayList();
        for (CollageSticker item : bubbleItems) {
            if (!excludedIds.contains(item.stickerId)) visibleBubble.add(item);
        }
        visibleBubbleStickers = visibleBubble;

        Iterable<CollageSticker> doodooItems = doodooStickers;
        ArrayList visibleDoodoo = new ArrayList();
        for (CollageSticker item : doodooItems) {
            if (!excludedIds.contains(item.stickerId)) visibleDoodoo.add(item);
        }
        visibleDoodooStickers = visibleDoodoo;

        Iterable<CollageSticker> wireItems = wireframeStickers;
        ArrayList visibleWire = new ArrayList();
        for (CollageSticker item : wireItems) {
            if (!excludedIds.contains(item.stickerId)) visibleWire.add(item);
        }
        visibleWireframeStickers = visibleWire;

        // The combined visible list is built but not kept.
        kotlin.collections.CollectionsKt.plus(visibleWireframeStickers,
                kotlin.collections.CollectionsKt.plus(visibleDoodooStickers,
                        kotlin.collections.CollectionsKt.plus(visibleBubbleStickers,
                                kotlin.collections.CollectionsKt.plus(visibleColorfulStickers, visibleTapeStickers))));
        // The order is wireframe, doodoo, bubble, colorful, tape, since each plus puts its first
        // argument's items before the second's.
        allStickers = kotlin.collections.CollectionsKt.plus(wireframeStickers,
                kotlin.collections.CollectionsKt.plus(doodooStickers,
                        kotlin.collections.CollectionsKt.plus(bubbleStickers,
                                kotlin.collections.CollectionsKt.plus(colorfulStickers, tapeStickers))));
    }
}
