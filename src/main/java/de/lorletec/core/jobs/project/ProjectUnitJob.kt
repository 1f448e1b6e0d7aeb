package de.lorletec.core.jobs.project

import androidx.lifecycle.LifecycleOwner
import de.lorletec.api.job.base.LifecycleJob

/**
 * Passes its lifecycle owner to the base job.
 */
abstract class ProjectUnitJob protected constructor(lifecycleOwner: LifecycleOwner) : LifecycleJob<Unit>(lifecycleOwner)
