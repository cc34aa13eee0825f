/*
 * Describes how a charge is computed as two groups of boolean flags: Amount says whether the value
 * is fixed or a percentage, and Method says whether it applies per amount, per booking or per
 * night. The flags are independent primitives that default to false, and nothing here enforces
 * that exactly one flag in a group is set.
 */
package com.mobile.oway.myapplication.hotel.response.listResponse;

import java.io.Serializable;

public class Calculation implements Serializable {


    Amount amount;
    Method method;

    public Amount getAmount() {
        return amount;
    }

    public Method getMethod() {
        return method;
    }

    public void setAmount(Amount amount) {
        this.amount = amount;
    }

    public void setMethod(Method method) {
        this.method = method;
    }

    /**
     * Amount and Method are inner classes, so each instance is tied to an enclosing Calculation.
     */
    public class Amount implements Serializable {
        boolean fix;
        boolean percent;

        public boolean isFix() {
            return fix;
        }

        public boolean isPercent() {
            return percent;
        }

        public void setFix(boolean fix) {
            this.fix = fix;
        }

        public void setPercent(boolean percent) {
            this.percent = percent;
        }
    }

    public class Method implements Serializable {
        private boolean perAmount;
        private boolean perBooking;
        private boolean perNight;

        public boolean isPerAmount() {
            return perAmount;
        }

        public boolean isPerBooking() {
            return perBooking;
        }

        public boolean isPerNight() {
            return perNight;
        }

        public void setPerAmount(boolean perAmount) {
            this.perAmount = perAmount;
        }

        public void setPerBooking(boolean perBooking) {
            this.perBooking = perBooking;
        }

        public void setPerNight(boolean perNight) {
            this.perNight = perNight;
        }
    }
}
