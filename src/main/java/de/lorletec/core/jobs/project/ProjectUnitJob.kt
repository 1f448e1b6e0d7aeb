package de.lorletec.core.jobs.project

import androidx.lifecycle.LifecycleOwner
import de.lorletec.api.job.base.LifecycleJob

/**
 * Passes a null lifecycle owner to the base job.
 */
class ProjectUnitJob protected constructor() : LifecycleJob<Unit>(null as LifecycleOwner?)
