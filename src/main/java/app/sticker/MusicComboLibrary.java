/*
 * Turns a bundled JSON manifest of combos into a library of shape specs with final fields. load
 * reads the asset as UTF-8 text and hands it to parse along with an asset filter built from the
 * AssetManager. parse lets Gson fill the DTO classes, clamps each aspect ratio, and converts each
 * ChildDto through toSpec. It then builds one MusicCompositeShapeSpec per combo in manifest order.
 * The constructor keeps that list and indexes it by id, so byId and shapes describe the same
 * objects.
 */
package app.sticker;

import android.content.res.AssetManager;

import app.headphone.MultiActionFunction;

import kotlin.jvm.functions.Function1;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.text.Charsets;

import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * 不可變的「連按衍生顯示」資料。
 *
 * 從 `assets/music_combo/music_combo_library.json` 解析：shapes 清單 + 依 id 的快速索引 +
 * 一個注入的素材判斷函式。解析（[MusicComboLibraryLoader.parse]）與載入
 * （[MusicComboLibraryLoader.fromAsset]）分離。
 */
public final class MusicComboLibrary {

    /**
     * One instance is shared by every parse call instead of being created per manifest.
     */
    public static final Gson gson = new Gson();

    /**
     * 注入鉤子：由 [MusicComboLibraryLoader.fromAsset] 依 AssetManager 建立；
     * 於 [MusicComboLibraryLoader.parse] 直接傳遞。
     */
    public final Function1<String, Boolean> assetFilter;

    /** 所有 shape 依宣告順序。 */
    public final List<MusicCompositeShapeSpec> shapes;

