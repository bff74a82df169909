/*
 * Click callback for a bottom navigation tab that runs that tab's own onClick.
 */
package draritia

class NavItemClickAction(val tab: BottomNavigationItem) : () -> Unit {
    override fun invoke() {
        tab.onClick.invoke()
    }
}
