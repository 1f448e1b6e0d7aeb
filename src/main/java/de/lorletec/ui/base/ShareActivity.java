package de.lorletec.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import content.ContentType;
import content.ItemType;

import de.aiFitness.R;
import de.lorletec.core.jobs.activity.ActivityJob;
import de.lorletec.databinding.ActivityShareBinding;

import useractivity.request.ActivityRequest;

import app.country.ThemeManager;

import javax.inject.Inject;

import mention.MentionWatcher;

import org.greenrobot.eventbus.ThreadMode;

import app.callback.UserSettings2;

import app.util2.EmptyChecks;
import app.util2.ViewTints;

/**
 * Screen for writing a comment and sharing an item to the timeline. The caller reads
 * EXTRA_CUSTOM_RESULT to learn whether the share went through.
 */
public class ShareActivity extends BaseBindingActivity<ActivityShareBinding> {

    private String itemId;
    private String title;
    private ContentType shareType;

    private MentionWatcher mentionWatcher;

    private String author;
    private String imageUrl;
    private String authorAvatar;

    @Inject
    UserSettings2 user;
    @Inject
    ThemeManager themeController;

    /**
     * Set only after a result for this screen's requestId is accepted. It is read when the screen
     * finishes.
     */
    private boolean customResult;

    @NonNull
    @Override
    protected ActivityShareBinding inflateBinding(@NonNull LayoutInflater inflater) {
        return ActivityShareBinding.inflate(inflater);
    }

    @Override
    public void finish() {
        // RESULT_OK is sent on every exit, including back and home. Only EXTRA_CUSTOM_RESULT tells
        // success apart from cancel.
        Intent result = new Intent();
        result.putExtra("EXTRA_CUSTOM_RESULT", customResult);
        setResult(RESULT_OK, result);
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSupportActionBar(binding.toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle(R.string.share_on_timeline);
        }

        Intent i = getIntent();
        itemId = i.getStringExtra("EXTRA_ID");
        title = i.getStringExtra("EXTRA_TITLE");
        // EXTRA_TYPE must hold a ContentType or be absent. Any other serializable value makes this
        // cast throw.
        shareType = (ContentType) i.getSerializableExtra("EXTRA_TYPE");
        author = i.getStringExtra("EXTRA_AUTHOR");
        authorAvatar = i.getStringExtra("EXTRA_AUTHOR_AVATAR");
        imageUrl = i.getStringExtra("EXTRA_IMAGE_URL");

        if (themeController.isEnabled()) {
            themeController.applyToActivity(this, binding.toolbar);
            ViewTints.setBackgroundTintList2(themeController.getBackgroundColor(), binding.root);
        }

        // One request manager, bound to this activity, loads all three images.
        RequestManager rb = Glide.with(this);
        rb.load(user.getUser().getAvatar()).into(binding.avatar);
        binding.author.setText(user.getUser().getName());

        if (!EmptyChecks.isEmptyString(imageUrl)) {
            binding.sourceImage.setVisibility(View.VISIBLE);
            rb.load(imageUrl).into(binding.sourceImage);
        }

        // The author avatar loads only when an author name exists. Without a name, both source
        // author views are removed from the layout.
        if (!EmptyChecks.isEmptyString(author)) {
            binding.sourceAuthor.setText(author);
            rb.load(authorAvatar).into(binding.sourceAvatar);
        } else {
            binding.sourceAuthor.setVisibility(View.GONE);
            binding.sourceAvatar.setVisibility(View.GONE);
        }

        binding.sourceText.setText(title);

        mentionWatcher = new MentionWatcher(this, binding.root, binding.text, binding.emotions);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateActivityEvent(ActivityRequest r) {
        // When handleResult reports true, the screen stays open. Otherwise success is recorded and
        // the screen closes.
        if (handleResult(r, requestId)) return;
        customResult = true;
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.share:
                shareToTimeline();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void shareToTimeline() {
        showProgress(true);
        // The job carries requestId so that the reply event can be matched in
        // onCreateActivityEvent.
        submitJob(ActivityJob.createBuilder(requestId)
                .setTargetType(shareType).setActivityType(ItemType.SHARE)
                .setBody(binding.text.getText().toString()).setTag(itemId).build());
    }
}
