/*
 * Declares the voucher operations a finance-voucher implementation provides: single and batch
 * save, list and single lookup, and delete, each wrapped in CommonResponse. It also declares a
 * conversion that turns VoucherParams into a plain map.
 */
package com.lorlalio.business.voucher.service;

import com.lorlalio.business.accplat.originvoucher.vo.OriginVoucherVO;
import com.lorlalio.business.voucher.vo.VoucherApiQueryVO;
import com.lorlalio.business.voucher.vo.VoucherInfo;
import com.lorlalio.business.voucher.vo.VoucherParams;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.Map;

public interface IFinanceVoucherService {


    CommonResponse<VoucherInfo> save(VoucherParams voucherParams);

    CommonResponse<VoucherInfo> batchSave(VoucherParams voucherParams);

    CommonResponse<List<OriginVoucherVO>> get(VoucherInfo voucherParam);

    CommonResponse<OriginVoucherVO> getOne(VoucherApiQueryVO voucherApiQueryVO);

    CommonResponse del(VoucherInfo voucherParam);

    /**
     * Returns a bare map, not a CommonResponse, so callers get no wrapped status from it.
     */
    Map<String, Object> convertToFinanceVoucherByOriginVoucher(VoucherParams voucherParams);


}
