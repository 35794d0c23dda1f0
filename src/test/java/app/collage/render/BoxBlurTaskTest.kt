package app.collage.render

import java.util.concurrent.CountDownLatch
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

/** The stylizer's box-blur passes: window average, edge repeat, opaque output, latch release. */
class BoxBlurTaskTest {
    private fun blue(v: Int) = (0xFF shl 24) or v

    @Test
    fun horizontalPassAveragesRowsAndRepeatsEdges() {
        // Two rows of five: a lone blue pixel in the middle, and one at the left edge.
        val source = intArrayOf(0, 0, 255, 0, 0, 255, 0, 0, 0, 0)
        val target = IntArray(10)
        val latch = CountDownLatch(1)
        HorizontalBoxBlurTask(0, 2, latch, 5, 1, source, target, 3).run()
        assertEquals(0, latch.count)
        assertArrayEquals(
            intArrayOf(blue(0), blue(85), blue(85), blue(85), blue(0), blue(170), blue(85), blue(0), blue(0), blue(0)),
            target
        )
    }

    @Test
    fun verticalPassWorksDownColumnsOnlyInItsRange() {
        // Width 2, height 3: column 0 carries a red pixel on the top row; column 1 is outside the
        // task's range and stays untouched.
        val red = 255 shl 16
        val source = intArrayOf(red, 7, 0, 7, 0, 7)
        val target = IntArray(6)
        val latch = CountDownLatch(1)
        VerticalBoxBlurTask(0, 1, latch, 1, source, 3, 2, target, 3).run()
        assertEquals(0, latch.count)
        val expected = intArrayOf(170 shl 16, 0, 85 shl 16, 0, 0, 0).mapIndexed { i, v -> if (i % 2 == 0) (0xFF shl 24) or v else 0 }
        assertArrayEquals(expected.toIntArray(), target)
    }
}
