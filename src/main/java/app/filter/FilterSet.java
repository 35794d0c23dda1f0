/*
 * Groups the Flow pipelines used for filtering, each turning one kind of filter input into a list
 * of FilterRule values, with the Environment2 settings they share. The constructor only stores its
 * arguments; it accepts eleven flows for fifteen flow fields, and mapFilter alone yields a single
 * FilterResult.
 */
package app.filter;

import java.util.List;

import model.ClipFilter;
import model.EffectFilter;
import model.FilterRule;
import model.FilterRule.Outcome.FilterResult;
import model.LayerFilter;
import model.MediaFilter;
import model.ShapeFilter;
import model.StickerFilter;
import model.TextFilter;
import model.TrackFilter;

import flow.Environment2;
import flow.FlowUtils.Flow;

public class FilterSet {

    public final Environment2 settings;

    public final Flow<TextFilter, List<FilterRule>> topFilter;

    public final Flow<ClipFilter, List<FilterRule>> bottomFilter;

    public final Flow<LayerFilter, List<FilterRule>> leftFilter;

    public final Flow<LayerFilter, List<FilterRule>> rightFilter;

    public final Flow<MediaFilter, List<FilterRule>> startFilter;

    public final Flow<MediaFilter, List<FilterRule>> endFilter;

    public final Flow<MediaFilter, List<FilterRule>> pinFilter;

    public final Flow<MediaFilter, List<FilterRule>> hideFilter;

    public final Flow<MediaFilter, List<FilterRule>> showFilter;

    public final Flow<MediaFilter, List<FilterRule>> skipFilter;

    public final Flow<ShapeFilter, List<FilterRule>> tagFilter;

    public final Flow<MediaFilter, FilterResult> mapFilter;

    public final Flow<TrackFilter, List<FilterRule>> labelFilter;

    public final Flow<StickerFilter, List<FilterRule>> scopeFilter;

    public final Flow<EffectFilter, List<FilterRule>> rangeFilter;

    /**
     * Flow parameters are raw types, so nothing checks that each argument's input and output types
     * match its field; callers must pass them in exactly this order, which has no slot for
     * rightFilter, hideFilter, showFilter or skipFilter.
     */
    public FilterSet(Environment2 settings, Flow topFilter, Flow bottomFilter, Flow leftFilter, Flow startFilter, Flow endFilter, Flow pinFilter, Flow tagFilter, Flow mapFilter, Flow labelFilter, Flow scopeFilter, Flow rangeFilter) {

        this.settings = settings;
        this.topFilter = topFilter;
        this.bottomFilter = bottomFilter;
        this.leftFilter = leftFilter;
        // With no parameter, rightFilter here and hideFilter, showFilter and skipFilter below are
        // left null, and anything reading them gets null.
        this.rightFilter = null;
        this.startFilter = startFilter;
        this.endFilter = endFilter;
        this.pinFilter = pinFilter;
        this.hideFilter = null;
        this.showFilter = null;
        this.skipFilter = null;
        this.tagFilter = tagFilter;
        this.mapFilter = mapFilter;
        this.labelFilter = labelFilter;
        this.scopeFilter = scopeFilter;
        this.rangeFilter = rangeFilter;
    }
}
