/*
 * Composable content for a BoxScope that lays out a padded column with two menu entries, random
 * layout and then fabric background; each entry takes its label from a string resource and calls
 * its own stored handler. When the runtime reports no change it skips. Otherwise it emits a layout
 * node step by step: it gets a measure policy and the current composition locals, creates or
 * reuses the node, stores the policy, locals and composite key hash on it, runs the modifier
 * materializer, and composes the entries inside. The group and node start and end calls depend on
 * each other in count and order, so adding or moving one breaks the composition structure.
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
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;

import com.soltarex.dooo0t.R;

import android.support.v4.media.session.b_2;

import app.ascii.sticker.EditorHelpers;
import app.hash.HashUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class KnitPickerRowContent implements Function3 {
    public final Function0<Unit> $onRandomLayout;
    public final Function0<Unit> $onFabricBackground;

    public KnitPickerRowContent(Function0<Unit> function0, Function0<Unit> function02) {
        this.$onRandomLayout = function0;
        this.$onFabricBackground = function02;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        BoxScope BoxWithConstraints = (BoxScope) scope;
        Composer _composer = (Composer) composer;
        int $changed = ((Number) changed).intValue();
        // 17 is bits 1 and 16, so the skip happens only when bit 1 is clear and bit 16 is set, and
        // the runtime allows skipping; for example $changed of 16 skips, but 17 draws again.
        if (($changed & 17) == 16 && _composer.getSkipping()) {
            _composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1346431260, $changed, -1, "com.soltarex.dooo0t.knit.screen.compose.KnitPickerRow.<anonymous>.<anonymous>.<anonymous>.<anonymous> (KnitTemplateAdjustPanel.kt:438)");
            }
            // 16 dp of horizontal padding and 10 dp of vertical padding around the column.
            Modifier modifier = PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(16), Dp.constructor_impl(10));
            // Column layout holding the two menu entries
            _composer.startReplaceableGroup(-483455358);
            // The Top arrangement stacks the entries from the top of the column.
            MeasurePolicy measurePolicy = HashUtils.columnMeasurePolicy(Alignment.Companion, Arrangement.INSTANCE.getTop(), _composer, 0, -1323940314);
            // Read before the node is set up so that the check below can compare it with the hash
            // already remembered.
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(_composer, 0);
            CompositionLocalMap compositionLocalMap = _composer.getCurrentCompositionLocalMap();
            Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.modifierMaterializerOf(modifier);
            // The node below can only be inserted through a real Applier, so any other applier is
            // reported here before the node is touched.
            if (!(_composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            // On first composition (inserting) a new node is built from the constructor; on later
            // passes the existing node is reused. The endNode call below closes this node.
            _composer.startReusableNode();
            if (_composer.getInserting()) {
                _composer.createNode(constructor);
            } else {
                _composer.useNode();
            }
            Composer updaterComposer = Updater.constructor_impl(_composer);
            Function2 setCompositeKeyHash = EditorHelpers.setMeasurePolicyAndLocals(ComposeUiNode.Companion, updaterComposer, measurePolicy, updaterComposer, compositionLocalMap);
            // The hash is written only on insertion or when it differs from the remembered value,
            // so an unchanged node is not updated again.
            if (updaterComposer.getInserting() || !Intrinsics.areEqual(updaterComposer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                HashUtils.updateCompositeKeyHash(compositeKeyHash, updaterComposer, compositeKeyHash, setCompositeKeyHash);
            }
            b_2.y(0, materializer, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(_composer)), _composer, 2058660585);
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            String strStringResource = StringResources_androidKt.stringResource(R.string.knit_template_random_layout, _composer, 0);
            Function0<Unit> function0 = this.$onRandomLayout;
            // Entries appear in call order, so swapping these two calls swaps their positions in
            // the column.
            KnitTemplateAdjustPanelKt.pickerMenuItem(strStringResource, function0, _composer, 0);
            String strStringResource2 = StringResources_androidKt.stringResource(R.string.knit_template_layout_fabric_background, _composer, 0);
            Function0<Unit> function02 = this.$onFabricBackground;
            KnitTemplateAdjustPanelKt.pickerMenuItem(strStringResource2, function02, _composer, 0);
            // These closing calls mirror what was opened above: first a group, then the node, then
            // two more groups. Their count and order must stay as they are.
            _composer.endReplaceableGroup();
            _composer.endNode();
            _composer.endReplaceableGroup();
            _composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Returns Unit on both the skip path and the draw path.
        return Unit.INSTANCE;
    }
}
