/*
 * Implements IInstoreApi with six stub methods that ignore their argument, keep no state and make
 * no remote call. Each method returns CommonResponse.error with the same fixed network-failure
 * message, so callers can invoke them in any order, even with null arguments. As a Spring
 * @Component, the class is registered by component scanning.
 */
package com.lorlalio.business.sealm.hyxtrix;

import com.lorlalio.business.sealm.api.IInstoreApi;
import com.lorlalio.business.sealm.vo.YysqVO;
import com.lorlalio.business.sealm.vo.YzdjVO;
import com.lorlalio.business.sealm.vo.ZcyysqVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

@Component
public class InstoreHystrix implements IInstoreApi {
    @Override
    public CommonResponse<String> addYysq(YysqVO vo) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<String> addYzdj(YzdjVO vo) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<Long> selcetYzBgr(String yzbh) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<String> addHtyysq(ZcyysqVO vo) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<String> addHtyysqbydetail(ZcyysqVO vo) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<YzdjVO> selectYzxxByCode(String yzbh) {
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
