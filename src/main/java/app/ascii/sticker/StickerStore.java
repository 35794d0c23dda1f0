/*
 * Persists ASCII stickers as one folder per sticker under a base directory and lists them back.
 * saveSticker writes render.png, then source.png and config.json when given, and record.json last,
 * and returns an item for the sticker. loadRecords scans each subfolder's record.json, skips
 * incomplete ones and returns items newest first. parseConfig reads a config.json object back into
 * render settings, filling in defaults for absent keys. Record is the parsed form of record.json.
 */
package app.ascii.sticker;

import android.graphics.Bitmap;

import app.ascii.AsciiRenderConfig;
import app.ascii.RenderPreset;
import app.device.MediaHelper;
import app.hash.HashUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import org.json.JSONObject;

public final class StickerStore {
    public final File directory;

    /**
     * loadRecords builds a Record only when localId and imagePath are non-blank, createdAt is
     * non-negative and the path passes HashUtils.isValidPath.
     */
    public static final class Record {
        public final long createdAt;
        public final String id;
        public final String imagePath;
        public final String title;

        /**
         * createdAt comes first in the argument list, unlike its position in equals and toString.
         */
        public Record(long createdAt, String id, String title, String imagePath) {
            this.id = id;
            this.title = title;
            this.imagePath = imagePath;
            this.createdAt = createdAt;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Record)) {
                return false;
            }
            Record that = (Record) obj;
            if (Intrinsics.areEqual(this.id, that.id) && Intrinsics.areEqual(this.title, that.title) && Intrinsics.areEqual(this.imagePath, that.imagePath) && this.createdAt == that.createdAt) {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // id is dereferenced, so it must be non-null before hashing.
            int combineString = HashUtils.combineString(this.title, this.id.hashCode() * 31, 31);
            return Long.hashCode(this.createdAt) + HashUtils.combineString(this.imagePath, combineString, 31);
        }

