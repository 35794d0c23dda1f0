package app.bundle;

import android.os.Bundle;

/**
 * 持有一个 Bundle 的抽象基类。
 */
public abstract class BundleHolder {

    /** 底层存储容器 */
    public Bundle bundle = new Bundle();
}
