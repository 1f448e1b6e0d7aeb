/*
 * Drives a RecyclerView of body scans in two modes: while detailMode is true it lists every scan
 * as one row, and otherwise it shows the selected scan as a stack of section rows (score, mass and
 * BMI, body-type matrix, AI analysis, history chart). In single-scan mode the viewTypes list fixes
 * which sections appear and in what order, and getItemCount, getItemId and getItemViewType all
 * read it. getItemFor hands the same selected scan to every section. setItems, a click on a list
 * row and setDetailMode switch between the modes, and each new selection runs updateAiVisibility
 * before the refresh. The inner holders read adapter state directly, and info taps and row actions
 * go out through the StreamEventListener.
 */
package de.lorletec.ui.profile.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.profile.adapter.HistoryChartDecoration;
import app.profile.adapter.StreamEventListener;

import app.autosize.AutoSizeText;
import app.callback.UserSettings2;
import app.eventindex.BooleanConstants;
import app.model3.BodyScale;
import app.paging.RecyclerAdapterHelper;
import app.profile.ProfileStore;
import app.profile2.BodyCompositionBinder;
import app.util2.AppUtils;
import app.util2.EmptyChecks;
import app.util2.TimeFormat;
import app.util2.ViewTints;

import de.aiFitness.R;
import de.lorletec.common.views.recyclerView.PrefetchLayoutManager;
import de.lorletec.ui.ai.AiCoachHelper;
import de.lorletec.ui.view.ExpandableTextView;
import de.lorletec.view.BodyscanHuman;

import io.noties.markwon.Markwon;
import io.noties.markwon.linkify.LinkifyPlugin;

import java.util.ArrayList;
import java.util.List;

public class BodycheckListAdapter extends RecyclerAdapterHelper.BaseQuickAdapter<BodyScale, RecyclerAdapterHelper.BaseViewHolder> {

    /**
     * Receiver for info taps and list-row actions; every call site checks it for null, so a null
     * listener just disables those actions.
     */
    private StreamEventListener listener;
    private final Context context;
    private final UserSettings2 profile;
    private final ProfileStore session;
    private int marginSmall;
    private int marginLarge;
    /**
     * True shows one row per scan (view type 5); false shows the sections of selected. setItems
     * forces it true for an empty list.
     */
    private boolean detailMode;
    /**
     * Scan shown by every section in single-scan mode; while it is null and detailMode is false,
     * getItemCount returns 0, so no section holder is created or bound.
     */
    private BodyScale selected;
    /**
     * Ordered section view types: 0 score, 1 mass (reached through the default case of
     * onCreateViewHolder), 2 matrix, 3 AI, 4 history. Each value also serves as the section's item
     * id.
     */
    private final ArrayList<Integer> viewTypes;
    /**
     * aiAvailable additionally needs a non-empty session locale; only aiEnabled decides whether
     * the AI section can exist.
     */
    private final boolean aiEnabled;
    private final boolean aiAvailable;
    /**
     * Width of one of the six BMI scale bars, matching bandIndex 0..5 in updateBmi.
     */
    private final float barWidth;
    private final float barSpacing;

