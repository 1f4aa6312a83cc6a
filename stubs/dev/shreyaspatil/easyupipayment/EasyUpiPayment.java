// Stand-in for the EasyUpiPayment library, which no registry here serves. Billing is not rebuilt:
// no UPI app is asked, and every payment answers unpaid unless a test sets the answer.
package dev.shreyaspatil.easyupipayment;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import dev.shreyaspatil.easyupipayment.exception.AppNotFoundException;
import dev.shreyaspatil.easyupipayment.listener.PaymentStatusListener;
import dev.shreyaspatil.easyupipayment.model.TransactionDetails;
import dev.shreyaspatil.easyupipayment.model.TransactionStatus;

public class EasyUpiPayment {

    /** What every payment reports; only a test sets anything else. */
    public static TransactionStatus answer = TransactionStatus.FAILURE;

    private final String transactionId;
    private PaymentStatusListener listener;

    private EasyUpiPayment(String transactionId) {
        this.transactionId = transactionId;
    }

    /** Answers after this returns, on the main thread, as a UPI app's result would come. */
    public void startPayment() {
        // Unlike the library, this opens no UPI app. The result is answer as it stands at this
        // call.
        TransactionDetails details = new TransactionDetails(transactionId, answer);
        new Handler(Looper.getMainLooper()).post(() -> listener.onTransactionCompleted(details));
    }

    public void setPaymentStatusListener(PaymentStatusListener listener) {
        this.listener = listener;
    }

    public static class Builder {
        private String transactionId;

        public Builder(Activity activity) {
        }

        /**
         * This and every setter except setTransactionId drop their values, which the library sends
         * to the UPI app.
         */
        public Builder setPayeeVpa(String vpa) {
            return this;
        }

        public Builder setPayeeName(String name) {
            return this;
        }

        public Builder setPayeeMerchantCode(String merchantCode) {
            return this;
        }

        public Builder setTransactionId(String transactionId) {
            this.transactionId = transactionId;
            return this;
        }

        public Builder setTransactionRefId(String transactionRefId) {
            return this;
        }

        public Builder setDescription(String description) {
            return this;
        }

        public Builder setAmount(String amount) {
            return this;
        }

        public EasyUpiPayment build() throws AppNotFoundException {
            return new EasyUpiPayment(transactionId);
        }
    }
}
