/*
 * Fills the views of a stream item when onItemClick receives a StreamItem and its view, taking one
 * of three paths. Polar sleep items fill a set of sleep views. Runtastic, Google Fit, HealthKit
 * and Milon imports show the import frame, hide the image and category, and show the sport type
 * and up to seven result lines. Any other type only hides the import frame. Each path looks up its
 * views once, on its first call, and caches them in fields; later calls write to those cached
 * views whatever view they pass.
 */
package app.home;

import android.view.View;
import android.widget.TextView;

import de.aiFitness.R;
import de.lorletec.api.model.StreamItemType;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.view.CircularProgressBar;

import app.stream.ItemClickListener;
import app.util2.EmptyChecks;

/**
 * Prepare, keep references of and fill views in {@link StreamItem}
 */
public class StreamItemBinder implements ItemClickListener {

  private View imageFrame;
  private View importFrame;
  private View categoryView;

  private TextView sportType;

  private TextView importResult1;
  private TextView importResult2;
  private TextView importResult3;
  private TextView importResult4;
  private TextView importResult5;
  private TextView importResult6;
  private TextView importResult7;

  /**
   * Built once from the seven importResult fields in order; its length of 7 limits how many list
   * items can be shown.
   */
  private TextView[] importResultViews;

  //polar sleeps
  private TextView sleepSubtitle;
  private CircularProgressBar sleepProgress;
  private TextView sleepValue;
  private TextView sleepStart;
  private TextView sleepEnd;
  private TextView sleepDuration;
  private TextView sleepAwakeCount;

  private void findViews(View v) {
    imageFrame = v.findViewById(R.id.image_frame);
    importFrame = v.findViewById(R.id.import_frame);
    categoryView = v.findViewById(R.id.category);
    sportType = (TextView) v.findViewById(R.id.sport_type);

    importResult1 = (TextView) v.findViewById(R.id.import_result_1);
    importResult2 = (TextView) v.findViewById(R.id.import_result_2);
    importResult3 = (TextView) v.findViewById(R.id.import_result_3);
    importResult4 = (TextView) v.findViewById(R.id.import_result_4);
    importResult5 = (TextView) v.findViewById(R.id.import_result_5);
    importResult6 = (TextView) v.findViewById(R.id.import_result_6);
    importResult7 = (TextView) v.findViewById(R.id.import_result_7);
  }

  private void bindSleep(final StreamItem item, final View view) {
    // A null sleepSubtitle means the sleep views were never looked up; after that the view
    // argument is not used here.
    if (sleepSubtitle == null) {
      sleepSubtitle = (TextView) view.findViewById(R.id.sleep_main_subtitle);
      sleepProgress = (CircularProgressBar) view.findViewById(R.id.sleep_progress);
      sleepValue = (TextView) view.findViewById(R.id.sleep_value);
      sleepStart = (TextView) view.findViewById(R.id.sleep_start);
      sleepEnd = (TextView) view.findViewById(R.id.sleep_end);
      sleepDuration = (TextView) view.findViewById(R.id.sleep_duration);
      sleepAwakeCount = (TextView) view.findViewById(R.id.sleep_awake_count);
    }

    // Sleep values come from StreamItem fields with other names: start and end from the nutrition
    // fields, the duration from woSportType, the awake count from woCalories as text, and the
    // progress from woDurationSec.
    sleepSubtitle.setText(item.woDataField1);
    sleepStart.setText(item.nutritionIngredients);
    sleepEnd.setText(item.nutritionPreparation);
    sleepDuration.setText(item.woSportType);
    sleepAwakeCount.setText(String.valueOf(item.woCalories));
    sleepProgress.setProgress(item.woDurationSec);
    sleepValue.setText(item.targetDate);
  }

  @Override
  public void onItemClick(StreamItem item, View v) {
    if (item.itemType == StreamItemType.import_polar_sleep) {
      bindSleep(item, v);
      return;
    }

    if (item.itemType == StreamItemType.import_runtastic
          || item.itemType == StreamItemType.import_gfit
          || item.itemType == StreamItemType.import_hkit
          || item.itemType == StreamItemType.import_milon) {

      // A null array means findViews has not run yet; the array is filled right after, so the
      // lookup happens once per binder.
      if (importResultViews == null) {
        findViews(v);
        importResultViews = new TextView[7];
        importResultViews[0] = importResult1;
        importResultViews[1] = importResult2;
        importResultViews[2] = importResult3;
        importResultViews[3] = importResult4;
        importResultViews[4] = importResult5;
        importResultViews[5] = importResult6;
        importResultViews[6] = importResult7;
      }

      if (importFrame != null) {
        importFrame.setVisibility(View.VISIBLE);
      }
      if (imageFrame != null) {
        imageFrame.setVisibility(View.GONE);
      }
      if (categoryView != null) {
        categoryView.setVisibility(View.GONE);
      }
      // A null categorySpanned hides the sport type line instead of showing empty text.
      if (item.categorySpanned != null) {
        sportType.setVisibility(View.VISIBLE);
        sportType.setText(item.categorySpanned);
      } else {
        sportType.setVisibility(View.GONE);
      }
      // Each list item fills the result view at the same index and the rest are hidden: with 3
      // items, views 0 to 2 show text and 3 to 6 are GONE. listItems must hold at most seven
      // entries, the array length.
      if (!EmptyChecks.isEmptyCollection(item.listItems)) {
        int count = item.listItems.size();
        for (int i = 0; i < count; i++) {
          importResultViews[i].setText(item.listItems.get(i));
          importResultViews[i].setVisibility(View.VISIBLE);
        }
        if (count < importResultViews.length) {
          for (int i = count; i < importResultViews.length; i++) {
            importResultViews[i].setVisibility(View.GONE);
          }
        }
      } else {
        // A null or empty list hides all seven result views.
        for (TextView importResultView : importResultViews) {
          importResultView.setVisibility(View.GONE);
        }
      }

      return;
    }
    // Other item types only hide the import frame; the image frame, category and sleep views keep
    // their last state.
    if (importFrame != null) {
      importFrame.setVisibility(View.GONE);
    }
  }

}
