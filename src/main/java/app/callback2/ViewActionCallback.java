/*
 * Implements a two-argument callback whose meaning depends on kind, with the target view or
 * activity fixed at construction and the two arguments supplied on each call. One branch forwards
 * a tapped list item to a listener, and one shows, hides or toggles the preview screen's overlay
 * controls and reports whether they were hidden. One sets a new crop on a collage photo through
 * the view model, and one adds a touch point to a knit canvas selection and redraws it. Each
 * branch casts the target and both arguments to its own types and returns Unit, except the preview
 * branch, which returns a Boolean.
 */
package app.callback2;

import android.graphics.PointF;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltarex.album.api.data.Item;
import com.soltarex.album.api.ui.SlotMaterialSelectBottomView;
import com.soltarex.album.preview.view.ChatImagePreviewBottomBar;
import com.soltarex.album.preview.view.MaterialPreviewActivity;
import com.soltarex.album.preview.view.MaterialPreviewBottomView;
import com.soltarex.collage.CollageEditorActivity;
import com.soltarex.collage.CollageEditorViewModel;
import com.soltarex.dooo0t.knit.canvas.KnitCanvasView;
import com.soltarex.dooo0t.knit.screen.KnitEditorActivity;

import kotlin.jvm.functions.Function2;

import collage.state.CollageEditorUiState;
import collage.state.EditorIntent;

import app.collage4.CollageCrop;
import app.collage4.CollageElement;
import app.collage4.OverlayElement;

import app.ui2.ViewAnimUtil;

import app.media3.ItemCache;

import material.select.SelectState;

import page.MaterialSelectView;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Two-argument callback shared by several views; {@code kind} selects which action runs.
 */
public final class ViewActionCallback implements Function2 {
    /**
     * 0 through 2 have their own cases; any other value runs the default knit branch.
     */
    public final int kind;
    /**
     * Typed as KeyEvent.Callback because both View and Activity implement it, so one field can
     * hold a bottom view or an activity; each branch casts it back.
     */
    public final KeyEvent.Callback target;

    /**
     * The target comes first and kind second, the reverse of the field order.
     */
    public ViewActionCallback(KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.target = callback;
    }

