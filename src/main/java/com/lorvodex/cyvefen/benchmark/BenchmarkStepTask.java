/*
 * Runs one numbered step of a six-step GPU benchmark on the runner's GL thread, where EglInitTask
 * made the context current. Steps 0–3 time rendering through the runner's shared presenter at
 * 3840×2160 and 2560×1440 in two modes. Step 4 times a 16,000,000-byte buffer upload and a read
 * back through a mapped buffer, and step 5 records a GPU limit and identity strings. Every result
 * goes into the presenter's ProfilerData, which therefore accumulates across steps, and each step
 * ends by sending message 100 so the runner can schedule the next one.
 */
package com.lorvodex.cyvefen.benchmark;

import android.opengl.GLES20;
import android.opengl.GLES30;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Random;

import log.Logger2;

public final class BenchmarkStepTask implements Runnable {
    public final GpuBenchmarkRunner runner;
    public final int step;

    public BenchmarkStepTask(GpuBenchmarkRunner runner, int step) {
        this.runner = runner;
        this.step = step;
    }

    @Override
    public final void run() {
        Logger2.error("GpuBench", "进行" + step + "轮bench");

        ZeusBenchmarkPresenter pres = runner.presenter;
        ZeusBenchmarkPresenter.ProfilerData res = pres.profilerData;

        // Each render step follows the order setup, runBench, read renderCostTime, release; Gauss
        // steps run 50 iterations and Sample steps run 100. A step outside 0–5 matches no case,
        // yet message 100 is still sent, so the runner advances as if that step had finished.
        switch (step) {
            case 0:
                // sample_4k
                pres.setup(3840, 2160, ZeusBenchmarkPresenter.BenchRenderer.BenchType.Sample);
                pres.runBench(100);
                res.Sample4KTime = pres.renderer.renderCostTime;
                pres.release();
                break;
            case 1:
                // gauss_4k
                pres.setup(3840, 2160, ZeusBenchmarkPresenter.BenchRenderer.BenchType.Gauss);
                pres.runBench(50);
                res.Gauss4Ktime = pres.renderer.renderCostTime;
                pres.release();
                break;
            case 2:
                // sample_2k
                pres.setup(2560, 1440, ZeusBenchmarkPresenter.BenchRenderer.BenchType.Sample);
                pres.runBench(100);
                res.Sample2KTime = pres.renderer.renderCostTime;
                pres.release();
                break;
            case 3:
                // gauss_2k
                pres.setup(2560, 1440, ZeusBenchmarkPresenter.BenchRenderer.BenchType.Gauss);
                pres.runBench(50);
                res.Gauss2KTime = pres.renderer.renderCostTime;
                pres.release();
                break;
            case 4:
                // vbo_test
                pres.setup(0, 0, ZeusBenchmarkPresenter.BenchRenderer.BenchType.VBO);
                ZeusBenchmarkPresenter.BenchRenderer bench = pres.renderer;

                // Generate 4,000,000 random float values
                float[] floatData = new float[4000000];
                Random rand = new Random();
                for (int i = 0; i < 4000000; i++){
                    floatData[i] = rand.nextFloat();
                }

                // Allocate direct ByteBuffer (16,000,000 bytes = 4,000,000 floats * 4 bytes each)
                ByteBuffer buffer = ByteBuffer.allocateDirect(16000000);
                // ByteBuffer defaults to big-endian, and native order lets GL read each float as
                // the CPU wrote it.
                buffer.order(ByteOrder.nativeOrder());

                // Convert to FloatBuffer and copy data
                FloatBuffer float_buffer = buffer.asFloatBuffer();
                float_buffer.put(floatData);
                // put leaves the position at 4,000,000, and resetting it to 0 makes glBufferData
                // read from the first float.
                float_buffer.position(0);

                // Create VBO
                int[] bufferHandle = new int[1];
                GLES20.glGenBuffers(1, bufferHandle, 0);
                int vboHandle = bufferHandle[0];

                // Bind VBO and upload data (timing measurement)
                GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vboHandle);
                // Only the glBufferData call is timed, for 4,000,000 × 4 = 16,000,000 bytes. The
                // nanosecond difference is divided down to whole milliseconds, so 2,750,000 ns is
                // recorded as 2 ms.
                long startTime0 = System.nanoTime();
                GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, 4000000 * Float.BYTES, float_buffer, GLES20.GL_STATIC_DRAW);
                long endTime0 = System.nanoTime();

                // Calculate CPU to GPU transfer time
                bench.cpuToGpuTime = (endTime0 - startTime0) / 1_000_000L;  // Convert ms

                // GPU to CPU transfer test
                GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vboHandle);
                ByteBuffer mapped_buffer = (ByteBuffer)GLES30.glMapBufferRange(GLES20.GL_ARRAY_BUFFER, 0, 4000000, GLES30.GL_MAP_READ_BIT);
                byte[] data = new byte[4000000];

                // When mapping returns null, no read is timed and gpuToCpuTime keeps whatever
                // value the renderer already held when it is copied below.
                if (mapped_buffer != null) {
                    long startTime1 = System.nanoTime();
                    mapped_buffer.get(data);
                    long endTime1 = System.nanoTime();

                    // Calculate GPU to CPU transfer time
                    bench.gpuToCpuTime = (endTime1 - startTime1) / 1_000_000L;

                    // Cleanup
                    GLES30.glUnmapBuffer(GLES20.GL_ARRAY_BUFFER);
                }
                GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
                GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
                // After unmapping, position and limit are both set to 0, so a later get on this
                // buffer throws instead of reading.
                if (mapped_buffer != null) {
                    mapped_buffer.clear();
                    mapped_buffer.limit(0);
                }

                // Set results
                res.CPUtoGPUTime = bench.cpuToGpuTime;
                res.GPUtoCPUTime = bench.gpuToCpuTime;
                pres.release();
                break;
            case 5:
                // Step 5 works in the current context directly, with no setup or release on the
                // presenter.
                int[] query = new int[1];
                GLES20.glGetIntegerv(GLES30.GL_MAX_UNIFORM_BLOCK_SIZE, query, 0);

                res.GLBufferSize = query[0];

                final String manufacturer = GLES20.glGetString(GLES20.GL_VENDOR);
                final String model = GLES20.glGetString(GLES20.GL_RENDERER);

                res.gpuManufacturer = manufacturer;
                res.gpuName = model;
                break;
        }
        // Message 100 finish
        runner.handler.sendEmptyMessage(100);
    }
}
