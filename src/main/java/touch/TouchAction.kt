/*
 * Lists the three touch actions, down, up and move, each with a lowercase label.
 */
package touch

enum class TouchAction(label: String) {
    DOWN("down"),
    UP("up"),
    MOVE("move")
}
