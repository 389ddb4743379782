// Stand-in for the mobile ads SDK's mediation adapter creator (an ad service; never rebuilt). No
// mediation here: it holds nothing.
package d6;

public final class pw {
}
