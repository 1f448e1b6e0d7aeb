package aicoach

/**
 * Posted on the app's event bus when the AI training plan screen is left after its plan state
 * changed, so screens showing the plan can reload it.
 */
class AiPlanEvent {

    fun create(): AiPlanEvent = AiPlanEvent()

    companion object {
        @JvmStatic
        val instance = AiPlanEvent()
    }
}
