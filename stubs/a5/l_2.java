// Stand-in for the mobile ads SDK's client factory (an ad service; never rebuilt). The stand-in
// loader is built locally, so it holds nothing.
package a5;

public final class l_2 {
}
