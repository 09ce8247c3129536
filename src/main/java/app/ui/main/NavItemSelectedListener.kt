/*
 * Turns a drawer menu tap into navigation on the nav host's controller. The result is returned so
 * the drawer can show the item as selected.
 */
package app.ui.main

import android.view.MenuItem
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import com.elviria.cutegirls.R
import com.elviria.cutegirls.ui.screens.MainActivity
import com.google.android.material.navigation.NavigationView

/**
 * Goes to the destination whose id is the chosen drawer item's.
 */
class NavItemSelectedListener(private val activity: MainActivity) : NavigationView.OnNavigationItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // The controller is looked up on every tap rather than cached. onNavDestinationSelected
        // returns false when the item's id matches no destination.
        return NavigationUI.onNavDestinationSelected(item, Navigation.findNavController(activity, R.id.nav_host_fragment))
    }
}
