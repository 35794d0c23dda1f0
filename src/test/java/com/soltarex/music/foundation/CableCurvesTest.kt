package com.soltarex.music.foundation

import android.graphics.PointF
import android.graphics.RectF
import app.headphone.GrabSide
import app.headphone.MusicCableState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.app.Application

/** Cable geometry: sag bounds, curve points, length, edge snapping and the grab segments' t ranges. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CableCurvesTest {
    private fun near(expected: Double, actual: Double) = assertEquals(expected, actual, 1e-6)

    @Test
    fun sagIsClampedToAThirdOfTheChordAndNeverNegative() {
        val p0 = PointD(0.0, 0.0)
        val p1 = PointD(100.0, 0.0)
        near(35.0, CableCurves.makeCableBezier(p0, p1, 40.0).c1.y)
        near(10.0, CableCurves.makeCableBezier(p0, p1, 10.0).c2.y)
        near(0.0, CableCurves.makeCableBezier(p0, p1, -5.0).c1.y)
        val bezier = CableCurves.makeCableBezier(p0, p1, 40.0)
        // The ends are the end points, t is clamped, and the middle sags by 3/4 of the offset.
        assertEquals(p0, CableCurves.bezierPoint(bezier, -1.0))
        assertEquals(p1, CableCurves.bezierPoint(bezier, 2.0))
        near(26.25, CableCurves.bezierPoint(bezier, 0.5).y)
        near(90.0, CableCurves.bezierDerivative(bezier, 0.0).x)
    }

    @Test
    fun lengthIsScaledByMaxLenAndClampedStandoff() {
        val points = listOf(PointD(0.0, 0.0), PointD(30.0, 40.0), PointD(30.0, 190.0))
        near(26.0, CableCurves.polylineLength(points, 0.5, 0.26))
        near(200.0, CableCurves.polylineLength(points, 3.0, 1.0))
        near(0.0, CableCurves.polylineLength(points.take(1), 1.0, 1.0))
    }

    @Test
    fun snapToRectPicksTheNearestEdgeInsideAndThePaddingOutside() {
        val rect = RectF(0f, 0f, 100f, 50f)
        val inside = CableCurves.snapToRect(PointF(90f, 30f), rect, 0f)!!
        assertEquals(100f, inside.x, 0f); assertEquals(30f, inside.y, 0f)
        val top = CableCurves.snapToRect(PointF(50f, 5f), rect, 0f)!!
        assertEquals(0f, top.y, 0f)
        // Left wins a tie with top.
        assertEquals(0f, CableCurves.snapToRect(PointF(5f, 5f), rect, 0f)!!.x, 0f)
        val outside = CableCurves.snapToRect(PointF(120f, 60f), rect, 32f)!!
        assertEquals(100f, outside.x, 0f); assertEquals(50f, outside.y, 0f)
        assertNull(CableCurves.snapToRect(PointF(150f, 25f), rect, 32f))
        assertNull(CableCurves.snapToRect(PointF(0f, 0f), RectF(), 32f))
    }

    @Test
    fun grabSegmentsShareTheCableEvenlyAndNoneHasNone() {
        val cable = MusicCableState(PointF(100f, 100f), PointF(300f, 100f), PointF(200f, 500f), null, null, null, null, null, 0f, 1L, 12f)
        assertTrue(CableCurves.buildGrabSegments(cable, GrabSide.NONE, 40.0).isEmpty())
        val segments = CableCurves.buildGrabSegments(cable, GrabSide.BOTH, 40.0).map { it as CableCurves.CableGrabSegment }
        assertTrue(segments.isNotEmpty())
        assertEquals(0f, segments.first().startT, 0f)
        assertEquals(1f, segments.last().endT, 1e-6f)
        segments.zipWithNext { a, b -> assertEquals(a.endT, b.startT, 1e-6f) }
    }
}
