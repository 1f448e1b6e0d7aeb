package de.lorletec.core.jobs.routines

import androidx.lifecycle.LifecycleOwner
import de.lorletec.api.job.base.LifecycleJob2

/**
 * Passes a null lifecycle owner to the base job.
 */
class RoutinesResetJob protected constructor() : LifecycleJob2<Unit>(null as LifecycleOwner?)
