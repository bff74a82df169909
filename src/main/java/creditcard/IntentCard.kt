package creditcard

import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi
import com.alvolio.webservice.json.PaymentToken

/** Reads the card that the checkout puts in the payment screen's intent under "intent_extra_card". */
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
fun Intent.getCard(): PaymentToken? = getParcelableExtra("intent_extra_card", PaymentToken::class.java)