    public BodycheckListAdapter(Context context, UserSettings2 profile, ProfileStore session, StreamEventListener listener) {
        super(-1);
        this.listener = listener;
        this.context = context;
        this.profile = profile;
        this.session = session;
        this.aiEnabled = profile.isAiCoachEnabled();
        this.aiAvailable = aiEnabled && !EmptyChecks.isEmptyString(session.getLocale());

        // Every pixel size below is a constant multiplied by this factor; with a factor of 3,
        // marginSmall is 36 and marginLarge is 96.
        float density = AppUtils.scaleDensity(context.getResources().getDisplayMetrics(), 1);
        marginSmall = (int) (12 * density);
        marginLarge = (int) (32 * density);

        // Six bars share the screen width minus 56 units; for example, a 1080 px screen with a
        // factor of 3 gives (1080 - 168) / 6 = 152 px per bar.
        barWidth = (AppUtils.getScreenWidth(context) - 56 * density) / 6;
        barSpacing = 4 * density;

        viewTypes = new ArrayList<>();
        viewTypes.add(0);
        viewTypes.add(1);
        // The matrix section needs the global flag and, when branding is enabled, a branding
        // config that allows the body type.
        if (BooleanConstants.bodyTypeAnalysis) {
            // body type matrix
            if (!profile.getBranding().isEnabled() || profile.getBranding().getConfig().showBodyType()) {
                viewTypes.add(2);
            }
        }
        // The AI section starts present whenever AI is enabled; updateAiVisibility then removes or
        // restores it per scan.
        if (aiEnabled) {
            viewTypes.add(3);
        }
        // History is always added last, so updateAiVisibility can insert the AI section just
        // before it.
        viewTypes.add(4);
    }

