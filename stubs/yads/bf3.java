// Stand-in for the ad SDK's focus direction (an internal class): the four directions.
package yads;

public enum bf3 {
    LEFT,
    UP,
    RIGHT,
    DOWN
}
