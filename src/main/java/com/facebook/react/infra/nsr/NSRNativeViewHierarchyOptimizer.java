/*
 * Applies computed shadow-node layout to real Android views held in VirtualNode entries.
 * handleUpdateLayout starts at a changed node and adds the offsets of layout-only ancestors up to
 * the nearest native parent. It then descends through nodes without views until it reaches nodes
 * that have one. Those views are measured exactly and laid out, unless their parent's view manager
 * positions children itself. A visited-tag set, cleared after each pass, keeps a node from being
 * laid out twice in one pass, and the node-to-VirtualNode and tag-to-manager maps must be filled
 * before layout runs.
 */
package com.facebook.react.infra.nsr;

import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewParent;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.IViewManagerWithChildren;
import com.facebook.react.uimanager.IllegalViewOperationException;
import com.facebook.react.uimanager.NativeKind;
import com.facebook.react.uimanager.NativeViewHierarchyOptimizer;
import com.facebook.react.uimanager.ReactShadowNode;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.HashMap;
import java.util.Map;

import hook.RnHookRegistry;

public class NSRNativeViewHierarchyOptimizer extends NativeViewHierarchyOptimizer {
    private final NSRShadowNodeRegistry mShadowNodeRegistry;
    private final SparseBooleanArray mTagsWithLayoutVisited;
    /**
     * Tags registered through addRootView; a view whose layout parent is one of these is laid out
     * directly, without consulting a view manager.
     */
    private final SparseBooleanArray mRootTags;
    public final SparseArray<ViewManager> mTagsToViewManagers;
    /**
     * Filled by NSRUIImplementation.bindCssNodeWithVirtualNode; applyLayoutRecursive and
     * updateExtraData take the view from here, so it must hold an entry for every node that
     * reaches them.
     */
    public Map<ReactShadowNode, VirtualNode> cssNodeVirtualNodeMap;
    /**
     * Compared with the tag of a view's parent in updateLayout to decide whether that parent must
     * request a fresh layout pass.
     */
    private Integer rootTag;

    public NSRNativeViewHierarchyOptimizer(NSRShadowNodeRegistry shadowNodeRegistry, Integer rootTag) {
        // The base class gets null as its first argument; this class changes views directly
        // instead.
        super(null, shadowNodeRegistry);
        this.cssNodeVirtualNodeMap = new HashMap<>();
        this.mTagsWithLayoutVisited = new SparseBooleanArray();
        this.mRootTags = new SparseBooleanArray();
        this.mTagsToViewManagers = new SparseArray<>();
        this.mShadowNodeRegistry = shadowNodeRegistry;
        this.rootTag = rootTag;
    }

    public void handleCreateShadowNodeSync(ReactShadowNode reactShadowNode, ThemedReactContext themedReactContext, ReactStylesDiffMap reactStylesDiffMap) {
        // Only plain RCTView nodes can be flattened: a node is marked layout-only when its class
        // is RCTView and the inherited check finds its props layout-only and collapsable.
        reactShadowNode.setIsLayoutOnly(reactShadowNode.getViewClass().equals("RCTView") && isLayoutOnlyAndCollapsable(reactStylesDiffMap));
    }

    public void handleSetChildrenNodeSync(ReactShadowNode reactShadowNode, int i, int i2) {
        ReactShadowNode nodeSync = this.mShadowNodeRegistry.getNodeSync(i);
        // Tag i is looked up as the child and inserted at native index i2.
        addNodeToNodeSync(reactShadowNode, nodeSync, i2);
    }

    public void handleSetChildrenNodeSync(ReactShadowNode reactShadowNode, ReadableArray readableArray) {
        // Each child's position in the tag array is used as its native index, so the array must
        // list the whole child order starting from index 0.
        for (int i = 0; i < readableArray.size(); i++) {
            ReactShadowNode nodeSync = this.mShadowNodeRegistry.getNodeSync(readableArray.getInt(i));
            addNodeToNodeSync(reactShadowNode, nodeSync, i);
        }
    }

    public void setTagsToViewManager(int reactTag, ViewManager viewManager) {
        mTagsToViewManagers.put(reactTag, viewManager);
    }

    private void addNativeChildNodeSync(ReactShadowNode reactShadowNode, ReactShadowNode reactShadowNode2, int i) {
        try {
            reactShadowNode.addNativeChildAt(reactShadowNode2, i);
        } catch (Throwable throwable) {
            // Insertion errors are logged and not rethrown.
            Log.e("NSRNativeViewHierarchyOptimizer", "Failed to add native child at index " + i, throwable);
            throwable.toString();
            int logLevel = RnHookRegistry.logLevel;
        }
    }

    private void addNodeToNodeSync(ReactShadowNode reactShadowNode, ReactShadowNode reactShadowNode2, int i) {
        addNativeChildNodeSync(reactShadowNode, reactShadowNode2, i);
    }

