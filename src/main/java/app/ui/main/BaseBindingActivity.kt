package app.ui.main

import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Sets the binding from layoutId, then calls initViews. With fullScreen, the default, the status
 * bar is hidden.
 */
abstract class BaseBindingActivity<T : ViewDataBinding>(
    private val layoutId: Int,
    private val fullScreen: Boolean = true
) : AppCompatActivity() {

    lateinit var binding: T

    abstract fun initViews()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (fullScreen) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        binding = DataBindingUtil.setContentView(this, layoutId)
        initViews()
    }
}
