/*
 * Spring service bean that joins the voucher transfer framework but opts out of its work: it
 * reports that no origin voucher is generated, and both transfer steps do nothing.
 */
package com.lorlalio.business.custom.transfer;

import com.lorlalio.business.voucher.transfer.BaseVoucherTransferService;
import com.lorlalio.business.voucher.transfer.IVoucherTransferService;
import com.lorlalio.business.voucher.vo.VoucherParams;

import org.springframework.stereotype.Service;

/**
 * The explicit name lets the bean be looked up by this exact string.
 */
@Service("SubSettleVoucherCustomTransferService")
public class SubSettleVoucherCustomTransferService extends BaseVoucherTransferService implements IVoucherTransferService {

    @Override
    public Boolean getIsGenerateOriginVoucherFlag(VoucherParams voucherParams) {
        // Always false; the params are never read, so null is accepted.
        return false;
    }

    /**
     * Empty, so the params are neither read nor changed.
     */
    @Override
    public void transferOriginVoucher(VoucherParams voucherParams) {
    }

    /**
     * Also empty, so no finance voucher transfer happens here.
     */
    @Override
    public void transferFinanceVoucher(VoucherParams voucherParams) {
    }
}
