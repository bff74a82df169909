/*
 * Abstract binding for a navigation-drawer screen: a DrawerLayout holding the main tab content and
 * a NavigationView with a header. The content and the header are included layouts, each held as
 * its own binding. getMainContainer is a second accessor for the content binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public abstract class DrawerBinding extends ViewDataBinding {
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final MainTabsBinding appBarBinding;
    @NonNull
    public final NavigationView navigationView;
    @NonNull
    public final NavSubmenuBinding navHeaderBinding;

    public DrawerBinding(Object _bindingComponent, View _root, DrawerLayout drawerLayout,
            MainTabsBinding appBarBinding, NavigationView navigationView,
            NavSubmenuBinding navHeaderBinding) {
        // Reserves two observable local fields for the concrete subclass.
        super((_bindingComponent), _root, 2);

        this.drawerLayout = drawerLayout;
        this.appBarBinding = appBarBinding;
        this.navigationView = navigationView;
        this.navHeaderBinding = navHeaderBinding;
    }

    /** The main screen's content: the app bar with its pager and toolbar. */
    @NonNull
    public MainTabsBinding getMainContainer() {
        return appBarBinding;
    }
}
