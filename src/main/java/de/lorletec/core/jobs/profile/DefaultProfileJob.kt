package de.lorletec.core.jobs.profile

import de.lorletec.api.job.base.LifecycleJob2

/**
 * Passes no lifecycle owner to the base job.
 */
class DefaultProfileJob protected constructor() : LifecycleJob2<Unit>(null)
