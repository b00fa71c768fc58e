/*
 * Gives fallback results for three voucher client interfaces from a single Spring bean. Each
 * method ignores its argument and returns CommonResponse.error with the same fixed network-failure
 * message. Callers therefore get an error response instead of an exception when a remote voucher
 * call cannot complete. The bean holds no state.
 */
package com.lorlalio.business.integration.hystrix;

import com.lorlalio.business.integration.api.IVoucherApi;
import com.lorlalio.business.integration.api.IYSVoucherApi;
import com.lorlalio.business.integration.api.VoucherApi;
import com.lorlalio.business.integration.vo.VoucherVO;
import com.lorlalio.business.integration.vo.YSVoucherInfo;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.Map;

import org.springframework.stereotype.Component;

@Component("integrationVoucherHystrix")
public class VoucherHystrix implements IYSVoucherApi, IVoucherApi, VoucherApi {

    @Override
    public CommonResponse<VoucherVO> addVoucher(VoucherVO voucherVO) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    /**
     * Overload that takes a VoucherVO. The Map overload below implements
     * IYSVoucherApi.queryVouchers. Both return the same error.
     */
    @Override
    public CommonResponse<Map<String, Object>> queryVouchers(VoucherVO voucherVO) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<YSVoucherInfo> save(Map<String, Object> params) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<Map<String, Object>> queryVouchers(Map<String, Object> params) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    /**
     * Delete also returns the same query-failure message, so callers cannot tell which operation
     * failed from the text alone.
     */
    @Override
    public CommonResponse del(Map<String, Object> params) {
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
