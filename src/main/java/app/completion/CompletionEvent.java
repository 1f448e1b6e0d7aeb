package app.completion;

/**
 * The data of a pusher "client-user_completion_created" event: which AI analysis finished and the
 * activity that holds its result. Read with Gson under the server's field names.
 */
public class CompletionEvent {
    public boolean is_meal_analysis;
    public boolean is_bodyscale_analysis;
    public String activity_id;
}
