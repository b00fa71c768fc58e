/*
 * Fallback for IOddSyncApi. Each of its seven methods ignores its arguments and returns an error
 * CommonResponse with one fixed network-failure message. Typed results such as OddVO, Boolean or
 * OddSyncVo are never filled.
 */
package com.lorlalio.business.sync.hystrix;

import com.lorlalio.business.sync.api.IOddSyncApi;
import com.lorlalio.business.sync.vo.OddSyncVo;
import com.lorlalio.business.sync.vo.OddVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

@Component
public class OddSynvHystrix implements IOddSyncApi {

    @Override
    public CommonResponse<OddVO> syncOdd(OddVO entity) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<Boolean> syncFlag(Long id) {
        // The Boolean result is absent here, not false, so reading it unchecked gives null.
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<Boolean> delSync(Long oddId) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<OddSyncVo> updateStatus(Integer day) {
        // The day argument is dropped, and no OddSyncVo lists come back.
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<String> syncOddImport(OddVO entity) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<String> nameContain(OddVO entity) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<String> codeContain(String pkContract, String pkAmountlist) {
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