    /**
     * Keeps the AI section, type 3, in viewTypes exactly when the selected scan is synced or has
     * analysis text, matching the two branches of BodyCheckAiViewHolder. selected must be
     * non-null. The section is re-inserted before history (4) to keep the order, and the contains
     * check prevents duplicates. With AI disabled the list is left untouched, and it never holds
     * 3.
     */
    private void updateAiVisibility() {
        if (aiEnabled) {
            if (selected.synced || !EmptyChecks.isEmptyString(selected.getAnalysisBody())) {
                if (!viewTypes.contains(3)) {
                    int index = viewTypes.indexOf(4);
                    if (index != -1) {
                        viewTypes.add(index, 3);
                    } else {
                        viewTypes.add(3);
                    }
                }
            } else {
                int index = viewTypes.indexOf(3);
                if (index != -1) {
                    viewTypes.remove(index);
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerAdapterHelper.BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 has no case of its own and falls through to the mass holder, as would any unknown
        // type.
        switch (viewType) {
            case 0:
                return new BodyCheckScoreViewHolder(parent, R.layout.view_bodycheck_score);
            case 2:
                return new BodyCheckMatrixViewHolder(parent, R.layout.view_bodycheck_matrix);
            case 3:
                return new BodyCheckAiViewHolder(parent, R.layout.view_bodycheck_ai);
            case 4:
                return new BodyCheckHistoryViewHolder(parent, R.layout.view_bodycheck_history);
            case 5:
                return new BodyCheckListViewHolder(parent, R.layout.view_bodycheck_list);
            default:
                return new BodyCheckMassViewHolder(parent, R.layout.view_bodycheck_mass);
        }
    }

    /**
     * With an empty list the adapter switches to the list layout; the selection and the AI section
     * are left as they were. In single-scan mode the first item becomes the selection, and the
     * child-click listener is told with null views. In list mode selected is not changed.
     */
    @Override
    public void setItems(List<BodyScale> items) {
        this.items = items;
        if (EmptyChecks.isEmptyCollection(this.items)) {
            this.detailMode = true;
        } else if (!detailMode) {
            selected = this.items.get(0);
            updateAiVisibility();
            if (itemChildClickListener != null) {
                itemChildClickListener.onItemChildClick(selected, 0, null, null);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // super.getItemCount() is the base adapter's count for the list layout; in single-scan
        // mode the count is the number of sections.
        if (detailMode) {
            return super.getItemCount();
        }
        if (selected == null) {
            return 0;
        }
        return viewTypes.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions in list mode and section types otherwise, so each section keeps the
        // same id when the AI section is inserted or removed.
        if (detailMode) {
            return position;
        }
        return viewTypes.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        if (detailMode) {
            return 5; // details view
        }
        return viewTypes.get(position);
    }

    /**
     * Removes only the first item whose _id equals the given one; item._id must be non-null
     * because equals is called on it. The removal is notified at the matching index, which is the
     * row position in list mode. The selection is not cleared.
     */
    public void removeItem(BodyScale item) {
        for (int i = 0; i < this.items.size(); i++) {
            if (item._id.equals(this.items.get(i)._id)) {
                this.items.remove(i);
                notifyItemRemoved(i);
                break;
            }
        }
    }

    @Override
    public BodyScale getItemAt(int position) {
        return getItemFor(null, position);
    }

    /**
     * The holder argument is ignored. In single-scan mode every position maps to selected, so all
     * sections bind the same scan.
     */
    @Override
    public BodyScale getItemFor(RecyclerView.ViewHolder h, int position) {
        if (detailMode) {
            return items.get(position);
        }
        return selected;
    }

    public void setDetailMode(boolean detailMode) {
        // Skips the full refresh when the mode does not change.
        if (this.detailMode == detailMode) {
            return;
        }
        this.detailMode = detailMode;
        notifyDataSetChanged();
    }

    /**
     * Sends the label's current text as the heading and the resolved description string to the
     * listener; nothing happens without a listener. Every caller passes an empty learnMore.
     */
    private void showInfo(@NonNull TextView title, @StringRes int description, @NonNull String learnMore) {
        if (listener != null) {
            Context context = title.getContext();
            listener.onStreamAction(title.getText().toString(),
                    context.getString(description), learnMore);
        }
    }

    public class BodyCheckScoreViewHolder extends RecyclerAdapterHelper.GenericViewHolder<BodyScale> {
        ProgressBar progress;
        TextView progressValue;
        TextView title;

        @Keep
        public BodyCheckScoreViewHolder(ViewGroup parent, int viewType) {
            super(parent, viewType);
            title = itemView.findViewById(R.id.title);
            progress = itemView.findViewById(R.id.hs_progress);
            progressValue = itemView.findViewById(R.id.hs_progress_val);
            itemView.findViewById(R.id.health_score_info).setOnClickListener(this::onHealthInfoClicked);
        }

        private void onHealthInfoClicked(View view) {
            showHealthScoreInfo();
        }

        private void showHealthScoreInfo() {
            showInfo(title, R.string.health_score_desc, "");
        }

        /**
         * The bar gets the score rounded to an int, while the label shows the raw float, so 72.5
         * shows as "72.5" over a bar at 73 (Math.round rounds half up).
         */
        @Override
        public void bindData(BodyScale data) {
            final float score = data.getHealthScore();
            progress.setProgress(Math.round(score));
            // The label is padded from the start in proportion to the score once it has a width;
            // the listener removes itself after the first layout where right > left. The width is
            // divided by 100 in integer arithmetic first, so a 350 px label gives 3 px per point,
            // and a score of 50 gives 150 px of padding.
            progressValue.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    if (right > left) {
                        progressValue.removeOnLayoutChangeListener(this);
                        progressValue.setPaddingRelative((int) ((right - left) / 100 * score), 0, 0, 0);
                    }
                }
            });
            progressValue.setText(score + "");
            LayerDrawable generalProgressDrawable = ((LayerDrawable) progress.getProgressDrawable());
            Drawable genericProgressDrawable = generalProgressDrawable.findDrawableByLayerId(android.R.id.progress);
            // The tint is chosen by score band: below 30 red, from 30 up to below 70 yellow, and
            // 70 or more green. It is applied to the progress layer of the bar's LayerDrawable,
            // which must be a LayerDrawable or the cast throws.
            if (score < 30) {
                ViewTints.tintDrawableWithRes(genericProgressDrawable, R.color.hr_zone_red, itemView.getContext());
            } else if (score < 70) {
                ViewTints.tintDrawableWithRes(genericProgressDrawable, R.color.hr_zone_yellow, itemView.getContext());
            } else {
                ViewTints.tintDrawableWithRes(genericProgressDrawable, R.color.hr_zone_green, itemView.getContext());
            }
        }
    }

    public class BodyCheckListViewHolder extends RecyclerAdapterHelper.GenericViewHolder<BodyScale> {
        private final TextView date;
        private final TextView healthScore;
        private final View aiIndicator;

        @Keep
        public BodyCheckListViewHolder(ViewGroup parent, int viewType) {
            super(parent, viewType);
            date = itemView.findViewById(R.id.date);
            healthScore = itemView.findViewById(R.id.hs);
            aiIndicator = itemView.findViewById(R.id.ai);

            itemView.findViewById(R.id.delete).setOnClickListener(this::onDeleteClicked);
            itemView.setOnClickListener(this::onItemClicked);
        }

        /**
         * The view with id delete passes this row's scan to onHistorySelected; no listener or no
         * scan means no call.
         */
        private void onDeleteClicked(View view) {
            BodyScale bodyScale = BodycheckListAdapter.this.getItem3(this);
            if (bodyScale != null && listener != null) {
                listener.onHistorySelected(bodyScale);
            }
        }

        /**
         * A click only acts in list mode. It switches to single-scan mode with the clicked scan,
         * recomputes the AI section and reports the selection. The position is read before
         * notifyDataSetChanged, which refreshes every row.
         */
        private void onItemClicked(View view) {
            if (detailMode) {
                detailMode = false;
                int position = getBindingAdapterPosition();
                selected = items.get(position);
                updateAiVisibility();
                notifyDataSetChanged();
                if (itemChildClickListener != null) {
                    itemChildClickListener.onItemChildClick(selected, position, view, null);
                }
            }
        }

        @Override
        public void bindData(BodyScale data) {
            date.setText(TimeFormat.formatDateTime(data.created));
            healthScore.setText(String.valueOf(data.getHealthScore()));
            // The indicator is shown only for unsynced scans with analysis text when AI is enabled.
            if (aiEnabled && !data.synced) {
                aiIndicator.setVisibility(EmptyChecks.isEmptyString(data.getAnalysisBody()) ? View.GONE : View.VISIBLE);
            } else {
                aiIndicator.setVisibility(View.GONE);
            }
        }
    }

    public class BodyCheckAiViewHolder extends RecyclerAdapterHelper.GenericViewHolder<BodyScale> {
        private final View rootView;
        private final ExpandableTextView aiText;
        private final TextView title;
        private final ImageView avatar;
        private final View description;
        private final View divider;
        private final View photoBackground;
        private final ImageView photo;
        private final View progressBar;
        private final View progressTitle;
        private final View progressSubtitle;
        private Markwon textFormatter;

        @Keep
        public BodyCheckAiViewHolder(ViewGroup parent, int viewType) {
            super(parent, viewType);
            rootView = itemView.findViewById(R.id.root);
            aiText = itemView.findViewById(R.id.ai_text);
            title = itemView.findViewById(R.id.title);
            avatar = itemView.findViewById(R.id.avatar);
            description = itemView.findViewById(R.id.description);
            divider = itemView.findViewById(R.id.div1);
            photoBackground = itemView.findViewById(R.id.photo_bg);
            photo = itemView.findViewById(R.id.photo);
            progressBar = itemView.findViewById(R.id.progress);
            progressTitle = itemView.findViewById(R.id.progress_title);
            progressSubtitle = itemView.findViewById(R.id.progress_subtitle);
            // Each AI holder builds its own Markwon renderer with the linkify plugin; the analysis
            // text is rendered as markdown in bindData.
            textFormatter = Markwon.builder(context).usePlugin(LinkifyPlugin.create(1)).build();
            // Brand colors are applied once per holder, at creation; the text starts collapsed.
            if (profile.getBranding().isEnabled()) {
                profile.getBranding().applyTitleColors(title, rootView);
                aiText.setExpandedTextColor(profile.getBranding().getPrimaryColor());
            }
            aiText.collapse();
        }

        @Override
        public void bindData(BodyScale data) {
            // A synced scan shows the photo and progress group through bindAvatarState and hides
            // the text group. Otherwise the markdown analysis and the avatar are shown, and the
            // photo group is hidden. Every view's visibility is set in both branches, so a
            // recycled holder never keeps stale state.
            if (data.synced) {
                aiText.setVisibility(View.GONE);
                title.setVisibility(View.GONE);
                avatar.setVisibility(View.GONE);
                description.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                photoBackground.setVisibility(View.VISIBLE);
                photo.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                progressTitle.setVisibility(View.VISIBLE);
                progressSubtitle.setVisibility(View.VISIBLE);
                AiCoachHelper.bindAvatarState(aiAvailable, session, photo);
            } else {
                aiText.setVisibility(View.VISIBLE);
                title.setVisibility(View.VISIBLE);
                avatar.setVisibility(View.VISIBLE);
                description.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
                photoBackground.setVisibility(View.GONE);
                photo.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                progressTitle.setVisibility(View.GONE);
                progressSubtitle.setVisibility(View.GONE);

                aiText.setExpandedText(textFormatter.toMarkdown(data.getAnalysisBody()));
                AiCoachHelper.bindAvatar(aiAvailable, session, null, null, avatar);
            }

        }
    }

    public class BodyCheckMatrixViewHolder extends RecyclerAdapterHelper.GenericViewHolder<BodyScale> {
        /**
         * Width and adjusted height of one third of the matrix, recomputed on every layout of
         * root.
         */
        private int offsetX;
        private int offsetY;
        ViewGroup root;
        ImageView centerMarker;

        @Keep
        public BodyCheckMatrixViewHolder(ViewGroup parent, int viewType) {
            super(parent, viewType);
            centerMarker = itemView.findViewById(R.id.center);
            root = itemView.findViewById(R.id.root);

            // The marker is placed from selected on each layout of root, and each bind refreshes
            // it. A 0,0 axis pair hides it.
            if (selected.body_type_analysis_axis_x == 0 && selected.body_type_analysis_axis_y == 0) {
                centerMarker.setVisibility(View.GONE);
            }
                root.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        // Each third of the height leaves out marginLarge, which is added back to
                        // the top margin. With a 300 x 332 root, marginLarge 32 and marginSmall
                        // 12, offsetX and offsetY are both 100. Axis x 1.5 then gives a start
                        // margin of 150 - 12 = 138, and axis y 2 gives a top margin of (3 - 2) *
                        // 100 - 12 + 32 = 120. Larger y moves the marker up.
                        offsetX = (right - left) / 3;
                        offsetY = (bottom - top - marginLarge) / 3;

                        final ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) centerMarker.getLayoutParams();
                        params.setMarginStart((int) (selected.body_type_analysis_axis_x * offsetX - marginSmall));
                        params.topMargin = (int) ((3 - selected.body_type_analysis_axis_y) * offsetY - marginSmall + marginLarge);

                        // The new params are applied in a posted task, so they take effect after
                        // the current layout pass rather than inside it.
                        centerMarker.post(() -> applyLayoutParams(params));
                    }

                    private void applyLayoutParams(ConstraintLayout.LayoutParams params) {
                        centerMarker.setLayoutParams(params);
                    }
                });
        }

        @Override
        public void bindData(BodyScale data) {
            // bindData only switches visibility and asks for a new layout; the layout listener
            // then repositions the marker from selected.
            boolean hidden = data.body_type_analysis_axis_x == 0 && data.body_type_analysis_axis_y == 0;
            centerMarker.setVisibility(hidden ? View.GONE : View.VISIBLE);
            root.requestLayout();
        }
    }

    public class BodyCheckMassViewHolder extends RecyclerAdapterHelper.GenericViewHolder<BodyScale> {
        BodyscanHuman human;
        BodyscanHuman humanFat;
        TextView bmiValue;
        View bmiBar1;
        View bmiBar2;
        View bmiBar3;
        View bmiBar4;
        View bmiBar5;
        TextView muscleTitle;
        TextView fatTitle;
        TextView bmiValue1;
        TextView bmiValue2;
        TextView bmiValue3;
        TextView bmiValue4;
        TextView bmiValue5;
        TextView bmiValue6;
        private BodyCompositionBinder massPanel;

        @Keep
        public BodyCheckMassViewHolder(ViewGroup parent, int viewType) {
            super(parent, viewType);
            human = itemView.findViewById(R.id.human);
            humanFat = itemView.findViewById(R.id.human_fat);
            bmiValue = itemView.findViewById(R.id.bmi_value);

            bmiBar1 = itemView.findViewById(R.id.bmi_bars1);
            bmiBar2 = itemView.findViewById(R.id.bmi_bars2);
            bmiBar3 = itemView.findViewById(R.id.bmi_bars3);
            bmiBar4 = itemView.findViewById(R.id.bmi_bars4);
            bmiBar5 = itemView.findViewById(R.id.bmi_bars5);

            muscleTitle = itemView.findViewById(R.id.muscle_distr_title);
            fatTitle = itemView.findViewById(R.id.fat_distr_title);

            bmiValue1 = itemView.findViewById(R.id.bmi_value1_2);
            bmiValue2 = itemView.findViewById(R.id.bmi_value2_2);
            bmiValue3 = itemView.findViewById(R.id.bmi_value3_2);
            bmiValue4 = itemView.findViewById(R.id.bmi_value4_2);
            bmiValue5 = itemView.findViewById(R.id.bmi_value5_2);
            bmiValue6 = itemView.findViewById(R.id.bmi_value6_2);

            itemView.findViewById(R.id.muscle_distr_info).setOnClickListener(this::onMuscleInfoClicked);
            itemView.findViewById(R.id.fat_distr_info).setOnClickListener(this::onFatInfoClicked);

            Resources resources = parent.getContext().getResources();
            massPanel = new BodyCompositionBinder(itemView, resources.getString(R.string.kg_capital), resources.getString(R.string.kcal_capital), listener);

            AutoSizeText.applyWidthAutoSize(bmiValue1, bmiValue2, bmiValue3, bmiValue4, bmiValue5, bmiValue6);
        }

        /**
         * Places the rounded BMI label over a six-bar scale whose bars cover BMI bands of unequal
         * width.
         */
        private void updateBmi(BodyScale item) {
            // The label text is set before clamping, so it shows the unclamped value; the clamp to
            // 10..50 is then written back into the item.
            bmiValue.setText(String.valueOf(Math.round(item.body_mass_index)));

            float minBmi;
            float range;
            int bandIndex;
            if (item.body_mass_index < 10) {
                item.body_mass_index = 10f;
            } else if (item.body_mass_index > 50) {
                item.body_mass_index = 50f;
            }

            // range: BMI span covered by one bar of the scale
            if (item.body_mass_index < 18.5) {
                minBmi = 10f;
                range = 8.4f;
                bandIndex = 0;
            } else if (item.body_mass_index < 25) {
                minBmi = 18.5f;
                range = 6.4f;
                bandIndex = 1;
            } else if (item.body_mass_index < 30) {
                minBmi = 25f;
                range = 4.9f;
                bandIndex = 2;
            } else if (item.body_mass_index < 35) {
                minBmi = 30f;
                range = 4.9f;
                bandIndex = 3;
            } else if (item.body_mass_index < 40) {
                minBmi = 35f;
                range = 4.9f;
                bandIndex = 4;
            } else {
                minBmi = 40f;
                range = 10f;
                bandIndex = 5;
            }

            // With BMI 22 the band is 1 (18.5 to 25). With barWidth 152 and barSpacing 12,
            // position = 3.5 * 152 / 6.4 = 83.125, and the start margin is round(12 + 152 +
            // 83.125) = 247.
            final float position = (item.body_mass_index - minBmi) * (barWidth / range);
            final ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) bmiValue.getLayoutParams();
            params.setMarginStart(Math.round(barSpacing + (bandIndex * barWidth + position)));

            bmiValue.setLayoutParams(params);
        }

        private void onMuscleInfoClicked(View view) {
            showMuscleInfo();
        }

        private void onFatInfoClicked(View view) {
            showFatInfo();
        }

        private void showMuscleInfo() {
            showInfo(muscleTitle, R.string.muscle_distr_desc, "");
        }

        private void showFatInfo() {
            showInfo(fatTitle, R.string.fat_distr_desc, "");
        }


        @Override
        public void bindData(BodyScale data) {
            // The BMI and the composition panel use the bound item, while the two body figures
            // below read the adapter's selected scan.
            updateBmi(data);
            massPanel.bindMetrics(data);

            // human shows lean mass and humanFat shows fat mass for the trunk and each limb, each
            // limb with its label resource.
            human.setBody(selected.trunk_lean_mass);
            human.setLeftArm(selected.left_arm_lean_mass, R.string.arm_r);
            human.setRightArm(selected.right_arm_lean_mass, R.string.arm_l);
            human.setLeftLeg(selected.left_leg_lean_mass, R.string.leg_r);
            human.setRightLeg(selected.right_leg_lean_mass, R.string.leg_l);

            humanFat.setBody(selected.trunk_fat_mass);
            humanFat.setLeftArm(selected.left_arm_fat_mass, R.string.arm_r);
            humanFat.setRightArm(selected.right_arm_fat_mass, R.string.arm_l);
            humanFat.setLeftLeg(selected.left_leg_fat_mass, R.string.leg_r);
            humanFat.setRightLeg(selected.right_leg_fat_mass, R.string.leg_l);
        }
    }

    public class BodyCheckHistoryViewHolder extends RecyclerAdapterHelper.GenericViewHolder<BodyScale> {
        RecyclerView historyList;
        private RecyclerAdapterHelper<BodyScale, HistoryListAdapter.ViewHolder> historyController;

        @Keep
        public BodyCheckHistoryViewHolder(ViewGroup parent, int viewType) {
            super(parent, viewType);
            historyList = itemView.findViewById(R.id.history);

            // A horizontal layout manager for the nested history chart prefetches one item of the
            // bodycheck_history_width size.
            PrefetchLayoutManager layoutManager = new PrefetchLayoutManager(parent.getContext(), RecyclerView.HORIZONTAL, false);
            layoutManager.setPrefetchItemSize(AppUtils.getPixelDimension(parent.getResources(), R.dimen.bodycheck_history_width));
            layoutManager.setPrefetchItemCount(1);

            // The history chart is built from the adapter's items, which must be an ArrayList or
            // this cast fails.
            HistoryListAdapter adapter = new HistoryListAdapter((ArrayList<BodyScale>) items);
            // The helper created here wires the chart adapter to historyList; bindData replaces it
            // on every bind.
            historyController = new RecyclerAdapterHelper<>(historyList, adapter, false, false, layoutManager);
            historyList.addItemDecoration(new HistoryChartDecoration(parent.getContext(), adapter));
        }

        /**
         * Each bind rebuilds the chart from the current items, so a list handed to setItems or a
         * removed scan shows; the new helper drops the old chart decoration.
         */
        @Override
        public void bindData(BodyScale data) {
            HistoryListAdapter adapter = new HistoryListAdapter((ArrayList<BodyScale>) items);
            historyController = new RecyclerAdapterHelper<>(historyList, adapter, false, false, historyList.getLayoutManager());
            historyList.addItemDecoration(new HistoryChartDecoration(itemView.getContext(), adapter));
        }
    }
}
