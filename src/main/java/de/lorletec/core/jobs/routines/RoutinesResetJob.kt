package de.lorletec.core.jobs.routines

import androidx.lifecycle.LifecycleOwner
import de.lorletec.api.job.base.LifecycleJob2

/**
 * Passes its lifecycle owner to the base job.
 */
abstract class RoutinesResetJob protected constructor(lifecycleOwner: LifecycleOwner) : LifecycleJob2<Unit>(lifecycleOwner)
