package de.lorletec.core.jobs.poi

import de.lorletec.api.job.base.LifecycleJob

/**
 * Built without a lifecycle owner; the base receives null.
 */
class PoiBaseJob protected constructor() : LifecycleJob<Unit>(null) {}
