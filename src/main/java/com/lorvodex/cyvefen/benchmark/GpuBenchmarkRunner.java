/*
 * Drives the benchmark as a message loop on its own GL thread, because the handler built in the
 * constructor runs on that thread's looper and every posted task runs there. Each step reports
 * message 100, which the handler counts in completedRounds before posting the next step 500 ms
 * later. After six steps it sets hasError from the presenter's static failure flag, copies the
 * presenter's results and posts EglReleaseTask.
 */
package com.lorvodex.cyvefen.benchmark;

import android.os.Handler;
import android.os.Message;

import app.bench.DeviceBenchThread;
import log.Logger2;

public final class GpuBenchmarkRunner {
    public final Handler handler;
    public final ZeusBenchmarkPresenter presenter = new ZeusBenchmarkPresenter();
    public ZeusBenchmarkPresenter.ProfilerData profilerData;
    public int completedRounds = 0;
    public boolean running = true;
    public boolean glInitFailed = false;

    public final DeviceBenchThread glThread = new DeviceBenchThread();

    public GpuBenchmarkRunner() {
        glThread.start();
        handler = new Handler(glThread.getLooper(), new Handler.Callback() {
            @Override
            public final boolean handleMessage(Message message) {
                // Any other message, or message 100 once running is false, is treated as a cancel
                // and also posts EglReleaseTask.
                if (message.what == 100 && running) {
                    Logger2.error("GpuBench", "完成" + completedRounds + "轮bench");
                    completedRounds++;
                    // Steps are numbered 0–5, so after step 5 reports, completedRounds becomes 6
                    // and the run ends.
                    if (completedRounds < 6) {
                        handler.postDelayed(new BenchmarkStepTask(GpuBenchmarkRunner.this, completedRounds), 500L);
                        return true;
                    } else {
                        Logger2.error("GpuBench", "测试全部完成");
                        if (ZeusBenchmarkPresenter.benchFailed) {
                            presenter.profilerData.hasError = true;
                        } else {
                            presenter.profilerData.hasError = false;
                        }

                        GpuBenchmarkRunner.this.profilerData = presenter.profilerData;

                        Logger2.error("GpuBench", "" + profilerData.toJsonString());
                        handler.post(new EglReleaseTask(GpuBenchmarkRunner.this));
                        running = false;
                        return true;
                    }
                }
                Logger2.error("GpuBench", "取消bench");
                handler.post(new EglReleaseTask(GpuBenchmarkRunner.this));
                return true;
            }
        });
    }

}
