/*
 * Builds a shadow node tree synchronously, computes its layout and hands changed geometry to
 * NSRNativeViewHierarchyOptimizer, which shares this class's shadow node registry. Roots are
 * registered first; nodes are then created with props, linked into parents and bound to
 * VirtualNode views. updateRootView stores a root's measure specs and marks its tag as a root. For
 * each root that has both specs, updateViewHierarchySync notifies nodes before layout, runs layout
 * from the specs, and walks nodes with updates. That walk turns new positions into rounded pixel
 * boxes and passes changed boxes to the optimizer.
 */
package com.facebook.react.infra.nsr;

import android.util.Log;
import android.view.View;

import androidx.tracing.Trace;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ReactShadowNode;
import com.facebook.react.uimanager.ReactShadowNodeImpl;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.uimanager.ViewManagerRegistry;
import com.facebook.react.views.text.ReactBaseTextShadowNode;
import com.facebook.react.views.text.ReactRawTextShadowNode;
import com.facebook.react.views.text.ReactTextShadowNode;

import hook.RnHookRegistry;

public class NSRUIImplementation {
    protected final ReactApplicationContext mReactContext;
    /**
     * Shared with the optimizer, which resolves child tags from the same registry.
     */
    protected final NSRShadowNodeRegistry mShadowNodeRegistry;
    private final NSRNativeViewHierarchyOptimizer mNativeViewHierarchyOptimizer;
    private final ViewManagerRegistry mViewManagers;

    public NSRUIImplementation(ReactApplicationContext reactApplicationContext, ViewManagerRegistry viewManagerRegistry, Integer NSR_ROOT_TAG) {
        this.mReactContext = reactApplicationContext;
        this.mViewManagers = viewManagerRegistry;
        this.mShadowNodeRegistry = new NSRShadowNodeRegistry();
        this.mNativeViewHierarchyOptimizer = new NSRNativeViewHierarchyOptimizer(this.mShadowNodeRegistry,NSR_ROOT_TAG);
    }

    public void bindCssNodeWithVirtualNode(ReactShadowNode reactShadowNode, VirtualNode virtualNode) {
        NSRNativeViewHierarchyOptimizer nativeViewHierarchyOptimizer = this.mNativeViewHierarchyOptimizer;
        // A null node, VirtualNode or map makes the call do nothing, with no error.
        if (nativeViewHierarchyOptimizer != null && nativeViewHierarchyOptimizer.cssNodeVirtualNodeMap != null && reactShadowNode != null && virtualNode != null) {
            nativeViewHierarchyOptimizer.cssNodeVirtualNodeMap.put(reactShadowNode, virtualNode);
        }
    }

    public ReactShadowNode createShadowNode(String str) {
        // The class name selects the view manager that creates the node type.
        return this.mViewManagers.get(str).createShadowNodeInstance(this.mReactContext);
    }

    public ReactShadowNode createRootShadowNode() {
        ReactShadowNodeImpl cSSRCTRootNode = new ReactShadowNodeImpl();
        // Root nodes are plain ReactShadowNodeImpl instances named Root rather than manager-made
        // nodes.
        cSSRCTRootNode.setViewClassName("Root");
        return cSSRCTRootNode;
    }

    /**
     * A root must be registered here before createShadowNodeSync uses its tag, since new nodes
     * copy the root's themed context.
     */
    public <T extends View> void registerRootViewSync(int i, ThemedReactContext themedReactContext) {
        ReactShadowNode createRootShadowNode = createRootShadowNode();
        createRootShadowNode.setReactTag(i);
        createRootShadowNode.setThemedContext(themedReactContext);
        this.mShadowNodeRegistry.addRootNodeSync(createRootShadowNode);
    }

    public final ReactShadowNode resolveShadowNode(int i) {
        return this.mShadowNodeRegistry.getNode(i);
    }

    public final ReactShadowNode resolveShadowNodeSync(int i) {
        return this.mShadowNodeRegistry.getNodeSync(i);
    }