    @Override
    public final Object invoke(Object obj, Object object2) {
        // Locals shared by all branches: hasPath is used only by the item branch, and found only
        // by the collage search.
        boolean hasPath = false;
        Object found = null;
        KeyEvent.Callback callback = this.target;
        switch (this.kind) {
            case 0: {
                SlotMaterialSelectBottomView view = (SlotMaterialSelectBottomView) callback;
                View view2 = (View) obj;
                // The second argument is the position in the view's item list, unboxed from an
                // Integer.
                int idx = (Integer) object2;
                List<Item> itemList = view.getItemList();
                if (itemList != null) {
                    Item item = itemList.get(idx);
                    if (item != null) {
                        // Items with an empty path are skipped, so only items with a path reach
                        // the listener.
                        if (item.getPath().length() > 0) {
                            hasPath = true;
                        }
                        if (hasPath) {
                            MaterialSelectView.OnItemInteractListener listener = view.getMListener();
                            if (listener != null) {
                                listener.onItemClicked(view2, item);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                MaterialPreviewActivity activity = (MaterialPreviewActivity) callback;
                boolean show = ((Boolean) obj).booleanValue();
                boolean wasShowing = ((Boolean) object2).booleanValue();
                RelativeLayout titleLayout = activity.titleLayout;
                // controls count as shown only when the title bar is visible and fully opaque
                boolean controlsShown = false;
                // For example, an alpha of 0.5 partway through a fade counts as hidden, so a
                // toggle during a fade-in takes the show path below.
                if (titleLayout != null && titleLayout.isShown()) {
                    RelativeLayout titleView = activity.titleLayout;
                    Float alpha = null;
                    if (titleView != null) {
                        alpha = Float.valueOf(titleView.getAlpha());
                    }
                    if (alpha != null && alpha.floatValue() == 1.0f) {
                        controlsShown = true;
                    }
                }

                MaterialPreviewBottomView rightView;
                TextView tv;
                // When show is true, the second argument sets the direction: true fades the
                // controls in and false fades them out; the chat bar is left alone on this path.
                if (show) {
                   if(wasShowing) {
                       RelativeLayout t = activity.titleLayout;
                       if (t!=null) {
                           ViewAnimUtil.fadeInDefault(t);
                       }
                       if (activity.optPreview) {
                           rightView = activity.bottomView;
                           if (rightView != null) {
                               ViewAnimUtil.fadeInDefault(rightView);
                           }
                       }
                       if (activity.isPostSource()) {
                           tv = activity.pageIndicatorView;
                           if (tv != null) {
                               ViewAnimUtil.fadeInDefault(tv);
                           }
                       }

                   }else{
                       RelativeLayout t = activity.titleLayout;
                       if (t!=null) {
                           ViewAnimUtil.fadeOut(t);
                       }
                       rightView = activity.bottomView;
                       if (rightView != null) {
                           ViewAnimUtil.fadeOut(rightView);
                       }
                       if (activity.isPostSource()) {
                           tv = activity.pageIndicatorView;
                           if (tv != null) {
                               ViewAnimUtil.fadeOut(tv);
                           }
                       }
                   }
                } else {
                    // When show is false the call toggles from the current state: visible controls
                    // fade out, chat bar included, and hidden ones fade in.
                    if (controlsShown) {
                        RelativeLayout t = activity.titleLayout;
                        if (t != null) {
                            ViewAnimUtil.fadeOut(t);
                        }

                        rightView = activity.bottomView;
                        if (rightView != null) {
                            ViewAnimUtil.fadeOut(rightView);
                        }
                        ChatImagePreviewBottomBar chatBar = activity.chatBottomBar;
                        if (chatBar != null) {
                            ViewAnimUtil.fadeOut(chatBar);
                        }
                        if(activity.isPostSource()) {
                            TextView textView = activity.pageIndicatorView;
                            if (textView != null) {
                                ViewAnimUtil.fadeOut(textView);
                            }
                        }
                    }
                    else {
                        RelativeLayout title = activity.titleLayout;
                        if (title != null) {
                            ViewAnimUtil.fadeInDefault(title);
                        }
                        if (activity.optPreview) {
                            boolean hasItems = false;
                            // The bottom view comes back only when the shared selection holds at
                            // least one item; with no callback or an empty collection it stays
                            // hidden.
                            ItemCache callBack = SelectState.callback;
                            if (callBack != null) {
                                Collection items = callBack.items;
                                if (items != null && !items.isEmpty()) {
                                    hasItems = true;
                                }
                            }
                            if (hasItems) {
                                rightView = activity.bottomView;
                                if (rightView != null) {
                                    ViewAnimUtil.fadeInDefault(rightView);
                                }
                            }
                        }
                        if (activity.isPostSource()) {
                            tv = activity.pageIndicatorView;
                            if (tv != null) {
                                ViewAnimUtil.fadeInDefault(tv);
                            }
                        }

                        // Only a chat source gets the chat bar back, marks the controls visible
                        // and schedules them to hide again.
                        if(Intrinsics.areEqual(activity.sourceStr,"chat")){
                            ChatImagePreviewBottomBar chatBar = activity.chatBottomBar;
                            if(chatBar!=null){
                                ViewAnimUtil.fadeInDefault(chatBar);
                            }
                            activity.controlsVisible=true;
                            activity.scheduleAutoHide();
                        }
                    }
                }

                // Returns true when the controls were hidden before this call, using the state
                // read at the start rather than after the fades.
                return Boolean.valueOf(!controlsShown);
            }
            case 2: {
                CollageEditorActivity collageEditorActivity = (CollageEditorActivity) callback;
                String str = (String) obj;
                CollageCrop collageCrop = (CollageCrop) object2;
                CollageEditorViewModel collageEditorViewModel = collageEditorActivity.viewModel;
                // Scans the current UI state's document for the first element whose id equals the
                // first argument; found stays null if none matches.
                Iterator it = ((Iterable) ((CollageEditorUiState) collageEditorViewModel.getUiState().getValue()).document.getElements()).iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    if (Intrinsics.areEqual(((CollageElement) next).getId(), str)) {
                        found = next;
                        break;
                    }
                }
                CollageElement collageElement = (CollageElement) found;
                OverlayElement collageStyle2 = collageElement != null ? collageElement.getStyle() : null;
                OverlayElement.Photo collageStyle = collageStyle2 instanceof OverlayElement.Photo ? (OverlayElement.Photo) collageStyle2 : null;
                // Only photo elements take a crop; a missing id or any other style leaves the
                // state unchanged.
                if (collageStyle != null) {
                    CollageEditorViewModel collageEditorViewModel1 = collageEditorActivity.viewModel;
                    // Sends an UpdateStyle intent carrying a copy of the photo style with the new
                    // crop, so the view model applies the change.
                    collageEditorViewModel1.dispatch(new EditorIntent.UpdateStyle(str, OverlayElement.Photo.copy$default(collageStyle, null, true, collageCrop, null, null, 0.0f, false, 121), true));
                }
                return Unit.INSTANCE;
            }
            default: {
                KnitEditorActivity knitEditorActivity = (KnitEditorActivity) callback;
                float x = ((Float) obj).floatValue();
                float y = ((Float) object2).floatValue();
                KnitCanvasView knitCanvasView = knitEditorActivity.getBinding().canvasView;
                // Points are recorded only while a selection is active; otherwise the call does
                // nothing.
                if (knitCanvasView.selectionActive) {
                    List<PointF> list = knitCanvasView.materials;
                    if (list != null) {
                        list.add(new PointF(x, y));
                    }
                    // The revision is bumped and the view invalidated even when materials is null,
                    // so a redraw is requested on every call made while a selection is active.
                    knitCanvasView.revision++;
                    knitCanvasView.invalidate();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
