/*
 * Finds two attachment points on the outline of an SVG asset, as fractions of its viewBox, and
 * maps such fractions back into a view rectangle. loadAnchors reads the asset text, takes the
 * width and height from the viewBox, and turns the number pairs of every path's M, m, C and c
 * commands into absolute points. It keeps the points in the bottom tenth of the height and derives
 * one anchor for each side of the horizontal middle. Any step that fails gives the default
 * anchors. The cache is a plain static LinkedHashMap shared by all callers, and nothing here ever
 * removes an entry from it.
 */
package com.soltarex.music.foundation;

import android.content.res.AssetManager;
import android.graphics.PointF;
import android.graphics.RectF;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.NoSuchElementException;

public final class SvgAnchors {
    /**
     * Default anchors sit at 24% and 76% of the width and 96% of the height; the constructor
     * derives their center as (0.5, 0.96).
     */
    public static final NormalizedAnchors defaultAnchors = new NormalizedAnchors(
            new PointF(0.24f, 0.96f),
            new PointF(0.76f, 0.96f)
    );

    /**
     * Maps an asset path string to its NormalizedAnchors in insertion order. There is no size
     * limit or eviction.
     */
    public static final LinkedHashMap cache = new LinkedHashMap();
    /**
     * Captures the viewBox value inside single or double quotes, allowing only digits, dots, minus
     * signs, whitespace and commas. For viewBox="0 0 100 50" the group is "0 0 100 50".
     */
    public static final kotlin.text.Regex viewBoxPattern = new kotlin.text.Regex("viewBox\\s*=\\s*[\"']([\\d.\\-\\s,]+)[\"']");
    /**
     * A '-' may only start a number, so "1.5-2" gives the two numbers 1.5 and -2.
     */
    public static final kotlin.text.Regex numberPattern = new kotlin.text.Regex("-?(?:\\d+\\.?\\d*|\\.\\d+)");

    /**
     * One coordinate pair from path data, with a flag for each axis saying whether it is absolute
     * or an offset from the current point. loadAnchors always sets both flags to the same value.
     */
    public static final class SvgPoint {
        public final float x;
        public final float y;
        public final boolean isAbsoluteX;
        public final boolean isAbsoluteY;

