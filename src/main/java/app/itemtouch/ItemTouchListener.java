package app.itemtouch;

/**
 * An adapter whose rows can be dragged to a new place or swiped away.
 */
public interface ItemTouchListener {

    void onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
