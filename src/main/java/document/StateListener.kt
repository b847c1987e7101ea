package document

/**
 * Told when the KML document manager panel opens and when it closes.
 */
interface StateListener {
    fun onOpened()

    fun onClosed()
}
