// Part of the backend stand-in (stubs/backend/): the replaced backend's health import and AI coaching
// endpoints that do more than store and read: a workout imported from Health Connect, or a meal,
// posted on the member's profile, is kept as an activity of the member (the activity lists read it back, the
// import's changes and deletes reach it by its id). The AI meal analysis is a service not rebuilt: a
// meal typed as text gets the values of the foods its words name (backend/health-ai.json, times a
// number before the word), a meal photo none, is added to the member's calorie count of the day, and the
// completion is announced on the member's realtime channel a moment later; a meal entered by hand is added
// to that count, and the count edited by hand is set to its values. Polar Flow, a sign-in service not rebuilt:
// its authorisation page (polar/authorize) connects the member's account when the browser opens it;
// the status reads it back, and a disconnect undoes it. The AI coach's chat, a service not rebuilt: in
// the conversation with a chatbot studio, a moment after the member's message the bot answers by plain
// rules from it (the values of the foods the message names, or how to ask for them). The AI training
// and nutrition plans, a service not rebuilt: asked for (by the web onboarding, or after a body check),
// a plan is made by plain rules from the member's onboarding answers; the fit points a finished
// training-plan day earns are the project's setting. A coach's plans to buy are the membership plans of
// the coach's project (buying them is the web portal's payment page, not rebuilt).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

final class HealthAiRoutes implements Routes {
    private static final String[] NUTRIENTS = {"calories", "carbohydrate", "protein", "fat", "fiber"};
    /** The day's count: the nutrients and the training's calories, which only an entry by hand carries. */
    private static final String[] COUNTED = {"calories", "carbohydrate", "protein", "fat", "fiber", "exercise_calories"};

    private final Store store;
    private final CommunityRoutes community;

    HealthAiRoutes(Store store, CommunityRoutes community) {
        this.store = store;
        this.community = community;
    }

    @Override
    public boolean handle(Call call) throws IOException {
        if (call.is("POST", 4) && "conversation".equals(call.segment(1)) && "messages".equals(call.segment(3))) {
            answerAsBot(call);
            // the community routes keep the member's message
            return false;
        }
        if (call.is("POST", 3) && Store.isId(call.segment(1)) && List.of("workout", "meal").contains(call.segment(2))) {
            JsonObject workout = call.bodyObject();
            workout.addProperty("activity_type", call.segment(2));
            workout.addProperty("target", call.segment(1));
            call.send(201, store.create("activity", workout, call.requireMember().profileId()));
        } else if (call.is("GET", 3) && call.path.equals("api/polar/auth")) {
            JsonObject link = new JsonObject();
            link.addProperty("link", "http://" + call.header("Host") + "/polar/authorize?profile=" + call.requireMember().profileId());
            call.send(200, link);
        } else if (call.is("GET", 2) && call.path.equals("polar/authorize") && store.get(call.query.get("profile")) != null) {
            polarConnected(call.query.get("profile"), true);
            call.sendBytes(200, "text/html", "<html><body>Polar Flow connected</body></html>".getBytes(StandardCharsets.UTF_8));
        } else if (call.is("GET", 3) && call.path.equals("api/polar/status")) {
            JsonObject status = new JsonObject();
            JsonElement connected = store.get(call.requireMember().profileId()).get("polar_connected");
            status.addProperty("status", connected != null && connected.getAsBoolean() ? "connected" : "disconnected");
            call.send(200, status);
        } else if (call.is("GET", 3) && call.path.equals("api/polar/disconnect")) {
            polarConnected(call.requireMember().profileId(), false);
            call.send(200, new JsonObject());
        } else if (call.is("POST", 2) && call.path.equals("api/activity") && "calories".equals(call.bodyString("activity_type"))) {
            String me = call.requireMember().profileId();
            JsonObject entry = store.create("activity", call.bodyObject(), me);
            countToday(me, entry.getAsJsonObject("calories_data"), Json.str(entry, "_id"), "manual_edit".equals(Json.str(entry, "sub_type")));
            call.send(201, entry);
        } else if (call.is("POST", 4) && call.path.equals("api/chatbot/completion-nb/profiling")
                && "meal".equals(call.bodyString("type")) && (call.bodyString("text") != null || call.bodyString("image") != null)) {
            // a photo is not looked at: its meal has no values
            JsonObject meal = analyseMeal(call.bodyString("text") != null ? call.bodyString("text") : "Meal photo");
            String me = call.requireMember().profileId();
            meal.addProperty("activity_type", "meal");
            meal.addProperty("sub_type", "meal_analysis");
            meal.addProperty("target", me);
            String mealId = Json.str(store.create("activity", meal, me), "_id");
            countToday(me, meal, mealId, false);
            JsonObject done = new JsonObject();
            done.addProperty("is_meal_analysis", true);
            done.addProperty("activity_id", mealId);
            // the analysis takes its time: the waiting screen hears of it a moment later
            CompletableFuture.delayedExecutor(2, TimeUnit.SECONDS)
                    .execute(() -> community.send(me, "client-user_completion_created", done));
            call.send(200, new JsonObject());
        } else if (call.is("POST", 4) && call.path.equals("api/chatbot/completion-nb/profiling")
                && List.of("training", "nutrition").contains(call.bodyString("type"))) {
            makePlan(call.requireMember().profileId(), "training".equals(call.bodyString("type")));
            call.send(200, new JsonObject());
        } else if (call.is("GET", 4) && "profile".equals(call.segment(1)) && "fitpoint-settings".equals(call.segment(3))) {
            JsonObject project = store.get(call.query.getOrDefault("project", ""));
            JsonObject settings = new JsonObject();
            settings.add("training_plan_done_daily", project == null ? null : project.get("training_plan_done_daily"));
            call.send(200, settings);
        } else if (call.is("GET", 2) && "membership-plan".equals(call.segment(1))) {
            List<JsonObject> plans = store.all("membership-plan");
            plans.removeIf(plan -> !String.valueOf(call.query.get("project")).equals(Json.str(plan, "project")));
            call.send(200, Query.list(plans, call.query, store));
        } else {
            return false;
        }
        return true;
    }

