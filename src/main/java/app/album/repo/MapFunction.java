package app.album.repo;

import com.soltarex.album.dataloader.bean.AlbumBean;

import kotlin.jvm.functions.Function1;

import java.util.List;

import io.reactivex.functions.Function;

/**
 * Delegates to mapper. kind only selects the cast of the result: AlbumBean for 0 and 1, List for
 * the rest. A result of another type throws ClassCastException.
 */
public final class MapFunction implements Function {
    public final int kind;
    public final Function1 mapper;

    public MapFunction(int i, Function1 function1) {
        this.kind = i;
        this.mapper = function1;
    }

    @Override
    public final Object apply(Object event) {
        AlbumBean albumBean;
        AlbumBean albumBean2;
        List preloadTemplates;
        int i = this.kind;
        Function1 function1 = this.mapper;
        switch (i) {
            case 0:
                albumBean2 = (AlbumBean) function1.invoke(event);
                return albumBean2;
            case 1:
                albumBean = (AlbumBean) function1.invoke(event);
                return albumBean;
            default:
                preloadTemplates = (List) function1.invoke(event);
                return preloadTemplates;
        }
    }
}
