package de.lorletec.ui.profile.edit.training;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.health.ProfileField;
import de.aiFitness.R;
import de.lorletec.LorleTecApp;
import de.lorletec.core.jobs.auth.SignedInTestBase;

/** Job 51: a weight entered with its date is stored, becomes the member's weight and shows in the weight history. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LorleTecApp.class)
public class HistoricItemFragmentTest extends SignedInTestBase {
    @Test
    public void aSavedWeightShowsInTheHistory() throws Exception {
        signIn();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        HistoricItemFragment item = new HistoricItemFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_TYPE", "weight");
        args.putFloat("EXTRA_VALUE", 80.5f);
        item.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, item).commitNow();
        item.requireView().findViewById(R.id.save).performClick();
        await(() -> item.profileStore.getUser().getBodyProfile().weight() == 80.5f);

        TrainingHistoryFragment history = new TrainingHistoryFragment();
        Bundle type = new Bundle();
        type.putSerializable("EXTRA_TYPE", ProfileField.training_weight);
        history.setArguments(type);
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, history).commitNow();
        RecyclerView rows = history.requireView().findViewById(R.id.main_list);
        await(() -> rows.getChildCount() > 0);
        View row = rows.getChildAt(0);
        assertEquals("80,5 kg", ((TextView) row.findViewById(R.id.value)).getText().toString());
    }
}
