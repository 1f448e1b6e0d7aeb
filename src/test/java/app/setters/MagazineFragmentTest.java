package app.setters;

import static de.lorletec.MemberSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowView;

import de.aiFitness.R;

import de.lorletec.MemberSession;
import de.lorletec.MemberTestBase;
import de.lorletec.api.modelnoproguard.news.News;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.magazine.MagazineDetailsActivity;
import de.lorletec.ui.profile.BaseProfileActivity;
import de.lorletec.ui.wod.WodsDetailsActivity;

/**
 * Tab 5's news block lists the club's articles under its title, and a tapped one opens; its button opens the
 * magazine, whose tabs are the news categories that hold published news; the
 * category's page lists its articles, also one without a picture, and a tapped one opens; so does a workout of the day.
 */
public class MagazineFragmentTest extends MemberTestBase {

    @Test
    public void showsTheCategoriesWithNews() throws Exception {
        String member = MemberSession.newMember();
        // the club posts a Training article without a picture: the category still lists all its articles
        String token = MemberSession.login(member, MemberSession.PASSWORD).get("token").getAsString();
        MemberSession.call(token, "POST", "api/news",
                "{\"title\":\"Stretch after training\",\"is_published\":true,\"publishing\":{\"channel_mobile\":true},"
                        + "\"category\":\"cat::4833e587-9ad8-4699-89e1-c9500889ceeb\",\"sections\":[\"post-article\"]}");
        MainActivity home = MemberSession.home(member);
        // tab 5's news block opens the magazine by its labelled button
        home.findViewById(R.id.button5).performClick();
        settle(30);
        // pulled, the block lists the club's article under its title, and a tap opens it
        View block = home.getSupportFragmentManager().findFragmentByTag("HomeFragmentCommunity").requireView();
        MemberSession.pullToRefresh(block);
        RecyclerView news = block.findViewById(R.id.news_list);
        assertTrue(MemberSession.await(() -> !MemberSession.shown(home).isEmpty() && MemberSession.row(news, "Winter opening hours") != null));
        TextView newsTitle = block.findViewById(R.id.news_title);
        assertTrue(newsTitle.isShown() && newsTitle.getText().toString().equals(home.getString(R.string.news_news)));
        MemberSession.row(news, "Winter opening hours").performClick();
        assertTrue(MemberSession.shown(Robolectric.buildActivity(MagazineDetailsActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get()).contains("Winter opening hours"));
        TextView magazine = home.findViewById(R.id.button_magazine);
        assertEquals(home.getString(R.string.magazine), magazine.getText().toString());
        magazine.performClick();
        settle(30);
        MemberSession.shown(home);
        View tabs = home.getSupportFragmentManager().findFragmentByTag("MagazineFragment").requireView()
                .findViewById(R.id.categories_tabs);
        assertEquals("Training", ShadowView.innerText(tabs).trim());
        RecyclerView articles = home.findViewById(R.id.rv_main);
        articles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        articles.layout(0, 0, 1080, 1920);
        View withoutText = MemberSession.row(articles, "Stretch after training");
        assertNotNull(withoutText);
        MemberSession.row(articles, "Winter opening hours").performClick();
        MagazineDetailsActivity article = Robolectric.buildActivity(MagazineDetailsActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        settle(10);
        assertTrue(MemberSession.shown(article).contains("Winter opening hours"));
        assertTrue(shadowOf((WebView) article.findViewById(R.id.description_web)).getLastLoadDataWithBaseURL().data
                .contains("From December on the studio opens at six."));
        // its header picture (media.headers) is loaded, not the placeholder
        assertNotNull(article.findViewById(R.id.header).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
        // the article without text shows an empty body
        withoutText.performClick();
        article = Robolectric.buildActivity(MagazineDetailsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        settle(10);
        assertFalse(shadowOf((WebView) article.findViewById(R.id.description_web)).getLastLoadDataWithBaseURL().data.contains("null"));
        // a workout of the day tapped on a profile page opens the WOD screen with its title and text
        News wod = new Gson().fromJson(MemberSession.call(token, "POST", "api/news", "{\"title\":\"Burpee ladder\",\"desc\":"
                + "\"Ten rounds.\",\"is_published\":true,\"sections\":[\"post-wod\"]}"), News.class);
        BaseProfileActivity.bindActivityImage(null, null, wod, BaseProfileActivity.createActionListener(home, null), false, null, null);
        WodsDetailsActivity wodScreen = Robolectric.buildActivity(WodsDetailsActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().get();
        settle(10);
        assertTrue(MemberSession.shown(wodScreen).contains("Burpee ladder"));
        assertTrue(shadowOf((WebView) wodScreen.findViewById(R.id.description_web)).getLastLoadDataWithBaseURL().data.contains("Ten rounds."));
    }
}
