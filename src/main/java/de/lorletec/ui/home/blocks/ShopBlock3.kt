/*
 * Wraps the home shop frame so callers reach the products list, frame, shimmer and open button the
 * same way, whichever of two shop layouts was inflated. The private constructor limits subclasses
 * to the two nested variants, and each maps the four views from its own generated binding. The
 * Factory's create hands both builders and the new layout resource to HomeBlock.createInflated,
 * which picks one of them and inflates it inside the parent screen's shop frame.
 */
package de.lorletec.ui.home.blocks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.callback.UserSettings2
import app.callback.ViewStyler
import de.aiFitness.R
import de.lorletec.databinding.FragmentShopScreenBinding
import de.lorletec.databinding.FrameShopBinding
import de.lorletec.databinding.FrameShopNewBinding

abstract class ShopBlock3 private constructor(view: View): HomeBlock(view) {

    abstract val productsList: RecyclerView
    abstract val shopFrame: View
    abstract val shimmer: View
    abstract val shopButton: View

    class NewShopBlock(root: View, binding: FrameShopNewBinding): ShopBlock3(root) {
        override val shimmer = binding.productsShimmer
        override val shopButton = binding.shopOpen
        override val shopFrame = binding.shopFrame
        override val productsList = binding.productsList
    }

    class LegacyShopBlock(root: View, binding: FrameShopBinding): ShopBlock3(root) {
        override val shimmer = binding.productsShimmer
        override val shopButton = binding.shopOpen
        override val shopFrame = binding.shopFrame
        override val productsList = binding.productsList
    }

    companion object Factory {

        private fun createLegacyShop(view: View): ShopBlock3 {
            val binding = FrameShopBinding.bind(view)
            return LegacyShopBlock(view, binding)
        }

        private fun createNewShop(view: View, theme: ViewStyler): ShopBlock3 {
            val binding = FrameShopNewBinding.bind(view)
            return NewShopBlock(view, binding)
        }

        /**
         * The legacy builder receives only the root view, while the new one also gets a
         * ViewStyler; both bind to that same root.
         */
        fun create(settings: UserSettings2, parent: FragmentShopScreenBinding): ShopBlock3 {
            return HomeBlock.createInflated(
                parent.shopFrame, settings,
                { root ->
                    createLegacyShop(root)
                },
                { root, theme ->
                    createNewShop(root, theme)
                },
                R.layout.frame_shop_new
            )
        }
    }
}
