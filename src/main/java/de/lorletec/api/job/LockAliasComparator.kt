/*
 * Orders LockInfo items by lockAlias via compareValues; a null alias sorts first.
 */
package de.lorletec.api.job

import app.lock.model.LockInfo
import kotlin.comparisons.compareValues

class LockAliasComparator : Comparator<LockInfo> {
    override fun compare(lhs: LockInfo, rhs: LockInfo): Int {
        return compareValues(lhs.lockAlias, rhs.lockAlias)
    }
}