    private void applyLayoutBase(ReactShadowNode reactShadowNode) {
        int reactTag = reactShadowNode.getReactTag();
        // A tag already visited in this pass is skipped; the set is cleared only by
        // handleUpdateLayout once the whole pass is done.
        if (!this.mTagsWithLayoutVisited.get(reactTag)) {
            this.mTagsWithLayoutVisited.put(reactTag, true);
            ReactShadowNode realParent = reactShadowNode.getParent();
            int screenX = reactShadowNode.getScreenX();
            int screenY = reactShadowNode.getScreenY();
            NativeKind nativeKind = NativeKind.PARENT;
            // Walks up until the first ancestor with NativeKind.PARENT, and each non-virtual
            // ancestor passed adds its rounded layout position. Example: screenX 10 under a
            // layout-only parent at layoutX 5.4, whose own parent is PARENT, gives 10 + 5 = 15.
            while (!(realParent == null || realParent.getNativeKind() == nativeKind)) {
                if (!realParent.isVirtual()) {
                    screenX = Math.round(realParent.getLayoutX()) + screenX;
                    screenY = Math.round(realParent.getLayoutY()) + screenY;
                }
                realParent = realParent.getParent();
            }
            applyLayoutRecursive(reactShadowNode, screenX, screenY);
        }
    }

    private void applyLayoutRecursive(ReactShadowNode reactShadowNode, int i, int i2) {
        // A node whose native kind is not NONE and that has a native parent is laid out here,
        // which ends the descent. Its size comes from the screen fields set by
        // dispatchUpdatesSync, and its position is the offset built up by the caller.
        if (reactShadowNode.getNativeKind() != NativeKind.NONE && reactShadowNode.getNativeParent() != null) {
            reactShadowNode.getReactTag();
            // The layout parent's tag decides in updateLayout how that parent treats its children.
            int reactTag = reactShadowNode.getLayoutParent().getReactTag();
            VirtualNode virtualNode = cssNodeVirtualNodeMap.get(reactShadowNode);
            int screenWidth = reactShadowNode.getScreenWidth();
            int screenHeight = reactShadowNode.getScreenHeight();
            updateLayout(reactTag, virtualNode, i, i2, screenWidth, screenHeight);
            return;
        }
        // Otherwise this node has no view to place, so each unvisited child is marked visited and
        // handled with the offset grown by that child's screen position.
        for (int i3 = 0; i3 < reactShadowNode.getChildCount(); i3++) {
            ReactShadowNode childAt = reactShadowNode.getChildAt(i3);
            int reactTag2 = childAt.getReactTag();
            if (!this.mTagsWithLayoutVisited.get(reactTag2)) {
                this.mTagsWithLayoutVisited.put(reactTag2, true);
                applyLayoutRecursive(childAt, i + childAt.getScreenX(), i2 + childAt.getScreenY());
            }
        }
    }

    /**
     * Arguments are the layout parent's tag, the node's VirtualNode, then left, top, width and
     * height.
     */
    public void updateLayout(int i, VirtualNode virtualNode, int i2, int i3, int i4, int i5) {
        View view = virtualNode.instance;
        // Both specs use mode EXACTLY, so the view measures to exactly the computed width and
        // height.
        view.measure(View.MeasureSpec.makeMeasureSpec(i4, 1073741824), View.MeasureSpec.makeMeasureSpec(i5, 1073741824));
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            View view2 = (View) parent;
            // A view placed directly in the container tagged with rootTag asks that container to
            // lay out again.
            if (view2.getTag() != null && ((Integer) view2.getTag()).equals(this.rootTag)) {
                parent.requestLayout();
            }
        }
        // Children of registered root tags are placed without looking at a view manager.
        if (this.mRootTags.get(i)) {
            updateLayout(view, i2, i3, i4, i5);
            return;
        }
        ViewManager viewManager = this.mTagsToViewManagers.get(i);
        // A manager that needs custom layout for its children places them itself, so nothing
        // happens here. A manager that is absent or lacks IViewManagerWithChildren makes the
        // parent invalid and throws.
        if (viewManager instanceof IViewManagerWithChildren) {
            IViewManagerWithChildren iViewManagerWithChildren = (IViewManagerWithChildren) viewManager;
            if (iViewManagerWithChildren == null || !iViewManagerWithChildren.needsCustomLayoutForChildren()) {
                updateLayout(view, i2, i3, i4, i5);
                return;
            }
            return;
        }
        throw new IllegalViewOperationException("Trying to use view with tag " + i + " as a parent, but its Manager doesn't implement IViewManagerWithChildren");
    }

    private void updateLayout(View view, int i, int i2, int i3, int i4) {
        // Turns width and height into right and bottom edges: left 10, top 20, width 100 and
        // height 50 give layout(10, 20, 110, 70).
        view.layout(i, i2, i3 + i, i4 + i2);
    }

    @Override
    public void handleUpdateLayout(ReactShadowNode reactShadowNode) {
        applyLayoutBase(reactShadowNode);
        // Clearing after each pass lets the next layout change visit the same tags again.
        this.mTagsWithLayoutVisited.clear();
    }

    public void addRootView(int i) {
        this.mRootTags.put(i, true);
    }

    public void updateExtraData(ReactShadowNode node, Object extraData) {
        // The manager registered for the node's tag gets the extra data together with the node's
        // view, so both maps need an entry for the tag.
        mTagsToViewManagers.get(node.getReactTag()).updateExtraData(cssNodeVirtualNodeMap.get(node).instance, extraData);
    }
}
