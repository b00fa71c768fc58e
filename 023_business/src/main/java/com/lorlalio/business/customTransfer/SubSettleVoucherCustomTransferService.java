/*
 * Registers a Spring-managed voucher transfer service that overrides both transfer hooks with
 * empty bodies and reports false for the origin-voucher generation flag.
 */
package com.lorlalio.business.customTransfer;

import com.lorlalio.business.voucher.transfer.BaseVoucherTransferService;
import com.lorlalio.business.voucher.transfer.IVoucherTransferService;
import com.lorlalio.business.voucher.vo.VoucherParams;

import org.springframework.stereotype.Service;

@Service
public class SubSettleVoucherCustomTransferService extends BaseVoucherTransferService implements IVoucherTransferService {


    @Override
    public void transferOriginVoucher(VoucherParams voucherParams) {

    }

    @Override
    public void transferFinanceVoucher(VoucherParams voucherParams) {

    }

    @Override
    public Boolean getIsGenerateOriginVoucherFlag(VoucherParams voucherParams){
        // The parameters are never read, so every call, even with null, gets this same constant
        // FALSE.
        return Boolean.FALSE;
    }
}
