package ui.tabs

/**
 * Asks HomeActivity to show or hide its bottom tabs; visibility is a View visibility constant
 * (View.VISIBLE, View.GONE).
 */
class BottomBarEvent(val visibility: Int)
