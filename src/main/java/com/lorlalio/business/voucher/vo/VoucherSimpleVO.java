/*
 * Holds three strings that identify a finance voucher: its id, period and code. It is Serializable
 * so it can be written out as a whole, and equality, hashing and text form use all three fields.
 */
package com.lorlalio.business.voucher.vo;

import java.io.Serializable;

public class VoucherSimpleVO implements Serializable {
    private String financeVoucherId;
    private String financeVoucherPeriod;
    private String financeVoucherCode;

    public String getFinanceVoucherId() {
        return financeVoucherId;
    }

    public String getFinanceVoucherPeriod() {
        return financeVoucherPeriod;
    }

    public String getFinanceVoucherCode() {
        return financeVoucherCode;
    }

    public void setFinanceVoucherId(final String financeVoucherId) {
        this.financeVoucherId = financeVoucherId;
    }

    public void setFinanceVoucherPeriod(final String financeVoucherPeriod) {
        this.financeVoucherPeriod = financeVoucherPeriod;
    }

    public void setFinanceVoucherCode(final String financeVoucherCode) {
        this.financeVoucherCode = financeVoucherCode;
    }

    /**
     * Equal only to another VoucherSimpleVO whose three fields match pairwise, with null matching
     * only null. The canEqual call on the other side keeps the result symmetric when a subclass
     * narrows it.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof VoucherSimpleVO)) return false;
        final VoucherSimpleVO other = (VoucherSimpleVO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$financeVoucherId = this.getFinanceVoucherId();
        final Object other$financeVoucherId = other.getFinanceVoucherId();
        if (this$financeVoucherId == null ? other$financeVoucherId != null : !this$financeVoucherId.equals(other$financeVoucherId))
            return false;
        final Object this$financeVoucherPeriod = this.getFinanceVoucherPeriod();
        final Object other$financeVoucherPeriod = other.getFinanceVoucherPeriod();
        if (this$financeVoucherPeriod == null ? other$financeVoucherPeriod != null : !this$financeVoucherPeriod.equals(other$financeVoucherPeriod))
            return false;
        final Object this$financeVoucherCode = this.getFinanceVoucherCode();
        final Object other$financeVoucherCode = other.getFinanceVoucherCode();
        if (this$financeVoucherCode == null ? other$financeVoucherCode != null : !this$financeVoucherCode.equals(other$financeVoucherCode))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof VoucherSimpleVO;
    }

    /**
     * Uses the same 59 multiplier and 43 null marker as VoucherParams. With all three fields null
     * the result is ((1*59+43)*59+43)*59+43 = 357642, and each non-null field adds its String hash
     * instead of 43.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $financeVoucherId = this.getFinanceVoucherId();
        result = result * PRIME + ($financeVoucherId == null ? 43 : $financeVoucherId.hashCode());
        final Object $financeVoucherPeriod = this.getFinanceVoucherPeriod();
        result = result * PRIME + ($financeVoucherPeriod == null ? 43 : $financeVoucherPeriod.hashCode());
        final Object $financeVoucherCode = this.getFinanceVoucherCode();
        result = result * PRIME + ($financeVoucherCode == null ? 43 : $financeVoucherCode.hashCode());
        return result;
    }

    /**
     * Lists all three fields; a field that was never set prints as null.
     */
    @Override
    public String toString() {
        return "VoucherSimpleVO(financeVoucherId=" + this.getFinanceVoucherId() + ", financeVoucherPeriod=" + this.getFinanceVoucherPeriod() + ", financeVoucherCode=" + this.getFinanceVoucherCode() + ")";
    }
}
