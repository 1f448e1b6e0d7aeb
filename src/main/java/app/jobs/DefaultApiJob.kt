package app.jobs

import de.lorletec.api.job.base.LifecycleJob2

/**
 * Passes null to LifecycleJob2 and adds no behaviour of its own.
 */
class DefaultApiJob protected constructor() : LifecycleJob2<Any>(null)
