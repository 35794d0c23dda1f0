/*
 * Mutable holder that ties a shadow node to its Android view, props, style, layout and tags, and
 * links nodes into a tree through parent and children. NSRNativeViewHierarchyOptimizer reads
 * instance to measure and lay out views.
 */
package com.facebook.react.infra.nsr;

import android.view.View;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ReactShadowNode;

import java.util.ArrayList;
import java.util.List;

public class VirtualNode {
    public View instance;
    public String type;
    public String key;
    public ReactShadowNode<?> cssNode;
    public VirtualNode parent;
    public List<VirtualNode> children;
    public ReadableMap props;
    public Object stateWrapper;
    public ReadableMap style;

    public boolean isLayouted;

    public Integer layoutX;
    public Integer layoutY;
    public Integer layoutWidth;
    public Integer layoutHeight;
    public Boolean isLayoutOnly;

    public Integer reactTag;
    public Integer rootTag;

    public void addChild(VirtualNode node) {
        // The child list is created on the first insertion and stays null until then.
        if (this.children == null) {
            this.children = new ArrayList<VirtualNode>();
        }

        this.children.add(node);
    }

    public void addChild(VirtualNode node, int index) {
        if (this.children == null) {
            this.children = new ArrayList<VirtualNode>();
        }

        // The index must lie between 0 and the current size, or ArrayList throws
        // IndexOutOfBoundsException.
        this.children.add(index, node);
    }
    public void addChildAll(List<VirtualNode> node) {
        if (this.children == null) {
            this.children = new ArrayList<VirtualNode>();
        }

        this.children.addAll(node);
    }

    public void removeChild(VirtualNode node) {
        // With no child list this does nothing; otherwise only the first equal entry is removed.
        // None of these methods touch the parent field.
        if (this.children != null) {
            this.children.remove(node);
        }
    }
}
