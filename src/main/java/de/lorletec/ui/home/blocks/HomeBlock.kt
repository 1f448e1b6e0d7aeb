/*
 * Base for home-screen sections that wrap one root view and can hide or show it. The companion
 * builds either the old or the new form of a block, based on a package check that runs once for
 * the whole class. The inflating helper also switches the stub's layout to the new one before
 * inflating it.
 */
package de.lorletec.ui.home.blocks

import android.view.View
import android.view.ViewStub
import androidx.annotation.LayoutRes
import app.eventindex.AllowedPackages
import app.util.setGone
import app.util.setVisible
import app.callback.UserSettings2
import app.callback.ViewStyler

abstract class HomeBlock(private val root: View) {

    companion object {
        private val aiFitnessEnabled = AllowedPackages.isAllowedPackage("aifitness")

        fun <T : HomeBlock> create(
            settings: UserSettings2,
            createOld: (styler: ViewStyler?) -> T,
            createNew: (styler: ViewStyler) -> T
        ): T {
            return when (aiFitnessEnabled) {
                true -> createNew(settings.styler)
                else -> createOld(settings.styler)
            }
        }

        fun <T : HomeBlock> createInflated(
            rootViewStub: ViewStub,
            settings: UserSettings2,
            createOld: (root: View) -> T,
            createNew: (root: View, styler: ViewStyler) -> T,
            @LayoutRes layoutNew: Int
        ): T {
            if (aiFitnessEnabled) {
                // This must happen before inflate, since the stub inflates whatever layout it
                // holds at that moment.
                rootViewStub.layoutResource = layoutNew
            }

            val root = rootViewStub.inflate()

            return if (aiFitnessEnabled) createNew(root!!, settings.styler) else {
                createOld(root!!)
            }
        }
    }

    /**
     * Open, so a subclass can return some other view for hide and show to act on.
     */
    open fun getRoot2() = root

    fun hide() {
        getRoot2().setGone()
    }

    fun show() {
        // While the root is still a stub that has not been inflated, show does nothing.
        if (getRoot2() is ViewStub) return
        getRoot2().setVisible()
    }
}
