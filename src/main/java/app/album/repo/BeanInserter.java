/*
 * Kotlin callback that takes an AlbumBean from a scan and splices it into the repository's shared
 * scannedMedia list, right after the first entry. The kind chosen at construction picks the flag
 * set on the bean before it is inserted: 0 marks it as the video album, and any other value marks
 * it as the favorite album. Every path returns Unit, so callers only see the change to the list.
 */
package app.album.repo;

import com.soltarex.album.dataloader.bean.AlbumBean;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import java.util.LinkedList;

import kotlin.jvm.internal.Intrinsics;

public final class BeanInserter implements Function1 {
    public final int kind;
    public final LocalAlbumRepository loader;

    public BeanInserter(LocalAlbumRepository localAlbumRepository, int i) {
        this.kind = i;
        this.loader = localAlbumRepository;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        LocalAlbumRepository localAlbumRepository = this.loader;
        switch (i) {
            case 0:
                AlbumBean albumBean = (AlbumBean) obj;
                // Skips a null bean and any list with fewer than two entries, so index 1 always
                // exists below.
                if (albumBean != null && localAlbumRepository.scannedMedia.size() > 1) {
                    LinkedList scannedMedia = localAlbumRepository.scannedMedia;
                    // Only index 1 is checked for equality, so a second delivery of the same bean
                    // is ignored but a copy further down is not caught; zero-count albums are
                    // dropped. Example: [All, B] with video bean V of count 5 becomes [All, V, B].
                    if (!Intrinsics.areEqual(scannedMedia.get(1), albumBean) && albumBean.getCount() != 0L) {
                        albumBean.setVideoAlbum(true);
                        scannedMedia.add(1, albumBean);
                    }
                }
                return Unit.INSTANCE;
            default:
                AlbumBean albumBean2 = (AlbumBean) obj;
                if (albumBean2 != null && localAlbumRepository.scannedMedia.size() > 1) {
                    LinkedList scannedMedia2 = localAlbumRepository.scannedMedia;
                    if (!Intrinsics.areEqual(scannedMedia2.get(1), albumBean2) && albumBean2.getCount() != 0L) {
                        albumBean2.setFavoriteAlbum(true);
                        scannedMedia2.add(1, albumBean2);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