    /**
     * Arguments are the new tag, the view class name, the root tag and the props, which may be
     * null.
     */
    public ReactShadowNode createShadowNodeSync(int i, String str, int i2, ReadableMap readableMap) {
        ReactShadowNode createShadowNode = createShadowNode(str);
        ReactShadowNode nodeSync = this.mShadowNodeRegistry.getNodeSync(i2);
        createShadowNode.setReactTag(i);
        createShadowNode.setViewClassName(str);
        createShadowNode.setRootTag(i2);
        // The root node must already be registered under i2, because its themed context is copied
        // onto the new node.
        createShadowNode.setThemedContext(nodeSync.getThemedContext());
        this.mShadowNodeRegistry.addNodeSync(createShadowNode);
        ReactStylesDiffMap reactStylesDiffMap = null;
        // Props are applied only when given; without them the node keeps its defaults and the
        // optimizer's check receives null.
        if (readableMap != null) {
            reactStylesDiffMap = new ReactStylesDiffMap(readableMap);
            createShadowNode.updateProperties(reactStylesDiffMap);
        }
        handleCreateNodeSync(createShadowNode, i2, reactStylesDiffMap);
        return createShadowNode;
    }

    private void handleCreateNodeSync(ReactShadowNode reactShadowNode, int i, ReactStylesDiffMap reactStylesDiffMap) {
        // Virtual nodes skip the layout-only decision.
        if (!reactShadowNode.isVirtual()) {
            this.mNativeViewHierarchyOptimizer.handleCreateShadowNodeSync(reactShadowNode, reactShadowNode.getThemedContext(), reactStylesDiffMap);
        }
    }

    /**
     * Children go in at their position in the array, so entry 0 becomes child 0.
     */
    public void setChildrenNodeSync(int parentTag, ReadableArray children) {
        ReactShadowNode parent = mShadowNodeRegistry.getNodeSync(parentTag);
        for(int i = 0; i < children.size(); i++ )
        {
            int tag = children.getInt(i);
            ReactShadowNode child = mShadowNodeRegistry.getNodeSync(tag);
            // An unknown tag is logged and skipped, and the rest of the array is still processed.
            if (child == null) {
                Log.e("NSRLog","Trying to add unknown view tag: "+tag);
            } else {
                boolean isRawText = child instanceof ReactRawTextShadowNode;
                // Raw text may only sit under a text node; any other parent throws, which ends the
                // whole call before the optimizer step.
                if (isRawText && !(parent instanceof ReactBaseTextShadowNode)) {
                    throw new RuntimeException("Trying to add a RCTRawtText(" + child.getReactTag() + " " + child.getViewClass() + ") to a non-ReactBaseText(" + parent.getReactTag() + " " + parent.getViewClass() + ")");
                } else {
                    try {
                        parent.addChildAt(child,i);
                    }  catch (Throwable t){
                        // Failures to attach a child are logged and the child is skipped.
                        Log.e("NSRLog","Failed to add child tag " + tag + " at index " + i + " to parent " + parentTag, t);
                    }
                }
            }
        }
        // After the shadow tree is linked, the optimizer inserts the same tags into native child
        // lists.
        mNativeViewHierarchyOptimizer.handleSetChildrenNodeSync(parent,children);
    }

    /**
     * Appends one child: with 3 existing children the new child goes in at index 3, and that same
     * index is passed to the optimizer.
     */
    public void setChildrenNodeSync(int i, int child) {
        ReactShadowNode parent = mShadowNodeRegistry.getNodeSync(i);
        ReactShadowNode nodeSync = mShadowNodeRegistry.getNodeSync(child);
        int childCount = parent.getChildCount();
        if ((nodeSync instanceof ReactRawTextShadowNode) && !(parent instanceof ReactBaseTextShadowNode)) {
            throw new RuntimeException("Trying to add a RCTRawtText(" + nodeSync.getReactTag() + " " + nodeSync.getViewClass() + ") to a non-ReactBaseText(" + parent.getReactTag() + " " + parent.getViewClass() + ")");
        } else {
            try {
                parent.addChildAt(nodeSync,childCount);
            }  catch (Throwable t){
                // Failures to attach a child are ignored.
            }
        }
        mNativeViewHierarchyOptimizer.handleSetChildrenNodeSync(parent,child,childCount);
    }

    public void updateRootView(ReactShadowNode reactShadowNode, int i, int i2) {
        // The stored specs are what updateViewHierarchySync needs before it lays out this root.
        reactShadowNode.setMeasureSpecs(i, i2);
    }

