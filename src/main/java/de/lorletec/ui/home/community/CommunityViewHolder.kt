/*
 * Gives the community home block one set of view references, whichever of two generated layout
 * bindings backs it. The sealed base declares each view the screen works with as an abstract
 * property. The legacy and new subclasses map these properties to their own binding's views,
 * narrowing the types where the layouts differ. The companion passes the settings and both
 * inflating lambdas to HomeBlock.create to obtain the holder. The new variant also takes a
 * ViewStyler and styles its header and add button while it is constructed. Callers should go
 * through the base properties and must handle newsButtons being null.
 */
package de.lorletec.ui.home.community

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import app.callback.UserSettings2
import app.callback.ViewStyler
import app.util.dpToPxIntView
import app.util2.ViewOutlineHelper
import com.google.android.material.button.MaterialButton
import de.lorletec.databinding.FragmentHomeCommunityBinding
import de.lorletec.databinding.FragmentHomeCommunityNewBinding
import de.lorletec.shimmer.ShimmerFrameLayout
import de.lorletec.ui.home.blocks.HomeBlock
import de.lorletec.view.TextViewStrikethrough
import de.lorletec.view.cardViews.CardViewConstraint
import de.lorletec.view.cardViews.CardViewRelative

/**
 * These properties are the shared surface, so callers should use them rather than the concrete
 * binding types.
 */
sealed class CommunityViewHolder(view: View): HomeBlock(view) {

    /**
     * Broad types such as View or ViewGroup let each layout back a property with a different
     * widget.
     */
    abstract val adBanner: ViewGroup
    abstract val commentView: ViewGroup
    abstract val communitySearch: View
    abstract val communityTitle: View
    /**
     * This is the only abstract view that may be null, so callers have to handle its absence
     * before using it.
     */
    abstract val newsButtons: View?
    abstract val newsList: RecyclerView
    abstract val newsMore: View
    abstract val newsShimmer: View
    abstract val newsTitle: View
    abstract val newsTitleWrapper: View
    abstract val nutrition: View
    abstract val partnersWrapper: View
    abstract val rootCommunity: ViewGroup
    abstract val scrollView: NestedScrollView
    abstract val sports: View
    abstract val swipeRefresh: SwipeRefreshLayout
    abstract val tagsList: RecyclerView
    abstract val timelinesPager: ViewPager2
    abstract val workout: View
    abstract val woymAdd: View
    abstract val buttonMagazine: MaterialButton
    abstract val buttonNutrition: MaterialButton
    abstract val buttonTraining: MaterialButton

    /**
     * Maps each base property to the legacy binding's matching view. The root maps to rootView_,
     * and the three section buttons map to magazineButton, nutritionButton and trainingButton,
     * whose names differ from the new layout's.
     */
    class CommunityLegacyViewHolder(binding: FragmentHomeCommunityBinding): CommunityViewHolder(binding.root) {
        override val adBanner: LinearLayout = binding.adBanner
        override val commentView: RelativeLayout = binding.commentView
        override val communitySearch: AppCompatTextView = binding.communitySearch
        override val communityTitle: TextViewStrikethrough = binding.communityTitle
        override val newsButtons: LinearLayout = binding.newsButtons
        override val newsList: RecyclerView = binding.newsList
        override val newsMore: AppCompatTextView = binding.newsMore
        override val newsShimmer: ShimmerFrameLayout = binding.newsShimmer
        override val newsTitle: TextViewStrikethrough = binding.newsTitle
        override val newsTitleWrapper: LinearLayout = binding.newsTitleWrapper
        override val nutrition: AppCompatTextView = binding.nutrition
        override val partnersWrapper: RelativeLayout = binding.partnersWrapper
        override val rootCommunity: RelativeLayout = binding.rootView_
        override val scrollView: NestedScrollView = binding.scrollView
        override val sports: AppCompatTextView = binding.sports
        override val swipeRefresh: SwipeRefreshLayout = binding.swipeRefresh
        override val tagsList: RecyclerView = binding.tagsList
        override val timelinesPager: ViewPager2 = binding.timelinesPager
        override val workout: AppCompatTextView = binding.workout
        override val woymAdd: MaterialButton = binding.woymAdd
        override val buttonMagazine: MaterialButton = binding.magazineButton
        override val buttonNutrition: MaterialButton = binding.nutritionButton
        override val buttonTraining: MaterialButton = binding.trainingButton
    }

