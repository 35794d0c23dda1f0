/*
 * RxJava Function adapter that forwards each stream item to a Kotlin Function1 and casts the
 * result: kinds 0 and 1 expect an AlbumBean, and any other kind expects a List. A result of the
 * wrong type fails with ClassCastException inside the stream, while a null result passes the cast.
 */
package app.album.repo;

import com.soltarex.album.dataloader.bean.AlbumBean;

import kotlin.jvm.functions.Function1;

import java.util.List;

import io.reactivex.functions.Function;

public final class MapFunction implements Function {
    public final int kind;
    public final Function1 mapper;

    public MapFunction(int kind, Function1 mapper) {
        this.kind = kind;
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object event) {
        int i = this.kind;
        Function1 function1 = this.mapper;
        switch (i) {
            case 0:
                return (AlbumBean) function1.invoke(event);
            case 1:
                return (AlbumBean) function1.invoke(event);
            default:
                return (List) function1.invoke(event);
        }
    }
}
