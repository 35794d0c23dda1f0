/*
 * Turns a cable state into curve geometry for a draggable cable. The state holds an end point,
 * left and right start points, an optional fixed joint and up to two grab points, each with a
 * fraction along the cable. The code builds lists of cubic Bézier segments from it, samples them
 * into points, and bends those points with seeded wave, sag and loop offsets. In buildCablePoints
 * the segments come from computeGrabSegments, or else one or two curves from makeCableBezier; they
 * are sampled to 64 points and shaped by buildCableSag according to the bend amount. Grab
 * fractions count only strictly between 0.02 and 0.98, and two grabs closer than 0.04 fall back to
 * the single-grab shape. Every method is static and keeps no state between calls; random variation
 * comes from seeds passed in by the caller.
 */
package com.soltarex.music.foundation;

import app.ascii.sticker.EditorHelpers;
import app.headphone.GrabSide;
import app.headphone.MusicCableState;
import app.hash.HashUtils;
import geometry.StringUtils;
import android.graphics.PointF;
import android.graphics.RectF;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.IntIterator;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import util.DimensionUtils;

/**
 * Holds only static geometry helpers and small value types; nothing here is instantiated or
 * mutated after construction.
 */
public final class CableCurves {

    /**
     * Moves each point of a polyline sideways by a seeded sag profile. The offset is a sine bell
     * that is zero at both ends and peaks mid-cable, times a depth proportional to the total
     * length, times two noise terms. standoff scales the depth and is clamped to 0..1 inside
     * polylineLength. debugMode is used only to derive the seed. Returns a new list of the same
     * size, or the input list itself when it has two points or fewer.
     */
    public static List buildSagPoints(List centerLine, double standoff, long debugMode) {

        // With two points or fewer there is no interior point to bend, so the original list object
        // is returned unchanged.
        if (centerLine.size() <= 2) {
            return centerLine;
        }

        // The seed is debugMode plus a fixed constant. All six draws below come from rng in this
        // order, so reordering a draw or inserting one changes every curve produced for a given
        // seed.
        long seed = debugMode + 2772081947L;
        SeededRandom rng = new SeededRandom(seed);
        // If nextDouble returns values in [0, 1), slackF lies in [0.72, 1.10), slackF2 in [1.28,
        // 1.84) and slackF3 in [0.42, 0.70) cycles over the whole cable, and each phase lies in
        // [0, 2π).
        double slackF = 0.72 + rng.nextDouble() * 0.38;

        double slackA1 = (3.141592653589793 * rng.nextDouble()) * 2;

        double slackF2 = 1.28 + rng.nextDouble() * 0.56;
        double slackA2 = (3.141592653589793 * rng.nextDouble()) * 2;

        double slackF3 = 0.42 + rng.nextDouble() * 0.28;
        double slackA3 = (3.141592653589793 * rng.nextDouble()) * 2;

        // maxDepth is the peak displacement: total length × 0.26 × standoff clamped to 0..1. For
        // example, a 500-unit polyline with standoff 1 allows up to 130 units before the noise
        // factors.
        double maxDepth = polylineLength(centerLine, standoff, 0.26);
        ArrayList indexedPoints = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(centerLine, 10));

        int index = 0;
        for (Object obj : centerLine) {
            int nextIndex = index + 1;
            // Guards the int counter wrapping negative, which could only happen after more than
            // Integer.MAX_VALUE elements.
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
            }
            PointD sampledPoint = (PointD) obj;

            // u runs from 0 at the first point to 1 at the last. The max(…, 1) keeps the divisor
            // positive; with more than two points it never takes effect.
            double u = (double) index / Math.max(centerLine.size() - 1, 1);
            // sin(πu) is 0 at both ends, so the endpoints never move, and 1 at u = 0.5; at u =
            // 0.25 it is about 0.707.
            double bellFactor = Math.sin(u * 3.141592653589793);

            // noise1 is a slow amplitude modulation kept within [0.72, 1.0]. It shrinks the sag by
            // at most 28% and never flips its sign.
            double noise1 = Math.sin(slackA3 + slackF3 * u * 3.141592653589793 * 2) * 0.14 + 0.86;

            // noise2 sums two sines weighted 0.76 and 0.24, so it stays within [-1, 1]. Its sign
            // sets which way each stretch is pushed along the vector below.
            double noise2a = Math.sin(slackA1 + slackF * u * 3.141592653589793 * 2) * 0.76;
            double noise2b = Math.sin(slackA2 + u * slackF2 * 3.141592653589793 * 2) * 0.24;
            double noise2 = noise2a + noise2b;

            // The vector returned by StringUtils.wrapAt for this index sets the direction of the
            // offset, and its length also multiplies the displacement.
            PointD perpendicular = StringUtils.wrapAt(index, centerLine);

