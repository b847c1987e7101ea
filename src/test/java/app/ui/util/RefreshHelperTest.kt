package app.ui.util

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The paging rules of the event lists: page 1 replaces the list, later pages append; the
 * timeline counts its pages by tens of items.
 */
class RefreshHelperTest {
    private fun firstPage(block: (ValueCallback<Boolean>) -> Unit): Boolean? {
        var first: Boolean? = null
        block(ValueCallback { first = it })
        return first
    }

    @Test
    fun pageOneReplacesLaterPagesAppendAndItemCountsGivePages() {
        assertEquals(true, firstPage { updateRefreshState(1, 3, null, it) })
        assertEquals(false, firstPage { updateRefreshState(2, 3, null, it) })
        // 20 of 25 items shown: page 2 of 3; 10 shown: page 1
        assertEquals(false, firstPage { updateRefreshStateBySize(25, 20, null, it) })
        assertEquals(true, firstPage { updateRefreshStateBySize(25, 10, null, it) })
    }
}
