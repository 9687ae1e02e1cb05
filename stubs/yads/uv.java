// Stand-in for the ad SDK's div view (an internal class), which the grid's layout managers are
// made for; they call none of its members.
package yads;

public class uv {
}
