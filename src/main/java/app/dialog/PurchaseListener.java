package app.dialog;

/**
 * What the purchase prompt's two choices do: buy a membership, or go on without one.
 */
public interface PurchaseListener {
    void onPurchaseClick();

    void onPurchaseClose();
}
