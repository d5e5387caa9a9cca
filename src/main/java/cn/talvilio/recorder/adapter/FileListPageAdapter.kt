/*
 * Pages a ViewPager2 through FileChildFragment instances kept in a SparseArray. setDataPage must
 * run first, because until then the item count is zero and no page exists.
 */
package cn.talvilio.recorder.adapter

import android.os.Bundle
import android.util.SparseArray

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import cn.talvilio.recorder.fragment.FileChildFragment

class FileListPageAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    private val fragments = SparseArray<Fragment>()

    override fun getItemCount() = fragments.size()
    override fun createFragment(position: Int) = fragments.get(position)

    fun setDataPage(type: Int) {
        repeat (3){
            // Each of the three pages gets its position as "index" and the shared type, so page 2
            // receives index 2.
            fragments.put(it,FileChildFragment().apply {
                arguments = Bundle().apply {
                    putInt("index",it)
                    putInt("type",type)
                }
            })
        }
        notifyItemRangeChanged(0,fragments.size())
    }

    fun notifyData(){
        // Requires that setDataPage has already filled slots 0 to 2, because an empty slot cannot
        // be cast to FileChildFragment.
        for (i in 0 until 3){
            (fragments[i] as FileChildFragment).loadList()
        }
    }
}
