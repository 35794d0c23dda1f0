/*
 * Builds the stream that turns request triggers into one Boolean per batch. It merges the upstream
 * trigger with an extra trigger when every permission already has a subject in the fragment, maps
 * each trigger through PermissionRequester, groups the results into lists of the permission count,
 * and reduces each list with PermissionResultMapper.
 */
package app.permission;

import java.util.Arrays;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public final class PermissionTransformer<Upstream, Downstream> implements ObservableTransformer<Object, Boolean> {
    public final String[] permissions;
    public final RxPermissions rxPermissions;
    
    public PermissionTransformer(RxPermissions rxPermissions2, String[] strArr) {
        this.rxPermissions = rxPermissions2;
        this.permissions = strArr;
    }
    
    @Override
    public final ObservableSource<Boolean> apply(Observable<Object> upstream) {
        Observable<Object> requestObservable;
        String[] strArr = this.permissions;
        String[] copyOf2 = Arrays.copyOf(strArr, strArr.length);
        RxPermissions rxPermissions2 = this.rxPermissions;
        rxPermissions2.getClass();
        // An empty permission array is rejected when the stream is assembled, before anything is
        // subscribed.
        if (copyOf2.length == 0) {
            throw new IllegalArgumentException("RxPermissions.request/requestEach requires at least one input permission");
        }
        String[] strArr2 = Arrays.copyOf(copyOf2, copyOf2.length);
        int length = strArr2.length;
        int i = 0;
        // Emits the trigger only if every permission is already known to the fragment.
        while (true) {
            if (i >= length) {
                requestObservable = Observable.just(RxPermissions.PLACEHOLDER);
                break;
            }
            String permission = strArr2[i];
            PermissionFragmentHolder permissionFragmentHolder = rxPermissions2.fragmentHolder;
            // Fetching the fragment adds it to the fragment manager if it is not there yet.
            if (permissionFragmentHolder.getRxPermissionsFragment().subjects.containsKey(permission)) {
                i++;
            } else {
                requestObservable = Observable.empty();
                break;
            }
        }
        // buffer groups results by the permission count: with two permissions, results r1 to r4
        // become [r1, r2] and [r3, r4], each reduced to one Boolean.
        return Observable.merge(upstream, requestObservable).flatMap(new PermissionRequester(rxPermissions2, copyOf2)).buffer(strArr.length).flatMap(PermissionResultMapper.INSTANCE);
    }
}
