/*
 * Registers a Spring bean implementing IPromarketProjectSetApi whose every method ignores its
 * arguments and immediately returns CommonResponse.error with a fixed network-problem message, so
 * callers get an error response instead of project-set data.
 */
package com.lorlalio.business.market.hystrix;

import com.lorlalio.business.market.api.IPromarketProjectSetApi;
import com.lorlalio.business.market.vo.ProjectSetVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

@Component
public class PromarketProjectSetHystrix implements IPromarketProjectSetApi {
    @Override
    public CommonResponse<ProjectSetVO> saveOrUpdateProjectSetVO(ProjectSetVO projectPoolSetVO) {
        // Nothing is saved; the message reports that the update failed.
        return CommonResponse.error("网络问题，修改失败！");
    }

    @Override
    public CommonResponse<ProjectSetVO> queryDetailBySourceId(Long sourceId) {
        return CommonResponse.error("网络问题，查询失败！");
    }

    @Override
    public CommonResponse<ProjectSetVO> queryDetailByCode(String code) {
        return CommonResponse.error("网络问题，查询失败！");
    }

    @Override
    public CommonResponse<String> pushProjectPoolSet(ProjectSetVO projectSetVO, String billTypeCode) {
        // Neither the VO nor billTypeCode is used; the push simply reports failure.
        return CommonResponse.error("网络问题，推送失败！");
    }
}
