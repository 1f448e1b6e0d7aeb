/*
 * Fluent exercise builder: each with- method returns the builder so calls chain.
 */
package app.callback;

public interface ExerciseBuilder {
    ExerciseBuilder withSets(int sets);
    ExerciseBuilder withRepsAndWeight(int reps, int weight);
    void reset();
    ExerciseBuilder withListener(int index, SuccessCallback listener);
}
