/*
 * Routes values from collage panel controls into the controller's CollageCanvasState, with kind
 * choosing the action. Kind 0 passes a hex string to applyFillColor. Kind 1 clamps a slider float
 * into the active grain effect and restarts two background jobs. Kind 2 turns an int color into a
 * hex ink, switches the effect to RISO, calls onStateChanged and restarts a thumbnail job. Kind 3
 * and any other kind store a float into the state. Each call returns Unit, and arg must be the
 * boxed type its kind casts to.
 */
package com.soltarex.collage.ui.panel;

import app.collage4.CollageCanvasState;
import app.collage4.GrainEffect;

import coroutine.CancelHandle;
import coroutine.CoroutineBuildersKt;

import java.util.Arrays;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

import scope.WorkScope;

public final class ControllerCallback implements Function1 {

    public final int kind;

    public final CollageCanvasPanelController controller;

    public ControllerCallback(CollageCanvasPanelController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object arg) {
        int i = this.kind;
        CollageCanvasPanelController collageCanvasPanelController = this.controller;
        switch (i) {
            case 0:
                collageCanvasPanelController.applyFillColor((String) arg, true);
                return Unit.INSTANCE;
            case 1: {
                // The cast unboxes arg, so a null or non-Float arg throws here.
                float floatValue = (Float) arg;
                GrainEffect grainEffect = collageCanvasPanelController.state.getStylizeEffect();
                // The effect is read before the state changes. NONE is passed on as null to the
                // delayed refresh job below.
                if (grainEffect == GrainEffect.NONE) {
                    grainEffect = null;
                }
                CollageCanvasState state = collageCanvasPanelController.state;
                // The ranges differ by effect: blur and noise take 0 to 100, duotone 0 to 359, and
                // riso 2 to 12. A slider value of 150 becomes 100 under blur, and 1 becomes 2
                // under riso. Under NONE the state is left as it was, yet both jobs below still
                // restart.
                GrainEffect stylizeEffect = state.getStylizeEffect();
                // Only the parameter of the active effect takes the slider value.
                switch (stylizeEffect) {
                    case NONE:
                        break;
                    case BLUR:
                        state = CollageCanvasState.copy$default(state, null, null, null, null, null, null, 0f, 0f, null, null, null, 0f, 0f, null, null, null, null, null, null, null, RangesKt.coerceIn(floatValue, 0f, 100f), 0f, null, 0f, 0f, null, 264241151);
                        break;
                    case NOISE:
                        state = CollageCanvasState.copy$default(state, null, null, null, null, null, null, 0f, 0f, null, null, null, 0f, 0f, null, null, null, null, null, null, null, 0f, RangesKt.coerceIn(floatValue, 0f, 100f), null, 0f, 0f, null, 260046847);
                        break;
                    case DUOTONE:
                        state = CollageCanvasState.copy$default(state, null, null, null, null, null, null, 0f, 0f, null, null, null, 0f, 0f, null, null, null, null, null, null, null, 0f, 0f, null, 0f, RangesKt.coerceIn(floatValue, 0f, 359f), null, 201326591);
                        break;
                    case RISO:
                        state = CollageCanvasState.copy$default(state, null, null, null, null, null, null, 0f, 0f, null, null, null, 0f, 0f, null, null, null, null, null, null, null, 0f, 0f, null, RangesKt.coerceIn(floatValue, 2f, 12f), 0f, null, 234881023);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                collageCanvasPanelController.state = state;
                // The earlier job is cancelled before the new one launches, so each slider move
                // replaces the pending preview job instead of stacking another.
                CancelHandle job = collageCanvasPanelController.previewJob;
                if (job != null) {
                    job.cancel(null);
                }
                WorkScope scope = collageCanvasPanelController.workScope;
                collageCanvasPanelController.previewJob = CoroutineBuildersKt.launch(scope, null, null, new StylizeTickCoroutine(collageCanvasPanelController, null), 3);
                // The swatch job is replaced the same way, and it receives the effect captured
                // before the update.
                CancelHandle job2 = collageCanvasPanelController.swatchJob;
                if (job2 != null) {
                    job2.cancel(null);
                }
                collageCanvasPanelController.swatchJob = CoroutineBuildersKt.launch(scope, null, null, new DelayedRefreshCoroutine(collageCanvasPanelController, grainEffect, null), 3);
                return Unit.INSTANCE;
            }
            case 2: {
                // The mask keeps the low 24 RGB bits and drops alpha. Locale.US with %06X gives
                // six uppercase hex digits, so 0xFF00C601 becomes #00C601 and 0x80FF0000 becomes
                // #FF0000.
                String color = String.format(Locale.US, "#%06X", Arrays.copyOf(new Object[]{Integer.valueOf(((Integer) arg) & 16777215)}, 1));
                collageCanvasPanelController.state = CollageCanvasState.copy$default(collageCanvasPanelController.state, null, null, null, null, null, null, 0f, 0f, null, null, null, 0f, 0f, null, null, null, null, null, null, GrainEffect.RISO, 0f, 0f, color, 0f, 0f, null, 250609663);
                // onStateChanged gets the new state with false as its second argument before the
                // ink dot and the thumbnail job are updated.
                collageCanvasPanelController.onStateChanged.invoke(collageCanvasPanelController.state, false);
                collageCanvasPanelController.binding.inkColorView.setBackground(collageCanvasPanelController.createDotDrawable(color));
                CancelHandle job3 = collageCanvasPanelController.thumbJob;
                if (job3 != null) {
                    job3.cancel(null);
                }
                collageCanvasPanelController.thumbJob = CoroutineBuildersKt.launch(collageCanvasPanelController.workScope, null, null, new RisoInkSelectCoroutine(collageCanvasPanelController, null), 3);
                return Unit.INSTANCE;
            }
            case 3:
                // Kind 3 and the default branch only store the float. Unlike kinds 1 and 2, they
                // call no listener and start no job.
                collageCanvasPanelController.state = CollageCanvasState.copy$default(collageCanvasPanelController.state, null, null, null, null, null, null, 0f, 0f, null, null, null, 0f, (Float) arg, null, null, null, null, null, null, null, 0f, 0f, null, 0f, 0f, null, 268427263);
                return Unit.INSTANCE;
            default:
                collageCanvasPanelController.state = CollageCanvasState.copy$default(collageCanvasPanelController.state, null, null, null, null, null, null, (Float) arg, 0f, null, null, null, 0f, 0f, null, null, null, null, null, null, null, 0f, 0f, null, 0f, 0f, null, 268435327);
                return Unit.INSTANCE;
        }
    }
}
