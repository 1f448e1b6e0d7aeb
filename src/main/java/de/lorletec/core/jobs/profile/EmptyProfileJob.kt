package de.lorletec.core.jobs.profile

import de.lorletec.api.job.base.LifecycleJob

/**
 * The class is final and its constructor protected, so no outside code can create it; it passes
 * null where other jobs pass a lifecycle owner.
 */
class EmptyProfileJob protected constructor() : LifecycleJob<Unit>(null)
