package app.jobs

import androidx.lifecycle.LifecycleOwner
import de.lorletec.api.job.base.LifecycleJob2

/**
 * Passes its lifecycle owner to LifecycleJob2 and adds no behaviour of its own.
 */
abstract class DefaultApiJob protected constructor(lifecycleOwner: LifecycleOwner) : LifecycleJob2<Any>(lifecycleOwner)
