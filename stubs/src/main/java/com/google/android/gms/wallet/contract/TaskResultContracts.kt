// Stand-in for Google Pay's activity-result contract (play-services-wallet, not served): the sheet's task is
// already complete here (see PaymentsClient), so its result comes back at once, with no activity to start.
package com.google.android.gms.wallet.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData

class ApiTaskResult<T>(val result: T?, val status: Status)

object TaskResultContracts {
    class GetPaymentDataResult : ActivityResultContract<Task<PaymentData>, ApiTaskResult<PaymentData>>() {

        override fun getSynchronousResult(context: Context, input: Task<PaymentData>): SynchronousResult<ApiTaskResult<PaymentData>> =
            SynchronousResult(
                if (input.isSuccessful) ApiTaskResult(input.result, Status(CommonStatusCodes.SUCCESS))
                else ApiTaskResult(null, Status(AutoResolveHelper.RESULT_ERROR))
            )

        override fun createIntent(context: Context, input: Task<PaymentData>): Intent = Intent()

        override fun parseResult(resultCode: Int, intent: Intent?): ApiTaskResult<PaymentData> =
            ApiTaskResult(null, Status(CommonStatusCodes.CANCELED))
    }
}
