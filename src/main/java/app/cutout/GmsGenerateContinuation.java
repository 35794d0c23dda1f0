package app.cutout;

import suspendframe.FrameDebugInfo;
import suspendframe.SuspendFrame;

import suspension.Resumable;

@FrameDebugInfo(c = "com.soltarex.music.cutout.MusicSubjectCutout",
        f = "MusicSubjectCutout.kt", l = 107, m = "gmsGenerate")
public final class GmsGenerateContinuation extends SuspendFrame {

    public Object result;
    public int label;
    public final SubjectCutout outer;

    public GmsGenerateContinuation(SubjectCutout outer, Resumable<? super GmsGenerateContinuation> continuation) {
        super((Resumable) continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return SubjectCutout.gmsGenerate(outer, null, this);
    }
}
