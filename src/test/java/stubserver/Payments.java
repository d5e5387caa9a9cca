package stubserver;

import java.time.LocalDate;

/** Test code only: the backend stand-in never pays an order; a test that needs a paying user pays one here. */
public final class Payments {
    private Payments() {
    }

    /** Pays an order, granting what its product grants. False when there is no such unpaid order. */
    public static boolean markOrderPaid(StubServer s, String orderNo) {
        synchronized (s) {
            StubServer.Order o = s.orders.get(orderNo);
            StubServer.User u = o == null ? null : s.users.get(o.userId);
            if (u == null || o.paid) return false;
            o.paid = true;
            int quantity = (Integer) o.product.get("quantity");
            if ((Integer) o.product.get("priceType") == 1) {
                LocalDate from = StubServer.vipValid(u) ? LocalDate.parse(u.vipTime) : LocalDate.now();
                u.vipTime = from.plusDays(quantity).toString();
                u.monthVip += StubServer.VIP_MONTH_SECONDS;
            } else {
                u.recharge += quantity;
                u.available += quantity;
            }
            for (Integer c : o.coupons) u.coupons.remove(c);
            return true;
        }
    }
}