        @Override
        public final String toString() {
            return app.hash.HashUtils.build(new StringBuilder("Record(id=").append(this.id).append(", title=")
                    .append(this.title).append(", imagePath=").append(this.imagePath).append(", createdAt="), this.createdAt, ")");
        }
    }

    /**
     * Groups a sticker id and title with its source bitmap and render settings. equals compares
     * the bitmap with its own equals. hashCode dereferences id, sourceBitmap and config, so all
     * three must be non-null for hashing.
     */
    public static final class StickerDetail {
        public final AsciiRenderConfig config;
        public final String id;
        public final Bitmap sourceBitmap;
        public final String title;

        public StickerDetail(String id, String title, Bitmap sourceBitmap, AsciiRenderConfig config) {
            this.id = id;
            this.title = title;
            this.sourceBitmap = sourceBitmap;
            this.config = config;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof StickerDetail)) {
                return false;
            }
            StickerDetail that = (StickerDetail) obj;
            if (Intrinsics.areEqual(this.id, that.id) && Intrinsics.areEqual(this.title, that.title) && Intrinsics.areEqual(this.sourceBitmap, that.sourceBitmap) && Intrinsics.areEqual(this.config, that.config)) {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            int combineString = HashUtils.combineString(this.title, this.id.hashCode() * 31, 31);
            return this.config.hashCode() + ((this.sourceBitmap.hashCode() + combineString) * 31);
        }

        @Override
        public final String toString() {
            return "StickerDetail(id=" + this.id + ", title=" + this.title + ", sourceBitmap=" + this.sourceBitmap + ", config=" + this.config + ")";
        }
    }

    public StickerStore(File file) {
        this.directory = file;
    }

    /**
     * Every key is optional, and a missing or unparseable value falls back to the default given
     * beside it, so a partial or older config.json still yields a complete config. The key names
     * must match those saveSticker writes.
     */
    public static AsciiRenderConfig parseConfig(JSONObject json) {
        RenderPreset fallback = RenderPreset.DETAIL;
        RenderPreset characterSet;
        try {
            // valueOf throws IllegalArgumentException for a name with no matching constant. The
            // catch turns that into DETAIL, so a misspelled or lowercase name yields DETAIL
            // instead of failing the load.
            characterSet = RenderPreset.valueOf(json.optString("characterSet", fallback.name()));
        } catch (Throwable th) {
            characterSet = fallback;
        }
        String customPattern = json.optString("customPattern", "");
        boolean inverted = json.optBoolean("inverted", false);
        float brightness = (float) json.optDouble("brightness", 0.0d);
        float contrast = (float) json.optDouble("contrast", 1.0d);
        int columns = json.optInt("columns", 76);
        float characterScale = (float) json.optDouble("characterScale", 1.0d);
        int asciiColor = json.optInt("asciiColor", -16777216);
        int backgroundColor = json.optInt("backgroundColor", -1);
        boolean showSourceImage = json.optBoolean("showSourceImage", false);
        float sourceOpacity = (float) json.optDouble("sourceOpacity", 0.18d);
        boolean usesSourceColors = json.optBoolean("usesSourceColors", false);
        float characterSpacing = (float) json.optDouble("characterSpacing", 0.35d);
        // The stored key is "isBold", matching what saveSticker writes for the isBold field.
        boolean bold = json.optBoolean("isBold", false);
        boolean glowEnabled = json.optBoolean("glowEnabled", false);
        int glowColor = json.optInt("glowColor", -1769514);
        float glowBrightness = (float) json.optDouble("glowBrightness", 0.5d);
        boolean starlightEnabled = json.optBoolean("starlightEnabled", false);
        float starlightSize = (float) json.optDouble("starlightSize", 0.5d);
        long seed = json.optLong("starlightRandomSeed", 0L);
        boolean usesAutomaticBackgroundColor = json.optBoolean("usesAutomaticBackgroundColor", false);
        // The argument order must match AsciiRenderConfig's constructor. It follows the order in
        // which saveSticker writes the keys.
        return new AsciiRenderConfig(characterSet, customPattern, inverted, brightness, contrast, columns, characterScale, asciiColor, backgroundColor, showSourceImage, sourceOpacity, usesSourceColors, characterSpacing, bold, glowEnabled, glowColor, glowBrightness, starlightEnabled, starlightSize, seed, usesAutomaticBackgroundColor);
    }

    /**
     * pattern is written as the title, source is the optional source bitmap, and renderConfig holds the
     * optional render settings. Any failure propagates unchecked, and files already written are
     * left on disk.
     */
    public static AsciiStickerItem saveSticker(StickerStore store, Bitmap render, String pattern, Bitmap source, AsciiRenderConfig renderConfig) {
        // A null localId makes the overload below generate a new id and folder.
        return saveSticker(store, render, pattern, source, renderConfig, null);
    }

    /** As above; a non-null localId writes over the sticker of that folder instead of a new one. */
    public static AsciiStickerItem saveSticker(StickerStore store, Bitmap render, String pattern, Bitmap source, AsciiRenderConfig renderConfig, String localId) {
        try {
            // One timestamp serves both the generated id and createdAt in record.json, which
            // loadRecords sorts by.
            long currentTimeMillis = System.currentTimeMillis();
            File dir = store.directory;
            // The result of mkdirs is ignored; if a folder cannot be created, the first
            // FileOutputStream throws instead.
            dir.mkdirs();
            String uuid = UUID.randomUUID().toString();
            int length = uuid.length();
            // Generated ids have the form ascii_<millis>_<first 8 UUID characters>; a UUID string
            // is 36 characters, so exactly 8 are taken. A given localId reuses that folder and
            // overwrites its files. Files not rewritten by this call stay, for example an earlier
            // source.png when source is null.
            String id = localId != null ? localId : "ascii_" + currentTimeMillis + "_" + uuid.substring(0, 8 <= length ? 8 : length);
            File stickerDir = new File(dir, id);
            stickerDir.mkdirs();
            File renderFile = new File(stickerDir, "render.png");
            FileOutputStream fileOutputStream = new FileOutputStream(renderFile);
            try {
                // Lossless PNG is used, and the quality value has no effect for PNG.
                render.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    // Closes the stream with the compress error kept as primary, then lets the
                    // error reach the outer catch.
                    kotlin.io.CloseableKt.closeFinally(fileOutputStream, th);
                }
            }
            kotlin.io.CloseableKt.closeFinally(fileOutputStream, null);
            // source.png is written only when a source bitmap is given, and hasSource in
            // record.json records whether it was.
            if (source != null) {
                FileOutputStream fileOutputStream2 = new FileOutputStream(new File(stickerDir, "source.png"));
                try {
                    source.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream2);
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        kotlin.io.CloseableKt.closeFinally(fileOutputStream2, th);
                    }
                }
                kotlin.io.CloseableKt.closeFinally(fileOutputStream2, null);
            }
            // config.json is written only when settings are given. Every value is stored under the
            // same key that parseConfig reads, including characterSet as the constant's name.
            if (renderConfig != null) {
                File configFile = new File(stickerDir, "config.json");
                JSONObject put = new JSONObject().put("characterSet", renderConfig.characterSet.name()).put("customPattern", renderConfig.customPattern).put("inverted", renderConfig.inverted).put("brightness", renderConfig.brightness).put("contrast", renderConfig.contrast).put("columns", renderConfig.columns).put("characterScale", renderConfig.characterScale).put("asciiColor", renderConfig.asciiColor).put("backgroundColor", renderConfig.backgroundColor).put("showSourceImage", renderConfig.showSourceImage).put("sourceOpacity", renderConfig.sourceOpacity).put("usesSourceColors", renderConfig.usesSourceColors).put("characterSpacing", renderConfig.characterSpacing).put("isBold", renderConfig.isBold).put("glowEnabled", renderConfig.glowEnabled).put("glowColor", renderConfig.glowColor).put("glowBrightness", renderConfig.glowBrightness).put("starlightEnabled", renderConfig.starlightEnabled).put("starlightSize", renderConfig.starlightSize).put("starlightRandomSeed", renderConfig.starlightRandomSeed).put("usesAutomaticBackgroundColor", renderConfig.usesAutomaticBackgroundColor);
                String jSONObject = put.toString();
                Charset charset = Charsets.UTF_8;
                FileOutputStream fileOutputStream3 = new FileOutputStream(configFile);
                try {
                    MediaHelper.writeString(fileOutputStream3, jSONObject, charset);
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        kotlin.io.CloseableKt.closeFinally(fileOutputStream3, th);
                    }
                }
                kotlin.io.CloseableKt.closeFinally(fileOutputStream3, null);
            }
            // record.json is written last, and loadRecords skips folders without it, so a save
            // that fails part way leaves a folder that is never listed. loadRecords reads only
            // localId, title, imagePath and createdAt from it.
            JSONObject put2 = new JSONObject().put("schemaVersion", 2).put("localId", id).put("title", pattern).put("imagePath", renderFile.getAbsolutePath()).put("createdAt", currentTimeMillis).put("hasSource", source != null).put("hasConfig", renderConfig == null ? false : true);
            File recordFile = new File(stickerDir, "record.json");
            String jSONObject2 = put2.toString();
            Charset charset2 = Charsets.UTF_8;
            FileOutputStream fileOutputStream4 = new FileOutputStream(recordFile);
            try {
                MediaHelper.writeString(fileOutputStream4, jSONObject2, charset2);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(fileOutputStream4, th);
                }
            }
            kotlin.io.CloseableKt.closeFinally(fileOutputStream4, null);
            // Mask 26 leaves titleResId 0 and both asset names null. loadRecords builds items the
            // same way, except that it swaps a blank title for the id.
            return new AsciiStickerItem(id, 0, pattern, (String) null, (String) null, renderFile.getAbsolutePath(), StickerOrigin.MINE, 26);
        } catch (Throwable th) {
            // sneakyThrow always throws, so checked errors such as IOException leave this method
            // undeclared and unwrapped.
            throw sneakyThrow(th);
        }
    }

    /**
     * Returns an empty list when the base directory is missing or cannot be listed, because
     * listFiles then returns null.
     */
    public final ArrayList loadRecords() {
        List arrayList;
        File[] listFiles = this.directory.listFiles();
        if (listFiles != null) {
            ArrayList arrayList2 = new ArrayList();
            for (File file : listFiles) {
                // Plain files in the base directory are ignored; only subfolders can hold
                // stickers.
                if (file.isDirectory()) {
                    arrayList2.add(file);
                }
            }
            ArrayList arrayList3 = new ArrayList();
            for (File dir : (ArrayList<File>) arrayList2) {
                File file2 = new File(dir, "record.json");
                Record record = null;
                if (file2.exists()) {
                    JSONObject json;
                    try {
                        // A record.json that cannot be read or is not valid JSON is skipped
                        // instead of failing the whole listing.
                        json = new JSONObject(kotlin.io.FilesKt.readText(file2, Charsets.UTF_8));
                    } catch (Throwable th) {
                        json = null;
                    }
                    if (json != null) {
                        String optString = json.optString("localId");
                        // A missing or blank localId drops the record.
                        String string = (optString == null || kotlin.text.StringsKt.isBlank(optString)) ? null : optString;
                        if (string != null) {
                            String optString2 = json.optString("title");
                            String string2 = (optString2 == null || kotlin.text.StringsKt.isBlank(optString2)) ? null : optString2;
                            // A missing or blank title falls back to the id, so every listed item
                            // has a title.
                            if (string2 == null) {
                                string2 = string;
                            }
                            String optString3 = json.optString("imagePath");
                            String string3 = (optString3 == null || kotlin.text.StringsKt.isBlank(optString3)) ? null : optString3;
                            if (string3 != null) {
                                // A missing createdAt reads as -1 and, like any negative value,
                                // drops the record; 0 is accepted.
                                long optLong = json.optLong("createdAt", -1L);
                                Long valueOf = optLong < 0 ? null : Long.valueOf(optLong);
                                if (valueOf != null) {
                                    long longValue = valueOf.longValue();
                                    if (HashUtils.isValidPath(string3)) {
                                        record = new Record(longValue, string, string2, string3);
                                    }
                                }
                            }
                        }
                    }
                }
                if (record != null) {
                    arrayList3.add(record);
                }
            }
            arrayList = arrayList3;
        } else {
            arrayList = null;
        }
        if (arrayList == null) {
            arrayList = EmptyList.INSTANCE;
        }
        // Newest first; the sort is stable, so records with equal timestamps keep the order
        // returned by listFiles.
        List sortedWith = CollectionsKt.sortedWith((Iterable) arrayList, new NewestRecordFirst<>());
        ArrayList arrayList4 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(sortedWith, 10));
        for (Record record : (Iterable<Record>) sortedWith) {
            // Each item gets origin MINE and mask 26, the same shape that saveSticker returns.
            arrayList4.add(new AsciiStickerItem(record.id, 0, record.title, (String) null, (String) null, record.imagePath, StickerOrigin.MINE, 26));
        }
        return arrayList4;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at run time, so the cast does nothing and any Throwable, checked or not, is
        // thrown unchanged.
        throw (T) thrown;
    }
}
