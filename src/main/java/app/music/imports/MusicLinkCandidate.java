/*
 * Pairs a link URL with the music service it was matched to, as returned by the link detector.
 * Equality compares the URL by value and the source by identity.
 */
package app.music.imports;

import kotlin.jvm.internal.Intrinsics;

public final class MusicLinkCandidate {
    public final String url;
    public final MusicSource source;

    public MusicLinkCandidate(String str, MusicSource musicSource) {
        this.url = str;
        this.source = musicSource;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MusicLinkCandidate)) return false;
        MusicLinkCandidate musicLinkCandidate = (MusicLinkCandidate) obj;
        if (!Intrinsics.areEqual(this.url, musicLinkCandidate.url)) return false;
        if (this.source != musicLinkCandidate.source) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Both fields are used directly, so a null url or source throws NullPointerException here,
        // unlike in equals.
        return this.source.hashCode() + (this.url.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "MusicLinkCandidate(url=" + this.url + ", source=" + this.source + ")";
    }
}
