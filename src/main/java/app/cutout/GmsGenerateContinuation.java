/*
 * Holds the suspended state of SubjectCutout.gmsGenerate between suspensions, and re-enters that
 * method when it is resumed.
 */
package app.cutout;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.soltarex.music.cutout.MusicSubjectCutout",
        f = "MusicSubjectCutout.kt", l = 107, m = "gmsGenerate")
public final class GmsGenerateContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final SubjectCutout outer;

    public GmsGenerateContinuation(SubjectCutout outer, Continuation<? super GmsGenerateContinuation> continuation) {
        super((Continuation) continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit of label lets the re-entered method tell a resumption from a fresh
        // call; result carries the value it resumes with.
        this.label |= Integer.MIN_VALUE;
        return SubjectCutout.gmsGenerate(outer, null, this);
    }
}
