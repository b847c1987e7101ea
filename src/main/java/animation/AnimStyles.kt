/*
 * Exposes a fixed set of style resource ids through getter functions on the named companion
 * object, so callers read them as AnimStyleConstants.getTopAnimStyle() and the like without
 * implementing the interface.
 */
package animation

import com.example.documentmanagerlib.R

interface AnimStyles {
    companion object AnimStyleConstants{
        private val scaleAnimStyle: Int
        private val iosAnimStyle:Int
        private val topAnimStyle:Int
        private val bottomAnimStyle:Int
        private val leftAnimStyle:Int
        private val rightAnimStyle:Int

        /**
         * Each id is read from R.style once, when the companion object is first initialized, and
         * the getters then return the stored value.
         */
        init {
            scaleAnimStyle = R.style.ScaleAnimStyle
            iosAnimStyle=R.style.IOSAnimStyle
            topAnimStyle=R.style.TopAnimStyle
            bottomAnimStyle=R.style.BottomAnimStyle
            leftAnimStyle=R.style.LeftAnimStyle
            rightAnimStyle=R.style.RightAnimStyle
        }

        fun getTopAnimStyle(): Int {
            return topAnimStyle
        }

        fun getBottomAnimStyle(): Int {
            return bottomAnimStyle
        }

        fun getLeftAnimStyle(): Int {
            return leftAnimStyle
        }

        fun getRightAnimStyle(): Int {
            return rightAnimStyle
        }

        fun getIosAnimStyle(): Int {
            return iosAnimStyle
        }
    }
}
