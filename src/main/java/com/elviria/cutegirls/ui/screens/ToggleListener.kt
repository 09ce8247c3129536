/*
 * Handles the preview's two toggles, chosen by value: 0 stores the new favorite state through the
 * view model's repository, and 1 sets the renderer character's running flag.
 */
package com.elviria.cutegirls.ui.screens

import android.widget.CompoundButton

class ToggleListener(private val value: Int, private val activity: PreviewActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (value) {
            0 -> {
                // also sets isFavorite on the activity's own DataEntity and then passes that same
                // object to update.
                activity.viewModel.repository.update(activity.data.also { it.isFavorite = isChecked })
            }
            1 -> {
                activity.renderer.mCharacter.running = isChecked
            }
        }
    }
}
