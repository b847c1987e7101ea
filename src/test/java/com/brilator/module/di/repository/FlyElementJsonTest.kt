/*
 * Checks that appendFlyElement adds an entry to the visibility array only when the id, the show
 * time and the visibility flag are all present, and that the flag maps to "1" for shown and "2"
 * for hidden.
 */
package com.brilator.module.di.repository

import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The visibility sync payload: one entry per plotted item with all three values, "1" shown, "2" hidden. */
@RunWith(RobolectricTestRunner::class)
class FlyElementJsonTest {

    @Test
    fun visibilityEntriesAreAppendedOnlyWhenComplete() {
        val array = JSONArray()
        appendFlyElement(array, "p1", "2026-12-14 10:00:00", true)
        appendFlyElement(array, "p2", "2026-12-14 10:05:00", false)
        // A null show time leaves the array unchanged, as do an empty id and a null flag on the
        // next two calls.
        appendFlyElement(array, "p3", null, true)
        appendFlyElement(array, "", "2026-12-14 10:06:00", true)
        appendFlyElement(array, "p4", "2026-12-14 10:07:00", null)

        // Five calls with three incomplete leave two entries, p1 then p2, in call order.
        assertEquals(2, array.length())
        assertEquals("p1", array.getJSONObject(0).getString("id"))
        assertEquals("1", array.getJSONObject(0).getString("showMap"))
        assertEquals("2", array.getJSONObject(1).getString("showMap"))
        assertEquals("2026-12-14 10:05:00", array.getJSONObject(1).getString("modifyShowTime"))
    }
}