    /**
     * Needs the theme because its init block styles the add button. The new-layout inflater passes
     * a non-null ViewStyler, while the legacy inflater's theme parameter is nullable.
     */
    class CommunityNewViewHolder(theme: ViewStyler, binding: FragmentHomeCommunityNewBinding): CommunityViewHolder(binding.root) {
        override val adBanner: LinearLayout = binding.adBanner
        override val commentView: RelativeLayout = binding.commentView
        /**
         * This is a MaterialButton here, whereas the legacy layout uses a text view, so code that
         * needs button features depends on the variant.
         */
        override val communitySearch: MaterialButton = binding.communitySearch
        override val communityTitle: AppCompatTextView = binding.communityTitle
        // this layout has no separate news buttons
        override val newsButtons: Nothing? = null
        override val newsList: RecyclerView = binding.newsList
        override val newsMore: MaterialButton = binding.newsMore
        override val newsShimmer: ShimmerFrameLayout = binding.newsShimmer
        override val newsTitle: AppCompatTextView = binding.newsTitle
        override val newsTitleWrapper: CardViewConstraint = binding.newsTitleWrapper
        override val nutrition: AppCompatTextView = binding.nutrition
        override val partnersWrapper: CardViewRelative = binding.partnersWrapper
        override val rootCommunity: RelativeLayout = binding.rootLayout
        override val scrollView: NestedScrollView = binding.scrollView
        override val sports: AppCompatTextView = binding.sports
        override val swipeRefresh: SwipeRefreshLayout = binding.swipeRefresh
        override val tagsList: RecyclerView = binding.tagsList
        override val timelinesPager: ViewPager2 = binding.timelinesPager
        override val workout: AppCompatTextView = binding.workout
        override val woymAdd: MaterialButton = binding.woymAdd
        override val buttonMagazine: MaterialButton = binding.buttonMagazine
        override val buttonNutrition: MaterialButton = binding.buttonNutrition
        override val buttonTraining: MaterialButton = binding.buttonTraining

        /**
         * Runs after the property initializers above, so woymAdd is already assigned when it is
         * styled.
         */
        init {
            // communityHeader is used only here and is not exposed through the base class.
            ViewOutlineHelper.applyCardOutline(binding.communityHeader)
            woymAdd.run {
                // Gives the add button a 1 dp outline, converted to pixels and coloured with the
                // theme's text colours.
                strokeWidth = dpToPxIntView(1)
                strokeColor = theme.textColors
            }
        }
    }

    companion object {

        // picks the legacy or the new layout depending on the settings
        fun create(settings: UserSettings2, inflater: LayoutInflater, parent: ViewGroup?): CommunityViewHolder =
                HomeBlock.create(settings, { inflateLegacy(inflater, parent, it) }, { inflateNew(inflater, parent, it) })

        /**
         * Ignores the theme it receives because the legacy layout gets no styling. It inflates
         * without attaching to parent, so attaching the view is left to whoever places the holder.
         */
        private fun inflateLegacy(inflater: LayoutInflater, parent: ViewGroup?, theme: ViewStyler?): CommunityViewHolder =
                CommunityLegacyViewHolder(FragmentHomeCommunityBinding.inflate(inflater, parent, false))

        /**
         * Forwards the non-null ViewStyler so that CommunityNewViewHolder's init can apply the
         * outline and stroke styling.
         */
        private fun inflateNew(inflater: LayoutInflater, parent: ViewGroup?, theme: ViewStyler): CommunityViewHolder =
                CommunityNewViewHolder(theme, FragmentHomeCommunityNewBinding.inflate(inflater, parent, false))
    }
}
