package app.routeplan

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter

/**
 * The group names offered under the route name field. The list always shows every group, whatever
 * has been typed, so the field works as a drop-down as well as free input for a new group.
 */
class GroupNameAdapter(
    context: Context,
    layoutRes: Int,
    textViewRes: Int,
    private val groups: List<String>
) : ArrayAdapter<String>(context, layoutRes, textViewRes, groups) {

    private val allGroupsFilter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults =
            FilterResults().apply {
                values = groups
                count = groups.size
            }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            notifyDataSetChanged()
        }
    }

    override fun getFilter(): Filter = allGroupsFilter
}
