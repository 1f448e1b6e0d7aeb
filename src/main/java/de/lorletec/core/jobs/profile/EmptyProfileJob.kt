package de.lorletec.core.jobs.profile

import androidx.lifecycle.LifecycleOwner
import de.lorletec.api.job.base.LifecycleJob

/**
 * The class is abstract and its constructor protected, so only a subclass, which passes its
 * lifecycle owner, can create it.
 */
abstract class EmptyProfileJob protected constructor(lifecycleOwner: LifecycleOwner) : LifecycleJob<Unit>(lifecycleOwner)
