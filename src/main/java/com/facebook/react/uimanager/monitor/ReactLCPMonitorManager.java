/*
 * Measures a largest-contentful-paint style result for one React root view. createView wraps each
 * IReactLCPView in an LCPNode and installs a completion callback that stamps the completion time
 * and builds an entry with type, weight, visible area and score. computeLCPResult runs once per
 * enable: it switches monitoring off, re-measures visible nodes, sums their area, picks the
 * highest-scoring node (possibly swapped for an earlier-finishing node beneath it), tracks the
 * last-finishing visible node, clears state and returns a ReactLCPResult. setRootView must come
 * before createView while enabled, because the root reference is read on the first LCP view.
 * Weight overrides and screen size are static and shared by all instances.
 */
package com.facebook.react.uimanager.monitor;

import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;

import com.facebook.react.R;
import com.facebook.react.bridge.ReactMarker;
import com.facebook.react.bridge.ReactMarkerConstants;
import com.facebook.react.config.ReactFeatureFlags;
import com.facebook.react.devsupport.ReactDevRootView;
import com.facebook.react.uimanager.PixelUtil;
import com.facebook.react.uimanager.ReactRoot;
import com.facebook.react.uimanager.ViewGroupManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import s2.RnHookRegistry;

public class ReactLCPMonitorManager implements ILCPMonitor {
    private static final String TAG = "ReactLCPMonitorManager";

    /**
     * Public first-event timestamps reset on every setRootView that accepts its view.
     */
    public static boolean firstEvent = true;
    public static long firstEventDown;
    public static long firstEventDoFrame;
    public static long firstEventSendEvent;

    private WeakReference<View> mRootViewRef;
    /**
     * Every registered node keyed by view tag; emptied by clear, so by computeLCPResult and
     * setRootView.
     */
    private final Map<Integer, LCPNode> mTagsToLCPNodeMap = new HashMap<>();
    private boolean mEnabled = false;
    private boolean mShowLog = false;
    private long mFirstLCPViewCreateTime = 0;
    private long mFirstLCPViewCompleteTime = 0;
    /**
     * The latest-finishing node that was visible and uncovered when its entry was first measured.
     */
    private LCPNode mFinishNode;
    private ValueCallback<LCPNode> mOnLCPCallBack;
    private int mRootViewTag = 0;
    private NSRLcpCacheHelper nsrCacheHelper = new NSRLcpCacheHelper();

    /**
     * Maps a type to a weight that replaces the view's own weight when present.
     */
    private static Map<Integer, Integer> sWeightConfig;
    /**
     * Screen size is read once, at the first entry measurement, and then kept.
     */
    private static int sScreenWidth = 0;
    private static int sScreenHeight = 0;

    /**
     * A coveredArea of Integer.MAX_VALUE marks a view treated as fully hidden; any other value is
     * the overlap area with a covering sibling.
     */
    public static class CoveredResult {
        boolean isCovered;
        int coveredArea;

        public CoveredResult(boolean isCovered, int coveredArea) {
            this.isCovered = isCovered;
            this.coveredArea = coveredArea;
        }
    }