    /**
     * The AI coach's plan, made anew by plain rules from the member's onboarding answers (api/prob, named by the
     * profile's profile_onboarding): a completed completion activity, and for training a workout plan of the
     * answered days a week (3 when unanswered), 4 weeks for beginners or 8, 30-45 or 45-60 minutes a day; the
     * answers then count as a completed onboarding.
     */
    private void makePlan(String me, boolean training) {
        JsonObject completion = new JsonObject();
        completion.addProperty("activity_type", training ? "completion" : "conversation-summary");
        completion.addProperty("sub_type", training ? "workout" : "nutritionist");
        completion.addProperty("status", "completed");
        completion.addProperty("target", me);
        String completionId = Json.str(store.create("activity", completion, me), "_id");
        String answersId = Json.str(store.get(me), "profile_onboarding");
        JsonObject answers = answersId == null ? null : store.get(answersId);
        if (answers == null) {
            answers = store.create("prob", new JsonObject(), me);
            JsonObject link = new JsonObject();
            link.add("profile_onboarding", answers.get("_id"));
            store.update(me, link);
        }
        if (training) {
            JsonObject workout = answers.has("workout") ? answers.getAsJsonObject("workout") : new JsonObject();
            int days = workout.has("days_per_week") ? Math.min(7, workout.get("days_per_week").getAsInt()) : 0;
            days = days > 0 ? days : 3;
            boolean beginner = !workout.has("fitness_level") || "beginner".equals(Json.str(workout, "fitness_level"));
            JsonObject plan = new JsonObject();
            plan.addProperty("title", (workout.has("personal_goal") ? Json.str(workout, "personal_goal") : "fitness") + " plan");
            plan.addProperty("weeks", beginner ? 4 : 8);
            plan.addProperty("days", days);
            JsonArray durations = new JsonArray();
            for (int i = 0; i < days; i++) {
                JsonObject minutes = new JsonObject();
                minutes.addProperty("min", beginner ? 30 : 45);
                minutes.addProperty("max", beginner ? 45 : 60);
                durations.add(minutes);
            }
            plan.add("durations", durations);
            JsonObject progress = new JsonObject();
            progress.add("completed", new JsonArray());
            plan.add("progress", progress);
            plan.addProperty("profile", me);
            plan.addProperty("completion", completionId);
            store.create("workout", plan, me);
        }
        JsonObject done = new JsonObject();
        done.addProperty(training ? "workout_quiz_completed" : "quiz_completed", Store.now());
        store.update(Json.str(answers, "_id"), done);
    }

