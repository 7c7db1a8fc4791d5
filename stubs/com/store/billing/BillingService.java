/*
 * Stand-in for the carrier's billing service, which cannot be had here. It answers every purchase
 * as unpaid; only a test's own call to setPaid makes it answer paid.
 */
package com.store.billing;

public class BillingService {
    private static boolean paid;

    /** For tests only. */
    public static void setPaid(boolean answer) {
        paid = answer;
    }

    /** Asks to buy a product; true when it was paid. */
    public static boolean buy(int productId) {
        return paid;
    }
}