    /**
     * 判断view是否发生遮挡、以及计算出被遮挡区域面积
     */
    private CoveredResult checkCovered(View view, boolean ignoreCacheCheck) {
        // The root bounds the upward walk; if it is null, the walk continues to the top of the
        // hierarchy.
        View rootView = mRootViewRef.get();
        // 快速判断 是否全部/部分超过屏幕
        boolean isFullyInScreen;
        Rect screenRect = new Rect();
        isFullyInScreen = view.getGlobalVisibleRect(screenRect);
        // Any clipping counts: a 300 px tall view with only 200 px visible is reported covered
        // with the MAX_VALUE marker.
        isFullyInScreen = isFullyInScreen && screenRect.bottom - screenRect.top >= view.getMeasuredHeight();
        isFullyInScreen = isFullyInScreen && screenRect.right - screenRect.left >= view.getMeasuredWidth();
        if (!isFullyInScreen) {
            // 部分超过屏幕，则认为部分可见（通常局部可见面积较小），不计入lcp
            return new CoveredResult(true, Integer.MAX_VALUE);
        }

        ViewGroup parent;
        Rect parentScreenRect = new Rect();
        while (view.getParent() instanceof ViewGroup && view != rootView) {
            parent = (ViewGroup) view.getParent();
            if (parent.getVisibility() != View.VISIBLE) {
                // 父view不可见，这里处理优先级高于兄弟view被遮挡
                return new CoveredResult(true, Integer.MAX_VALUE);
            }
            // If the view is not found this is the child count, so no sibling is skipped and every
            // sibling goes through the zIndex check.
            int currentIndex = indexOfViewInParent(view, parent);
            Integer zIndex = ViewGroupManager.getViewZIndex(view);
            int currentZIndex = zIndex == null ? 0 : zIndex;
            for (int index = 0, count = parent.getChildCount(); index < count; index++) {
                if (index == currentIndex) continue;
                View brotherView = parent.getChildAt(index);
                // 当前view被比自身zIndex大的lcp兄弟view覆盖
                if (index < currentIndex) {
                    Integer brotherZIndex = ViewGroupManager.getViewZIndex(brotherView);
                    int currentBrotherZIndex = brotherZIndex == null ? 0 : brotherZIndex;
                    // 如果view比兄弟view zIndex大，则不可能被兄弟view遮挡
                    if (currentBrotherZIndex <= currentZIndex) {
                        continue;
                    }
                }

                // 非ViewGroup的兄弟view，或ignoreCacheCheck时drawingCache背景透明的兄弟view，参与遮挡判断
                if (!(brotherView instanceof ViewGroup) || ignoreCacheCheck &&
                        brotherView.getDrawingCacheBackgroundColor() == Color.TRANSPARENT) {
                    // 根据兄弟view的globalRect计算交集区域，只要有交集，认为被遮挡
                    brotherView.getGlobalVisibleRect(parentScreenRect);
                    // setIntersect overwrites screenRect with the overlap, so the returned area is
                    // the overlap: a 100 px tall view spanning x 0–100 under a sibling spanning x
                    // 50–150 gives 50×100 = 5000.
                    if (screenRect.setIntersect(screenRect, parentScreenRect)) {
                        return new CoveredResult(true, screenRect.width() * screenRect.height());
                    }
                }
            }
            // The walk moves up one level, and each ancestor's siblings are tested against the
            // view's original screen rect.
            view = parent;
        }
        return new CoveredResult(false, 0);
    }

    private int indexOfViewInParent(View view, ViewGroup parent) {
        int currentIndex;
        for (currentIndex = 0; currentIndex < parent.getChildCount(); currentIndex++) {
            if (parent.getChildAt(currentIndex) == view) {
                break;
            }
        }
        return currentIndex;
    }

