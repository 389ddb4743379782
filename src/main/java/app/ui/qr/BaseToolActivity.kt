package app.ui.qr

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * Base of every screen: the subclass inflates its binding and wires its views; the base sets the
 * binding's root as content and keeps the stop state the screens, ad and guide code read.
 */
abstract class BaseToolActivity<Q : ViewBinding> : AppCompatActivity() {

    lateinit var binding: Q

    // True between onStop and onStart.
    var isStopped = false

    var isAdDisabled = false

    abstract fun inflateBinding(): Q

    abstract fun initViews()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding()
        setContentView(binding.root)
        initViews()
    }

    override fun onStart() {
        super.onStart()
        isStopped = false
    }

    override fun onStop() {
        super.onStop()
        isStopped = true
    }
}
