/*
 * Handles a tap on a home deck card. It first logs an analytics event for the chosen section (none
 * for MORE), then checks the stored privacy agreement. Without the agreement it shows the
 * activity's privacy dialog and stops. With it, each of the five editor sections stores itself
 * through rememberLastEditor and opens its route with editor flags. MORE opens its route without
 * flags and is not remembered.
 */
package com.soltarex.dooo0t.home

import analytics.EventTracker
import app.home.HomeSection
import routes.RouteRequest
import storage.CounterStore
import app.task.TaskRegistry

/**
 * Holds the activity as the context for events and as the owner of the privacy dialog.
 */
class OpenDestinationFunction(private val activity: DotHomeActivity) : (HomeSection) -> Unit {
    override fun invoke(destination: HomeSection) {
        // The event is logged before the privacy check, so taps are counted even when navigation
        // is then blocked.
        when (destination) {
            HomeSection.EDITOR -> EventTracker.onEvent(activity, "home_dot_click", null)
            HomeSection.BEDROOM -> EventTracker.onEvent(activity, "home_bedroom_click", null)
            HomeSection.MUSIC -> EventTracker.onEvent(activity, "home_music_click", null)
            HomeSection.ASCII -> EventTracker.onEvent(activity, "home_asc_click", null)
            HomeSection.COLLAGE -> EventTracker.onEvent(activity, "home_collage_click", null)
            HomeSection.MORE -> Unit
        }
        when (destination) {
            HomeSection.EDITOR -> {
                // Same agreement check that showPrivacyDialog uses to return early. Here, without
                // the agreement, the click opens the dialog and returns instead of navigating.
                if (!CounterStore.of("_app_privacy_key").contains("_app_privacy_agree_info")) {
                    activity.showPrivacyDialog()
                    return
                }
                // The section is stored before navigating, so it is recorded even if the route
                // request fails.
                DotHomeActivity.rememberLastEditor(destination)
                TaskRegistry.pendingQueue
                val request = RouteRequest("dooo0t://editor")
                request.withEditorFlags()
                request.navigate()
            }

            HomeSection.BEDROOM -> {
                if (!CounterStore.of("_app_privacy_key").contains("_app_privacy_agree_info")) {
                    activity.showPrivacyDialog()
                    return
                }
                DotHomeActivity.rememberLastEditor(destination)
                TaskRegistry.pendingQueue
                val request = RouteRequest("dooo0t://knit_editor")
                request.withEditorFlags()
                request.navigate()
            }

            HomeSection.MUSIC -> {
                if (!CounterStore.of("_app_privacy_key").contains("_app_privacy_agree_info")) {
                    activity.showPrivacyDialog()
                    return
                }
                DotHomeActivity.rememberLastEditor(destination)
                TaskRegistry.pendingQueue
                val request = RouteRequest("dooo0t://mu3ic")
                request.withEditorFlags()
                request.navigate()
            }

            HomeSection.ASCII -> {
                if (!CounterStore.of("_app_privacy_key").contains("_app_privacy_agree_info")) {
                    activity.showPrivacyDialog()
                    return
                }
                DotHomeActivity.rememberLastEditor(destination)
                TaskRegistry.pendingQueue
                val request = RouteRequest("dooo0t://ascii")
                request.withEditorFlags()
                request.navigate()
            }

            HomeSection.COLLAGE -> {
                if (!CounterStore.of("_app_privacy_key").contains("_app_privacy_agree_info")) {
                    activity.showPrivacyDialog()
                    return
                }
                DotHomeActivity.rememberLastEditor(destination)
                TaskRegistry.pendingQueue
                val request = RouteRequest("dooo0t://collage")
                request.withEditorFlags()
                request.navigate()
            }

            // MORE has the same privacy gate but logs no event, is not stored as the last editor
            // and navigates without editor flags.
            HomeSection.MORE -> {
                if (!CounterStore.of("_app_privacy_key").contains("_app_privacy_agree_info")) {
                    activity.showPrivacyDialog()
                    return
                }
                TaskRegistry.pendingQueue
                RouteRequest("dooo0t://more").navigate()
            }
        }
    }
}
