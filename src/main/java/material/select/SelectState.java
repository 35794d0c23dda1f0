/*
 * Holds the picker's configuration, callbacks and item lists in static fields, so every reader
 * sees and changes the same values.
 */
package material.select;

import app.device.DeviceUtils;

import app.media3.ItemCache;

import function.Function1;

import com.soltarex.album.api.data.Item;
import com.soltarex.album.api.data.MaterialSelectPageCfg;
import com.soltarex.album.select.core.MaterialSelectFragment;

import java.util.ArrayList;

import page.SelectionFilter;

import kotlin.Pair;


/**
 * 选择器全局静态状态。
 */
public final class SelectState {
    
    public static SelectionFilter provider = new DeviceUtils();

    public static int mode;
    
    public static MaterialSelectPageCfg pageConfig;
    
    /**
     * The list reference is fixed, but its contents change in place.
     */
    public static final ArrayList<Item> selectedItems = new ArrayList<>();
    
    public static ItemCache callback;
    
    public static MaterialSelectFragment.SelectListener listener;
    
    public static String indexStyle = "index_style";
    
    /** 1 到 100 之间的随机值 */
    public static int randomSeed = (int) kotlin.random.Random.Default.nextInt(1, 100);
    
    public static final ArrayList<Item> pendingItems = new ArrayList<>();

    public static boolean ready = false;

    /**
     * Null until it is assigned.
     */
    public static Function1<? super Item, Pair<Integer, Integer>> sizeProvider;
}
