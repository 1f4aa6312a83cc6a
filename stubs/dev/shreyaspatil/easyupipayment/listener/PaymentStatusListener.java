// Stand-in for the EasyUpiPayment library, which no registry here serves. Billing is not rebuilt:
// no UPI app is asked, and every payment answers unpaid unless a test sets the answer.
package dev.shreyaspatil.easyupipayment.listener;

import dev.shreyaspatil.easyupipayment.model.TransactionDetails;

public interface PaymentStatusListener {

    void onTransactionCompleted(TransactionDetails transactionDetails);

    void onTransactionCancelled();
}