            // Worked example: at u = 0.5 with maxDepth 130, noise1 0.9 and noise2 0.5, the
            // displacement is 1 × 130 × 0.9 × 0.5 = 58.5 along that vector.
            double displacement = bellFactor * maxDepth * noise1 * noise2;
            double y = sampledPoint.y + (perpendicular.y * displacement);
            indexedPoints.add(new PointD(sampledPoint.x + (perpendicular.x * displacement), y));
            index = nextIndex;
        }
        return indexedPoints;
    }

    /**
     * Builds the single curve from cableOrigin to grabAttachPoint for a side strand. Without a
     * grab point in cableState it is just makeCableBezier. With a grab point, the second control
     * point is moved so the curve arrives at grabAttachPoint heading along the start direction of
     * the main cable's first segment.
     */
    public static CableBezier computeGrabBezier(PointD cableOrigin, PointD grabAttachPoint,
                                                MusicCableState cableState, double standoff) {

        CableBezier baseBezier = makeCableBezier(cableOrigin, grabAttachPoint, standoff);

        if (cableState.grabPoint == null) {
            return baseBezier;
        }

        // The main cable is rebuilt here with a fixed standoff of 40.0, not with the standoff
        // argument. Only its derivative at t = 0 is used.
        List existingSegments = buildMainCableSegments(cableState, 40.0);
        PointD tangent;
        CableBezier firstSegment = (CableBezier) CollectionsKt.firstOrNull(existingSegments);

        // When the list is empty, the direction from grabAttachPoint to the cable end is used
        // instead.
        if (firstSegment != null) {
            tangent = bezierDerivative(firstSegment, 0.0);
        } else {
            PointD endPoint = toVec2(cableState.end);
            tangent = endPoint.subtract(grabAttachPoint);
        }

        double direction = tangent.length();
        // A tangent of near-zero length has no usable direction, so the base curve is returned
        // rather than dividing by almost zero.
        if (direction <= 0.001) {
            return baseBezier;
        }

        double normalizedDirX = tangent.x / direction;
        double normalizedDirY = tangent.y / direction;

        // The handle length is 28% of the straight strand length. For example, a 200-unit strand
        // puts the second control point 56 units back from grabAttachPoint, against the main
        // cable's direction, so the curve's end derivative points along that direction.
        double cableLength = cableOrigin.distanceTo(grabAttachPoint);
        double controlX = grabAttachPoint.x - (normalizedDirX * cableLength * 0.28);
        double controlY = grabAttachPoint.y - (normalizedDirY * cableLength * 0.28);
        PointD controlPoint2 = new PointD(controlX, controlY);

        // The first control point is kept from makeCableBezier, so the strand still leaves
        // cableOrigin with its usual standoff drop.
        return new CableBezier(cableOrigin, baseBezier.c1, controlPoint2, grabAttachPoint);
    }

    /**
     * Returns the segments for the side or sides picked up, each tagged with the cable fraction
     * range it covers. A single side is previewed from its own start point through
     * buildPreviewSegments. BOTH gives every main-cable segment an equal share of 0..1, and NONE
     * yields an empty list.
     */
    public static List buildGrabSegments(MusicCableState musicCableState, GrabSide pickedSide, double standoff) {

        switch (pickedSide) {
            case RIGHT_ONLY:
                PointF rightStartPoint = musicCableState.rightStart;
                PointD rightStartD = new PointD(rightStartPoint.x, rightStartPoint.y);
                return buildPreviewSegments(rightStartD, musicCableState, standoff);

            case LEFT_ONLY:
                PointF leftStartPoint = musicCableState.leftStart;
                PointD leftStartD = new PointD(leftStartPoint.x, leftStartPoint.y);
                return buildPreviewSegments(leftStartD, musicCableState, standoff);

            case NONE:
                return EmptyList.INSTANCE;

            case BOTH:
                List mainSegments = buildMainCableSegments(musicCableState, standoff);
                // The count is a float so the divisions below are not integer divisions. For
                // example, 3 segments get the ranges 0–0.333, 0.333–0.667 and 0.667–1.
                float totalSegments = mainSegments.size();

                // Guards against an empty list; each return path of buildMainCableSegments as
                // written yields at least one segment.
                if (totalSegments <= 0.0f) {
                    return EmptyList.INSTANCE;
                }

                ArrayList result = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(mainSegments, 10));
                int segIndex = 0;

                for (Object obj : mainSegments) {
                    int nextSegIndex = segIndex + 1;
                    if (segIndex < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                    }
                    CableBezier segment = (CableBezier) obj;
                    result.add(new CableGrabSegment(segIndex / totalSegments,
                            nextSegIndex / totalSegments, segment));
                    segIndex = nextSegIndex;
                }
                return result;

            // Reached only by an enum constant not handled above.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Finds where the main cable starts. A fixed joint, when present, is passed through
     * state.pushAwayFromCable and returned as the anchor. Otherwise the midpoint of the two start
     * points, bent toward the end, is pushed away the same way. That point may then be pulled a
     * limited distance toward the grab point, when a grab with a fraction strictly inside
     * 0.02..0.98 exists.
     */
    public static PointD anchorPoint(MusicCableState state, double standoff) {

        PointF insetPoint;
        PointF endPf = state.end;
        PointF existingJoint = state.fixedJoint;

        if (existingJoint != null) {
            insetPoint = state.pushAwayFromCable(existingJoint);
        } else {
            PointF leftPt = state.leftStart;
            PointF rightPt = state.rightStart;
            // Midpoint of the left and right starts; for example, starts at (100, 50) and (200,
            // 70) give (150, 60).
            float midX = (leftPt.x + rightPt.x) / 2.0f;
            float midY = (leftPt.y + rightPt.y) / 2.0f;

            // Pull the midpoint a quarter of the way toward the cable end
            float bendY = EditorHelpers.scaleAndShiftFloat(endPf.y, midY, 0.25f, midY);
            PointF bendedMid = new PointF(midX, bendY);

            insetPoint = state.pushAwayFromCable(bendedMid);
        }

        PointD insetPtD = toVec2(insetPoint);
        // A fixed joint pins the anchor; the grab pull below applies only to the computed midpoint
        // anchor.
        if (existingJoint != null) {
            return insetPtD;
        }

        PointF grabPt = state.grabPoint;
        if (grabPt == null) {
            return insetPtD;
        }

        Float tVal = state.grabT;
        if (tVal == null) {
            return insetPtD;
        }
        float actualT = tVal;
        // Grabs within 0.02 of either end count as no grab, using the same bounds as the other
        // grab-handling methods here.
        if (actualT <= 0.02f || actualT >= 0.98f) {
            return insetPtD;
        }

        // tVal is already inside (0.02, 0.98) at this point; the clamp only widens it to double.
        double splitT = RangesKt.coerceIn(actualT, 0.0f, 1.0f);
        PointD endPt = toVec2(endPf);

        // pullStrength is the point at splitT on the plain anchor-to-end curve, where the cable
        // would lie at the grab fraction without a grab. The pull is the grab point's offset from
        // it.
        PointD pullStrength = bezierPoint(makeCableBezier(insetPtD, endPt, standoff), splitT);
        // The pull factor falls as the grab moves toward the end: (1 − t) × 0.42, clamped to
        // [0.08, 0.34]. For example, t = 0.2 gives 0.336, t = 0.5 gives 0.21, and t = 0.9 gives
        // 0.042, which is raised to 0.08.
        double clampedPull = RangesKt.coerceIn((1.0 - splitT) * 0.42, 0.08, 0.34);

        double rawPullX = (grabPt.x - pullStrength.x) * clampedPull;
        double rawPullY = (grabPt.y - pullStrength.y) * clampedPull;
        double pullMag = Math.sqrt((rawPullY * rawPullY) + (rawPullX * rawPullX));
        // The pull is capped at 24% of the anchor-to-end distance, but the cap is never below 1
        // unit, so even a very short cable can move a little.
        double maxPull = Math.max(insetPtD.distanceTo(endPt) * 0.24, 1.0);

        if (pullMag <= maxPull) {
            return new PointD(insetPtD.x + rawPullX, insetPtD.y + rawPullY);
        }

        // Rescales the pull vector to exactly maxPull while keeping its direction; for example, a
        // 50-unit pull with a 30-unit cap is scaled by 0.6.
        double pullScale = maxPull / pullMag;
        double scaledX = insetPtD.x + (rawPullX * pullScale);
        double scaledY = insetPtD.y + (rawPullY * pullScale);
        return new PointD(scaledX, scaledY);
    }

    /**
     * Builds the main cable from the anchor to state.end as Bézier segments. If two valid grabs
     * lie at least 0.04 apart, four anchors (start, previous grab, current grab, end) are sorted
     * and joined by smoothBeziers into three segments. If only the current grab is valid, two
     * segments meet at the grab point. Otherwise one makeCableBezier curve spans anchor to end.
     * amount serves as the standoff for makeCableBezier and anchorPoint.
     */
    public static List buildMainCableSegments(MusicCableState snapshot, double amount) {

        List opted;
        Float currentTVal = snapshot.grabT;
        PointF currentGrabPt = snapshot.grabPoint;
        PointF endpointDistance = snapshot.end;

        // Each failed condition in this nest leaves opted null, which sends control to the
        // single-grab or no-grab construction after it.
        if (currentGrabPt != null && currentTVal != null) {
            float mainT = currentTVal;
            PointF prevGrabPt = snapshot.previousGrabPoint;

            if (prevGrabPt != null) {
                Float prevTVal = snapshot.previousGrabT;
                if (prevTVal != null) {
                    float subT = prevTVal;

                    boolean outOfBounds1 = mainT <= 0.02f || mainT >= 0.98f;
                    boolean outOfBounds2 = subT <= 0.02f || subT >= 0.98f;

                    if (outOfBounds1 || outOfBounds2) {
                        opted = null;
                    } else {
                        double clampedMain = RangesKt.coerceIn(mainT, 0.0f, 1.0f);
                        double clampedSub = RangesKt.coerceIn(subT, 0.0f, 1.0f);

                        // Two grabs closer than 0.04 along the cable fall back to the single-grab
                        // shape instead of producing a near-degenerate middle segment.
                        if (Math.abs(clampedMain - clampedSub) < 0.04) {
                            opted = null;
                        } else {
                            MusicCableState tempState2;

                            MusicCableState tempState = snapshot;
                            // tempState2 is a copyWith copy of the snapshot. The previous grab's
                            // position along the cable, and the first anchor of the result, are
                            // worked out on this copy rather than on the snapshot.
                            tempState2 = MusicCableState.copyWith(tempState, null, null, null, null, null, null, null, null,
                                    0.0f, 0.0f, 1855);

                            double subFrac = RangesKt.coerceIn(clampedSub, 0.0, 1.0);
                            PointF tempGrabPt = tempState2.grabPoint;
                            PointF tempEnd = tempState2.end;
                            Float tempTVal;

                            PointD subPoint;
                            // If the copy still has a valid grab, the previous grab fraction is
                            // located on the two-piece curve through that grab; otherwise it is
                            // located on the single anchor-to-end curve.
                            if (tempGrabPt != null && (tempTVal = tempState2.grabT) != null
                                    && !(tempTVal <= 0.02f) && !(tempTVal >= 0.98f)) {
                                PointD tempAnchor = anchorPoint(tempState2, amount);
                                double tempFrac = RangesKt.coerceIn((double) tempTVal.floatValue(), 0.0, 1.0);
                                double grabX = tempGrabPt.x;
                                double grabY = tempGrabPt.y;
                                PointD tempGrabPD = new PointD(grabX, grabY);
                                PointD tempEndPD = toVec2(tempEnd);

                                // Before the grab, the first piece is sampled at subFrac /
                                // tempFrac; for example, subFrac 0.2 with tempFrac 0.5 samples it
                                // at 0.4. The piece's standoff is scaled by tempFrac, the share of
                                // the cable it spans.
                                if (subFrac <= tempFrac) {
                                    subPoint = bezierPoint(makeCableBezier(tempAnchor, tempGrabPD, tempFrac * amount), subFrac / tempFrac);
                                } else {
                                    CableBezier firstCable = makeCableBezier(tempAnchor, tempGrabPD, amount * tempFrac);
                                    PointD tangent = bezierDerivative(firstCable, 1.0);
                                    double tangentLen = tangent.length();

                                    // Falls back to the straight-down direction (0, 1) when the
                                    // first piece ends with a near-zero tangent.
                                    PointD direction = tangentLen > 0.001 ? new PointD(tangent.x / tangentLen, tangent.y / tangentLen) : new PointD(0.0, 1.0);
                                    double distToEnd = tempGrabPD.distanceTo(tempEndPD);

                                    // The second piece's first handle is derived through
                                    // DimensionUtils.multiplyAdd from direction, distToEnd, 0.3
                                    // and the grab point. Its second control point lies 70% of the
                                    // way from grab to end in x, and in y 70% of the way plus
                                    // amount × remaining.
                                    double dx = tempEndPD.x - grabX;
                                    double dy = tempEndPD.y - grabY;
                                    // remaining is the share of cable after the grab. It is above
                                    // 0.02 because tempFrac < 0.98, so the division below is safe.
                                    // For example, subFrac 0.8 with tempFrac 0.5 maps to 0.6 on
                                    // the second piece.
                                    double remaining = 1.0 - tempFrac;

                                    // Follow the second half of the grabbed cable past the grab point
                                    subPoint = StringUtils.cubicBezier(tempGrabPD,
                                            new PointD(
                                                    DimensionUtils.multiplyAdd(direction.x, distToEnd, 0.3, grabX),
                                                    DimensionUtils.multiplyAdd(direction.y, distToEnd, 0.3, grabY)
                                            ),
                                            new PointD(
                                                    (dx * 0.7) + grabX,
                                                    amount * remaining + ((dy * 0.7) + grabY)
                                            ),
                                            tempEndPD,
                                            RangesKt.coerceIn((subFrac - tempFrac) / remaining, 0.0, 1.0)
                                    );
                                }
                            } else {
                                subPoint = bezierPoint(makeCableBezier(anchorPoint(tempState2, amount), toVec2(tempEnd), amount), subFrac);
                            }
                            // The anchor at the previous grab fraction combines the stored
                            // previous grab point with the point just found on the cable, each
                            // coordinate through EditorHelpers.scaleAndShift with factor 1.0.
                            PointD prevGrabBlend = new PointD(
                                    EditorHelpers.scaleAndShift(prevGrabPt.x, subPoint.x, 1.0, subPoint.x),
                                    EditorHelpers.scaleAndShift(prevGrabPt.y, subPoint.y, 1.0, subPoint.y)
                            );

                            // smoothBeziers joins anchors in list order, and the previous grab
                            // fraction can be smaller or larger than the current one. Their order
                            // therefore comes from sorting with HitResultKeyComparator. The start
                            // anchor here uses anchorPoint of the copied state.
                            opted = smoothBeziers(CollectionsKt.sortedWith((Iterable) kotlin.collections.CollectionsKt.listOf(new MainCableAnchor[]{
                                    new MainCableAnchor(0.0, anchorPoint(tempState2, amount)),
                                    new MainCableAnchor(clampedSub, prevGrabBlend),
                                    new MainCableAnchor(clampedMain, new PointD(currentGrabPt.x, currentGrabPt.y)),
                                    new MainCableAnchor(1.0, toVec2(endpointDistance))
                            }), new HitResultKeyComparator()));
                        }
                    }
                } else {
                    opted = null;
                }
            } else {
                opted = null;
            }
        } else {
            opted = null;
        }

        if (opted != null) {
            return opted;
        }

        // The fallback paths start from the snapshot's own anchor, including its pull toward the
        // grab point.
        PointD anchorP = anchorPoint(snapshot, amount);
        if (currentGrabPt != null && currentTVal != null) {
            float grabTValue = currentTVal;
            if (grabTValue > 0.02f && grabTValue < 0.98f) {
                double mainFrac = RangesKt.coerceIn(grabTValue, 0.0f, 1.0f);
                PointD grabPD = new PointD(currentGrabPt.x, currentGrabPt.y);
                PointD endPD = toVec2(endpointDistance);

                // The first piece gets the standoff scaled by the grab fraction. For example, a
                // grab at 0.25 with amount 40 requests a drop of 10, still subject to the
                // 35%-of-length cap in makeCableBezier.
                CableBezier firstCable = makeCableBezier(anchorP, grabPD, amount * mainFrac);
                PointD tangent1 = bezierDerivative(firstCable, 1.0);
                double len1 = tangent1.length();

                PointD dir1 = len1 > 0.001
                        ? new PointD(tangent1.x / len1, tangent1.y / len1)
                        : new PointD(0.0, 1.0);

                double distToEnd = grabPD.distanceTo(endPD);
                double dx = endPD.x - grabPD.x;
                double dy = endPD.y - grabPD.y;

                // The second piece starts where the first ends, and its first handle is built from
                // dir1. The same construction appears in buildCablePoints and
                // buildPreviewSegments, so a change to one usually belongs in all three.
                CableBezier secondCable = new CableBezier(grabPD,
                        new PointD(
                                DimensionUtils.multiplyAdd(dir1.x, distToEnd, 0.3, grabPD.x),
                                DimensionUtils.multiplyAdd(dir1.y, distToEnd, 0.3, grabPD.y)
                        ),
                        new PointD(
                                (dx * 0.7) + grabPD.x,
                                EditorHelpers.scaleAndShift(1.0, mainFrac, amount, (dy * 0.7) + grabPD.y)
                        ),
                        endPD
                );
                return kotlin.collections.CollectionsKt.listOf(new CableBezier[]{firstCable, secondCable});
            }
        }
        // No valid grab: one curve from the anchor to the end with the full standoff.
        return Collections.singletonList(makeCableBezier(anchorP, toVec2(endpointDistance), amount));
    }

    /**
     * Builds a cubic from p0 to p1 with control points 30% and 70% along the straight line, both
     * shifted by +y by the standoff. The shift is clamped between 0 and 35% of the segment length,
     * so short segments sag less. For example, a 100-unit segment with standoff 40 shifts its
     * handles by 35, and a negative standoff gives no shift.
     */
    public static CableBezier makeCableBezier(PointD p0, PointD p1, double standoff) {
        double deltaX = p1.x - p0.x;
        double deltaY = p1.y - p0.y;
        double segmentLen = Math.sqrt(deltaY * deltaY + deltaX * deltaX);
        double y = Math.min(Math.max(standoff, 0.0), segmentLen * 0.35);

        return new CableBezier(p0,
                new PointD(p0.x + deltaX * 0.3, p0.y + deltaY * 0.3 + y),
                new PointD(p0.x + deltaX * 0.7, p0.y + deltaY * 0.7 + y),
                p1
        );
    }

    /**
     * Evaluates the curve at t clamped to [0, 1] through StringUtils.cubicBezier, so out-of-range
     * t returns an endpoint-side sample instead of extrapolating.
     */
    public static PointD bezierPoint(CableBezier cable, double t) {
        return StringUtils.cubicBezier(cable.p0, cable.c1, cable.c2, cable.p1,
                RangesKt.coerceIn(t, 0.0, 1.0));
    }

    /**
     * Sums the distances between consecutive points, then multiplies by maxLen and by standoff
     * clamped to [0, 1]; fewer than two points give 0. Callers use it as a displacement scale: for
     * example, a 300-unit polyline with factor 0.26 and standoff 0.5 gives 39.
     */
    public static double polylineLength(List p0, double standoff, double maxLen) {
        double length = 0.0;
        if (p0.size() >= 2) {
            // The loop counter is a double cast to int for each lookup; it visits every index from
            // 1 to size − 1 once.
            for (double listsize = p0.size(), n = 1.0; n < listsize; n++) {
                length += ((PointD) p0.get((int) n)).distanceTo((PointD) p0.get((int) (n - 1)));
            }
        }
        return length * maxLen * RangesKt.coerceIn(standoff, 0.0, 1.0);
    }

    /**
     * Produces the final sampled cable points starting from touchStart, always with standoff 40.
     * Segments come from computeGrabSegments when both grabs are valid, else from a two-piece
     * curve through a single valid grab, else from one curve to prevState.end. The curves are
     * sampled through StringUtils.sampleEvenly with count 64 and bent by buildCableSag using
     * prevState.mBend.
     */
    public static List buildCablePoints(PointF touchStart, MusicCableState prevState, long touchEnd) {
        List bezierCurves;

        PointD start2D = new PointD(touchStart.x, touchStart.y);
        // Non-null only when both grabs are valid and at least 0.04 apart; only the Bézier of each
        // tagged segment is kept, and the fraction tags are dropped.
        ArrayList grabList = computeGrabSegments(start2D, prevState);

        if (grabList != null) {
            Iterable grabList2 = grabList;

            ArrayList bezierList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(grabList, 10));
            for (Object obj : grabList2) {
                CableGrabSegment seg = (CableGrabSegment) obj;
                bezierList.add(seg.bezier);
            }
            bezierCurves = bezierList;
        } else {
            PointF touchEndPF = prevState.end;
            PointF touchMidPF = prevState.grabPoint;
            // A missing grab point, a missing fraction, or a fraction within 0.02 of either end
            // gives the plain single curve.
            if (touchMidPF == null || prevState.grabT == null || prevState.grabT.floatValue() <= 0.02f || prevState.grabT.floatValue() >= 0.98f) {
                CableBezier singleBezier = makeCableBezier(start2D, toVec2(touchEndPF), 40.0);
                bezierCurves = Collections.singletonList(singleBezier);
            } else {
                double frac = RangesKt.coerceIn(prevState.grabT.floatValue(), 0.0f, 1.0f);
                PointD touchEndPD = toVec2(touchEndPF);
                PointD touchMidPD = new PointD(touchMidPF.x, touchMidPF.y);

                // The first piece's drop is 40 × frac, so it shrinks when the grab is near the
                // start; the second piece continues from this piece's end derivative.
                CableBezier firstCable = makeCableBezier(start2D, touchMidPD, 40.0 * frac);
                PointD perpNormal = bezierDerivative(firstCable, 1.0);
                double normalLen = perpNormal.length();

                // perpNormal is the first piece's derivative at t = 1; normalVec is that vector
                // normalised, or (0, 1) when its length is near zero.
                PointD normalVec = normalLen > 0.001
                        ? new PointD(perpNormal.x / normalLen, perpNormal.y / normalLen)
                        : new PointD(0.0, 1.0);
                double midToEnd = touchMidPD.distanceTo(touchEndPD);
                double deltaX = touchEndPD.x - touchMidPD.x;
                double deltaY = touchEndPD.y - touchMidPD.y;
                double standoffY = EditorHelpers.scaleAndShift(1.0, frac, 40.0, (deltaY * 0.7) + touchMidPD.y);

                CableBezier secondCable = new CableBezier(touchMidPD,
                        new PointD(DimensionUtils.multiplyAdd(normalVec.x, midToEnd, 0.3, touchMidPD.x),
                                DimensionUtils.multiplyAdd(normalVec.y, midToEnd, 0.3, touchMidPD.y)),
                        new PointD((deltaX * 0.7) + touchMidPD.x, standoffY),
                        touchEndPD
                );
                bezierCurves = kotlin.collections.CollectionsKt.listOf(new CableBezier[]{firstCable, secondCable});
            }
        }
        List sampledWorldPoints = StringUtils.sampleEvenly(64, bezierCurves);
        // The sag seed is the stored mSeed plus touchEnd, so a different touchEnd value gives a
        // different random shape for the same state.
        return buildCableSag(sampledWorldPoints, prevState.mBend, prevState.mSeed + touchEnd);
    }

    /**
     * Returns the main cable from touchStart as three tagged segments through both grabs, or null
     * when a grab point or fraction is missing, a fraction lies within 0.02 of an end, the two
     * fractions are closer than 0.04, or smoothing yields nothing. Unlike buildMainCableSegments,
     * it starts at touchStart and places the previous grab relative to the straight start-to-end
     * line rather than the curved cable.
     */
    public static ArrayList computeGrabSegments(PointD touchStart, MusicCableState prevState) {
        ArrayList result;

        PointF touchMidPF = prevState.grabPoint;
        if (touchMidPF == null) {
            return null;
        }

        Float touchTVal = prevState.grabT;
        if (touchTVal != null) {
            float frac1 = touchTVal;
            PointF prevGrabPF = prevState.previousGrabPoint;
            if (prevGrabPF == null) {
                return null;
            }
            Float prevTVal = prevState.previousGrabT;
            if (prevTVal != null) {
                float frac2 = prevTVal;
                if (frac1 > 0.02f && frac1 < 0.98f && frac2 > 0.02f && frac2 < 0.98f) {
                    double frac1Clamped = RangesKt.coerceIn(frac1, 0.0f, 1.0f);
                    double frac2Clamped = RangesKt.coerceIn(frac2, 0.0f, 1.0f);

                    if (Math.abs(frac1Clamped - frac2Clamped) < 0.04) {
                        return null;
                    }
                    MainCableAnchor startAnchor = new MainCableAnchor(0.0, touchStart);
                    // Point on the straight start-to-end line at the previous grab fraction
                    PointD towardEnd = toVec2(prevState.end).subtract(touchStart).scale(frac2Clamped);
                    // The base point is touchStart + (end − touchStart) × frac2; for example,
                    // start (0, 0), end (100, 200) and frac2 0.25 give (25, 50).
                    double baseX = touchStart.x + towardEnd.x;
                    double baseY = touchStart.y + towardEnd.y;
                    // Each coordinate is combined with the stored previous grab point through
                    // EditorHelpers.scaleAndShift with factor 1.0.
                    double blendX = EditorHelpers.scaleAndShift(prevGrabPF.x, baseX, 1.0, baseX);
                    double blendY = EditorHelpers.scaleAndShift(prevGrabPF.y, baseY, 1.0, baseY);

                    List sortedAnchors = CollectionsKt.sortedWith((Iterable) kotlin.collections.CollectionsKt.listOf(new MainCableAnchor[]{
                                    startAnchor,
                                    new MainCableAnchor(frac2Clamped, new PointD(blendX, blendY)),
                                    new MainCableAnchor(frac1Clamped, new PointD(touchMidPF.x, touchMidPF.y)),
                                    new MainCableAnchor(1.0, toVec2(prevState.end))
                            }),
                            new HitResultKeyComparator()
                    );
                    List<CableBezier> smoothedBeziers = smoothBeziers(sortedAnchors);
                    // smoothBeziers returns one segment fewer than it has anchors, so four anchors
                    // give three; an empty result is also mapped to null.
                    if (smoothedBeziers.isEmpty()) {
                        return null;
                    }

                    result = new ArrayList();
                    Iterator iterator = smoothedBeziers.iterator();
                    float startT = 0.0f;

                    while (iterator.hasNext()) {
                        CableBezier bezier = (CableBezier) iterator.next();
                        // Segments get equal fraction ranges, whatever their anchor t values are.
                        // Three segments give 0–0.333, 0.333–0.667 and 0.667–1, summed in float,
                        // so the last end can differ slightly from 1.
                        float endT = startT + (1.0f / smoothedBeziers.size());

                        result.add(new CableGrabSegment(startT, endT, bezier));
                        startT = endT;
                    }
                    return result;
                }
            }
        }
        return null;
    }

    /**
     * Returns tagged segments for a cable previewed from the point snapshot; the parameter amount
     * is the cable state and standoff is the drop. With both grabs valid it uses
     * computeGrabSegments. With one valid grab it splits there, tagging the pieces 0..grabT and
     * grabT..1. Otherwise it returns one segment tagged 0..1.
     */
    public static List buildPreviewSegments(PointD snapshot, MusicCableState amount, double standoff) {

        ArrayList grabSegments = computeGrabSegments(snapshot, amount);

        if (grabSegments != null) {
            return grabSegments;
        }

        PointF prevState = amount.end;
        PointF grabPoint = amount.grabPoint;
        if (grabPoint == null || amount.grabT == null || amount.grabT.floatValue() <= 0.02f || amount.grabT.floatValue() >= 0.98f) {
            CableBezier singleBezier = makeCableBezier(snapshot, toVec2(prevState), standoff);
            return Collections.singletonList(new CableGrabSegment(0.0f, 1.0f, singleBezier));
        }

        double grabPosT = RangesKt.coerceIn(amount.grabT.floatValue(), 0.0f, 1.0f);
        PointD endPos = toVec2(prevState);
        PointD grabPos2D = new PointD(grabPoint.x, grabPoint.y);

        // The first piece's drop is standoff × grabPosT, so it shrinks when the grab is near the
        // start.
        CableBezier firstCable = makeCableBezier(snapshot, grabPos2D, standoff * grabPosT);
        PointD controlDir = bezierDerivative(firstCable, 1.0);
        double tangentLen = controlDir.length();

        PointD tangentDir = tangentLen > 0.001
                ? new PointD(controlDir.x / tangentLen, controlDir.y / tangentLen)
                : new PointD(0.0, 1.0);

        double beamLen = grabPos2D.distanceTo(endPos);
        double deltaX = endPos.x - grabPos2D.x;
        double deltaY = endPos.y - grabPos2D.y;
        // The second control point's y is produced by EditorHelpers.scaleAndShift from 1.0,
        // grabPosT, standoff and the point 70% of the way down toward the end.
        double standoffY = EditorHelpers.scaleAndShift(1.0, grabPosT, standoff, (deltaY * 0.7) + grabPos2D.y);

        CableBezier secondCable = new CableBezier(grabPos2D,
                new PointD(
                        DimensionUtils.multiplyAdd(tangentDir.x, beamLen, 0.3, grabPos2D.x),
                        DimensionUtils.multiplyAdd(tangentDir.y, beamLen, 0.3, grabPos2D.y)
                ),
                new PointD((deltaX * 0.7) + grabPos2D.x, standoffY),
                endPos
        );

        // The tags use the raw grabT rather than grabPosT; both hold the same value here because
        // grabT already lies inside (0.02, 0.98).
        return kotlin.collections.CollectionsKt.listOf(new CableGrabSegment[]{
                new CableGrabSegment(0.0f, amount.grabT, firstCable),
                new CableGrabSegment(amount.grabT.floatValue(), 1.0f, secondCable)
        });

    }

    /**
     * Bends sampled points according to amount clamped to [0, 1], in four bands. Up to 0.01 the
     * input is returned; up to 0.4 a light two-sine wave is added; up to 0.76 buildSagPoints is
     * applied with intensity rising from 0 to 1 across the band. Above 0.76 full sag is applied,
     * then a seeded loop is spliced into one stretch and its headings smoothed. Only the loop band
     * changes the number of points.
     */
    public static List buildCableSag(List points, double amount, long baseSeed) {

        double clampedBend = RangesKt.coerceIn(amount, 0.0, 1.0);

        if (clampedBend <= 0.01) {
            return points;
        }

        if (clampedBend <= 0.4) {
            // bendDirection rescales the band to 0..1; for example, amount 0.2 gives 0.5, half of
            // the wave's maximum amplitude.
            double bendDirection = clampedBend / 0.4;
            if (points.size() <= 2) {
                return points;
            }

            SeededRandom rng = new SeededRandom(baseSeed);
            // Two wave frequencies in cycles over the cable, each with its own phase, drawn in
            // this order from a generator seeded with baseSeed. If nextDouble returns values in
            // [0, 1), they fall in about 2.5–4 and 4.5–6.5.
            double waveFrequency1 = 2.5 + rng.nextDouble() * 1.5;
            double wavePhase1 = 3.141592653589793 * rng.nextDouble() * 2;

            double waveFreq2 = 4.5 + rng.nextDouble() * 2.0;
            double wavePhase2 = 3.141592653589793 * rng.nextDouble() * 2;

            // Amplitude is only 4% of the length times bendDirection. For example, a 500-unit
            // cable at amount 0.4 peaks at 20 units before the sine mix.
            double totalArcLength = polylineLength(points, bendDirection, 0.04);
            ArrayList displacedPoints = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(points, 10));

            int index = 0;
            for (Object obj : points) {
                int nextIndex = index + 1;
                if (index < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                }
                PointD originalPoint = (PointD) obj;

                double u = index / (double) Math.max(points.size() - 1, 1);
                double bellCurve = Math.sin(u * 3.141592653589793);
                // The two sines are weighted 0.6 and 0.4, so their sum stays within [-1, 1]; the
                // bell sin(πu) then holds both ends fixed.
                double noise1 = 0.6 * Math.sin(waveFrequency1 * u * 3.141592653589793 * 2 + wavePhase1);
                double noise2 = 0.4 * Math.sin(waveFreq2 * u * 3.141592653589793 * 2 + wavePhase2);

                double totalDisplacement = bellCurve * totalArcLength * (noise1 + noise2);

                PointD perpendicular = StringUtils.wrapAt(index, points);
                double offsetX = perpendicular.x * totalDisplacement + originalPoint.x;
                double offsetY = perpendicular.y * totalDisplacement + originalPoint.y;

                displacedPoints.add(new PointD(offsetX, offsetY));
                index = nextIndex;
            }
            return displacedPoints;
        }

        if (clampedBend <= 0.76) {
            // intensity maps 0.4..0.76 onto 0..1; for example, amount 0.58 gives 0.5, half the
            // full sag depth.
            double intensity = (clampedBend - 0.4) / 0.36;
            return buildSagPoints(points, intensity, baseSeed);
        }

        // Above 0.76 the sag is always at full depth, and the rest of the range only drives the
        // loop strength.
        List baseSag = buildSagPoints(points, 1.0, baseSeed);
        double loopIntensity = (clampedBend - 0.76) / 0.24;

        // With three points or fewer there is no room for a stretch with points on both sides of
        // the loop.
        if (baseSag.size() <= 3) {
            return baseSag;
        }

        double loopStrength = RangesKt.coerceIn(loopIntensity, 0.0, 1.0);
        // Smoothstep eases the loop in. For example, loopStrength 0.5 gives 0.5 and 0.25 gives
        // 0.156, so loopWeight is 12 or 3.75 units.
        double smoothstep = loopStrength * loopStrength * (3.0 - 2.0 * loopStrength);
        double loopWeight = smoothstep * 24.0;
        // Only reached for amounts just above 0.76, where the loop would be too small to see.
        if (loopWeight <= 0.01) {
            return baseSag;
        }

        // Linear congruential step used as a deterministic random source
        long loopSeed = (baseSeed + 12648430L) * 6364136223846793005L + 1442695040888963407L;

        // The top 31 bits of the state divided by 2147483647 give a value in [0, 1]. The loop
        // centre therefore lands between 38% and 46% of the way along the cable.
        double rawSlot = 0.42 + ((double) (loopSeed >>> 33) / 2.147483647E9 - 0.5) * 0.08;
        double slotNorm = rawSlot;
        int rawPrimary = (int) ((baseSag.size() - 1) * slotNorm);
        // The centre index is kept off both ends. For example, 64 points at slot 0.42 give
        // (int)(63 × 0.42) = 26.
        int loopPoint = Math.min(Math.max(rawPrimary, 1), baseSag.size() - 2);

        // The half-span is 10–14% of the point count, at least 5, then capped at (size − 3) / 2.
        // For example, 64 points at full strength give (int)(0.14 × 64) = 8.
        double spreadWidth = 0.1 + (loopStrength * 0.04);
        int rawHalfSpan = (int) (spreadWidth * baseSag.size());
        int spreadFloor = Math.max(5, rawHalfSpan);
        int maxSpan = Math.max((baseSag.size() - 3) / 2, 1);
        int segmentHalfSpan = Math.min(spreadFloor, maxSpan);

        // Span indices are clamped to the list, so near an end the stretch can be lopsided or
        // shorter than twice the half-span.
        int segStartIndex = Math.max(loopPoint - segmentHalfSpan, 0);
        int segEndIndex = Math.min(loopPoint + segmentHalfSpan, baseSag.size() - 1);
        int totalSegmentSpan = segEndIndex - segStartIndex;

        // A stretch shorter than three steps cannot carry a visible loop, so the full sag is
        // returned instead.
        if (totalSegmentSpan < 3) {
            return baseSag;
        }

        PointD segStartPoint = (PointD) baseSag.get(segStartIndex);
        PointD segEndPoint = (PointD) baseSag.get(segEndIndex);
        double lineLength = Math.sqrt((segEndPoint.y - segStartPoint.y) * (segEndPoint.y - segStartPoint.y) + (segEndPoint.x - segStartPoint.x) * (segEndPoint.x - segStartPoint.x));

        // A stretch whose endpoints coincide has no chord direction to build the loop frame from.
        if (lineLength <= 0.001) {
            return baseSag;
        }

        double unitDirX = (segEndPoint.x - segStartPoint.x) / lineLength;
        double unitDirY = (segEndPoint.y - segStartPoint.y) / lineLength;

        // Advancing the same generator once more picks which side of the chord the loop bulges
        // toward.
        long seedStep2 = loopSeed * 6364136223846793005L + 1442695040888963407L;

        double perpSignRoll = (double) (seedStep2 >>> 33) / 2.147483647E9;
        double perpSign = perpSignRoll > 0.5 ? 1.0 : -1.0;

        // perp is the chord direction rotated by 90°, flipped when perpSign is −1.
        double perpX = perpSign * (-unitDirY);
        double perpY = perpSign * unitDirX;

        // The replaced stretch is resampled with at least 34 points and with 20 more steps than it
        // spans, giving the loop more points than the stretch it replaces.
        int loopSampleCount = Math.max(34, totalSegmentSpan + 20);
        ArrayList newLoopPoints = new ArrayList();
        // Points before the stretch are copied unchanged; the stretch itself, including both of
        // its ends, is regenerated by the loop below.
        newLoopPoints.addAll(baseSag.subList(0, segStartIndex));

        int step = 0;
        // Steps run from 0 to loopSampleCount inclusive, producing loopSampleCount + 1 samples.
        if (loopSampleCount >= 0) {
            while (true) {
                double sampleProgress = (double) step / loopSampleCount;
                double baseX = EditorHelpers.scaleAndShift(segEndPoint.x, segStartPoint.x, sampleProgress, segStartPoint.x);
                double baseY = EditorHelpers.scaleAndShift(segEndPoint.y, segStartPoint.y, sampleProgress, segStartPoint.y);

                // progressFactor is 0 at both ends of the stretch, so the loop offset is 0 where
                // it meets the rest of the cable.
                double progressFactor = Math.sin(sampleProgress * 3.141592653589793);

                // arcX uses sin and arcY uses 1 − cos, together tracing one turn, tapered by
                // progressFactor. At progress 0.5, arcX is 0 and arcY is 2 × 0.86 × loopWeight,
                // the widest bulge, since the across-chord term reduces to 2·sin³(π·progress).
                double arcX = Math.sin(sampleProgress * 2 * 3.141592653589793) * loopWeight * 1.05 * progressFactor;
                double arcY = (1.0 - Math.cos(sampleProgress * 2 * 3.141592653589793)) * loopWeight * 0.86 * progressFactor;

                // The arc is added in the stretch's own frame: arcX along the chord direction and
                // arcY along the chosen normal.
                double deltaX = baseX + (arcX * unitDirX) + (arcY * perpX);
                double deltaY = baseY + (arcX * unitDirY) + (arcY * perpY);

                StringUtils.addPoint(new PointD(deltaX, deltaY), newLoopPoints);
                if (step == loopSampleCount) {
                    break;
                }
                step++;
            }
        }

        // Points after the stretch follow the loop; the point at segEndIndex is not copied again.
        int trailingIndex = segEndIndex + 1;
        if (trailingIndex < baseSag.size()) {
            for (int n = baseSag.size(); trailingIndex < n; trailingIndex++) {
                StringUtils.addPoint((PointD) baseSag.get(trailingIndex), newLoopPoints);
            }
        }

        // A result this short is returned without heading smoothing.
        if (newLoopPoints.size() <= 4) {
            return newLoopPoints;
        }

        PointD loopStartPoint = (PointD) CollectionsKt.first(newLoopPoints);
        PointD loopEndPoint = (PointD) CollectionsKt.last(newLoopPoints);

        // The path is next smoothed by turning it into segment lengths and headings, smoothing
        // only the headings, and rebuilding it. The lengths are kept, so the total path length
        // does not change.
        int segmentCount = newLoopPoints.size() - 1;
        double[] segLengths = new double[segmentCount];
        for (int t = 0; t < segmentCount; t++) {
            segLengths[t] = ((PointD) newLoopPoints.get(t)).distanceTo((PointD) newLoopPoints.get(t + 1));
        }

        int angleCount = newLoopPoints.size() - 1;
        double[] segAngles = new double[angleCount];
        for (int s = 0; s < angleCount; s++) {
            // atan2 returns each heading in (−π, π].
            segAngles[s] = Math.atan2(
                    ((PointD) newLoopPoints.get(s + 1)).y - ((PointD) newLoopPoints.get(s)).y,
                    ((PointD) newLoopPoints.get(s + 1)).x - ((PointD) newLoopPoints.get(s)).x
            );
        }

        // Unwrap angles so consecutive segments never jump by more than pi
        if (angleCount != 0) {
            for (int u = 1; u < angleCount; u++) {
                double angleDiff = segAngles[u] - segAngles[u - 1];
                while (angleDiff > 3.141592653589793) {
                    segAngles[u] = segAngles[u] - (3.141592653589793 * 2);
                    angleDiff = segAngles[u] - segAngles[u - 1];
                }
                while (angleDiff < -3.141592653589793) {
                    segAngles[u] = segAngles[u] + (3.141592653589793 * 2);
                    angleDiff = segAngles[u] - segAngles[u - 1];
                }
            }
        }

        // Both counts equal size − 1, so this branch runs whenever the list has more than four
        // points.
        if (angleCount == segmentCount) {
            // Two passes of a 0.3/0.4/0.3 moving average; the first and last headings stand in for
            // their own missing neighbour.
            for (int v = 0; v < 2; v++) {
                double[] smoothAngles = new double[segAngles.length];
                for (int r = 0; r < segAngles.length; r++) {
                    double prevAngle = segAngles[Math.max(r - 1, 0)];
                    double currentAngle = segAngles[r];
                    double nextAngle = segAngles[Math.min(r + 1, segAngles.length - 1)];
                    smoothAngles[r] = (prevAngle * 0.3) + (currentAngle * 0.4) + (nextAngle * 0.3);
                }
                segAngles = smoothAngles;
            }

            // Rebuild the loop from the smoothed angles and the original segment lengths
            PointD[] startPoints = new PointD[]{loopStartPoint};
            ArrayList smoothedPoints = kotlin.collections.CollectionsKt.arrayListOf(startPoints);
            // The walk starts at the original first point, and each step adds length × (cos, sin)
            // of its smoothed heading.
            double refX = loopStartPoint.x;
            double refY = loopStartPoint.y;
            int index2 = 0;

            for (int k = segAngles.length; index2 < k; index2++) {
                double nextX = refX + (Math.cos(segAngles[index2]) * segLengths[index2]);
                double nextY = refY + (Math.sin(segAngles[index2]) * segLengths[index2]);
                refX = nextX;
                refY = nextY;
                smoothedPoints.add(new PointD(refX, refY));
            }

            // Spread the drift of the rebuilt end back onto the original end
            PointD originalLoopEnd = (PointD) CollectionsKt.last(smoothedPoints);
            // The correction grows from 0 at the first point to the full drift at the last, eased
            // by smoothstep. In y it is easeWeight × (loopEndPoint.y − rebuilt end y), so the last
            // point lands on loopEndPoint.y and the midpoint shifts by half the drift. x is
            // combined through EditorHelpers.scaleAndShift with the same weight.
            ArrayList blendedPoints = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(smoothedPoints, 10));

            int i = 0;
            for (Object obj : smoothedPoints) {
                int nextI = i + 1;
                if (i < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                }
                double weight = (double) i / Math.max(smoothedPoints.size() - 1, 1);
                double easeWeight = weight * weight * (3.0 - 2.0 * weight);

                PointD resampledPoint = (PointD) obj;

                double finalX = EditorHelpers.scaleAndShift(loopEndPoint.x, originalLoopEnd.x, easeWeight, resampledPoint.x);
                double finalY = (easeWeight * (loopEndPoint.y - originalLoopEnd.y)) + resampledPoint.y;

                PointD blendedPoint = new PointD(finalX, finalY);
                blendedPoints.add(blendedPoint);
                i = nextI;
            }
            return blendedPoints;
        }

        return newLoopPoints;
    }

    /**
     * Joins anchors in list order, one cubic per consecutive pair, in a Catmull-Rom style. Each
     * anchor's tangent is its neighbours' point difference divided by their t difference. Each
     * handle is a third of that tangent times the pair's t span, capped at 58% of the pair's
     * distance but never below 1. Fewer than two anchors give an empty list; otherwise the result
     * has one segment fewer than the anchors.
     */
    public static List smoothBeziers(List waypoints) {

        if (waypoints.size() < 2) {
            return EmptyList.INSTANCE;
        }

        Iterable indexRange = kotlin.collections.CollectionsKt.getIndices(waypoints);
        List tangents = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(indexRange, 10));
        Iterator iterator = indexRange.iterator();

        while (iterator.hasNext()) {
            PointD tangent;
            int index = ((IntIterator) iterator).nextInt();
            if (waypoints.size() == 1) {
                tangent = new PointD(0.0, 1.0);
            } else if (index == 0) {
                // The two end anchors use a one-sided difference, and every t gap is floored at
                // 0.001 so equal t values never divide by zero.
                double timeDelta = Math.max(((MainCableAnchor) waypoints.get(1)).t - ((MainCableAnchor) waypoints.get(0)).t, 0.001);
                tangent = ((MainCableAnchor) waypoints.get(1)).point.subtract(((MainCableAnchor) waypoints.get(0)).point).scale(1.0 / timeDelta);
            } else if (index == kotlin.collections.CollectionsKt.getLastIndex(waypoints)) {
                double timeDelta2 = Math.max(((MainCableAnchor) CollectionsKt.last(waypoints)).t - ((MainCableAnchor) waypoints.get(kotlin.collections.CollectionsKt.getLastIndex(waypoints) - 1)).t, 0.001);
                tangent = ((MainCableAnchor) CollectionsKt.last(waypoints)).point.subtract(((MainCableAnchor) waypoints.get(kotlin.collections.CollectionsKt.getLastIndex(waypoints) - 1)).point).scale(1.0 / timeDelta2);
            } else {
                // Interior anchors use the central difference across both neighbours. For example,
                // neighbours at t 0.2 and 0.6 whose points are 100 units apart give a tangent of
                // length 250.
                double timeDelta3 = Math.max(((MainCableAnchor) waypoints.get(index + 1)).t - ((MainCableAnchor) waypoints.get(index - 1)).t, 0.001);
                tangent = ((MainCableAnchor) waypoints.get(index + 1)).point.subtract(((MainCableAnchor) waypoints.get(index - 1)).point).scale(1.0 / timeDelta3);
            }
            tangents.add(tangent);
        }

        IntRange segmentRange = RangesKt.until(0, kotlin.collections.CollectionsKt.getLastIndex(waypoints));
        ArrayList segmentShapes = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(segmentRange, 10));
        Iterator segmentIterator = segmentRange.iterator();

        while (segmentIterator.hasNext()) {
            int segmentIndex = ((IntIterator) segmentIterator).nextInt();
            MainCableAnchor startAnchor = (MainCableAnchor) waypoints.get(segmentIndex);
            MainCableAnchor endAnchor = (MainCableAnchor) waypoints.get(segmentIndex + 1);
            double timeSpan = Math.max(endAnchor.t - startAnchor.t, 0.001);

            PointD controlPoint1 = startAnchor.point;
            PointD endPosition = endAnchor.point;
            // This is the cap for each handle: 58% of the straight distance between the two
            // anchors, and never below 1 unit.
            double distanceToEnd = Math.max(controlPoint1.distanceTo(endPosition) * 0.58, 1.0);

            // A handle is the tangent times span / 3. For example, tangent length 250 over span
            // 0.4 gives a handle of 33.3, under the 58-unit cap for anchors 100 units apart.
            PointD rawStartHandle = ((PointD) tangents.get(segmentIndex)).scale(timeSpan / 3.0);
            double startHandleLen = rawStartHandle.length();
            if (startHandleLen > distanceToEnd && startHandleLen > 0.001) {
                rawStartHandle = rawStartHandle.scale(distanceToEnd / startHandleLen);
            }

            PointD rawEndHandle = ((PointD) tangents.get(segmentIndex + 1)).scale(timeSpan / 3.0);
            double endHandleLen = rawEndHandle.length();
            if (endHandleLen > distanceToEnd && endHandleLen > 0.001) {
                rawEndHandle = rawEndHandle.scale(distanceToEnd / endHandleLen);
            }

            PointD absoluteControl1 = new PointD(controlPoint1.x + rawStartHandle.x, controlPoint1.y + rawStartHandle.y);
            // The end handle is subtracted from the end point, so the curve arrives along the end
            // anchor's tangent.
            PointD absoluteControl2 = endPosition.subtract(rawEndHandle);
            segmentShapes.add(new CableBezier(controlPoint1, absoluteControl1, absoluteControl2, endPosition));
        }
        return segmentShapes;
    }

    /**
     * Returns where referencePoint attaches to targetRect's border, or null; a rectangle of zero
     * or negative width or height gives null. A point inside snaps to the nearest edge and keeps
     * its other coordinate, with ties going to left, then right, then top. A point outside is
     * clamped onto the rectangle and returned only if StringUtils.pointDistance to it is at most
     * rawPadding. For example, (105, 50) clamps to (100, 50) for the rect (0,0)–(100,100).
     */
    public static PointF snapToRect(PointF referencePoint, RectF targetRect, float rawPadding) {

        float nearest;
        if (targetRect.width() <= 0.0f || targetRect.height() <= 0.0f) {
            return null;
        }

        // RectF.contains excludes the right and bottom edges, so a point lying on them takes the
        // clamping path below, where it clamps to itself.
        if (targetRect.contains(referencePoint.x, referencePoint.y)) {
            float leftDist = referencePoint.x - targetRect.left;
            float rightDist = targetRect.right - referencePoint.x;
            float topDist = referencePoint.y - targetRect.top;
            float bottomDist = targetRect.bottom - referencePoint.y;
            nearest = StringUtils.minOf(leftDist, rightDist, topDist, bottomDist);

            if (nearest == leftDist) {
                return new PointF(targetRect.left, referencePoint.y);
            } else if (nearest == rightDist) {
                return new PointF(targetRect.right, referencePoint.y);
            } else if (nearest == topDist) {
                return new PointF(referencePoint.x, targetRect.top);
            } else {
                return new PointF(referencePoint.x, targetRect.bottom);
            }
        }

        PointF clampedPointF = new PointF(
                RangesKt.coerceIn(referencePoint.x, targetRect.left, targetRect.right),
                RangesKt.coerceIn(referencePoint.y, targetRect.top, targetRect.bottom)
        );
        if (StringUtils.pointDistance(referencePoint, clampedPointF) <= rawPadding) {
            return clampedPointF;
        }
        return null;
    }

    /**
     * Returns the cubic's derivative at t clamped to [0, 1]. The terms (c1 − p0)(1 − t)² and (p1 −
     * c2)t² appear directly; the middle weight 2(1 − t)t is passed with c2 and c1 to
     * EditorHelpers.scaleAndShift, and the sum is tripled. Callers read it at t = 0 or t = 1 to
     * continue a curve smoothly.
     */
    public static PointD bezierDerivative(CableBezier cable, double t) {
        double clampedT = RangesKt.coerceIn(t, 0.0, 1.0);
        double invT = 1.0 - clampedT;

        double invSquared = invT * invT;
        double tSquared = clampedT * clampedT;

        PointD startPoint = cable.p0;
        PointD controlPoint1 = cable.c1;
        PointD controlPoint2 = cable.c2;
        PointD endPoint = cable.p1;

        double derivedX = 3.0 * (
                EditorHelpers.scaleAndShift(controlPoint2.x, controlPoint1.x, 2.0 * invT * clampedT,
                        (controlPoint1.x - startPoint.x) * invSquared)
                        + (endPoint.x - controlPoint2.x) * tSquared
        );

        double derivedY = 3.0 * (
                EditorHelpers.scaleAndShift(controlPoint2.y, controlPoint1.y, 2.0 * invT * clampedT,
                        (controlPoint1.y - startPoint.y) * invSquared)
                        + (endPoint.y - controlPoint2.y) * tSquared
        );

        return new PointD(derivedX, derivedY);
    }

    /**
     * Widens a float PointF to a double PointD.
     */
    public static PointD toVec2(PointF pt) {
        return new PointD(pt.x, pt.y);
    }

    /**
     * Slot tag carried by ExistingGrabCandidate, with the two values CURRENT and PREVIOUS.
     */
    public enum CableSlot {
        CURRENT, PREVIOUS;

        /**
         * Entries list built once from values() and returned by getEntries.
         */
        private static final EnumEntries<CableSlot> $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries<CableSlot> getEntries() {
            return $ENTRIES;
        }
    }

    /**
     * A Bézier piece tagged with the start and end cable fractions it covers. Value equality
     * compares both fractions with Float.compare and the curve with equals.
     */
    public final static class CableGrabSegment {
        public final float startT;
        public final float endT;
        public final CableBezier bezier;

        public CableGrabSegment(float startT, float endT, CableBezier bezier) {
            this.startT = startT;
            this.endT = endT;
            this.bezier = bezier;
        }

        @Override
        public final String toString() {
            return "CableGrabSegmentRecord(startT=" + this.startT + ", endT=" + this.endT + ", bezier=" + this.bezier + ")";
        }

        @Override
        public final int hashCode() {
            int result = Float.hashCode(this.startT);
            // The hash folds startT, endT and the curve's hash into one value, with the running
            // result multiplied by 31 before each step.
            result = HashUtils.combine(this.endT, result * 31, 31);
            return result + this.bezier.hashCode();
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof CableGrabSegment)) {
                return false;
            } else {
                CableGrabSegment segment = (CableGrabSegment) other;
                // Float.compare treats NaN as equal to itself and 0.0f as different from −0.0f,
                // unlike ==.
                if (Float.compare(this.startT, segment.startT) != 0) {
                    return false;
                } else if (Float.compare(this.endT, segment.endT) != 0) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.bezier, segment.bezier);
                }
            }
        }
    }

    /**
     * A grab candidate holding a slot, a point, a cable fraction and a distance, with value
     * equality over all four fields.
     */
    public final static class ExistingGrabCandidate {
        public final CableSlot slot;
        public final PointF point;
        public final float t;
        public final float distance;

        public ExistingGrabCandidate(CableSlot slot, PointF point, float t, float distance) {
            this.slot = slot;
            this.point = point;
            this.t = t;
            this.distance = distance;
        }

        @Override
        public final String toString() {
            return "ExistingGrabCandidate(slot=" + this.slot + ", point=" + this.point + ", t=" + this.t + ", distance=" + this.distance + ")";
        }

        @Override
        public final int hashCode() {
            int result = this.slot.hashCode();
            result = (result * 31 + this.point.hashCode()) * 31;
            result = HashUtils.combine(this.t, result, 31);
            return result + Float.hashCode(this.distance);
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ExistingGrabCandidate)) {
                return false;
            } else {
                ExistingGrabCandidate candidate = (ExistingGrabCandidate) other;
                if (this.slot != candidate.slot) {
                    return false;
                } else if (!Intrinsics.areEqual(this.point, candidate.point)) {
                    return false;
                } else if (Float.compare(this.t, candidate.t) != 0) {
                    return false;
                } else {
                    return Float.compare(this.distance, candidate.distance) == 0;
                }
            }
        }
    }

    /**
     * A point pinned to a cable fraction t. Lists of these are sorted and passed to smoothBeziers,
     * where t differences set the tangent scale and handle lengths.
     */
    public final static class MainCableAnchor {
        public final double t;
        public final PointD point;

        public MainCableAnchor(double t, PointD point) {
            this.t = t;
            this.point = point;
        }

        @Override
        public final String toString() {
            return "MainCableAnchor(t=" + this.t + ", point=" + this.point + ")";
        }

        @Override
        public final int hashCode() {
            int result = Double.hashCode(this.t);
            return result * 31 + this.point.hashCode();
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof MainCableAnchor)) {
                return false;
            } else {
                MainCableAnchor anchor = (MainCableAnchor) other;
                // Double.compare, like Float.compare, tells 0.0 from −0.0 and matches NaN with
                // itself.
                if (Double.compare(this.t, anchor.t) != 0) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.point, anchor.point);
                }
            }
        }
    }
}
