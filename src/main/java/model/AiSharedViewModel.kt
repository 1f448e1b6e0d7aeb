package model

import androidx.lifecycle.ViewModel

/**
 * View model scoped to the activity that hosts the AI fragments, so they share one instance.
 */
class AiSharedViewModel : ViewModel()
