/*
 * One bottom-nav tab; BottomNavIconSelector picks icon or selectedIcon from it.
 */
package draritia

data class BottomNavigationItem(
    val title: String,
    val icon: Int,
    val selectedIcon: Int,
    val enabled: Boolean,
    val badge: Int = 0,
    val onClick: () -> Unit
)
