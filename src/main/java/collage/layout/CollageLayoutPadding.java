/*
 * Mutable holder for four integer padding values, one per edge.
 */
package collage.layout;

public final class CollageLayoutPadding {
    public int paddingLeft;
    public int paddingRight;
    public int paddingTop;
    public int paddingBottom;
}
