package com.lorvodex.tiny.walify.internal.layout;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewDebug;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Keep;

import com.lorvodex.tiny.internal.BooleanAccessor;
import com.lorvodex.tiny.internal.CaptchaWindowManager;
import com.lorvodex.tiny.internal.CipherUtils;
import com.lorvodex.tiny.internal.DeviceInfo;
import com.lorvodex.tiny.internal.InflaterAccessor;
import com.lorvodex.tiny.internal.LooperHandles;
import com.lorvodex.tiny.internal.ViewAccessor;
import com.lorvodex.tiny.internal.VoidInvoker;
import com.lorvodex.tiny.internal.ViewHooks;

import app.ui.task2.TaskRunnable;

import app.callback3.CaptchaData;

import java.io.File;
import java.nio.charset.StandardCharsets;

/**
 * @brief 验证码窗口 View 的基类
 */
public abstract class BaseCaptchaLayout extends FrameLayout {

    /** 验证码 View 的根 View */
    public View mContentView;
    
    /** 验证码数据 */
    public CaptchaData mData;
    
    /** 来源标识 */
    public String source;

    @Keep
    public BaseCaptchaLayout(Application context) {
        super(context);
    }

    /** 设置验证码数据 */
    public void setCaptchaData(CaptchaData data) {
        
    }

    /** 返回当前的验证码数据 */
    public CaptchaData getCaptchaData() {
        return null;
    }

    /**
     * Layout resource that inflateView inflates into this view. It is only read on the first
     * inflation.
     */
    public abstract int getLayoutResourceId();

    /**
     * 如果有必要，在创建 View 时做一些微调
     *
     * @param activity 调用方传入的 Activity
     * @param inflater 用于创建 View 的 LayoutInflater
     * @param view 即将返回给调用方的根 View
     */
    public abstract void onCreateView(Activity activity, LayoutInflater inflater, View view);

    /**
     * 在根 View 创建完成后调用此方法
     *
     * @param context 当前 View 的上下文
     */
    public void onContextReady(Context context) {

    }

    public void onViewReady(View view) {

    }

    /**
     * Inflates once per instance and returns the content root. The steps run in this order:
     * inflate, attach the key, touch and click listeners, call onCreateView, then call
     * onContextReady. Subclass hooks therefore see a root whose listeners are already attached.
     */
    public final View inflateView(Activity activity, LayoutInflater inflater, ViewGroup viewGroup) throws Throwable {
        // A repeat call returns the cached root without inflating again, so listeners and hooks
        // are not registered twice.
        if (mContentView != null) {
            return mContentView;
        }
        mContentView = InflaterAccessor.inflate.invoke(inflater, getLayoutResourceId(), this);
        // The key and touch listeners forward to the overridable handleKey and handleTouch.
        // Subclasses intercept events by overriding those methods instead of registering new
        // listeners.
        View.OnKeyListener keyListener = this::handleKey;
        ViewAccessor.onKeyListener.invoke(mContentView, keyListener);
        View.OnTouchListener touchListener = this::handleTouch;
        ViewAccessor.onTouchListener.invoke(mContentView, touchListener);
        ViewAccessor.onClickListener.invoke(mContentView, (View.OnClickListener) v -> scheduleDismiss());
        // Runs after the listeners are attached and before onContextReady.
        onCreateView(activity, inflater, mContentView);
        onContextReady(ViewAccessor.getContext(this));
        return mContentView;
    }

