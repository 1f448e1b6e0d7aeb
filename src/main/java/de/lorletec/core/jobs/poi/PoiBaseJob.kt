package de.lorletec.core.jobs.poi

import androidx.lifecycle.LifecycleOwner
import de.lorletec.api.job.base.LifecycleJob

/**
 * Abstract: a subclass supplies the lifecycle owner and execute.
 */
abstract class PoiBaseJob protected constructor(lifecycleOwner: LifecycleOwner) : LifecycleJob<Unit>(lifecycleOwner) {}
