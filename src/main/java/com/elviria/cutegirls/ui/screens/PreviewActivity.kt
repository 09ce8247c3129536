/*
 * Shows one skin from the app's assets in a 3D preview. The user can mark it as a favorite, toggle
 * the renderer's running flag, save the PNG to shared storage, or export it as a zipped skin pack
 * that is handed to the game app. initViews reads the DataEntity passed by start, decodes the
 * asset bitmap, builds the renderer, and wires the buttons and the native ad. Each save path first
 * checks storage permissions; if they are missing, the wanted action, bitmap and name are kept in
 * the last* fields and replayed from onRequestPermissionsResult through handlePermissionResult.
 */
package com.elviria.cutegirls.ui.screens

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.ButtonsBindingBase
import app.databinding.DetailBindingBase
import app.model.geometry.SkinRenderer
import app.ui.main.BaseBindingActivity
import app.viewmodel.HomeViewModel
import com.elviria.cutegirls.R
import com.elviria.cutegirls.data.entities.DataEntity
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.Random
import java.util.UUID
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class PreviewActivity : BaseBindingActivity<DetailBindingBase>(R.layout.activity_preview) {

    /**
     * Created on first access, which happens in ToggleListener's favorite branch, and scoped to
     * this activity.
     */
    val viewModel: HomeViewModel by lazy { ViewModelProvider(this).get(HomeViewModel::class.java) }
    /**
     * Fixed once per activity instance. It titles the download notification and names the texture
     * in every exported pack, so skins.json and the zip entry name always agree. A recreated
     * activity gets a new name.
     */
    val tempName = "skin_tmp_${System.currentTimeMillis()}"
    lateinit var renderer: SkinRenderer
    lateinit var bitmap: Bitmap
    lateinit var data: DataEntity
    /**
     * lastAction, lastBitmap and lastName hold a pending save while permissions are requested.
     * Only saveToGallery writes lastName, and only handlePermissionResult reads these fields back.
     */
    lateinit var lastAction: SaveAction
    lateinit var lastName: String
    lateinit var lastBitmap: Bitmap

    companion object {
        const val ZERO = 0

        /**
         * The "skin_data" key must match the one read in initViews, and the entity travels as a
         * Serializable extra.
         */
        fun start(context: Context, data: DataEntity) {
            val intent = Intent(context, PreviewActivity::class.java)
            intent.putExtra("skin_data", data)
            context.startActivity(intent)
        }
    }

    // Сохранение изобр
    fun saveBitmap(bitmap: Bitmap, savedPath: String, fileName: String?) {
        // Check the Android Version
        try {
            // On API 29+ the MediaStore row is inserted first with IS_PENDING set, which hides the
            // half-written image. The bytes are written through the resolver stream, and then the
            // flag is cleared. fileName is not used on this branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = createImageValues()
                values.put(MediaStore.Images.Media.RELATIVE_PATH, "$savedPath/")
                values.put(MediaStore.Images.Media.IS_PENDING, true)
                // RELATIVE_PATH and IS_PENDING are introduced in API 29.
                val uri: Uri? = contentResolver.insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        values
                )
                // A null uri means the insert failed; nothing is written and no error is raised.
                if (uri != null) {
                    saveImageToStream(bitmap, contentResolver.openOutputStream(uri))
                    values.put(MediaStore.Images.Media.IS_PENDING, false)
                    contentResolver.update(uri, values, null, null)
                }
            } else {
                // Older versions write straight to a path under the external storage root; for
                // example, "Pictures/Skins" becomes <root>/Pictures/Skins/<name>.png.
                val directory =
                        File(Environment.getExternalStorageDirectory().toString() + '/'.toString() + savedPath)
                // getExternalStorageDirectory is deprecated in API 29
                if (!directory.exists()) {
                    directory.mkdirs()
                }
                // A null fileName gets a generated name, such as "12345.png" when the clock reads
                // 12345 ms.
                val finalFileName: String = fileName ?: "${System.currentTimeMillis()}.png"
                val fileImage = File(directory, finalFileName)
                saveImageToStream(bitmap, FileOutputStream(fileImage))
                val values = createImageValues()
                values.put(MediaStore.Images.Media.DATA, fileImage.absolutePath)
                // Only generated names are registered with MediaStore. saveToGame passes
                // "custom.png", so that file is written but never inserted.
                if (fileName == null) {
                    contentResolver.insert(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            values
                    )
                }
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * DATE_ADDED is stored in seconds and DATE_TAKEN in milliseconds. For example, 12345 ms gives
     * DATE_ADDED 12 and DATE_TAKEN 12345.
     */
    fun createImageValues(): ContentValues {
        val imageCollectionValues = ContentValues()
        imageCollectionValues.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        imageCollectionValues.put(
                MediaStore.Images.Media.DATE_ADDED,
                System.currentTimeMillis() / 1000
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            imageCollectionValues.put(
                    MediaStore.Images.Media.DATE_TAKEN,
                    System.currentTimeMillis()
            )
        }
        return imageCollectionValues
    }

    /**
     * A null stream writes nothing. For PNG the quality argument of 100 is ignored because the
     * format is lossless.
     */
    private fun saveImageToStream(bitmap: Bitmap, outputStream: OutputStream?) {
        if (outputStream != null) {
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                outputStream.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun showDownloadNotification() {
        // nextInt(9991) returns 0 to 9990, so adding 10 gives an id from 10 to 10000.
        val notificationId: Int = Random().nextInt(10001 - 10) + 10
        val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only on API 26+, and creating one with an existing id does not add a
        // duplicate. The id must equal the one given to the builder below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel("14466466", "Skins chanel", NotificationManager.IMPORTANCE_DEFAULT)

            notificationChannel.description = "Skins chanel"

            notificationManager.createNotificationChannel(notificationChannel)
        }

        // The skin asset is decoded again for the large icon and big picture, so the notification
        // shows the asset rather than the saved bitmap. An IOException from assets.open propagates
        // to the caller.
        val textStream = assets.open(data.fileName)
        val imageBitmap = BitmapFactory.decodeStream(textStream)
        textStream.close()

        val builder = NotificationCompat.Builder(this, "14466466")
                .setContentTitle(tempName)
                .setContentText(getString(R.string.downloaded))
                .setLargeIcon(imageBitmap)
                .setSmallIcon(R.drawable.ic_download_icon)
                .setStyle(NotificationCompat.BigPictureStyle().bigPicture(imageBitmap))

        notificationManager.notify(notificationId, builder.build())
    }

    /**
     * Rebuilds the pack from scratch on each call. Any old file is deleted and its folder is
     * created if needed. The zip then receives, in order: manifest.json, skins.json,
     * texts/languages.json, texts/ru_RU.lang and the skin PNG.
     */
    fun exportPack() {
        val file = getPackFile()
        if (file.exists()) {
            file.delete()
        }

        if (!file.parentFile.exists()) {
            file.parentFile.mkdirs()
        }

        file.createNewFile()
        val bufferedOutputStream = BufferedOutputStream(FileOutputStream(file))
        val zipOutputStream = ZipOutputStream(bufferedOutputStream)
        // Both UUIDs are generated fresh on each export. The pack name comes from the app_name
        // string.
        zipOutputStream.putNextEntry(ZipEntry("manifest.json"))
        val manifest = StringBuilder()
        manifest.append("{\"format_version\": 1, \"header\": { \"name\": \"")
                .append(getString(R.string.app_name))
                .append("\",")
                .append("\"uuid\": \"")
                .append(UUID.randomUUID())
                .append("\",")
                .append("\"version\": [1, 0, 0] },")
                .append("\"modules\": [ ")
                .append("{")
                .append("\"type\": \"skin_pack\",")
                .append("\"uuid\": \"")
                .append(UUID.randomUUID())
                .append("\",")
                .append("\"version\": [1, 0, 0] }")
                .append("]").append("}")

        val manifestBytes: ByteArray = manifest.toString().toByteArray()
        zipOutputStream.write(manifestBytes)
        zipOutputStream.closeEntry()

        zipOutputStream.putNextEntry(ZipEntry("skins.json"))

        val textStream = assets.open(data.fileName)
        val imageBitmap = BitmapFactory.decodeStream(textStream)
        textStream.close()

        // The result of d.p.a.L picks the geometry: false gives "geometry.humanoid.custom" and
        // true gives "geometry.humanoid.customSlim". This decoded bitmap serves no other purpose,
        // so it is recycled right away.
        val isVer2 = d.p.a.L(imageBitmap)
        val currentSkin = if (!isVer2) "geometry.humanoid.custom" else "geometry.humanoid.customSlim"
        imageBitmap.recycle()

        // The texture field must equal the PNG entry name written later. CustomSkinPack and
        // CustomSkin are the keys that the .lang entry uses, as skinpack.CustomSkinPack and
        // skin.CustomSkinPack.CustomSkin.
        val skins = StringBuilder()
        skins.append("{\"geometry\": \"skinpacks/skins.json\", \"skins\": [ ")
                .append("{")
                .append("\"localization_name\": \"")
                .append("CustomSkin")
                .append("\",")
                .append("\"geometry\": \"")
                .append(currentSkin)
                .append("\",")
                .append("\"texture\": \"")
                .append(tempName)
                .append(".png\",")
                .append("\"type\": \"free\" }")
                .append("],")
                .append("\"serialize_name\": \"")
                .append("CustomSkinPack")
                .append("\",")
                .append("\"localization_name\": \"")
                .append("CustomSkinPack")
                .append("\" ")
                .append("}")
        val skinBytes: ByteArray = skins.toString().toByteArray()
        zipOutputStream.write(skinBytes)
        zipOutputStream.closeEntry()

        // The language list names one locale, which matches the single .lang entry written next.
        zipOutputStream.putNextEntry(ZipEntry("texts/languages.json"))
        val textBytes: ByteArray = "[\"ru_RU\"]".toByteArray()
        zipOutputStream.write(textBytes)
        zipOutputStream.closeEntry()

        zipOutputStream.putNextEntry(ZipEntry("texts/ru_RU.lang"))
        val lang = """
            skinpack.CustomSkinPack=${getString(R.string.app_name)}
            skin.CustomSkinPack.CustomSkin=Скин
        """.trimIndent()
        val langBytes: ByteArray = lang.toByteArray()
        zipOutputStream.write(langBytes)
        zipOutputStream.closeEntry()

        // The asset's raw bytes are copied unchanged into this entry instead of being re-encoded
        // from a Bitmap.
        zipOutputStream.putNextEntry(ZipEntry("$tempName.png"))
        val bytes = ByteArray(2048)

        val `in` = assets.open(data.fileName)

        var length: Int
        // read returns -1 at end of stream, which ends the loop. Each pass writes only the bytes
        // actually read, at most 2048.
        while (`in`.read(bytes).also { length = it } >= 0) {
            zipOutputStream.write(bytes, 0, length)
        }
        `in`.close()
        zipOutputStream.closeEntry()

        // Closing the zip stream writes the archive directory and also closes the buffered and
        // file streams beneath it.
        zipOutputStream.close()
    }

    /**
     * The pack is rebuilt and then offered through a content URI. The authority must match a
     * FileProvider declared by the app, or getUriForFile throws. Any exception is caught and only
     * printed.
     */
    fun shareToMinecraft() {
        try {
            if (!hasStoragePermission()) {
                requestStoragePermission(SaveAction.SAVE_TO_GAME_11)
                return
            }
            exportPack()
            val authority = packageName + ".FileProvider"
            val file = getPackFile()
            val contentUri = FileProvider.getUriForFile(this, authority, file)
            // The intent is limited to the one game package. The read grant lets that app open the
            // content URI, and FLAG_ACTIVITY_NEW_TASK starts it in its own task.
            val shareIntent = Intent("android.intent.action.VIEW")
            shareIntent.setPackage("com.mojang.minecraftpe")
            shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK
            shareIntent.setDataAndType(contentUri, "application/octet-stream")
            startActivity(shareIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getPackFile(): File {
        // The pack is stored in the app-specific external files directory. replace changes every
        // "png", so "a.png" becomes "a.mcpack" and "png_a.png" becomes "mcpack_a.mcpack".
        return File(getExternalFilesDir(null), data.fileName.replace("png", "mcpack"))
    }

    // результаты разрешений
    fun handlePermissionResult(granted: Boolean) {
        if (granted) {

            // lastAction is always assigned in requestStoragePermission before the request goes
            // out, so it is set by the time a result arrives.
            when (lastAction) {
                SaveAction.SAVE_TO_GALLERY -> saveToGallery(lastBitmap, lastName)
                SaveAction.SAVE_TO_GAME -> saveToGame(lastBitmap)
                SaveAction.SAVE_TO_GAME_11 -> shareToMinecraft()
            }
        } else {
            Toast.makeText(this, R.string.permission_error, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Проверяет разрешения на чтение/запись
     *
     * @return true если разрешения уже предоставлены,
     * false если разрешения не предоставлены.
     */
    fun hasStoragePermission(): Boolean {
        // Both read and write must be granted; if either is missing, the caller requests both.
        val perm1: Int = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val perm2: Int = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
        return perm1 == PackageManager.PERMISSION_GRANTED && perm2 == PackageManager.PERMISSION_GRANTED
    }

    // отправляет запрос на разрешения
    fun requestStoragePermission(saveAction: SaveAction) {
        // The action is stored before the request because the result comes back asynchronously.
        // The code 43213 is the one onRequestPermissionsResult checks.
        lastAction = saveAction
        ActivityCompat.requestPermissions(this, arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ), 43213)
    }

    /**
     * fileName is kept only for the permission replay. saveBitmap receives null, so it generates a
     * new timestamp name of its own.
     */
    fun saveToGallery(bitmap: Bitmap, fileName: String) {
        lastBitmap = bitmap
        lastName = fileName
        // Если разрешения не выданы, выполнить запрос
        if (!hasStoragePermission()) {
            requestStoragePermission(SaveAction.SAVE_TO_GALLERY)
            return
        }

        saveBitmap(bitmap, "Pictures/Skins", null)
        Toast.makeText(this, R.string.skin_saved_gallery, Toast.LENGTH_SHORT).show()

        showDownloadNotification()
    }

    private fun saveToGame(bitmap: Bitmap) {
        lastBitmap = bitmap
        // Если разрешения не выданы, выполнить запрос
        if (!hasStoragePermission()) {
            requestStoragePermission(SaveAction.SAVE_TO_GAME)
            return
        }

        // The fixed name means each save to this folder overwrites the previous custom.png.
        val fName = "custom.png"
        saveBitmap(bitmap, "games/com.mojang/minecraftpe", fName)
        Toast.makeText(this, R.string.skin_saved_minecraft, Toast.LENGTH_SHORT).show()

        try {
            showDownloadNotification()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any RESULT_OK, whatever its request code, runs the share again.
        if (resultCode == Activity.RESULT_OK) {
            shareToMinecraft()
        }
    }

    override fun onDestroy() {
        // Releases the preview bitmap and the renderer's resource. The isRecycled checks keep
        // either one from being recycled twice.
        if (!bitmap.isRecycled) bitmap.recycle()
        if (!renderer.mCharacter.selected_resource.isRecycled) renderer.mCharacter.selected_resource.recycle()
        super.onDestroy()
    }

    /* Вызывается, когда пользователь дал разрешение или отказал
     *
     * @param requestCode код запроса
     * @param permissions требуемое разрешение
     * @param grantResults разрешение
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // An empty grantResults array and any single denial both count as refusal; only when every
        // entry is granted is the pending action replayed.
        if (requestCode == 43213) {
            if (grantResults.isNotEmpty()) {
                for (value in grantResults) if (value != PackageManager.PERMISSION_GRANTED) {
                    handlePermissionResult(false)
                    return
                }
                handlePermissionResult(true)
            } else handlePermissionResult(false)
        }
    }

    override fun initViews() {
        // The activity must be launched through start; otherwise the extra is missing and this
        // cast fails.
        data = intent.extras?.getSerializable("skin_data") as DataEntity
        val binding = binding

        binding.entity = data

        // use closes the asset stream once decoding finishes. This bitmap feeds the renderer and
        // is recycled in onDestroy.
        bitmap = assets.open(data.fileName).use { BitmapFactory.decodeStream(it) }

        val isVer2 = d.p.a.L(bitmap)
        renderer = SkinRenderer(this, bitmap, isSlim = !isVer2, R.color.color_window_background)
        binding.previewSurface.setup(renderer, resources.displayMetrics.density)

        binding.favoriteButton.isChecked = data.isFavorite
        // ZERO and 1 select the favorite branch and the running branch in ToggleListener.
        binding.favoriteButton.setOnCheckedChangeListener(ToggleListener(ZERO, this))

        binding.backButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        binding.runningButton.setOnCheckedChangeListener(ToggleListener(1, this))

        // Each click decodes a fresh bitmap, separate from the preview bitmap, and both dialog
        // options receive it.
        binding.downloadButton.setOnClickListener {
            val bmp = assets.open(data.fileName).use { BitmapFactory.decodeStream(it) }
            // Inside run, this is the AlertDialog.Builder, so the activity has to be written as
            // this@PreviewActivity.
            AlertDialog.Builder(this).run {
                val dBinding: ButtonsBindingBase = DataBindingUtil.inflate(layoutInflater, R.layout.download_dialog, null, false)
                dBinding.inGalleryButton.setOnClickListener(DownloadOptionListener(ZERO, this, this@PreviewActivity, bmp))
                dBinding.inGameButton.setOnClickListener(DownloadOptionListener(1, this, this@PreviewActivity, bmp))
                setView(dBinding.root)
                create().run {
                    // A transparent window background lets the dialog layout's own background and
                    // shape show through.
                    window?.apply { setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) }
                    show()
                }
            }
        }

        // Loaded ads are bound into the layout by NativeAdBinder, and load failures are only
        // logged by AdLoadErrorLogger.
        val adLoader = AdLoader.Builder(this, getString(R.string.admob_native_id))
                .forNativeAd(NativeAdBinder(binding, this))
                .withAdListener(AdLoadErrorLogger())
                .build()

        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Each value names the call that handlePermissionResult replays: saveToGame, shareToMinecraft
     * or saveToGallery.
     */
    enum class SaveAction {
        SAVE_TO_GAME, SAVE_TO_GAME_11, SAVE_TO_GALLERY
    }
}
