// Stand-in for the ad SDK's div storage component (an internal class), which the grid's layout
// managers are made with; they call none of its members.
package yads;

public class ha1 {
}
