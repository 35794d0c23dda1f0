/*
 * Composes a padded column that holds one picker menu item for each TemplateBorderStyle value.
 * Each item is wired to a remembered DeferredActionRunner built from the shared onSelect callback,
 * that style and checkedState. It runs as a three-argument composable lambda that receives a
 * BoxScope, the Composer and the changed flags. It either skips the whole body, or it emits a
 * layout node by hand, applies the measure policy, the composition locals and the composite key
 * hash, and then fills the node with the menu items. Each group or node started here must be ended
 * in reverse order to keep the composition balanced.
 */
package knit.screen.compose;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;

import app.ascii.sticker.EditorHelpers;
import app.hash.HashUtils;
import function.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import app.knit2.EditorAction2;
import app.knit2.TemplateBorderStyle;
import app.collage.photoimport.DeferredActionRunner;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class BorderRowContent implements Function3 {
    /**
     * Passed into every DeferredActionRunner. On each pass, composer.changed compares this
     * callback to decide whether a runner must be rebuilt.
     */
    public final Function1<EditorAction2, Unit> onSelect;
    /**
     * Shared by every runner created below, so all the menu items get the same state object.
     */
    public final MutableState<Boolean> checkedState;

    public BorderRowContent(Function1<? super EditorAction2, Unit> onSelect, MutableState<Boolean> checkedState) {
        this.onSelect = (Function1<EditorAction2, Unit>) onSelect;
        this.checkedState = checkedState;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        BoxScope scope = (BoxScope) p1;
        Composer composer = (Composer) p2;
        int changed = ((Number) p3).intValue();
        // The body is skipped only when the mask gives exactly 16 and the composer allows
        // skipping. For example, changed=16 gives 16 and may skip, while changed=17 gives 17 and
        // always runs the body.
        if ((changed & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1775771388, changed, -1, "com.example.app.knit.screen.compose.KnitFabricBorderRow.<anonymous>.<anonymous>.<anonymous>.<anonymous> (KnitTemplateAdjustPanel.kt:686)");
            }
            // Adds 16 dp of horizontal padding and 10 dp of vertical padding around the whole
            // column.
            Modifier paddedModifier = PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(16), Dp.constructor_impl(10));
            composer.startReplaceableGroup(-483455358);
            MeasurePolicy measurePolicy = HashUtils.columnMeasurePolicy(Alignment.Companion, Arrangement.INSTANCE.getTop(), composer, 0, -1323940314);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = companion.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.modifierMaterializerOf(paddedModifier);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // While inserting, a new node is built from the ComposeUiNode constructor. On later
            // passes the existing node is reused in place.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer updaterComposer = Updater.constructor_impl(composer);
            Function2 setCompositeKeyHash = EditorHelpers.updateNode(companion, updaterComposer, measurePolicy, updaterComposer, localMap);
            // The key hash is written only on first insertion or when the stored value differs
            // from the current one. For example, a remembered 42 against a current 42 skips the
            // write.
            if (updaterComposer.getInserting() || !Intrinsics.areEqual(updaterComposer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                HashUtils.updateCompositeKeyHash(compositeKeyHash, updaterComposer, compositeKeyHash, setCompositeKeyHash);
            }
            android.support.v4.media.session.b_2.y(0, materializer, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            composer.startReplaceableGroup(-46178619);
            // Adds one menu item per enum constant, in declaration order. An enum with no
            // constants would leave the column empty.
            for (TemplateBorderStyle templateBorderStyle : TemplateBorderStyle.values()) {
                String label = StringResources_androidKt.stringResource(templateBorderStyle.getLabelRes(), composer, 0);
                composer.startReplaceableGroup(-758704189);
                // The non-short-circuit | makes both changed calls run, so each one records its
                // slot. The runner is rebuilt only when the callback or the style differs, or on
                // first composition, when the slot still holds Composer's empty marker.
                boolean changedInputs = composer.changed(this.onSelect) | composer.changed(templateBorderStyle);
                Object remembered = composer.rememberedValue();
                if (changedInputs || remembered == Composer.Companion.getEmpty()) {
                    remembered = new DeferredActionRunner(1, this.onSelect, templateBorderStyle, this.checkedState);
                    composer.updateRememberedValue(remembered);
                }
                composer.endReplaceableGroup();
                // Passes the remembered runner as this item's click handler, with changed flags 0.
                KnitTemplateAdjustPanelKt.pickerMenuItem(label, (Function0) remembered, composer, 0);
            }
            // These closing calls must balance every group and node opened above, including any
            // opened inside the helper calls, in reverse order. Dropping or reordering one leaves
            // the composition unbalanced.
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When skipping, the groups inside keep their previous content and the body is not run
            // again.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
