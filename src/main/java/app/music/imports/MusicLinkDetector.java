/*
 * Scans text for http or https links and returns the first one whose host belongs to a known music
 * service, paired with that service, or null if there is none. Links are collected with a regex in
 * text order. Each one's host is parsed with URL and lowercased, then checked against fixed host
 * lists.
 */
package app.music.imports;

import java.net.URL;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptyList;

/**
 * Finds the first link in a text that points to a supported music service.
 */
public final class MusicLinkDetector {
    /**
     * A match stops at whitespace, angle brackets and quotes, and at CJK ideographs, CJK
     * punctuation and fullwidth forms. So a link written directly against Chinese text ends at the
     * first such character.
     */
    public static final Pattern urlPattern = Pattern.compile("https?://[^\\s<>\"'\\u4e00-\\u9fff\\u3000-\\u303f\\uff00-\\uffef]+");

    public static MusicLinkCandidate findMusicLink(String text) {
        List urls;
        // Blank text yields an empty list, so the loop is skipped and null is returned.
        if (kotlin.text.StringsKt.isBlank(text)) {
            urls = EmptyList.INSTANCE;
        } else {
            Matcher matcher = urlPattern.matcher(text);
            kotlin.collections.builders.ListBuilder stringList = new kotlin.collections.builders.ListBuilder<>();
            while (matcher.find()) {
                stringList.add(matcher.group());
            }
            urls = kotlin.collections.CollectionsKt.build(stringList);
        }

        for (String url : (List<String>) urls) {
            String host;
            // A string that URL cannot parse leaves host null, and that link is skipped instead of
            // ending the scan.
            try {
                String host2 = new URL(url).getHost();
                if (host2 != null) {
                    // Lowercasing with Locale.ROOT keeps host matching the same whatever the
                    // device's locale.
                    host = host2.toLowerCase(Locale.ROOT);
                } else {
                    host = null;
                }
            } catch (Exception e) {
                host = null;
            }
            MusicSource source = null;
            if (host != null) {
                // A host matches exactly or as a subdomain. For example, embed.music.apple.com
                // matches through the dotted suffix, but notmusic.apple.com does not.
                if (Intrinsics.areEqual(host, "music.apple.com") || host.endsWith(".music.apple.com") || Intrinsics.areEqual(host, "apple.co") || Intrinsics.areEqual(host, "itunes.apple.com")) {
                    source = MusicSource.APPLE_MUSIC;
                } else if (Intrinsics.areEqual(host, "y.qq.com") || host.endsWith(".y.qq.com")) {
                    source = MusicSource.QQ_MUSIC;
                } else if (Intrinsics.areEqual(host, "music.163.com") || host.endsWith(".music.163.com") || Intrinsics.areEqual(host, "163cn.tv")) {
                    source = MusicSource.NETEASE_MUSIC;
                }
            }
            // The first recognised link wins, and later links are never checked.
            if (source != null) {
                return new MusicLinkCandidate(url, source);
            }
        }
        return null;
    }
}
