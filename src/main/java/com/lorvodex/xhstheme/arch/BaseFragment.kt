/*
 * Base fragment that reports its lifecycle events through a BehaviorSubject so AutoDispose can
 * scope work to it. It also notifies registered visibility listeners when visibility may have
 * changed. Notifications happen on resume and pause only while the fragment counts as visible or
 * no user-visible hint has ever been set. Every setUserVisibleHint call also notifies. Listeners
 * are always iterated from a snapshot taken under a lock on the list, so they may add or remove
 * listeners during a callback.
 */
package com.lorvodex.xhstheme.arch

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import events.FragmentLifecycleEvent
import events.VisibilityListener
import com.uber.autodispose.lifecycle.LifecycleScopeProvider
import com.uber.autodispose.lifecycle.LifecycleScopes
import com.uber.autodispose.lifecycle.CorrespondingEventsFunction
import io.reactivex.CompletableSource
import io.reactivex.Observable
import app.album.repo.LifecycleBinder

open class BaseFragment : Fragment(), LifecycleScopeProvider<FragmentLifecycleEvent> {
    val lifecycleSubject: io.reactivex.subjects.BehaviorSubject<FragmentLifecycleEvent> = io.reactivex.subjects.BehaviorSubject.create()

    final override fun requestScope(): CompletableSource {
        return LifecycleScopes.resolveScopeFromLifecycle(this)
    }

    final override fun lifecycle(): Observable<FragmentLifecycleEvent> {
        return lifecycleSubject
    }

    final override fun peekLifecycle(): FragmentLifecycleEvent? {
        return lifecycleSubject.value
    }

    final override fun correspondingEvents(): CorrespondingEventsFunction<FragmentLifecycleEvent> {
        return LifecycleBinder()
    }

    var userVisibleHintSet = false
    var visible = false
    val visibilityListeners = ArrayList<VisibilityListener>()

    /**
     * Returns null instead of an empty array when no listeners are registered. The copy lets
     * callbacks run outside the lock.
     */
    fun copyVisibilityListeners(): Array<VisibilityListener>? {
        synchronized(visibilityListeners) {
            var result: Array<VisibilityListener>? = null
            if (visibilityListeners.size > 0) {
                result = visibilityListeners.toTypedArray()
            }
            return result
        }
    }
    final override fun getLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        // Uses the host activity's inflater so its layout factory also applies to fragment views.
        // It throws when the fragment is not attached.
        return getActivity()!!.getLayoutInflater()
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        lifecycleSubject.onNext(FragmentLifecycleEvent.ON_ATTACH)
    }

    override fun onDestroy() {
        super.onDestroy()
        synchronized(visibilityListeners) {
            // Cleared under the same lock that copyVisibilityListeners takes, so a concurrent copy
            // sees either the full list or none.
            visibilityListeners.clear()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycleSubject.onNext(FragmentLifecycleEvent.ON_DESTROY_VIEW)
    }

    final override fun onDetach() {
        super.onDetach()
        lifecycleSubject.onNext(FragmentLifecycleEvent.ON_DETACH)
    }

    override fun onPause() {
        super.onPause()
        var isFinishing = true
        if (getActivity() != null) {
            isFinishing = getActivity()!!.isFinishing()
        }
        // If setUserVisibleHint was never called, every pause notifies. A fragment last hinted as
        // not visible stays silent.
        if (visible || !userVisibleHintSet) {
            var listeners: Array<VisibilityListener>? = copyVisibilityListeners()
            if (listeners != null) {
                for (listener in listeners) {
                    listener.onVisibilityChanged()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (visible || !userVisibleHintSet) {
            var listeners: Array<VisibilityListener>? = copyVisibilityListeners()
            if (listeners != null) {
                for (listener in listeners) {
                    listener.onVisibilityChanged()
                }
            }
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleSubject.onNext(FragmentLifecycleEvent.ON_VIEW_CREATED)
    }

    final override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // After the first call, onResume and onPause rely on the visible flag.
        userVisibleHintSet = true
        if (isVisibleToUser) {
            // Listeners are notified before visible is updated, so reading visible inside a
            // callback gives the previous state.
            var listeners = copyVisibilityListeners()
            if (listeners != null) {
                for (listener in listeners) {
                    listener.onVisibilityChanged()
                }
            }
            visible = true
        } else {
            var listeners = copyVisibilityListeners()
            if (listeners != null) {
                for (listener in listeners) {
                    listener.onVisibilityChanged()
                }
            }
            visible = false
        }
    }
}
