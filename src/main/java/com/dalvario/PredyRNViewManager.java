/*
 * Registers the "PredyView" React Native component and builds each PredyRNView around the context
 * manager of PredyNativeModule. "createRenderer" parses an option string and applies a capped
 * pixel ratio. On first use it creates and registers a native context, then queues a
 * CreateRendererTask on the JS queue thread and attaches the surface if one is ready.
 * "toggleTexture" hides and removes the texture view, or shows and re-adds it. A view's
 * predyContext is only set once the native handle is nonzero, and dropping a view calls release on
 * it after the superclass cleanup.
 */
package com.dalvario;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.views.view.ReactViewGroup;
import com.facebook.react.views.view.ReactViewManager;
import com.dalvario.utils.PredyJNIGlobalBus;

import java.util.Map;

class PredyRNViewManager extends ReactViewManager {
    public PredyRNViewManager() {
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }
    @Override
    public ReactViewGroup createViewInstance(com.facebook.react.uimanager.ThemedReactContext reactContext) {
        // initContext is called on every view creation, before getContextManager is read and
        // handed to the new view.
        PredyNativeModule predyNativeModule = reactContext.getNativeModule(PredyNativeModule.class);
        predyNativeModule.initContext();
        return new PredyRNView(reactContext,  predyNativeModule.getContextManager());
    }
    @Override
    public void onDropViewInstance(ReactViewGroup view) {
        // The superclass cleanup runs first, then the view's own release; the cast holds for views
        // made by createViewInstance, which only returns PredyRNView.
        super.onDropViewInstance(view);
        ((PredyRNView) view).release();
    }
    @Override
    public Map<String, Integer> getCommandsMap() {
        // Maps the command names to ids 1 and 2, while receiveCommand dispatches on the string
        // names themselves.
        return MapBuilder.of("createRenderer", CREATE_RENDERER, "toggleTexture", TOGGLE_TEXTURE);
    }

    @Override
    public void receiveCommand(ReactViewGroup root, String commandId, ReadableArray args) {
        // Commands aimed at any other view type are ignored.
        if (!(root instanceof PredyRNView)) {
            return;
        }
        if (commandId.equals("createRenderer")) {
            // A maxRatio of 0 means no pixel ratio was requested; with null or empty args the
            // defaults of 0 and "opengles3" stand.
            int maxRatio = 0;
            String openglVersion = "opengles3";
            if (args != null && args.size() > 0) {
                // For "opengles2,pixelRatio:3" the version becomes "opengles2" and maxRatio
                // becomes min(3, max screen ratio); a repeated key takes its last value, and a
                // non-numeric ratio makes parseInt throw.
                String[] parts = args.getString(0).split(",");
                for (String part : parts) {
                    if (part.startsWith("opengles")) {
                        openglVersion = part;
                    } else if (part.startsWith("pixelRatio:")) {
                        maxRatio = Integer.parseInt(part.substring("pixelRatio:".length()));
                        maxRatio = Math.min(maxRatio, PredyJNIGlobalBus.getMaxScreenRatio());
                    }
                }
            }
            PredyRNView view = (PredyRNView) root;
            // Only a positive ratio that differs from the current one is applied; the flag is set
            // now, and applyPixelRatio runs later from the texture view's message queue.
            if (maxRatio > 0 && view.pixelRatio != maxRatio) {
                view.pixelRatio = maxRatio;
                view.pixelRatioChanged = true;
                view.textureView.post(view::applyPixelRatio);
            }
            // Context creation happens once per view; on later commands this block is skipped and
            // the stored context is reused.
            if (view.predyContext == null) {
                // Create the native context only while the manager is usable
                PredyContextManager contextManager = view.contextManager;
                int id = view.getId();
                PredyRNContext context;
                if (contextManager.initialized && !contextManager.destroyed) {
                    context = new PredyRNContext(id, contextManager.reactContext, view);
                    // The native side gets the view id, the raw pointer from the JS context
                    // holder, and the view.
                    context.nativeHandle = context.createCPPRNPredyContext(id,
                            context.reactContext.getJavaScriptContextHolder().get(), view);
                    // A zero handle counts as failure, so only contexts with a real handle join
                    // the manager's list.
                    if (context.nativeHandle != 0L) {
                        contextManager.contexts.add(context);
                    } else {
                        context = null;
                    }
                } else {
                    context = null;
                }
                view.predyContext = context;
                // Without a context the command stops here, so no renderer task is queued and no
                // surface is attached.
                if (view.predyContext == null) {
                    return;
                }
                view.contextCreated = true;
            }
            PredyContextManager contextManager = view.contextManager;
            // This is checked again on every createRenderer call, including calls for views whose
            // context already exists.
            if (contextManager.initialized && !contextManager.destroyed && view.predyContext != null) {
                contextManager.reactContext.runOnJSQueueThread(
                        new CreateRendererTask(contextManager, view.predyContext, openglVersion));
            }

            // Attaches only when the view already reports an available surface, using its stored
            // width and height, then marks it attached.
            if (view.surfaceAvailable) {
                view.contextManager.attachSurface(view.predyContext, view.surface, view.surfaceWidth, view.surfaceHeight);
                view.surfaceAttached = true;
            }
        } else if (commandId.equals("toggleTexture")) {
            PredyRNView view = (PredyRNView) root;
            View textureView = view.textureView;

            // A visible texture view is made GONE and detached; any other visibility makes it
            // VISIBLE and adds it back to this view.
            if (textureView != null) {
                if (textureView.getVisibility() == View.VISIBLE) {
                    textureView.setVisibility(View.GONE); // 隐藏视图
                    view.removeView(textureView); // 从视图层次结构中移除
                } else {
                    textureView.setVisibility(View.VISIBLE); // 显示视图
                    view.addView(textureView); // 添加到视图层次结构中
                }
            }
        }
    }
    public static final String REACT_CLASS = "PredyView";
    /**
     * Ids returned by getCommandsMap: CREATE_RENDERER is 1 and TOGGLE_TEXTURE is 2.
     */
    public static final int CREATE_RENDERER = 0x01;
    public static final int TOGGLE_TEXTURE =  0x02;
}
