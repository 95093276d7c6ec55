package com.cyritra.app.Models;


/**
 * The logged-in user and the payment method the server holds for them, as the account screen shows it.
 */
public class PaymentMethodViewModel {
    private User user;
    private PaymentMethod paymentMethod;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }
}
