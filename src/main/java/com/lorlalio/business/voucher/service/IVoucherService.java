/*
 * A generic contract for handling voucher parameters of type T under a given operation flag.
 */
package com.lorlalio.business.voucher.service;

import com.lorlalio.framework.core.response.CommonResponse;

/**
 * @ClassName IVoucherService
 * @Desc 凭证接口服务类
 */
public interface IVoucherService<T> {

    CommonResponse handleVoucher(T voucherParams, String voucherOptFlag);
}
