package de.lorletec.ui.ai

/**
 * States of the AI plan screen. Each is a data object, so callers compare with == or != and a when
 * over the sealed interface can be exhaustive. The QuizCompleted* and Meal* groups are set by
 * different web bridges, so adding a state means checking both.
 */
sealed interface AiState {
    /** Initial state - ready to start the quiz. */
    data object ReadyToStart : AiState

    /** User started the quiz. */
    data object ChatStarted : AiState

    /** Quiz completed, but the plan has not been created yet. */
    data object QuizCompletedPlanNotCreated : AiState

    /** Quiz completed, generation was already started when the screen opened. */
    data object QuizCompletedGenerationStartedOnOpen : AiState

    /** Quiz completed, generated plan ready. */
    data object QuizCompletedGenerationCompleted : AiState

    /** Quiz completed, but generation failed. */
    data object QuizCompletedGenerationFailed : AiState

    /** Quiz completed, but generation failed with a specific error code (e.g. 4301). */
    data object QuizCompletedGenerationFailedWithError : AiState

    /** Quiz completed, generation in progress. */
    data object QuizCompletedGenerationStarted : AiState

    /** AI plan completed. */
    data object AiCompleted : AiState

    /** User has not given consent. */
    data object NoConsent : AiState

    /** Subscription is required to start the AI quiz. */
    data object NoSubscription : AiState

    /** Status is being loaded from the backend. */
    data object LoadingStatus : AiState

    /** Meals plan generation started. */
    data object MealGenerationStarted : AiState

    /** Meals plan generation completed successfully. */
    data object MealGenerationCompleted : AiState

    /** Meals plan generation failed. */
    data object MealGenerationFailed : AiState

}
