/*
 * Turns a finished FrameInfo into one reported Issue on a background executor. process hands the
 * frame info to the executor taken from FrameMonitor's config. processFrameInfo then merges the
 * info's extras with each registered IFrameProcessor's result into one flat map. report copies
 * that map, together with device data and the app's foreground state, into a JSON Issue tagged for
 * FPS and gives it to the TracePlugin. The processor list is FrameMonitor's own list, so
 * processors added there are also used here.
 */
package com.tencent.matrix.trace.tracer.framemonitor;

import com.tencent.matrix.AppActiveMatrixDelegate;
import com.tencent.matrix.Matrix;
import com.tencent.matrix.plugin.Plugin;
import com.tencent.matrix.report.Issue;
import com.tencent.matrix.trace.TracePlugin;
import com.tencent.matrix.trace.tracer.framemonitor.frameinterface.IFrameProcessor;
import com.tencent.matrix.util.DeviceUtil;
import com.tencent.matrix.util.MatrixLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApmFrameProcessor {

    public static final String TAG = "ApmFluencyProcessor";

    /**
     * Both static fields are read once, when this class is first loaded. FrameMonitor must already
     * be initialized with a config by then. An executor set in the config after that point is not
     * seen here.
     */
    private static final List<IFrameProcessor> processors = FrameMonitor.getFrameProcessors();
    private static final Executor executor = FrameMonitor.getInstance().getConfig().getFrameExecutor();

    private ApmFrameProcessor() {}

    public static class Holder {
        private static final ApmFrameProcessor INSTANCE = new ApmFrameProcessor();

        private Holder() {}
    }

    /*
    在processFrameInfo方法中，遍历所有的IFrameProcessor进行处理，
    并将处理结果添加到一个HashMap中。然后调用report方法将处理结果上报。
     */
    public static ApmFrameProcessor getInstance() { //静态内部类方式的单例
        return Holder.INSTANCE;//此处从静态内部类Holder的INSTANCE字段中获取ApmFrameProcessor实例；
    }

    private void processFrameInfo(FrameInfo frameInfo) {
        HashMap<String, String> dataMap = new HashMap<>(); //创建一个HashMap用于存储处理后的数据。
        if (frameInfo.getExtra() != null) {
            dataMap.putAll(frameInfo.getExtra()); //然后，通过调用`frameInfo.getExtra()`方法获取额外的信息，并将其添加到dataMap中。
        }
        // Extras go in first and processor results after them. So a processor key replaces an
        // extra of the same name, and a later processor replaces an earlier one.
        for (IFrameProcessor processor : processors) {
            Map<String, String> result = processor.process(frameInfo);
            // A processor returns null when it has nothing to add, as
            // DefaultDropXCountDataProcessor does for an empty list or on an error. Such results
            // are skipped.
            if (result != null) {
                dataMap.putAll(result);
            }
        }
        report(dataMap);                                //最后调用`report(dataMap)`方法将处理后的数据上报。
    }

    private void report(Map<String, String> dataMap) {
        Plugin plugin = Matrix.with().getPluginByClass(TracePlugin.class);//获取TracePlugin的实例。如果tracePlugin为null
        // With no TracePlugin registered, this whole report is dropped without any log.
        if (null == plugin) {
            return;//则直接返回
        }
        try {
            JSONObject dropFrameResult = new JSONObject();//创建一个JSONObject对象dropFrameResult
            DeviceUtil.getDeviceInfo(dropFrameResult, plugin.getApplication());
            // Map entries are put after the device info, so a key present in both keeps the map's
            // value. The two fields set below are put last and win over both.
            for (Map.Entry<String, String> entry : dataMap.entrySet()) {//遍历dataMap中的每个键值对，并将其放入dropFrameResult中。
                dropFrameResult.put(entry.getKey(), entry.getValue());
            }
            AppActiveMatrixDelegate matrixDelegate = AppActiveMatrixDelegate.INSTANCE;//获取AppActiveMatrixDelegate的实例。获取当前应用的前后台状态和当前活动的Activity的名称。
            dropFrameResult.put("is_process_foreground", matrixDelegate.isAppForeground());
            dropFrameResult.put("current_activity", matrixDelegate.getVisibleScene());

            Issue issue = new Issue();
            issue.setTag("Trace_FRAME_FPS");//设置Issue的标签为"Trace_FRAME_FPS"
            issue.setContent(dropFrameResult);//将dropFrameResult作为Issue的内容。
            plugin.onDetectIssue(issue);//然后将这个Issue传递给TracePlugin的onDetectIssue方法。
        } catch (JSONException e) {
            MatrixLog.e(TAG, "json error", e);
        }
    }

    public void process(FrameInfo frameInfo) {
        // The caller only queues the work. Processing and the plugin callback run on the
        // executor's thread. With the default config that is a single thread, so reports are built
        // one at a time in submit order.
        executor.execute(() -> processFrameInfo(frameInfo)); //将processFrameInfo方法的调用放入线程池中执行
    }
}
/*
该类使用了单例设计模式，通过Holder静态内部类来实现线程安全的单例对象的创建。
在processFrameInfo方法中，遍历所有的IFrameProcessor进行处理，并将处理结果添加到一个HashMap中。
然后调用report方法将处理结果上报。在report方法中，获取TracePlugin的实例，
并将处理结果添加到一个JSONObject中，设置为Issue的内容，然后调用TracePlugin的onDetectIssue方法将Issue上报。
在process方法中，将processFrameInfo方法的调用放入线程池中执行，以便在后台线程中执行processFrameInfo方法。
总的来说，ApmFluencyProcessor类的功能是处理帧信息，并将处理结果上报。
 */
