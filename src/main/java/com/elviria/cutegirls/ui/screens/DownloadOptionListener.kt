/*
 * Handles the download dialog's buttons by value: 0 saves the given bitmap to the gallery under a
 * millisecond timestamp name, 1 exports and shares the skin pack, and any other value does
 * nothing.
 */
package com.elviria.cutegirls.ui.screens

import android.app.AlertDialog
import android.graphics.Bitmap
import android.view.View

class DownloadOptionListener(
        private val value: Int,
        private val builder: AlertDialog.Builder,
        private val activity: PreviewActivity,
        private val bitmap: Bitmap
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (value) {
            0 -> {
                activity.saveToGallery(bitmap, "${System.currentTimeMillis()}.png")
            }
            1 -> {
                activity.shareToMinecraft()
            }
        }
    }
}
