/*
 * Holds one final ShadowLayerCardMeasurer reference, fixed at construction.
 */
package app.cardview;

public final class CardState {
    public final ShadowLayerCardMeasurer measurer;

    public CardState(ShadowLayerCardMeasurer measurer) {
        this.measurer = measurer;
    }
}
