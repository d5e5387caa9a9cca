package cn.talvilio.recorder.entity

import androidx.annotation.DrawableRes
import com.flyco.tablayout.listener.CustomTabEntity

/**
 * A tab of CommonTabLayout: its title and one icon for both states.
 */
class TabLayoutEntity(private val title: String, @DrawableRes private val icon: Int) : CustomTabEntity {
    override fun getTabTitle(): String = title
    override fun getTabSelectedIcon(): Int = icon
    override fun getTabUnselectedIcon(): Int = icon
}
