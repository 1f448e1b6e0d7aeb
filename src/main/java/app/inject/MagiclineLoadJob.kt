/*
 * Runs one Magicline request per execution, picking it by which callback was set: the challenge
 * callback wins over the referral callback, and the balance is loaded when neither is set. Each
 * setter returns the job itself, so a caller can chain a setter before queuing the job. Each
 * branch casts the response data to its expected type and hands the result, possibly null, to
 * runUi for delivery.
 */
package app.inject

import androidx.lifecycle.LifecycleOwner
import de.lorletec.api.job.base.LifecycleJob2
import de.lorletec.core.api.interfaces.ProfileApi
import kotlinx.coroutines.CoroutineScope
import app.callback.UserSettings2
import app.util2.Equality
import app.magicline.AccountBalance
import app.magicline.ChallengeImageResponse
import app.magicline.ReferralCodesResponse
import javax.inject.Inject

/**
 * Loads one of the Magicline values: challenge image, referral code or balance, depending on
 * which callback was set via [setChallengeCallback], [setReferralCallback] or [setBalanceCallback].
 */
class MagiclineLoadJob(lifecycleOwner: LifecycleOwner) : LifecycleJob2<Unit>(lifecycleOwner) {
    @Inject lateinit var api: ProfileApi
    @Inject lateinit var settings: UserSettings2

    private var referralCallback: ((String?) -> Unit)? = null
    private var balanceCallback: ((AccountBalance?) -> Unit)? = null
    private var challengeCallback: ((String?) -> Unit)? = null

    fun setBalanceCallback(uiCallback: ((AccountBalance?) -> Unit)): MagiclineLoadJob {
        balanceCallback = uiCallback
        return this
    }

    fun setReferralCallback(uiCallback: ((String?) -> Unit)): MagiclineLoadJob {
        referralCallback = uiCallback
        return this
    }

    fun setChallengeCallback(uiCallback: ((String?) -> Unit)): MagiclineLoadJob {
        challengeCallback = uiCallback
        return this
    }

    override suspend fun execute(scope: CoroutineScope) {
        when {
            // Branch order matters: if more than one callback is set, only the first match runs.
            challengeCallback != null -> {
                val result = api.loadMagiclineChallengeImage().data as ChallengeImageResponse?
                // Kept as the cached "your year" image that YearInReviewFragment shows first.
                prefs.edit().putString("magicline_your_year", result?.challenge_image).apply()
                runUi(challengeCallback, result?.challenge_image)
            }

            referralCallback != null -> {
                val result = api.loadMagiclineReferralCodes().data as ReferralCodesResponse?
                val code = result?.code
                // Settings are written and saved only when the loaded code differs from the stored
                // one, so repeated loads with an unchanged code skip the save.
                if (!Equality.equalStrings(code, settings.user.referralCode)) {
                    settings.user.referralCode = code
                    settings.save()
                }
                runUi(referralCallback, code)
            }

            else -> {
                // This branch is also reached when no balance callback was set, and the balance is
                // still fetched.
                val result = api.loadMagiclineBalance().data as AccountBalance?
                runUi(balanceCallback, result)
            }
        }
    }
}