    /**
     * True when any ancestor up to and including the root is tagged react_ignore_lcp with
     * Boolean.TRUE; the view's own tag is not checked.
     */
    private boolean isViewIgnoreLcp(View view) {
        // optimize: 到上报时候已经遍历所有view节点，为没有child的view节点的节点属性标记
        // 这样比每次都需要遍历节点父节点要高效很多。流程改到view create时候会好些。
        View rootView = mRootViewRef.get();
        if (rootView == null || view == null) return false;
        while (view.getParent() instanceof ViewGroup && view != rootView) {
            // 判断父节点
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent.getTag(R.id.react_ignore_lcp) == Boolean.TRUE) {
                return true;
            }
            view = parent;
        }
        return false;
    }

    /**
     * Only ancestors are checked, and only for an alpha of exactly 0; the view's own alpha does
     * not count.
     */
    private boolean isViewVisible(View view) {
        View rootView = mRootViewRef.get();
        if (rootView == null) {
            return false;
        }

        // 递归判断是否在wrapper中透明
        while (view.getParent() instanceof ViewGroup && view != rootView) {
            view = (ViewGroup) view.getParent();
            if (view.getAlpha() == 0) {
                return false;
            }
        }

        return true;
    }

    /**
     * An entry is returned only when the view has a visible global rect that intersects the screen
     * and is VISIBLE. Otherwise the result is null, and while enabled a deferred re-measure is
     * posted.
     */
    private LCPPerformanceEntry getEntryOfNode(LCPNode node, String message) {
        View view = node.getView();
        if (view == null) return null;

        Rect rect = new Rect();
        boolean valid = view.getGlobalVisibleRect(rect);
        // Computed lazily once into the statics shared by all instances.
        if (sScreenWidth == 0 || sScreenHeight == 0) {
            sScreenWidth = PixelUtil.getScreenWidth(view.getContext());
            sScreenHeight = PixelUtil.getScreenHeight(view.getContext());
        }
        Rect screenRect = new Rect(0, 0, sScreenWidth, sScreenHeight);
        boolean intersect = Rect.intersects(rect, screenRect);
        if (valid && intersect && view.getVisibility() == View.VISIBLE) {
            LCPPerformanceEntry entry = createEntryOfNode(node, rect);
            messageLog(message, node, view, entry);
            return entry;
        } else {
            // node missed impression, maybe moved from screen.
            if (mEnabled) {
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        logEntryOfNodeDeferred(node, message);
                    }
                });
            }
        }
        return null;
    }

    /**
     * Runs after the view's queue has processed earlier work. Besides logging, createEntryOfNode
     * here can attach and fill node.entry, so a node that was off-screen at completion may still
     * get an entry.
     */
    private void logEntryOfNodeDeferred(LCPNode node, String message) {
        if (!mEnabled) return;
        View view = node.getView();
        if (view == null) return;
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        LCPPerformanceEntry entry = createEntryOfNode(node, rect);
        showLog(message + ", view.post........ key = " + node.key + ", view = " + view.getClass().getSimpleName()
                + ", entry = " + entry);
    }

    /**
     * Returns null for views that are not IReactLCPView. The entry and its type and weight are
     * created once per node, while the measuring block runs only while visualArea is 0, so a
     * zero-area measurement leaves the node open to be measured again.
     */
    private LCPPerformanceEntry createEntryOfNode(LCPNode node, Rect rect) {
        View view = node.getView();
        if (!(view instanceof IReactLCPView)) return null;

        IReactLCPView lcpView = (IReactLCPView) view;
        LCPPerformanceEntry entry = node.entry;
        if (entry == null) {
            entry = new LCPPerformanceEntry();
            entry.type = lcpView.getLCPType();
            // For example, config {"1": 5} gives type-1 views weight 5 instead of their
            // getLCPWeight value.
            Integer weightOverride = sWeightConfig == null ? null : sWeightConfig.get(entry.type);
            entry.weight = weightOverride == null ? lcpView.getLCPWeight() : weightOverride;
            node.entry = entry;
        }

        // 先算用户看到的面积
        int visualArea = rect.width() * rect.height();

        // visual area
        if (entry.visualArea == 0) {
            entry.finishTime = System.currentTimeMillis();

            // ignoreCacheCheck is true, so transparent-background ViewGroup siblings also count as
            // covering here.
            CoveredResult coveredResult = checkCovered(view, true);
            if (isViewIgnoreLcp(view)) {
                node.ignore = true;
            }

            // 首屏渲染时最后一个finish的节点，需要增加一个可见逻辑判断，是否被遮挡和透明度，来找到最终可见的一个finish。
            if (isViewVisible(view) && !coveredResult.isCovered) {
                // Keeps the node with the latest finishTime among those visible and uncovered at
                // measurement.
                if (mFinishNode == null || entry.finishTime > mFinishNode.entry.finishTime) {
                    mFinishNode = node;
                }
            }
            entry.viewCreateTime = node.mStartTime;
            entry.viewLoadEndTime = node.mCompleteTime;
            entry.message = lcpView.getLCPMessage();

            // 计算view在屏幕中面积
            entry.visualArea = visualArea;
            entry.rect = rect;
            // 获取view原始面积
            if (entry.originalArea == 0) {
                entry.originalArea = visualArea;
            }

            // For example, a 400×300 area with weight 3 scores 360000.
            entry.score = entry.visualArea * entry.weight;
        }

        return entry;
    }

    private void messageLog(String message, LCPNode node, View view, LCPPerformanceEntry entry) {
        showLog(message + ", key = " + node.key + ", view = " + view.getClass().getSimpleName()
                + ", entry = " + entry);
    }

    private void showLog(String message) {
        if (mShowLog && !TextUtils.isEmpty(message)) {
        }
    }

    @Override
    public void createView(int viewTag, View view) {
        if (!mEnabled) {
            return;
        }
        if (!(view instanceof IReactLCPView)) {
            return;
        }

        showLog("createView key = " + viewTag + ", view = " + view.getClass().getSimpleName());

        LCPNode node = new LCPNode(view, viewTag);
        mTagsToLCPNodeMap.put(viewTag, node);
        if (ReactFeatureFlags.nsrRenderTotalSwitch) {
            nsrCacheHelper.addLCPNode(viewTag, node);
        }

        // Only the first LCP view since the last clear records the root tag and create time and
        // emits the create marker.
        if (mFirstLCPViewCreateTime == 0) {
            View rootView = mRootViewRef.get();
            if (rootView instanceof ReactRoot) {
                mRootViewTag = ((ReactRoot) rootView).getRootViewTag();
            }
            RnHookRegistry.log(TAG, "createFirstLCPView key = " + viewTag + ", view = " + view.getClass().getSimpleName() + " mRootViewTag=" + mRootViewTag);
            mFirstLCPViewCreateTime = node.mStartTime;
            ReactMarker.logMarker(ReactMarkerConstants.XY_REACT_FIRST_LCP_VIEW_CREATE, mRootViewTag);
        }
        ((IReactLCPView) view).setCompleteCallback(() -> {
            if (!mEnabled) return;
            // Only the first invocation per node is processed, and every invocation is ignored
            // once computeLCPResult has disabled monitoring.
            if (node.mCompleteTime > 0) return;
            node.mCompleteTime = System.currentTimeMillis();
            String stage = "CompleteCallback invoked, time = " + (System.currentTimeMillis() - node.mStartTime);
            // Overwrites node.entry with the result, which is null when the view is off-screen or
            // not VISIBLE, so computeLCPResult will skip that node.
            node.entry = getEntryOfNode(node, stage);
            // The first completion since clear stores the message on this node only, which is the
            // value the cache helper compares against.
            if (mFirstLCPViewCompleteTime == 0) {
                mFirstLCPViewCompleteTime = node.mCompleteTime;
                String message = ((IReactLCPView) view).getLCPMessage();
                node.message = message;
                RnHookRegistry.log(TAG, "firstLCPView CompleteCallbac key = " + viewTag + ", view = " + view.getClass().getSimpleName() + " viewMsg=" + message + " mRootViewTag=" + mRootViewTag + " cost=" + (mFirstLCPViewCompleteTime - mFirstLCPViewCreateTime));
                ReactMarker.logMarker(ReactMarkerConstants.XY_REACT_FIRST_LCP_VIEW_COMPLETE, mRootViewTag);
            }
        });
    }

    @Override
    public void dropView(int viewTag) {
        if (!mEnabled) {
            return;
        }
        LCPNode node = mTagsToLCPNodeMap.get(viewTag);
        if (node != null) {
            node.removed = true;
        }
    }

    @Override
    public void clear() {
        mTagsToLCPNodeMap.clear();
        mFinishNode = null;
        mFirstLCPViewCompleteTime = 0;
        mFirstLCPViewCreateTime = 0;
    }

    @Override
    public ReactLCPResult computeLCPResult() {
        if (!mEnabled) return null;
        mEnabled = false;

        showLog("start getLCPPerformanceEntry set mEnabled = false");

        LCPNode finalNode = null;
        int visualArea = 0;
        Rect rect = new Rect();

        LCPNode lastUpdate = mFinishNode;
        boolean updateLast = false;
        for (LCPNode lcpNode : mTagsToLCPNodeMap.values()) {
            if (lcpNode == null) continue;

            if (lcpNode.ignore) {
                lcpNode.ignore = true;
                continue;
            }

            LCPPerformanceEntry entry = lcpNode.entry;

            View view = lcpNode.getView();
            if (entry == null) continue;

            boolean valid = false;
            if (view != null) {
                valid = view.getGlobalVisibleRect(rect);
            }
            // When view is null, valid stays false, so the check stops before view is
            // dereferenced.
            if (!(valid && view.getVisibility() == View.VISIBLE)) continue;

            /** 判断element是否被其父元素隐藏 */
            if (!isViewVisible(view)) {
                continue;
            }

            // 其他view覆盖 rect，且zorder更大。
            CoveredResult coveredResult = checkCovered(view, false);
            // Here ignoreCacheCheck is false, so only non-ViewGroup siblings cover. Fully hidden
            // nodes skip the area and last-finish updates but still compete below with their
            // earlier score. For example, a 400×300 rect with 20000 covered gives visualArea
            // 100000, which with weight 3 scores 300000.
            if (!coveredResult.isCovered || coveredResult.coveredArea != Integer.MAX_VALUE) {
                if (lcpNode.mCompleteTime == 0) {
                    showLog("getLCPPerformanceEntry some node not updated.");
                    // 任何节点没完成都返回失败
                    return null;
                }

                // 取view的面积，而不使用entry面积
                entry.visualArea = rect.width() * rect.height() - coveredResult.coveredArea;
                entry.score = entry.visualArea * entry.weight;

                // Negative areas add 0 to the total, but the entry keeps its negative visualArea
                // and score.
                visualArea = Math.max(0, entry.visualArea) + visualArea;
                LCPNode finishNode = mFinishNode;
                long currentFinishTime = (finishNode != null) ? finishNode.entry.finishTime : 0;
                long finishLcpTime = (lastUpdate != null) ? lastUpdate.entry.finishTime : 0;
                // Moves lastUpdate to a node whose finishTime lies strictly between lastUpdate's
                // and mFinishNode's.
                if (finishLcpTime < entry.finishTime && entry.finishTime < currentFinishTime) {
                    lastUpdate = lcpNode;
                }
                if (lcpNode == finishNode) {
                    updateLast = true;
                }
            }

            // The highest score wins, and ties go to the earlier finishTime only when the types
            // match. Otherwise the node met first in the HashMap's unspecified order stays.
            if (finalNode != null) {
                int scoreDelta = entry.score - finalNode.entry.score;
                if (scoreDelta > 0 || (scoreDelta == 0 && entry.type == finalNode.entry.type && entry.finishTime < finalNode.entry.finishTime)) {
                    finalNode = lcpNode;
                }
            } else {
                finalNode = lcpNode;
            }
        }

        // If mFinishNode itself passed the checks, it becomes the last-finishing node again.
        if (updateLast) {
            lastUpdate = mFinishNode;
        }

        // 从其他lcpnode中，找出底下被挡住的image/text。
        if (finalNode != null) {
            LCPPerformanceEntry finalEntry = finalNode.entry;
            LCPNode candidate = null;
            for (LCPNode node : mTagsToLCPNodeMap.values()) {
                LCPPerformanceEntry value = node.entry;
                if (value == null || node.ignore || node.key == finalNode.key) continue;
                if (rect.setIntersect(finalEntry.rect, value.rect)) {
                    int intersectArea = rect.width() * rect.height();
                    // 这里只计算下边一半能看见的
                    if (finalEntry.visualArea < 2 * intersectArea) {
                        if (value.finishTime < finalEntry.finishTime && (candidate == null || candidate.entry.finishTime > value.finishTime)) {
                            candidate = node;
                            showLog("getLCPPerformanceEntry replace lcp node with intersect");
                        }
                    }
                }
            }
            if (candidate != null) {
                finalNode = candidate;
            }
        }

        // Keeps the last-finishing result no earlier than the chosen LCP node.
        if (lastUpdate != null && finalNode != null && lastUpdate.entry != null && finalNode.entry != null && lastUpdate.entry.finishTime < finalNode.entry.finishTime) {
            lastUpdate = finalNode;
        }

        // Runs before the callback, so the callback gets the node object while the map is already
        // empty.
        clear();

        if (mOnLCPCallBack != null) {
            mOnLCPCallBack.onReceiveValue(finalNode);
        }

        LCPPerformanceEntry finalEntry = finalNode != null ? finalNode.entry : null;
        LCPPerformanceEntry lastEntry = lastUpdate != null ? lastUpdate.entry : null;

        showLog("getLCPPerformanceEntry, lcp = " + finalNode
                + ", lastUpdate = " + lastUpdate + ", totalArea = " + visualArea);

        return new ReactLCPResult(finalEntry, lastEntry, visualArea, finalNode);
    }

    @Override
    public void setOnLCPNodeCallBack(ValueCallback<LCPNode> callback) {
        mOnLCPCallBack = callback;
    }

    @Override
    public void setEnabled(boolean enableFlag, boolean showLog) {
        mShowLog = showLog;
        mEnabled = enableFlag;
    }

    @Override
    public void setRootView(View view) {
        // A ReactDevRootView is ignored entirely and the previous root and nodes stay. Any other
        // view resets the first-event statics, becomes the root and clears the nodes.
        if (view instanceof ReactDevRootView) return;

        firstEvent = true;
        firstEventDown = 0;
        firstEventDoFrame = 0;
        firstEventSendEvent = 0;

        mRootViewRef = new WeakReference<>(view);
        clear();
    }

    @Override
    public void setWeightConfig(Map<String, Integer> config) {
        try {
            Map<Integer, Integer> weightConfig = new HashMap<>();
            for (String key : config.keySet()) {
                int type = Integer.parseInt(key);
                Integer value = config.get(key);
                if (value != null) {
                    weightConfig.put(type, value);
                }
            }
            sWeightConfig = weightConfig;
        } catch (Exception exception) {
            RnHookRegistry.logError(TAG, "setWeightConfig", exception);
        }
    }

    @Override
    public NSRLcpCacheHelper getCacheHelper() {
        return this.nsrCacheHelper;
    }
}
