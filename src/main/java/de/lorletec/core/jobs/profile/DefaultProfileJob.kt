package de.lorletec.core.jobs.profile

import androidx.lifecycle.LifecycleOwner
import de.lorletec.api.job.base.LifecycleJob2

/**
 * Abstract: a subclass supplies the lifecycle owner and execute.
 */
abstract class DefaultProfileJob protected constructor(lifecycleOwner: LifecycleOwner) : LifecycleJob2<Unit>(lifecycleOwner)
