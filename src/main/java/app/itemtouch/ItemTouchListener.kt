package app.itemtouch

/**
 * A list that rows can be dragged in (and swiped out of): told of each move and dismissal.
 */
interface ItemTouchListener {
    fun onItemMove(fromPosition: Int, toPosition: Int)

    fun onItemDismiss(position: Int)
}
