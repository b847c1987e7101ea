/*
 * Drives the sketch board inside a flight fragment hosted by a bare FragmentActivity under
 * Robolectric. The test opens the board from the toolbar item and picks the first template, which
 * swaps the list in frame_draw_board for the editor. It then draws one stroke with dispatched
 * touch events, saves, and waits for a single jpg in the board data folder. Finally it pops back
 * to the list and expects one row. settle is the only clock in the flow: it runs queued
 * main-looper work and also lets real time pass for background saving.
 */
package com.brilator.views.fragment.map.drawboard

import android.Manifest
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.storage.AppDirs
import com.brilator.views.fragment.flightmap.FlightFragment
import com.brilator.views.sanhu.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/**
 * The job: from the flight map's toolbar, open the sketch board, pick the drawing template, draw
 * a stroke and save it; the saved image is in the board list.
 */
@RunWith(RobolectricTestRunner::class)
class SketchBoardJobTest {

    @Test
    fun aDrawingIsSavedAsAnImageAndListed() {
        val app = RuntimeEnvironment.getApplication()
        // Storage is prepared before any fragment is created, so whatever the board does with
        // external storage already sees the directory and the granted permission.
        ShadowEnvironment.addExternalDir("sdcard")
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fragment = FlightFragment()
        // commitNow attaches the fragment synchronously, so requireView works as soon as the
        // following settle has run its posted work.
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        settle(500)

        fragment.requireView().findViewById<View>(R.id.itemDrawingBoard).performClick()
        settle(300)
        // The cast fails with ClassCastException if anything other than the board sits in
        // childContainerId, which stops the test at the first wrong screen.
        val board = fragment.childFragmentManager.findFragmentById(R.id.childContainerId) as DrawBoardFragment
        // the template popup's first row: the drawing
        (board.childFragmentManager.findFragmentById(R.id.frame_draw_board) as ShowBoardFragment).onTemplateClick("画", 0)
        // The template click only queues the swap, so the editor can be found in frame_draw_board
        // only after the looper has run.
        settle(300)
        val editor = board.childFragmentManager.findFragmentById(R.id.frame_draw_board) as AddBoardFragment
        val palette = editor.requireView().findViewById<View>(R.id.palette_add_board)
        // An explicit 400 by 400 px size puts the whole stroke, from (50,50) through (200,250) to
        // (300,300), inside the palette's bounds.
        palette.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        palette.layout(0, 0, 400, 400)
        // All three events share downTime t and their event times rise by 20 ms each, so the
        // palette receives them as one continuous gesture.
        val t = SystemClock.uptimeMillis()
        palette.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50f, 50f, 0))
        palette.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 200f, 250f, 0))
        palette.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 300f, 300f, 0))
        editor.requireView().findViewById<View>(R.id.img_save_add_board).performClick()

        val dir = File(AppDirs.getDrawBoardDataDir())
        val end = System.currentTimeMillis() + 30_000
        // listFiles returns null while the folder is missing, which isNullOrEmpty treats as empty;
        // the loop stops at the first jpg or after 30 s.
        while (dir.listFiles { f -> f.name.endsWith(".jpg") }.isNullOrEmpty() && System.currentTimeMillis() < end) settle(100)
        // Exactly one jpg is expected, so an extra file from another save would also fail here.
        assertEquals(1, dir.listFiles { f -> f.name.endsWith(".jpg") }!!.size)

        // back in the list, the saved board is shown
        board.childFragmentManager.popBackStackImmediate()
        settle(300)
        val list = board.childFragmentManager.findFragmentById(R.id.frame_draw_board) as ShowBoardFragment
        // An item count of 1 shows the list reloads the saved image after the editor is popped.
        assertEquals(1, list.requireView().findViewById<RecyclerView>(R.id.recycler_add_board).adapter!!.itemCount)
        controller.pause().stop().destroy()
    }

    /**
     * The deadline is wall-clock based, and each pass idles the main looper, then sleeps 50 ms so
     * other threads can progress. For example, settle(300) makes about six passes, while settle(0)
     * makes none.
     */
    private fun settle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }
}