    public void updateRootView(int i, int i2, int i3) {
        // The tag is marked as a root in the optimizer before the lookup, so it is marked even
        // when no node exists for it.
        this.mNativeViewHierarchyOptimizer.addRootView(i);
        ReactShadowNode resolveShadowNode = resolveShadowNode(i);
        if (resolveShadowNode == null) {
            RnHookRegistry.logWarning("ReactNative", "Tried to update non-existent root tag: " + i);
            return;
        }
        updateRootView(resolveShadowNode, i2, i3);
    }

    public void calculateRootLayout(ReactShadowNode reactShadowNode) {
        int widthMeasureSpec = reactShadowNode.getWidthMeasureSpec();
        int heightMeasureSpec = reactShadowNode.getHeightMeasureSpec();
        // A spec mode of 0, UNSPECIFIED, becomes NaN for an unconstrained axis, and any other mode
        // passes its size; for example, an EXACTLY width of 1080 becomes 1080f.
        reactShadowNode.calculateLayout(View.MeasureSpec.getMode(widthMeasureSpec) == 0 ? Float.NaN : (float) View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getMode(heightMeasureSpec) == 0 ? Float.NaN : (float) View.MeasureSpec.getSize(heightMeasureSpec));
    }

    public void setTagsToViewManager(int i, ViewManager viewManager) {
        this.mNativeViewHierarchyOptimizer.setTagsToViewManager(i, viewManager);
    }

    public NSRShadowNodeRegistry getShadowNodeRegistry() {
        return this.mShadowNodeRegistry;
    }

    public void applyLayoutUpdateSync(int i, View view, boolean z, int i2) {
        ReactShadowNode resolveShadowNodeSync = resolveShadowNodeSync(i);
        // The walk starts with the node's own layout position as its offset.
        applyUpdatesRecursiveSync(resolveShadowNodeSync, resolveShadowNodeSync.getLayoutX(), resolveShadowNodeSync.getLayoutY(), view, z);
    }

    public void applyUpdatesRecursiveSync(ReactShadowNode reactShadowNode, float f, float f2, View view, boolean z) {
        // When z is true every node is walked, even without updates. This variant only recomputes
        // child layouts and marks updates seen, sending nothing to views.
        if (reactShadowNode.hasUpdates() || z) {
            Iterable<? extends ReactShadowNode> calculateLayoutOnChildren = reactShadowNode.calculateLayoutOnChildren();
            if (calculateLayoutOnChildren != null) {
                for (ReactShadowNode reactShadowNode2 : calculateLayoutOnChildren) {
                    applyUpdatesRecursiveSync(reactShadowNode2, reactShadowNode.getLayoutX() + f, reactShadowNode.getLayoutY() + f2, view, z);
                }
            }
            reactShadowNode.markUpdateSeen();
        }
    }

    public void updateViewHierarchySync() {
        // Roots are visited by index, and getRootTagSync maps each index to its tag.
        for (int i = 0; i < this.mShadowNodeRegistry.getRootNodeCount(); i++) {
            int rootTagSync = this.mShadowNodeRegistry.getRootTagSync(i);
            ReactShadowNode nodeSync = this.mShadowNodeRegistry.getNodeSync(rootTagSync);
            // A root without both measure specs from updateRootView is skipped.
            if (!(nodeSync.getWidthMeasureSpec() == null || nodeSync.getHeightMeasureSpec() == null)) {
                // Each trace section ends in a finally block, so a failure inside still closes it.
                Trace.beginSection("NSRUIImplementation.notifyOnBeforeLayoutRecursiveSync");
                try {
                    // Order matters: nodes get onBeforeLayout before calculateRootLayout, and
                    // updates are applied only after layout has produced new positions.
                    notifyOnBeforeLayoutRecursiveSync(nodeSync);
                } finally {
                    Trace.endSection();
                }
                calculateRootLayout(nodeSync);
                Trace.beginSection("NSRUIImplementation.applyUpdatesRecursiveSync");
                try {
                    // Roots start at offset 0, 0.
                    applyUpdatesRecursiveSync(nodeSync, 0.0f, 0.0f);
                } finally {
                    Trace.endSection();
                }
            }
        }
    }