    /**
     * 拦截按键事件
     *
     * @param v 响应事件的 View
     * @param keyCode 按键代码
     * @param event 按键事件
     * @return 如果已经处理了此事件，则返回 true
     */
    public boolean handleKey(View v, int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * 拦截触屏事件
     *
     * @param v 响应事件的 View
     * @param event 触屏事件
     * @return 如果已经处理了此事件，则返回 true
     */
    public boolean handleTouch(View v, MotionEvent event) {
        return false;
    }

    /** 释放资源，隐藏并去除 View */
    public void release() {
        // Order is: clear the static references and remove the view under the lock, then run the
        // shutdown hook, then call onContextDetached. Any Throwable from the outer steps is
        // rethrown unchanged.
        try {
            // Locks on the CaptchaWindowManager class, so clearing its references and removing
            // this view do not interleave with other code that locks on the same class.
            synchronized (CaptchaWindowManager.class) {
                CaptchaWindowManager.captchaLayoutRef = null;
                CaptchaWindowManager.activityRef = null;
                // Failures here, including a failed service lookup or a failed cast, are
                // swallowed. The shutdown hook and onContextDetached still run.
                try {
                    Context context = ViewAccessor.getContext(this);
                    // The service name passed to DeviceInfo.invoke is rebuilt at runtime from
                    // these bytes. Changing any constant, or the order of the per-byte steps,
                    // changes the resulting name.
                    byte[] xor = "\u00c7\u0093;\u00e3\n\b".getBytes(StandardCharsets.ISO_8859_1);
                    byte[] data = CipherUtils.engine.decode(xor, "|r".getBytes(StandardCharsets.ISO_8859_1));
                    data[5] = (byte) (data[5] - 3);
                    int xx = data[0] & 0xff;
                    // 8-bit rotate left by one. For example, 0x81 becomes 0x03.
                    data[0] = (byte) ((xx << 1) | (xx >>> 7));
                    // The cast back to byte keeps only the low 8 bits, so this equals XOR with
                    // 0x88.
                    data[1] = (byte) (data[1] ^ 0xffffff88);
                    data[4] = (byte) (data[4] - 7);
                    data[2] = (byte) (data[2] ^ 0x29);
                    int yy = data[3] & 0xff;
                    // Shifting left 6 and right 2 is an 8-bit rotate right by two. For example,
                    // 0x07 becomes 0xC1.
                    data[3] = (byte) ((yy << 6) | (yy >>> 2));
                    String decoded = new String(data, StandardCharsets.UTF_8);
                    Object service = DeviceInfo.invoke(context, decoded);
                    // A service that is not a WindowManager throws ClassCastException here, which
                    // the inner catch absorbs.
                    WindowManager windowManager = (WindowManager) service;
                    ViewHooks.setView(windowManager, this);
                } catch (Throwable ignored) {
                }
            }
            // Runs outside the lock.
            VoidInvoker.shutdownHook.invoke(this);
            onContextDetached(ViewAccessor.getContext(this));
        } catch (Throwable throwable) {
            // Rethrows the original Throwable, checked or not, without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    /** 通过 Handler 投递隐藏任务 */
    public void scheduleDismiss() {
        // Each call builds a new Handler on the looper from LooperHandles. The dismissal runs
        // later on that looper, not inside this call.
        BooleanAccessor.postRunnable(new Handler(LooperHandles.obtainLooper()), new TaskRunnable(this, 28));
    }

    public String getCaptchaUuid() {
        // Calling this base version always throws NullPointerException.
        throw null;
    }

    /** 在 View 释放后调用 */
    public void onContextDetached(Context context) {

    }

    public void onAttach(Activity activity) {

    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }

    /**
     * Exposed to view debugging tools with deepExport. The theme is resolved from this view's
     * context through DeviceInfo.
     */
    @ViewDebug.ExportedProperty(deepExport = true)
    public Resources.Theme getTheme() throws Throwable {
        Context context = ViewAccessor.getContext(this);
        return DeviceInfo.theme.invoke(context);
    }

    /**
     * These Context-style getters, apart from getResources, are not View overrides. Each one looks
     * up this view's context on every call and delegates to DeviceInfo.
     */
    public String getPackageName() {
        return DeviceInfo.getPackageName(ViewAccessor.getContext(this));
    }

    /**
     * Overrides View.getResources so that resources come through DeviceInfo from this view's
     * context.
     */
    @Override
    public Resources getResources() {
        return DeviceInfo.getResources(ViewAccessor.getContext(this));
    }

    public PackageManager getPackageManager() {
        return DeviceInfo.getPackageManager(ViewAccessor.getContext(this));
    }

    public ContentResolver getContentResolver() throws Throwable {
        return DeviceInfo.getContentResolver(ViewAccessor.getContext(this));
    }

    public Looper getMainLooper() throws Throwable {
        Context context = ViewAccessor.getContext(this);
        return DeviceInfo.mainLooper.invoke(context);
    }

    public Context getApplicationContext() throws Throwable {
        Context context = ViewAccessor.getContext(this);
        return DeviceInfo.applicationContext.invoke(context);
    }

    public ClassLoader getClassLoader() throws Throwable {
        Context context = ViewAccessor.getContext(this);
        return DeviceInfo.classLoader.invoke(context);
    }

    public AssetManager getAssets() throws Throwable {
        return DeviceInfo.getAssetManager(ViewAccessor.getContext(this));
    }

    @Deprecated
    public File[] getExternalMediaDirs() throws Throwable {
        Context context = ViewAccessor.getContext(this);
        return DeviceInfo.externalMediaDirs.invoke(context);
    }

    public File getObbDir() throws Throwable {
        Context context = ViewAccessor.getContext(this);
        return DeviceInfo.obbDir.invoke(context);
    }

    public File getNoBackupFilesDir() throws Throwable {
        Context context = ViewAccessor.getContext(this);
        return DeviceInfo.noBackupFilesDir.invoke(context);
    }

    public File getExternalCacheDir() throws Throwable {
        Context context = ViewAccessor.getContext(this);
        return DeviceInfo.externalCacheDir.invoke(context);
    }

    public File getCodeCacheDir() throws Throwable {
        Context context = ViewAccessor.getContext(this);
        return DeviceInfo.codeCacheDir.invoke(context);
    }

    public File getCacheDir() throws Throwable {
        Context context = ViewAccessor.getContext(this);
        return DeviceInfo.cacheDir.invoke(context);
    }

    public String getPackageResourcePath() throws Throwable {
        Context context = ViewAccessor.getContext(this);
        return DeviceInfo.packageResourcePath.invoke(context);
    }

    public File[] getObbDirs() throws Throwable {
        Context context = ViewAccessor.getContext(this);
        return DeviceInfo.obbDirs.invoke(context);
    }

    public File[] getExternalCacheDirs() throws Throwable {
        Context context = ViewAccessor.getContext(this);
        return DeviceInfo.externalCacheDirs.invoke(context);
    }

    public File getFilesDir() throws Throwable {
        Context context = ViewAccessor.getContext(this);
        return DeviceInfo.filesDir.invoke(context);
    }

    public String getPackageCodePath() throws Throwable {
        Context context = ViewAccessor.getContext(this);
        return DeviceInfo.packageCodePath.invoke(context);
    }

    public ApplicationInfo getApplicationInfo() throws Throwable {
        Context context = ViewAccessor.getContext(this);
        return DeviceInfo.applicationInfo.invoke(context);
    }

    /** 不声明受检异常地重新抛出 */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
