/*
 * Binder stub that decodes incoming transaction codes for a device benchmark interface and writes
 * the replies. Code 1 runs a CPU convolution benchmark in place and replies with the total time.
 * Codes 2, 3 and 6 share one GPU runner held in the service binder's gpuRunner field: 2 creates
 * it, 3 releases it, and 6 reads its result, so a caller starts with 2 and polls with 6. Codes 4,
 * 5 and 7 reply with fixed values. Those GPU codes cast this stub to
 * DeviceBenchmarkService.ServiceBinder, so only that subclass can serve them.
 */
package devkit.benchmark.ipc;

import app.ascii.sticker.EditorHelpers;

import app.device.DeviceUtils;

import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.lorvodex.cyvefen.benchmark.DeviceBenchmarkService;
import com.lorvodex.cyvefen.benchmark.EglInitTask;
import com.lorvodex.cyvefen.benchmark.EglReleaseTask;
import com.lorvodex.cyvefen.benchmark.GpuBenchmarkRunner;
import com.lorvodex.cyvefen.benchmark.ZeusBenchmarkPresenter;

import log.LogModule;
import log.Logger2;

public abstract class DeviceBenchmarkStub extends Binder implements IInterface {
    /**
     * Interface token that callers must write first; each handled code checks it.
     */
    private static final String DESCRIPTOR = "com.lorvodex.cyvefen.IDeviceBenchmark";

    public DeviceBenchmarkStub() {
        // Registering the descriptor lets a caller in the same process get this object directly,
        // without a Parcel round trip.
        this.attachInterface(this, DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Answers the standard interface query with the descriptor so a client can verify which
        // interface it is bound to.
        if (code == INTERFACE_TRANSACTION) {
            reply.writeString(DESCRIPTOR);
            return true;
        }
        switch (code) {
            case 1: {
                data.enforceInterface(DESCRIPTOR);

                // 51 rounds of a 3x3x3 convolution over a 32x128x128 volume; only the convolution itself is timed
                long totalMillis = 0;
                // Both matrices are filled on the first round and reused, so random generation
                // stays outside the timing and every round works on the same data.
                double[][][] m1 = null;
                double[][][] m2 = null;
                for (int i = 0; i < 51; i++) {
                    if (m1 == null) {
                        m1 = DeviceUtils.randomMatrix3d(32, 128, 128);
                    }
                    if (m2 == null) {
                        m2 = DeviceUtils.randomMatrix3d(3, 3, 3);
                    }

                    // A valid convolution shrinks each axis by kernel size minus one: 32-2=30 and
                    // 128-2=126, so one round is 30*126*126*27 = 12,859,560 multiply-adds.
                    double[][][] result = new double[30][126][126];
                    long startTime = System.nanoTime();
                    for (int z = 0; z < result.length; z++) {
                        for (int j = 0; j < result[0].length; j++) {
                            for (int k = 0; k < result[0][0].length; k++) {
                                double sum = 0;
                                for (int dz = 0; dz < m2.length; dz++) {
                                    for (int dj = 0; dj < m2[0].length; dj++) {
                                        for (int dk = 0; dk < m2[0][0].length; dk++) {
                                            sum += m1[z + dz][j + dj][k + dk] * m2[dz][dj][dk];
                                        }
                                    }
                                }
                                result[z][j][k] = sum;
                            }
                        }
                    }
                    // Each round is cut to whole milliseconds before it is added, so a 2.9 ms
                    // round counts as 2.
                    totalMillis += (System.nanoTime() - startTime) / 1000000;
                }

                String message = EditorHelpers.concatLong("cpu bench time is :", totalMillis);
                Logger2.logWithModule(LogModule.CAPA_LOG, "CyveFen-CpuBench", message);

                reply.writeNoException();
                // The long total is widened to a float for the reply.
                reply.writeFloat(totalMillis);
                return true;
            }
            case 2: {
                data.enforceInterface(DESCRIPTOR);
                final DeviceBenchmarkService.ServiceBinder binder = (DeviceBenchmarkService.ServiceBinder) this;
                boolean ret = false;
                // A runner is created only if none exists; a second start while one is active
                // replies 0.
                if (binder.gpuRunner == null) {
                    GpuBenchmarkRunner runner = new GpuBenchmarkRunner();
                    binder.gpuRunner = runner;
                    // EGL setup runs later on the runner's handler thread, so a reply of 1 means
                    // setup was queued, not finished.
                    runner.handler.post(new EglInitTask(runner));
                    Logger2.log("DeviceBenchmarkService", "start gpu bench success");
                    ret = true;
                }
                reply.writeNoException();
                reply.writeInt(ret ? 1 : 0);
                return true;
            }
            case 3: {
                data.enforceInterface(DESCRIPTOR);
                final DeviceBenchmarkService.ServiceBinder binder = (DeviceBenchmarkService.ServiceBinder) this;
                GpuBenchmarkRunner runner = binder.gpuRunner;
                if (runner != null) {
                    Handler handler = runner.handler;
                    // Pending tasks are cleared before the release task is posted, so the release
                    // itself is not removed and runs after any queued work is dropped.
                    handler.removeCallbacksAndMessages(null);
                    runner.running = false;
                    handler.post(new EglReleaseTask(runner));
                    // Clearing the field lets a later code 2 create a new runner; the reply is 1
                    // whether or not a runner existed.
                    binder.gpuRunner = null;
                }
                reply.writeNoException();
                reply.writeInt(1);
                return true;
            }
            case 4: {
                data.enforceInterface(DESCRIPTOR);
                reply.writeNoException();
                reply.writeInt(0);
                return true;
            }
            case 5: {
                data.enforceInterface(DESCRIPTOR);
                reply.writeNoException();
                reply.writeInt(0);
                return true;
            }
            case 6: {
                data.enforceInterface(DESCRIPTOR);
                final DeviceBenchmarkService.ServiceBinder binder = (DeviceBenchmarkService.ServiceBinder) this;
                GpuBenchmarkRunner runner = binder.gpuRunner;
                // Null with no runner, JSON once profiler data exists, "setupFailed" after an init
                // failure, and an empty string otherwise.
                String result = null;
                if (runner != null) {
                    ZeusBenchmarkPresenter.ProfilerData profilerData = runner.profilerData;
                    if (profilerData != null) {
                        result = profilerData.toJsonString();
                    } else if (runner.glInitFailed) {
                        result = "setupFailed";
                    } else {
                        result = "";
                    }
                }
                reply.writeNoException();
                reply.writeString(result);
                return true;
            }
            case 7: {
                data.enforceInterface(DESCRIPTOR);
                reply.writeNoException();
                reply.writeString(null);
                return true;
            }
            default:
                // Codes not handled above go to the default Binder handling.
                return super.onTransact(code, data, reply, flags);
        }
    }
}