    public void applyUpdatesRecursiveSync(ReactShadowNode reactShadowNode, float f, float f2) {
        // Subtrees without updates are skipped entirely.
        if (reactShadowNode.hasUpdates()) {
            Iterable<? extends ReactShadowNode> calculateLayoutOnChildren = reactShadowNode.calculateLayoutOnChildren();
            if (calculateLayoutOnChildren != null) {
                for (ReactShadowNode reactShadowNode2 : calculateLayoutOnChildren) {
                    // Each child's offset is the parent's offset plus the parent's layout
                    // position, and children are dispatched before their parent.
                    applyUpdatesRecursiveSync(reactShadowNode2, reactShadowNode.getLayoutX() + f, reactShadowNode.getLayoutY() + f2);
                }
            }
            int reactTag = reactShadowNode.getReactTag();
            // Root nodes are never dispatched; only their descendants get screen boxes.
            if (!this.mShadowNodeRegistry.isRootNode(reactTag)) {
                dispatchUpdatesSync((ReactShadowNodeImpl) reactShadowNode, f, f2, mNativeViewHierarchyOptimizer);
            }
            // Updates are marked seen only after dispatch, because dispatchUpdatesSync checks for
            // unseen updates to decide whether text data is sent.
            reactShadowNode.markUpdateSeen();
        }
    }

    public void dispatchUpdatesSync(ReactShadowNodeImpl reactShadowNodeImpl, float f, float f2, NSRNativeViewHierarchyOptimizer nSRNativeViewHierarchyOptimizer) {
        // Only text nodes with unseen updates pass their text update to their view manager through
        // the optimizer.
        if (reactShadowNodeImpl.hasUnseenUpdates()) {
            boolean isTextNode = reactShadowNodeImpl instanceof ReactTextShadowNode;
            if (isTextNode) {
                nSRNativeViewHierarchyOptimizer.updateExtraData(
                        (ReactShadowNode) reactShadowNodeImpl,
                        ((ReactTextShadowNode) reactShadowNodeImpl).getReactTextUpdate());
            }
        }
        float layoutX = reactShadowNodeImpl.getLayoutX();
        float layoutY = reactShadowNodeImpl.getLayoutY();
        // The edges are rounded separately and the size is their difference, so adjacent boxes
        // meet on the same pixel. Example: offset 0, layoutX 10.4 and width 20.4 give left 10,
        // right round(30.8) = 31 and width 21.
        int round = Math.round(f + layoutX);
        int round2 = Math.round(f2 + layoutY);
        int round3 = Math.round(layoutX + f + reactShadowNodeImpl.getLayoutWidth());
        int round4 = Math.round(layoutY + f2 + reactShadowNodeImpl.getLayoutHeight());
        // The stored screen X and Y are the rounded position relative to the parent, without the
        // offset; applyLayoutBase adds ancestor offsets itself.
        int round5 = Math.round(layoutX);
        int round6 = Math.round(layoutY);
        int i = round3 - round;
        int i2 = round4 - round2;
        // Any difference in position or size from the stored values counts as a change.
        boolean layoutChanged = (round5 == reactShadowNodeImpl.mScreenX && round6 == reactShadowNodeImpl.mScreenY && i == reactShadowNodeImpl.mScreenWidth && i2 == reactShadowNodeImpl.mScreenHeight) ? false : true;
        reactShadowNodeImpl.mScreenX = round5;
        reactShadowNodeImpl.mScreenY = round6;
        reactShadowNodeImpl.mScreenWidth = i;
        reactShadowNodeImpl.mScreenHeight = i2;
        // Only changed boxes go to the optimizer, and only after the new values are stored, since
        // its layout pass reads them.
        if (layoutChanged && nSRNativeViewHierarchyOptimizer != null) {
            nSRNativeViewHierarchyOptimizer.handleUpdateLayout(reactShadowNodeImpl);
        }
    }

    public void notifyOnBeforeLayoutRecursiveSync(ReactShadowNode reactShadowNode) {
        // Children are notified before their parent, giving a post-order walk.
        for (int i = 0; i < reactShadowNode.getChildCount(); i++) {
            notifyOnBeforeLayoutRecursiveSync(reactShadowNode.getChildAt(i));
        }
        reactShadowNode.onBeforeLayout(this.mNativeViewHierarchyOptimizer);
    }
}
