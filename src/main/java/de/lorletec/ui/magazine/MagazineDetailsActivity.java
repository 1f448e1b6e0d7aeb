package de.lorletec.ui.magazine;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.TextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.details.BaseDetailsActivity;
import app.feed.DateFormatter;
import app.layoutids.ActivityCallbacks;
import app.message.ResultGuard;
import content.ContentType;
import de.aiFitness.R;
import de.lorletec.api.modelnoproguard.news.News;
import de.lorletec.core.db.model.NewsSimple;
import de.lorletec.core.jobs.news.GetNewsByIdJob;
import de.lorletec.ui.gyms.BaseDetailsActivityBinding;

/**
 * A news article: header picture, title, date, text, rating, likes and shares, photos, videos and
 * comments. The news comes by its id (EXTRA_NEWS_ID), and the article is loaded first.
 */
public class MagazineDetailsActivity extends BaseDetailsActivity implements ActivityCallbacks {

    DateFormatter dateFormatter;

    protected News news;

    /**
     * Start this activity for a specific news; the article is loaded by its id.
     */
    public static void startWithNews(Activity activity, News news) {
        Intent intent = new Intent(activity, MagazineDetailsActivity.class);
        intent.putExtra("EXTRA_NEWS_ID", news._id);
        activity.startActivity(intent);
    }

    /**
     * Start this activity for a news summary; the article is loaded by its id.
     */
    public static void startWithNewsSimple(Activity activity, NewsSimple news) {
        Intent intent = new Intent(activity, MagazineDetailsActivity.class);
        intent.putExtra("EXTRA_NEWS_ID", news.id);
        activity.startActivity(intent);
    }

    @Override
    protected BaseDetailsActivityBinding inflateBinding(LayoutInflater inflater) {
        binding = new MagazineDetailsActivityBinding(inflater);
        return binding;
    }

    @Override
    public String getScreenName() {
        return "News Details";
    }

    /**
     * The item id and type must be known before the views and comments are set up.
     */
    @Override
    protected void onPreCreate() {
        type = ContentType.NEWS;
        itemId = getIntent().getStringExtra("EXTRA_NEWS_ID");
    }

    @Override
    protected void onLayoutReady() {
        if (itemId != null) {
            busManager.addJob(GetNewsByIdJob.newParams(busManager.getOrCreateTag()).setTag(itemId).build());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetNewsEvent(ResultGuard<?> event) {
        // Every result passes the bus; only this screen's, carrying a news, is taken.
        if (!(event.value2 instanceof News) || busManager.isEventCompleted(event)) {
            return;
        }
        news = (News) event.value2;
        bindNews(news);
        showNews();
    }

    /**
     * Also shows the upload button's target: uploads of this screen go to the news.
     */
    protected void showNews() {
        // Read from whichever binding the subclass inflated: both article layouts hold these views.
        binding.titleText.setText(news.title);
        binding.descriptionText.setText(news.title);
        if (news.created != null && dateFormatter != null) {
            ((TextView) findViewById(R.id.date)).setText(dateFormatter.format(news.created));
        }
        showWebViewContent(findViewById(R.id.description_web), news.desc != null ? news.desc : "");
        loadHeaderMedia();
        setImagesFromContainer(mediaContainer);
        refreshRating();
        updateLikeState();
        updateShareState();
        showTutorial();
    }

    /**
     * Shows the screen's hints; this screen has none, the WOD screen shows its own.
     */
    protected void showTutorial() {
    }
}