        public SvgPoint(float x, float y, boolean isAbsoluteX, boolean isAbsoluteY) {
            this.x = x;
            this.y = y;
            this.isAbsoluteX = isAbsoluteX;
            this.isAbsoluteY = isAbsoluteY;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SvgPoint)) {
                return false;
            }
            SvgPoint svgPoint = (SvgPoint) obj;
            if (Float.compare(this.x, svgPoint.x) != 0) {
                return false;
            }
            if (Float.compare(this.y, svgPoint.y) != 0) {
                return false;
            }
            if (this.isAbsoluteX != svgPoint.isAbsoluteX) {
                return false;
            }
            return this.isAbsoluteY == svgPoint.isAbsoluteY;
        }

        public final int hashCode() {
            int b = app.hash.HashUtils.b(this.y, Float.hashCode(this.x) * 31, 31);
            int h = app.hash.HashUtils.combine(this.isAbsoluteX, b, 31);
            return Boolean.hashCode(this.isAbsoluteY) + h;
        }

        public final String toString() {
            StringBuilder sb = new StringBuilder("SvgPt(x=");
            sb.append(this.x);
            sb.append(", y=");
            sb.append(this.y);
            sb.append(", isAbsoluteX=");
            sb.append(this.isAbsoluteX);
            sb.append(", isAbsoluteY=");
            return app.hash.HashUtils.appendAndBuild(sb, this.isAbsoluteY, ")");
        }
    }

    /**
     * Left and right are fractions of the viewBox width and height. Center is always computed from
     * them and never passed in.
     */
    public static final class NormalizedAnchors {
        public final PointF left;
        public final PointF right;
        public final PointF center;

        public NormalizedAnchors(PointF left, PointF right) {
            // Center is the midpoint; left (0.2, 0.9) and right (0.8, 1.0) give (0.5, 0.95).
            PointF center = new PointF((left.x + right.x) / 2f, (left.y + right.y) / 2f);
            this.left = left;
            this.right = right;
            this.center = center;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NormalizedAnchors)) {
                return false;
            }
            NormalizedAnchors normalizedAnchors = (NormalizedAnchors) obj;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.left, normalizedAnchors.left)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.right, normalizedAnchors.right)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.center, normalizedAnchors.center)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            int hashCode = this.left.hashCode() * 31;
            return this.center.hashCode() + ((this.right.hashCode() + hashCode) * 31);
        }

        public final String toString() {
            StringBuilder sb = new StringBuilder("NormalizedAnchors(left=");
            sb.append(this.left);
            sb.append(", right=");
            sb.append(this.right);
            sb.append(", center=");
            sb.append(this.center);
            sb.append(")");
            return sb.toString();
        }
    }

    // Reads an SVG asset and derives left/right anchors from the lowest points of its paths,
    // normalized to the viewBox size. Results, including the fallback, are cached per path.
    public static NormalizedAnchors loadAnchors(AssetManager assetManager, String path) {
        LinkedHashMap linkedHashMap = cache;
        // A cached entry is returned as the same instance each time, so every caller shares its
        // PointFs, and changing one changes what later callers see.
        NormalizedAnchors normalizedAnchors = (NormalizedAnchors) linkedHashMap.get(path);
        if (normalizedAnchors != null) {
            return normalizedAnchors;
        }
        String svgText = null;
        try {
            // Any exception while opening or reading, such as a missing asset, leaves svgText
            // null. Bytes are decoded with the default charset of InputStreamReader.
            InputStream open = assetManager.open(path);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(open));
            String text = kotlin.io.TextStreamsKt.readText(bufferedReader);
            open.close();
            svgText = text;
        } catch (Exception e) {
            // An unreadable asset falls back to the default anchors
        }
        if (svgText == null) {
            NormalizedAnchors fallback = defaultAnchors;
            // Because the fallback is stored, an unreadable asset is not opened again on later
            // calls.
            linkedHashMap.put(path, fallback);
            return fallback;
        }
        kotlin.Pair viewBoxSize;
        // Only the first viewBox attribute in the text is used.
        kotlin.text.MatchResult viewBoxMatch = new kotlin.text.Regex(viewBoxPattern.toPattern().matcher(svgText).pattern()).find(svgText, 0);
        if (viewBoxMatch != null) {
            String viewBox = kotlin.text.StringsKt.trim((String) viewBoxMatch.getGroupValues().get(1)).toString();
            // Splitting on runs of whitespace and commas turns both "0,0,100,50" and "0 0 100 50"
            // into four parts. Parts 2 and 3 are the width and height; min-x and min-y at parts 0
            // and 1 are not read.
            List<String> values = new kotlin.text.Regex("[\\s,]+").split(viewBox, 0);
            if (values.size() >= 4) {
                // A part that is not a number gives null, which leaves viewBoxSize null and leads
                // to the default anchors.
                Float parsedWidth = kotlin.text.StringsKt.toFloatOrNull(values.get(2));
                if (parsedWidth != null) {
                    float widthValue = parsedWidth;
                    Float parsedHeight = kotlin.text.StringsKt.toFloatOrNull(values.get(3));
                    if (parsedHeight != null) {
                        float heightValue = parsedHeight;
                        viewBoxSize = new kotlin.Pair<>(Float.valueOf(widthValue), Float.valueOf(heightValue));
                    } else {
                        viewBoxSize = null;
                    }
                } else {
                    viewBoxSize = null;
                }
            } else {
                viewBoxSize = null;
            }
        } else {
            viewBoxSize = null;
        }
        if (viewBoxSize != null) {
            float width = ((Number) viewBoxSize.getFirst()).floatValue();
            float height = ((Number) viewBoxSize.getSecond()).floatValue();
            // The current point lives outside the path loop; the first pair of each path is taken
            // as absolute, as SVG does for a leading relative moveto.
            float currentX = 0.0f;
            // A zero or negative width or height goes to the default anchors, which also keeps the
            // divisions by width and height below away from zero.
            if (!(width <= 0.0f) && !(height <= 0.0f)) {
                // Matches only <path> elements whose d attribute follows whitespace, with a value
                // that contains no quote character. Other shapes add no points.
                kotlin.text.Regex pathPattern = new kotlin.text.Regex("<path[^>]*\\sd\\s*=\\s*[\"']([^\"']+)[\"']");
                ArrayList<PointF> points = new ArrayList<>();
                java.util.Iterator pathMatches = pathPattern.findAll(svgText, 0).iterator();
                float currentY = 0.0f;
                while (pathMatches.hasNext()) {
                    String pathData = (String) ((kotlin.text.MatchResult) pathMatches.next()).getGroupValues().get(1);
                    ArrayList<SvgPoint> svgPoints = new ArrayList<>();
                    String trimmedData = kotlin.text.StringsKt.trim(pathData).toString();
                    // The lookahead keeps the command letter at the start of each piece, so "M10
                    // 20c1 2 3 4 5 6" splits into "M10 20" and "c1 2 3 4 5 6". A match at index 0
                    // leaves an empty leading piece, which the blank filter below drops. Other
                    // commands such as L, H or Z do not start a piece, so their numbers are read
                    // under the mode of the command before them.
                    List<String> segments = new kotlin.text.Regex("(?=[MmCc])").split(trimmedData, 0);
                    ArrayList<String> commands = new ArrayList<>();
                    for (String segment : segments) {
                        if (!kotlin.text.StringsKt.isBlank(segment)) {
                            commands.add(segment);
                        }
                    }
                    for (String command : commands) {
                        // null marks the start of a command and is skipped below
                        svgPoints.add(null);
                        char charAt = command.charAt(0);
                        boolean isAbsolute;
                        // Only uppercase M and C are absolute; any other leading character counts
                        // as relative.
                        if (charAt != 'M' && charAt != 'C') {
                            isAbsolute = false;
                        } else {
                            isAbsolute = true;
                        }
                        kotlin.sequences.Sequence numberMatches = numberPattern.findAll(command, 0);
                        // Every numberPattern match is valid input for parseFloat, including forms
                        // such as "5." and ".5".
                        List numbers = kotlin.sequences.SequencesKt.toList(kotlin.sequences.SequencesKt.map((kotlin.sequences.Sequence<kotlin.text.MatchResult>) numberMatches, m -> Float.parseFloat(m.getValue())));
                        int i = 0;
                        // Numbers are taken in pairs (0,1), (2,3) and so on, and an odd trailing
                        // number is dropped. Curve control pairs are kept as points too.
                        while (true) {
                            int next = i + 1;
                            if (next >= numbers.size()) {
                                break;
                            }
                            float x = ((Number) numbers.get(i)).floatValue();
                            float y = ((Number) numbers.get(next)).floatValue();
                            // Relative curve pairs are all offsets from the segment start, so
                            // each is turned into an offset from the pair before it.
                            if (charAt == 'c' && (i / 2) % 3 != 0) {
                                // For "c 10 0 20 5 30 10" the pairs become (10,0), (10,5) and
                                // (10,5), which, summed from the start, reach (10,0), (20,5) and
                                // (30,10) relative to it. Raw list values are subtracted, not
                                // adjusted ones, and pair 3 starts the next curve unchanged, as an
                                // offset from the previous end.
                                x -= ((Number) numbers.get(i - 2)).floatValue();
                                y -= ((Number) numbers.get(i - 1)).floatValue();
                            }
                            svgPoints.add(new SvgPoint(x, y, isAbsolute, isAbsolute));
                            i += 2;
                        }
                    }
                    boolean isFirst = true;
                    for (SvgPoint svgPoint : svgPoints) {
                        if (svgPoint != null) {
                            // Relative pairs add to the running point, so "M10 20 m5 5" gives
                            // (10,20) and then (15,25). The first pair of each path overwrites
                            // both coordinates, whatever point an earlier path ended on.
                            if (svgPoint.isAbsoluteX || isFirst) {
                                currentX = svgPoint.x;
                            } else {
                                currentX += svgPoint.x;
                            }
                            if (svgPoint.isAbsoluteY || isFirst) {
                                currentY = svgPoint.y;
                            } else {
                                currentY += svgPoint.y;
                            }
                            if (isFirst) {
                                isFirst = false;
                            }
                            points.add(new PointF(currentX, currentY));
                        }
                    }
                }
                // No paths, or no pairs within them, give the default anchors.
                if (!points.isEmpty()) {
                    Iterator<PointF> iterator = points.iterator();
                    if (!iterator.hasNext()) {
                        throw new NoSuchElementException();
                    }
                    // The largest y is the lowest point on screen, because SVG y grows downward.
                    float maxY = iterator.next().y;
                    while (iterator.hasNext()) {
                        maxY = Math.max(maxY, iterator.next().y);
                    }
                    // Points within 10% of the viewBox height from the lowest point
                    ArrayList<PointF> bottomPoints = new ArrayList<>();
                    for (PointF point : points) {
                        // The test is strict: with height 100 and maxY 90, only y above 80 is
                        // kept, so a point at y = 80 is left out.
                        if (point.y > maxY - 0.1f * height) {
                            bottomPoints.add(point);
                        }
                    }
                    if (!bottomPoints.isEmpty()) {
                        float halfWidth = width / 2f;
                        ArrayList<PointF> leftPoints = new ArrayList<>();
                        for (PointF point : bottomPoints) {
                            // A point exactly on the middle, such as x = 50 for width 100, goes to
                            // neither side, though it stays in bottomPoints for the single-anchor
                            // case.
                            if (point.x < halfWidth) {
                                leftPoints.add(point);
                            }
                        }
                        ArrayList<PointF> rightPoints = new ArrayList<>();
                        for (PointF point : bottomPoints) {
                            if (point.x > halfWidth) {
                                rightPoints.add(point);
                            }
                        }
                        PointF leftAnchor;
                        PointF rightAnchor;
                        // When both sides have points, each anchor is built from its own side
                        // only.
                        if (!leftPoints.isEmpty() && !rightPoints.isEmpty()) {
                            Iterator<PointF> leftMinXIterator = leftPoints.iterator();
                            if (!leftMinXIterator.hasNext()) {
                                throw new NoSuchElementException();
                            }
                            float leftMinX = leftMinXIterator.next().x;
                            while (leftMinXIterator.hasNext()) {
                                leftMinX = Math.min(leftMinX, leftMinXIterator.next().x);
                            }
                            Iterator<PointF> leftMaxXIterator = leftPoints.iterator();
                            if (!leftMaxXIterator.hasNext()) {
                                throw new NoSuchElementException();
                            }
                            float leftMaxX = leftMaxXIterator.next().x;
                            while (leftMaxXIterator.hasNext()) {
                                leftMaxX = Math.max(leftMaxX, leftMaxXIterator.next().x);
                            }
                            Iterator<PointF> leftMaxYIterator = leftPoints.iterator();
                            if (!leftMaxYIterator.hasNext()) {
                                throw new NoSuchElementException();
                            }
                            float leftMaxY = leftMaxYIterator.next().y;
                            while (leftMaxYIterator.hasNext()) {
                                leftMaxY = Math.max(leftMaxY, leftMaxYIterator.next().y);
                            }
                            // Anchor x is the middle of that side's x extent and y is its lowest
                            // point, both divided by the viewBox size. Left x from 10 to 30 with
                            // maxY 95, in a 100 by 100 viewBox, gives (0.2, 0.95).
                            leftAnchor = new PointF((leftMinX + leftMaxX) / 2f / width, leftMaxY / height);
                            Iterator<PointF> rightMinXIterator = rightPoints.iterator();
                            if (!rightMinXIterator.hasNext()) {
                                throw new NoSuchElementException();
                            }
                            float rightMinX = rightMinXIterator.next().x;
                            while (rightMinXIterator.hasNext()) {
                                rightMinX = Math.min(rightMinX, rightMinXIterator.next().x);
                            }
                            Iterator<PointF> rightMaxXIterator = rightPoints.iterator();
                            if (!rightMaxXIterator.hasNext()) {
                                throw new NoSuchElementException();
                            }
                            float rightMaxX = rightMaxXIterator.next().x;
                            while (rightMaxXIterator.hasNext()) {
                                rightMaxX = Math.max(rightMaxX, rightMaxXIterator.next().x);
                            }
                            Iterator<PointF> rightMaxYIterator = rightPoints.iterator();
                            if (!rightMaxYIterator.hasNext()) {
                                throw new NoSuchElementException();
                            }
                            float rightMaxY = rightMaxYIterator.next().y;
                            while (rightMaxYIterator.hasNext()) {
                                rightMaxY = Math.max(rightMaxY, rightMaxYIterator.next().y);
                            }
                            rightAnchor = new PointF((rightMinX + rightMaxX) / 2f / width, rightMaxY / height);
                        } else {
                            // When one side is empty, a single anchor is built from all bottom
                            // points. With x from 60 to 80 and y 98, in a 100 by 100 viewBox, it
                            // is (0.7, 0.98).
                            Iterator<PointF> minXIterator = bottomPoints.iterator();
                            if (!minXIterator.hasNext()) {
                                throw new NoSuchElementException();
                            }
                            float minX = minXIterator.next().x;
                            while (minXIterator.hasNext()) {
                                minX = Math.min(minX, minXIterator.next().x);
                            }
                            Iterator<PointF> maxXIterator = bottomPoints.iterator();
                            if (!maxXIterator.hasNext()) {
                                throw new NoSuchElementException();
                            }
                            float maxX = maxXIterator.next().x;
                            while (maxXIterator.hasNext()) {
                                maxX = Math.max(maxX, maxXIterator.next().x);
                            }
                            Iterator<PointF> bottomMaxYIterator = bottomPoints.iterator();
                            if (!bottomMaxYIterator.hasNext()) {
                                throw new NoSuchElementException();
                            }
                            float bottomMaxY = bottomMaxYIterator.next().y;
                            while (bottomMaxYIterator.hasNext()) {
                                bottomMaxY = Math.max(bottomMaxY, bottomMaxYIterator.next().y);
                            }
                            leftAnchor = new PointF((minX + maxX) / 2f / width, bottomMaxY / height);
                            // Left and right are then the same PointF instance, and the derived
                            // center equals it.
                            rightAnchor = leftAnchor;
                        }
                        NormalizedAnchors anchors = new NormalizedAnchors(leftAnchor, rightAnchor);
                        // Stored so that later calls for this path skip reading and parsing.
                        linkedHashMap.put(path, anchors);
                        return anchors;
                    }
                }
            }
        }

        // Reached when the viewBox is missing, unparseable or non-positive, or when the paths give
        // no points.
        NormalizedAnchors fallback = defaultAnchors;
        linkedHashMap.put(path, fallback);
        return fallback;
    }

    public static PointF denormalizePoint(PointF pointF, RectF rectF) {
        // Scales the fractions by the rectangle's size and offsets them by its left and top edges.
        // Point (0.24, 0.96) in RectF(10, 20, 110, 70) becomes (34, 68). Fractions outside 0 to 1
        // land outside the rectangle, since nothing clamps them.
        return new PointF(rectF.width() * pointF.x + rectF.left, rectF.height() * pointF.y + rectF.top);
    }
}
