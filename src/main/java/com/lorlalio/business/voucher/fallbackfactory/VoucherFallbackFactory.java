/*
 * Supplies the fallback used when a remote voucher call fails. Each failure gets its own
 * VoucherHystrix whose methods share one rule: a BusinessException cause becomes an error response
 * carrying its error message, and any other cause goes to the inherited VoucherHystrix method.
 */
package com.lorlalio.business.voucher.fallbackfactory;

import com.lorlalio.business.accplat.originvoucher.vo.OriginVoucherVO;
import com.lorlalio.business.voucher.hystrix.VoucherHystrix;
import com.lorlalio.business.voucher.vo.VoucherInfo;
import com.lorlalio.business.voucher.vo.VoucherParams;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.cloud.openfeign.FallbackFactory;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * Registered as a Spring bean so it can be wired in as the fallback factory.
 */
@Component
public class VoucherFallbackFactory implements FallbackFactory<VoucherHystrix> {

    private Logger logger = LoggerFactory.getLogger(getClass());
    @Override
    public VoucherHystrix create(Throwable throwable) {
        // The anonymous instance captures this call's throwable, so each failure gets its own
        // fallback.
        return new VoucherHystrix() {
            @Override
            public CommonResponse<VoucherInfo> handleVoucher(VoucherParams voucherParams,String voucherOptFlag) {
                logger.info("3333333");
                // Logs the business error message when there is one, otherwise the throwable's own
                // message.
                logger.info(throwable instanceof BusinessException ? ((BusinessException) throwable).getErrorMsg() : throwable.getMessage());
                if (throwable instanceof BusinessException) {
                    return CommonResponse.error(((BusinessException) throwable).getErrorMsg());
                }

                // Any cause other than BusinessException, such as a timeout, is left to
                // VoucherHystrix's own handleVoucher.
                return super.handleVoucher(voucherParams,voucherOptFlag);
            }

            @Override
            public CommonResponse<VoucherInfo> save(VoucherParams voucherParams) {
                // Same rule as handleVoucher, with the failure cause not logged here.
                if (throwable instanceof BusinessException) {
                    return CommonResponse.error(((BusinessException) throwable).getErrorMsg());
                }

                return super.save(voucherParams);
            }
            @Override
            public CommonResponse<List<OriginVoucherVO>> get(VoucherInfo voucherInfo) {
                if (throwable instanceof BusinessException) {
                    return CommonResponse.error(((BusinessException) throwable).getErrorMsg());
                }

                // A non-business failure falls back to the inherited get.
                return super.get(voucherInfo);
            }

            @Override
            public CommonResponse<String> del(VoucherInfo voucherInfo) {
                if (throwable instanceof BusinessException) {
                    return CommonResponse.error(((BusinessException) throwable).getErrorMsg());
                }

                // A non-business failure falls back to the inherited del.
                return super.del(voucherInfo);
            }
        };
    }
}
