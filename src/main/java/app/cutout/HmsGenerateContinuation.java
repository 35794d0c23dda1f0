package app.cutout;

import suspendframe.FrameDebugInfo;
import suspendframe.SuspendFrame;

import suspension.Resumable;

@FrameDebugInfo(c = "com.soltarex.music.cutout.MusicSubjectCutout",
        f = "MusicSubjectCutout.kt", l = 120, m = "hmsGenerate")
public final class HmsGenerateContinuation extends SuspendFrame {

    public Object result;
    public int label;
    public final SubjectCutout outer;

    public HmsGenerateContinuation(SubjectCutout outer, Resumable<? super HmsGenerateContinuation> continuation) {
        super((Resumable) continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return SubjectCutout.hmsGenerate(outer, null, this);
    }
}
