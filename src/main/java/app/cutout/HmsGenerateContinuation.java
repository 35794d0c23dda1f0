/*
 * Holds the suspended state of SubjectCutout.hmsGenerate between suspensions, and re-enters that
 * method when it is resumed.
 */
package app.cutout;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.soltarex.music.cutout.MusicSubjectCutout",
        f = "MusicSubjectCutout.kt", l = 120, m = "hmsGenerate")
public final class HmsGenerateContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final SubjectCutout outer;

    public HmsGenerateContinuation(SubjectCutout outer, Continuation<? super HmsGenerateContinuation> continuation) {
        super((Continuation) continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit of label lets the re-entered method tell a resumption from a fresh
        // call; result carries the value it resumes with.
        this.label |= Integer.MIN_VALUE;
        return SubjectCutout.hmsGenerate(outer, null, this);
    }
}
