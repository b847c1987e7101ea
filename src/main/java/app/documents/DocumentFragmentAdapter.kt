/*
 * Supplies a two-page ViewPager2 adapter whose pages are two DocumentListFragment instances,
 * created once when the adapter is built. createFragment returns those same instances.
 */
package app.documents

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.example.documentmanagerlib.fragment.downloadfile.list.DocumentListFragment

class DocumentFragmentAdapter(activity: FragmentActivity)
    : FragmentStateAdapter(activity) {

    /**
     * These instances are built eagerly and handed out again by createFragment, so getFragments
     * refers to the same pages the pager shows.
     */
    private var fragments: Map<Int, DocumentListFragment> = mapOf(
        0 to DocumentListFragment(1),
        1 to DocumentListFragment(2)
    )

    override fun createFragment(position: Int): Fragment {
        // Any position other than 0 maps to the second fragment.
        return when (position) {
            0 -> fragments[0]
            1 -> fragments[1]
            else -> fragments[1]
        } as DocumentListFragment
    }

    override fun getItemCount(): Int = 2

    fun getFragments(): Map<Int, DocumentListFragment> = fragments

    fun resumeFragment(fragment: DocumentListFragment?) {
        // A null fragment is ignored.
        fragment?.refreshList()
    }
}
