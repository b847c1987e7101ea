/*
 * Callbacks for a scanner panel opening and for it closing.
 */
package scanner.events

/**
 * 扫描面板的打开与关闭
 */
interface ScannerStateListener {
    fun onOpen()

    fun onClose()
}
