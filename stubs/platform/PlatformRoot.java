// Stand-in for the root object of Google's app platform SDK, through which its analytics
// service is reached (a service with its own servers). It carries nothing.
package platform;

public final class PlatformRoot {
    public static final PlatformRoot INSTANCE = new PlatformRoot();
}
