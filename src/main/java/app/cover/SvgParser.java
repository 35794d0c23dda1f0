/*
 * Reads an SVG asset into a ParsedSvg holding the viewBox size, a cover slot and text slots for
 * the "Song Title" and "Artist" text elements. The cover slot comes from the first rect in the
 * "Album Artwork" group, or otherwise from the first circle in the file. loadSvg reads the whole
 * file as one UTF-8 string and scans it with regular expressions and a character scan rather than
 * an XML parser. It then removes the parsed elements from that string to give the body string. The
 * helpers are stateless static methods, so they can be called in any order.
 */
package app.cover;

import app.hash.HashUtils;

import android.content.res.AssetManager;
import android.graphics.Color;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SvgParser {

    /**
     * Immutable result of loadSvg. Any of the three slots is null when its element is missing or
     * lacks a required attribute.
     */
    public static final class ParsedSvg {
        public final CoverSlot coverSlot;
        public final TextSlot titleSlot;
        public final TextSlot artistSlot;
        public final String bodySvgString;
        public final float svgWidth;
        public final float svgHeight;

        public ParsedSvg(CoverSlot coverSlot, TextSlot titleSlot, TextSlot artistSlot, String bodySvgString, float svgWidth, float svgHeight) {
            this.coverSlot = coverSlot;
            this.titleSlot = titleSlot;
            this.artistSlot = artistSlot;
            this.bodySvgString = bodySvgString;
            this.svgWidth = svgWidth;
            this.svgHeight = svgHeight;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ParsedSvg)) return false;
            ParsedSvg that = (ParsedSvg) other;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.coverSlot, that.coverSlot)) return false;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.titleSlot, that.titleSlot)) return false;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.artistSlot, that.artistSlot)) return false;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.bodySvgString, that.bodySvgString)) return false;
            if (Float.compare(this.svgWidth, that.svgWidth) != 0) return false;
            return Float.compare(this.svgHeight, that.svgHeight) == 0;
        }

        @Override
        public final int hashCode() {
            // Null slots count as 0, and the fields are folded in in declaration order with 31 as
            // the multiplier.
            int result = (this.coverSlot == null ? 0 : this.coverSlot.hashCode()) * 31;
            result = (result + (this.titleSlot == null ? 0 : this.titleSlot.hashCode())) * 31;
            result = (result + (this.artistSlot != null ? this.artistSlot.hashCode() : 0)) * 31;
            result = HashUtils.g(this.bodySvgString, result, 31);
            result = HashUtils.b(this.svgWidth, result, 31);
            return Float.hashCode(this.svgHeight) + result;
        }

        @Override
        public final String toString() {
            return "ParsedSvg(coverSlot=" + this.coverSlot + ", titleSlot=" + this.titleSlot + ", artistSlot=" + this.artistSlot + ", bodySvgString=" + this.bodySvgString + ", svgWidth=" + this.svgWidth + ", svgHeight=" + this.svgHeight + ")";
        }
    }

    /**
     * Throws IOException if the asset can't be opened or read. Try-with-resources closes the
     * reader in either case.
     */
    public static ParsedSvg loadSvg(AssetManager assetManager, String fileName) throws IOException {
        String content;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(assetManager.open(fileName), kotlin.text.Charsets.UTF_8), 8192)) {
            content = kotlin.io.TextStreamsKt.readText(reader);
        }
        // These defaults are kept when the file has no viewBox attribute.
        float svgWidth = 100.0f;
        float svgHeight = 100.0f;
        Matcher m = Pattern.compile("viewBox=\"([^\"]+)\"").matcher(content);
        kotlin.text.MatchResult viewBoxMatch = new kotlin.text.Regex(m.pattern()).find(content, 0);
        if (viewBoxMatch != null) {
            CharSequence group1 = (CharSequence) viewBoxMatch.getGroupValues().get(1);
            // For viewBox="0 0 390 844" the split gives four parts, so width is 390 and height is
            // 844; min-x and min-y are ignored. Fewer than four whitespace-separated values, or a
            // non-numeric one, throws.
            List<String> parts = new kotlin.text.Regex("\\s+").split(group1, 0);
            svgWidth = Float.parseFloat(parts.get(2));
            svgHeight = Float.parseFloat(parts.get(3));
        }

        String artworkContent = null;
        String artworkElement = null;
        // Only the first group whose opening tag carries id="Album Artwork" is used.
        Matcher m2 = Pattern.compile("<g[^>]*id=\"Album Artwork\"[^>]*>").matcher(content);
        kotlin.text.MatchResult artMatch = new kotlin.text.Regex(m2.pattern()).find(content, 0);
        if (artMatch != null) {
            kotlin.ranges.IntRange artRange = artMatch.getRange();
            // Content starts right after the opening tag
            int startContent = artRange.getLast() + 1;
            // Depth counts open groups: the opening tag counts as 1, each nested "<g" adds one and
            // each "</g>" removes one. For <g id="Album Artwork"><g><rect/></g></g> the depth goes
            // 1, 2, 1, 0, and the scan stops at the outer "</g>". If the string ends first, both
            // artwork strings stay null.
            int depth = 1;
            int pos = startContent;
            while (pos < content.length() && depth > 0) {
                if (content.startsWith("</g>", pos)) {
                    if (--depth == 0) { artworkContent = content.substring(startContent, pos); artworkElement = content.substring(artRange.getFirst(), pos + 4); break; }
                    // Steps past "</g", and the next pass moves over '>' as an ordinary character.
                    pos += 3;
                } else if (content.startsWith("<g", pos)) {
                    // A "<g" counts as a nested group only when the next character is '>' or a
                    // space, so a tag such as "<glyph" is passed over. At the end of the string a
                    // space is assumed.
                    char afterTag = (pos + 2 < content.length()) ? content.charAt(pos + 2) : ' ';
                    if (afterTag != '>' && afterTag != ' ') {
                        pos++;
                    } else {
                        depth++;
                        pos += 2;
                    }
                } else {
                    pos++;
                }
            }
        }

        CoverSlot coverSlot = null;
        kotlin.text.MatchResult rectMatch = null;
        if (artworkContent != null) {
            // Only the first rect inside a closed artwork group is read.
            Matcher m3 = Pattern.compile("<rect\\s+([^>]*)>").matcher(artworkContent);
            rectMatch = new kotlin.text.Regex(m3.pattern()).find(artworkContent, 0);
        }
        if (rectMatch != null) {
            String attrs = (String) rectMatch.getGroupValues().get(1);
            // x and y default to 0, but width and height are required. If either is missing,
            // coverSlot stays null, and because a rect was found, the circle fallback is not
            // tried.
            Float xObj = parseFloatAttr(attrs, "x");
            float x = xObj != null ? xObj.floatValue() : 0.0f;
            Float yObj = parseFloatAttr(attrs, "y");
            float y = yObj != null ? yObj.floatValue() : 0.0f;
            Float widthObj = parseFloatAttr(attrs, "width");
            if (widthObj != null) {
                float width = widthObj.floatValue();
                Float heightObj = parseFloatAttr(attrs, "height");
                if (heightObj != null) {
                    float height = heightObj.floatValue();
                    Float rxObj = parseFloatAttr(attrs, "rx");
                    // A missing rx gives square corners (0).
                    coverSlot = new CoverSlot(x, y, width, height, rxObj != null ? rxObj.floatValue() : 0.0f);
                }
            }
        } else {
            // Runs when no artwork rect was found, and takes the first circle anywhere in the
            // file.
            Matcher mCircle = Pattern.compile("<circle\\s+([^>]*)/?>").matcher(content);
            kotlin.text.MatchResult circleMatch = new kotlin.text.Regex(mCircle.pattern()).find(content, 0);
            if (circleMatch != null) {
                String circleAttrs = (String) circleMatch.getGroupValues().get(1);
                Float cxObj = parseFloatAttr(circleAttrs, "cx");
                if (cxObj != null) {
                    float cx = cxObj.floatValue();
                    Float cyObj = parseFloatAttr(circleAttrs, "cy");
                    if (cyObj != null) {
                        float cy = cyObj.floatValue();
                        Float rObj = parseFloatAttr(circleAttrs, "r");
                        if (rObj != null) {
                            float r = rObj.floatValue();
                            // The circle's bounding square, with the radius as the corner radius:
                            // cx=50, cy=60, r=20 gives x=30, y=40, width and height 40, rx 20.
                            coverSlot = new CoverSlot(cx - r, cy - r, r * 2.0f, r * 2.0f, r);
                        }
                    }
                }
            }
        }

        // Either slot is null if its text element or tspan position is missing.
        TextSlot titleSlot = parseTextSlot(content, "Song Title");
        TextSlot artistSlot = parseTextSlot(content, "Artist");

        // DOTALL lets ".*?" span line breaks inside text and group elements.
        int dotAllFlags = kotlin.text.RegexOption.DOT_MATCHES_ALL.getValue();
        // Case-insensitive matching also gets Unicode case folding
        if ((dotAllFlags & 2) != 0) {
            dotAllFlags |= 0x40;
        }

        // Removes the elements read into slots from the returned body, plus the colour-wash groups
        // and two ellipses. The artwork group is removed up to its matching "</g>"; the colour-wash
        // patterns end at the first "</g>" after the opening tag, not at the matching one.
        String stripped = content;
        // The lazy ".*?" ends each match at the first "</text>" after the opening tag.
        stripped = Pattern.compile("<text[^>]*id=\"Song Title\"[^>]*>.*?</text>", dotAllFlags).matcher(stripped).replaceAll("");
        stripped = Pattern.compile("<text[^>]*id=\"Artist\"[^>]*>.*?</text>", dotAllFlags).matcher(stripped).replaceAll("");
        // Literal replace removes every identical copy of the scanned element. The regex is used
        // only when the scan found no closed artwork group.
        stripped = artworkElement != null ? stripped.replace(artworkElement, "") : Pattern.compile("<g[^>]*id=\"Album Artwork\"[^>]*>.*?</g>", dotAllFlags).matcher(stripped).replaceAll("");
        stripped = Pattern.compile("<g[^>]*id=\"Soft Color Wash [AB]\"[^>]*>.*?</g>", dotAllFlags).matcher(stripped).replaceAll("");
        stripped = Pattern.compile("<circle[^>]*id=\"Ellipse [34]\"[^>]*/?>").matcher(stripped).replaceAll("");

        return new ParsedSvg(coverSlot, titleSlot, artistSlot, stripped, svgWidth, svgHeight);
    }

    /**
     * The name must start the string or follow whitespace, so "x" does not match inside "cx" or
     * "rx". "px" is removed before parsing: "12px" gives 12, while "50%" or "auto" gives null.
     */
    public static Float parseFloatAttr(String attrs, String name) {
        Matcher m = Pattern.compile("(?:^|\\s)" + name + "=\"([^\"]+)\"").matcher(attrs);
        kotlin.text.MatchResult match = new kotlin.text.Regex(m.pattern()).find(attrs, 0);
        if (match == null) return null;
        return kotlin.text.StringsKt.toFloatOrNull(kotlin.text.StringsKt.replace((String) match.getGroupValues().get(1), "px", "", false));
    }

    /**
     * Like parseFloatAttr, but the name may end a longer one, and returns the raw attribute text.
     */
    public static String findAttr(String attrs, String name) {
        // Returns the first match in attribute order as raw text, with units kept.
        Matcher m = Pattern.compile(name.concat("=\"([^\"]+)\"")).matcher(attrs);
        kotlin.text.MatchResult match = new kotlin.text.Regex(m.pattern()).find(attrs, 0);
        if (match == null) return null;
        return (String) match.getGroupValues().get(1);
    }

    /**
     * Returns null when the text element, its first tspan, or that tspan's x or y is missing.
     */
    public static TextSlot parseTextSlot(String content, String textId) {
        int dotAllFlags = kotlin.text.RegexOption.DOT_MATCHES_ALL.getValue();
        // Case-insensitive matching also gets Unicode case folding
        if ((dotAllFlags & 2) != 0) {
            dotAllFlags |= 0x40;
        }
        // Group 1 captures only the attributes written after the id, so font-size, fill or
        // font-weight placed before the id fall back to their defaults.
        Matcher m = Pattern.compile("<text[^>]*id=\"" + textId + "\"([^>]*)>(.*?)</text>", dotAllFlags).matcher(content);
        kotlin.text.MatchResult match = new kotlin.text.Regex(m.pattern()).find(content, 0);
        if (match == null) return null;

        String textAttrs = (String) match.getGroupValues().get(1);
        String innerContent = (String) match.getGroupValues().get(2);

        // Position comes from the first tspan that has attributes, not from the text element.
        Matcher tspanM = Pattern.compile("<tspan\\s+([^>]*)>").matcher(innerContent);
        kotlin.text.MatchResult tspanMatch = new kotlin.text.Regex(tspanM.pattern()).find(innerContent, 0);
        if (tspanMatch == null) return null;

        String tspanAttrs = (String) tspanMatch.getGroupValues().get(1);
        Float xObj = parseFloatAttr(tspanAttrs, "x");
        if (xObj == null) return null;
        float x = xObj.floatValue();

        Float yObj = parseFloatAttr(tspanAttrs, "y");
        if (yObj == null) return null;
        float y = yObj.floatValue();

        Float fontSizeObj = parseFloatAttr(textAttrs, "font-size");
        // Font size defaults to 14 and colour to black when the attribute is absent.
        float fontSize = fontSizeObj != null ? fontSizeObj.floatValue() : 14.0f;

        String color = findAttr(textAttrs, "fill");
        if (color == null) color = "#000000";

        String fontWeight = findAttr(textAttrs, "font-weight");
        if (fontWeight == null) fontWeight = "normal";

        int parsedColor = Color.BLACK;
        // Color.parseColor throws on strings such as "none" or "url(#g)", which leaves black.
        try { parsedColor = Color.parseColor(color); } catch (Exception ignored) {}

        // "bold", or a number of at least 590, counts as bold: "600" is bold, while "500",
        // "bolder" and "normal" are not.
        boolean isBold = kotlin.jvm.internal.Intrinsics.areEqual(fontWeight, "bold") ||
                (kotlin.text.StringsKt.toFloatOrNull(fontWeight) != null ? kotlin.text.StringsKt.toFloatOrNull(fontWeight).floatValue() : 0.0f) >= 590.0f;

        return new TextSlot(x, y, fontSize, parsedColor, isBold);
    }
}