    /** In a chatbot studio's conversation, the bot answers the member's message a moment later. */
    private void answerAsBot(Call call) throws IOException {
        JsonObject conversation = store.get(call.segment(2));
        JsonObject poi = conversation == null || Json.str(conversation, "poi") == null ? null : store.get(Json.str(conversation, "poi"));
        String text = call.bodyString("body_str");
        if (poi == null || !poi.has("chatbot") || text == null || call.member == null) {
            return;
        }
        String me = call.member.profileId();
        JsonObject meal = analyseMeal(text);
        JsonObject answer = new JsonObject();
        answer.addProperty("activity_type", "message");
        answer.addProperty("target", Json.str(conversation, "_id"));
        answer.add("members", conversation.get("members"));
        answer.addProperty("is_send", true);
        answer.addProperty("body_str", meal.get("calories").getAsInt() > 0
                ? "That is about " + meal.get("calories").getAsInt() + " kcal: " + meal.get("protein").getAsInt() + " g protein, "
                + meal.get("carbohydrate").getAsInt() + " g carbohydrate, " + meal.get("fat").getAsInt() + " g fat."
                : "Tell me what you ate, for example \"2 eggs and toast\", and I will count its calories.");
        CompletableFuture.delayedExecutor(1, TimeUnit.SECONDS).execute(() -> {
            answer.addProperty("date_send", Store.now());
            JsonObject created = store.create("activity", answer, Json.str(poi, "manager_profile"));
            community.send(me, "client-message_incoming", created);
        });
    }

    private void polarConnected(String profile, boolean connected) {
        JsonObject change = new JsonObject();
        change.addProperty("polar_connected", connected);
        store.update(profile, change);
    }

    /** The meal's name and values: each word that names a food adds its values, times a number before it. */
    private JsonObject analyseMeal(String text) {
        JsonObject meal = new JsonObject();
        meal.addProperty("name", text);
        for (String nutrient : NUTRIENTS) {
            meal.addProperty(nutrient, 0);
        }
        String[] words = text.toLowerCase().split("[^a-z0-9]+");
        for (int i = 0; i < words.length; i++) {
            for (JsonObject food : store.all("food")) {
                if (words[i].startsWith(Json.str(food, "title"))) {
                    int times = i > 0 && words[i - 1].matches("[0-9]+") ? Integer.parseInt(words[i - 1]) : 1;
                    for (String nutrient : NUTRIENTS) {
                        meal.addProperty(nutrient, meal.get(nutrient).getAsInt() + times * food.get(nutrient).getAsInt());
                    }
                }
            }
        }
        return meal;
    }

    /** Adds the meal to the member's calorie count of today (made on the day's first meal), or, edited, sets the count to it. */
    private void countToday(String me, JsonObject meal, String mealId, boolean edited) {
        String today = Store.now().substring(0, 10);
        JsonObject day = null;
        for (JsonObject a : store.all("activity")) {
            if ("calorie_counting".equals(Json.str(a, "activity_type")) && me.equals(Json.str(a, "owner"))
                    && Json.str(a, "created").startsWith(today)) {
                day = a;
            }
        }
        if (day == null) {
            JsonObject counting = new JsonObject();
            counting.addProperty("activity_type", "calorie_counting");
            counting.addProperty("target", me);
            JsonObject data = new JsonObject();
            for (String nutrient : COUNTED) {
                data.addProperty(nutrient, 0);
            }
            data.add("history", new JsonArray());
            counting.add("calories_data", data);
            day = store.create("activity", counting, me);
        }
        JsonObject data = day.getAsJsonObject("calories_data");
        JsonObject entry = new JsonObject();
        for (String nutrient : COUNTED) {
            int value = meal.has(nutrient) ? meal.get(nutrient).getAsInt() : 0;
            data.addProperty(nutrient, (edited ? 0 : data.get(nutrient).getAsInt()) + value);
            entry.addProperty(nutrient, value);
        }
        entry.addProperty("date", Store.now());
        entry.addProperty("target", mealId);
        data.getAsJsonArray("history").add(entry);
        JsonObject change = new JsonObject();
        change.add("calories_data", data);
        store.update(Json.str(day, "_id"), change);
    }
}
