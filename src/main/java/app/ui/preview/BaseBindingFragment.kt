/*
 * Base for fragments that inflate layoutId with data binding. onCreateView stores the binding and
 * then calls setupViews, so subclasses can use binding from setupViews onward.
 */
package app.ui.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.ui.main.BaseBindingActivity

abstract class BaseBindingFragment<T : ViewDataBinding>(private val layoutId : Int) : Fragment() {

    protected lateinit var binding : T
    abstract fun setupViews()

    val baseActivity by lazy {
        // The cast runs on first access and throws a ClassCastException if the host activity is
        // not a BaseBindingActivity.
        requireActivity() as BaseBindingActivity<*>
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing false leaves attaching the root to the fragment container.
        binding = DataBindingUtil.inflate<T>(layoutInflater, layoutId, container, false)
        setupViews()
        return binding.root
    }
}
