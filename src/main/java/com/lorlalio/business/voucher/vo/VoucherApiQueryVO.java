/*
 * Query fields for a voucher: the finance voucher id, code and period, plus the inherited codes.
 */
package com.lorlalio.business.voucher.vo;

import lombok.Data;

@Data
public class VoucherApiQueryVO extends BaseVoucher {

    private String financeVoucherId;

    private String financeVoucherCode;

    private String financeVoucherPeriod;

}
