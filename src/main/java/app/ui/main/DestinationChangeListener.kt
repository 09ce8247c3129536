/*
 * A drawer-closing hook for the main activity's navigation controller. It uses none of the
 * callback's arguments.
 */
package app.ui.main

import android.os.Bundle
import androidx.core.view.GravityCompat
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.elviria.cutegirls.ui.screens.MainActivity

/**
 * Closes the drawer whenever the shown destination changes.
 */
class DestinationChangeListener(private val activity: MainActivity) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // START follows the layout direction, so the leading-edge drawer closes in both
        // left-to-right and right-to-left layouts.
        activity.binding.drawerLayout.closeDrawer(GravityCompat.START)
    }
}
