/*
 * Stand-in for the service-provider injector that TheRouter's build plugin generates (not served
 * here). asm is false: no build step injected providers, so they are loaded at run time instead.
 */
package a;

public final class TheRouterServiceProvideInjecter {
    public static boolean asm = false;
}
