/*
 * Closed set of singleton states for the AI screen, allowing exhaustive when checks.
 */
package de.lorletec.ui.home.blocks.ai

sealed interface AiState {
   data object Loading : AiState
   data object NoConsent : AiState
   data object NoOnboardingCompleted : AiState
   data object NoSubscription : AiState
   data object OnDataAvailable : AiState
   data object StateNotSet : AiState
}