    /** 由 id 的快速索引。 */
    public final LinkedHashMap byId;

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show in
     * shapes but never reach byId, which is filled once here.
     */
    public MusicComboLibrary(ArrayList<MusicCompositeShapeSpec> shapes, Function1<String, Boolean> assetFilter) {
        this.shapes = shapes;
        this.assetFilter = assetFilter;
        // Sizes the index from the shape count and never goes below 16. A manifest with only a few
        // shapes still gets a 16-slot map.
        int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(shapes, 10));
        this.byId = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        // If two shapes share an id, byId keeps the later one. Its key stays in the position of
        // the first, while shapes still holds both.
        for (MusicCompositeShapeSpec shape : shapes) {
            this.byId.put(shape.id, shape);
        }
    }

    // 不可直接使用：一律拋出 NullPointerException。
    public MusicComboLibrary() {
        throw null;
    }

    /**
     * Holds the Gson DTOs and the two entry points. load does the I/O and then calls parse, which
     * needs only a string and so can be used without an AssetManager.
     */
    public static final class MusicComboLibraryLoader {

        /** 原始 JSON DTO。 */
        public static final class ManifestDto {

            /**
             * Gson creates DTOs through their no-arg constructors, so a key missing from the JSON
             * keeps the default set there.
             */
            @SerializedName("version")
            private final int version;
            @SerializedName("combos")
            private final List<ComboDto> combos;

            /**
             * Defaults give version 1 and an empty combo list. A manifest like {} therefore parses
             * to a library with no shapes.
             */
            public ManifestDto() {
                this.version = 1;
                this.combos = (List) EmptyList.INSTANCE;
            }

            /**
             * May return null if the JSON sets "combos" to null explicitly, since Gson then
             * overwrites the default.
             */
            public final List<ComboDto> getCombos() {
                return this.combos;
            }

            /**
             * version takes part in equality and hashing, but parse never reads it.
             */
            public final boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof ManifestDto)) return false;
                ManifestDto that = (ManifestDto) (other);
                return this.version == that.version && Intrinsics.areEqual(this.combos, that.combos);
            }

            public final int hashCode() {
                int result;
                result = Integer.hashCode(this.version);
                result = result * 31 + combos.hashCode();
                return result;
            }

            public final String toString() {
                return "ManifestDto(version=" + this.version + ", combos=" + this.combos + ")";
            }
        }

        public static final class ComboDto {

            @SerializedName("id")
            private final String id;
            @SerializedName("aspectRatio")
            private final float aspectRatio;
            @SerializedName("children")
            private final List<ChildDto> children;

            /**
             * A combo without "id" gets the empty string, and one without "aspectRatio" gets 1.0,
             * a square box.
             */
            public ComboDto() {
                this.id = "";
                this.aspectRatio = 1.0f;
                this.children = (List) EmptyList.INSTANCE;
            }

            public final float getAspectRatio() {
                return this.aspectRatio;
            }

            public final List<ChildDto> getChildren() {
                return this.children;
            }

            public final String getId() {
                return this.id;
            }

            public final boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof ComboDto)) return false;
                ComboDto that = (ComboDto) (other);
                // Float.compare treats NaN as equal to NaN but 0.0 and -0.0 as different.
                // Float.hashCode agrees with both cases.
                return Intrinsics.areEqual(this.id, that.id) && Float.compare(this.aspectRatio, that.aspectRatio) == 0 && Intrinsics.areEqual(this.children, that.children);
            }

            public final int hashCode() {
                int result;
                result = id.hashCode();
                result = result * 31 + Float.hashCode(this.aspectRatio);
                result = result * 31 + children.hashCode();
                return result;
            }

            public final String toString() {
                return "ComboDto(id=" + this.id + ", aspectRatio=" + Float.valueOf(this.aspectRatio) + ", children=" + this.children + ")";
            }
        }

        public static final class ChildDto {

            @SerializedName("asset")
            private final String asset;
            @SerializedName("offsetX")
            private final float offsetX;
            @SerializedName("offsetY")
            private final float offsetY;
            @SerializedName("size")
            private final float size;
            @SerializedName("rotation")
            private final float rotation;
            @SerializedName("defaultColor")
            private final String defaultColor;
            @SerializedName("lockColor")
            private final boolean lockColor;
            @SerializedName("animatable")
            private final boolean animatable;
            @SerializedName("gentle")
            private final boolean gentle;
            @SerializedName("sweepReveal")
            private final boolean sweepReveal;
            @SerializedName("flow")
            private final boolean flow;
            @SerializedName("liveAsset")
            private final String liveAsset;
            @SerializedName("widthAwareScale")
            private final boolean widthAwareScale;
            @SerializedName("shakeAfterSweep")
            private final boolean shakeAfterSweep;

            /**
             * Missing keys mean the child is centred (0.5, 0.5), full size 1.0, unrotated, and
             * white. All flags default to false and liveAsset to null.
             */
            public ChildDto() {
                this.asset = "";
                this.offsetX = 0.5f;
                this.offsetY = 0.5f;
                this.size = 1.0f;
                this.rotation = 0.0f;
                this.defaultColor = "#FFFFFF";
                this.lockColor = false;
                this.animatable = false;
                this.gentle = false;
                this.sweepReveal = false;
                this.flow = false;
                this.liveAsset = null;
                this.widthAwareScale = false;
                this.shakeAfterSweep = false;
            }

            /**
             * Arguments are passed by position, so this order must match the
             * MusicCompositeChildSpec constructor exactly. Swapping two floats or two booleans
             * would still compile.
             */
            public final MusicCompositeChildSpec toSpec() {
                return new MusicCompositeChildSpec(this.asset, this.offsetX, this.offsetY, this.size, this.rotation, this.defaultColor, this.lockColor, this.animatable, this.gentle, this.sweepReveal, this.flow, this.liveAsset, this.widthAwareScale, this.shakeAfterSweep);
            }

            public final boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof ChildDto)) return false;
                ChildDto that = (ChildDto) (other);
                return Intrinsics.areEqual(this.asset, that.asset) && Float.compare(this.offsetX, that.offsetX) == 0 && Float.compare(this.offsetY, that.offsetY) == 0 && Float.compare(this.size, that.size) == 0 && Float.compare(this.rotation, that.rotation) == 0 && Intrinsics.areEqual(this.defaultColor, that.defaultColor) && this.lockColor == that.lockColor && this.animatable == that.animatable && this.gentle == that.gentle && this.sweepReveal == that.sweepReveal && this.flow == that.flow && Intrinsics.areEqual(this.liveAsset, that.liveAsset) && this.widthAwareScale == that.widthAwareScale && this.shakeAfterSweep == that.shakeAfterSweep;
            }

            public final int hashCode() {
                int result;
                result = asset.hashCode();
                result = result * 31 + Float.hashCode(this.offsetX);
                result = result * 31 + Float.hashCode(this.offsetY);
                result = result * 31 + Float.hashCode(this.size);
                result = result * 31 + Float.hashCode(this.rotation);
                result = result * 31 + defaultColor.hashCode();
                result = result * 31 + Boolean.hashCode(this.lockColor);
                result = result * 31 + Boolean.hashCode(this.animatable);
                result = result * 31 + Boolean.hashCode(this.gentle);
                result = result * 31 + Boolean.hashCode(this.sweepReveal);
                result = result * 31 + Boolean.hashCode(this.flow);
                // liveAsset is the only field here that is hashed null-safely; a null value adds
                // 0.
                result = result * 31 + (this.liveAsset == null ? 0 : this.liveAsset.hashCode());
                result = result * 31 + Boolean.hashCode(this.widthAwareScale);
                result = result * 31 + Boolean.hashCode(this.shakeAfterSweep);
                return result;
            }

            public final String toString() {
                return "ChildDto(asset=" + this.asset + ", offsetX=" + Float.valueOf(this.offsetX) + ", offsetY=" + Float.valueOf(this.offsetY) + ", size=" + Float.valueOf(this.size) + ", rotation=" + Float.valueOf(this.rotation) + ", defaultColor=" + this.defaultColor + ", lockColor=" + this.lockColor + ", animatable=" + this.animatable + ", gentle=" + this.gentle + ", sweepReveal=" + this.sweepReveal + ", flow=" + this.flow + ", liveAsset=" + this.liveAsset + ", widthAwareScale=" + this.widthAwareScale + ", shakeAfterSweep=" + this.shakeAfterSweep + ")";
            }
        }

        /** 從打包素材載入。 */
        public static MusicComboLibrary load(AssetManager assets) throws IOException {
            // Throws IOException if the asset is missing. It propagates unchanged to the caller.
            InputStream inputStream = assets.open("music_combo/music_combo_library.json");
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream, Charsets.UTF_8);
            // The reader is always wrapped in an 8192-char BufferedReader before the whole text is
            // read.
            BufferedReader bufferedReader = ((Object) inputStreamReader instanceof BufferedReader ? (BufferedReader) (Object) inputStreamReader : new BufferedReader(inputStreamReader, 8192));
            String text;
            try {
                text = TextStreamsKt.readText(bufferedReader);
            } catch (Throwable e) {
                // On a read failure the reader is closed first and the original exception is
                // rethrown. A failure while closing is attached to it rather than replacing it.
                CloseableKt.closeFinally(bufferedReader, e);
                throw e;
            }
            // On success the reader is closed before parsing starts, so parse never holds the
            // stream open.
            CloseableKt.closeFinally(bufferedReader, null);
            // The AssetManager is passed on only through this filter object; parse itself never
            // touches assets.
            return parse(text, new MultiActionFunction(assets, 1));
        }

        /**
         * 純解析路徑；aspectRatio 下限為 0.01。
         */
        public static MusicComboLibrary parse(String json, Function1<String, Boolean> assetFilter) {
            // Malformed JSON makes Gson throw. Empty input makes fromJson return null, so the
            // getCombos call right after it throws NullPointerException.
            ManifestDto manifest = (ManifestDto) (MusicComboLibrary.gson.fromJson(json, ManifestDto.class));
            List<ComboDto> combos = manifest.getCombos();
            ArrayList<MusicCompositeShapeSpec> shapes = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(combos, 10));
            for (ComboDto combo : combos) {
                String id = combo.getId();
                float aspectRatio = combo.getAspectRatio();
                // Ratios below 0.01 are raised to it, for example 0 or -2 become 0.01 while 1.5 is
                // kept. NaN fails the comparison and passes through unchanged.
                if (aspectRatio < 0.01f) {
                    aspectRatio = 0.01f;
                }
                List<ChildDto> childDtos = combo.getChildren();
                // Children keep their manifest order. Each spec is a field-for-field copy of its
                // DTO, with no checks on offsets or size.
                ArrayList<MusicCompositeChildSpec> children = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(childDtos, 10));
                for (ChildDto child : childDtos) {
                    children.add(child.toSpec());
                }
                shapes.add(new MusicCompositeShapeSpec(id, aspectRatio, children));
            }
            // Shapes appear in the library in the same order as combos in the JSON.
            return new MusicComboLibrary(shapes, assetFilter);
        }
    }
}
