/*
 * Spring-registered implementation of ICheckApi whose single method returns a fixed error response
 * instead of performing any save or update.
 */
package com.lorlalio.business.tradematerial.check.hystrix;

import com.lorlalio.business.tradematerial.check.api.ICheckApi;
import com.lorlalio.business.tradematerial.check.vo.CheckVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

@Component
public class ICheckHystrix implements ICheckApi {

    @Override
    public CommonResponse<CheckVO> saveOrUpdateApi(CheckVO saveOrUpdateVO) {
        // The passed CheckVO is never read, so every call, even with null, returns this same
        // error.
        return CommonResponse.error("系统网络问题， 查询失败。");
    }
}
