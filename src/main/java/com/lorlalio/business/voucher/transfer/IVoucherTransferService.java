/*
 * Declares one transfer step that takes VoucherParams and returns nothing.
 */
package com.lorlalio.business.voucher.transfer;

import com.lorlalio.business.voucher.vo.VoucherParams;

public interface IVoucherTransferService {

    void transfer(VoucherParams voucherParams);
}
