package routes

import navigation.ModalNavigationGate

/** Router-wide settings that the app installs at start. */
object RouteRegistry {
    /** Runs when a route has no target; DotApplication installs the "please upgrade" toast. */
    @JvmStatic
    var upgradeToastTask: ModalNavigationGate? = null
}
