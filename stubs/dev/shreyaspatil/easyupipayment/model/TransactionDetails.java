// Stand-in for the EasyUpiPayment library, which no registry here serves. Billing is not rebuilt:
// no UPI app is asked, and every payment answers unpaid unless a test sets the answer.
package dev.shreyaspatil.easyupipayment.model;

public class TransactionDetails {

    private final String transactionId;
    private final TransactionStatus transactionStatus;

    /**
     * Keeps only the id and status; the library also keeps the UPI reply's other fields.
     */
    public TransactionDetails(String transactionId, TransactionStatus transactionStatus) {
        this.transactionId = transactionId;
        this.transactionStatus = transactionStatus;
    }

    public TransactionStatus getTransactionStatus() {
        return transactionStatus;
    }

    @Override
    public String toString() {
        return "TransactionDetails(transactionId=" + transactionId + ", transactionStatus=" + transactionStatus + ")";
    }
}
