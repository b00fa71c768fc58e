/*
 * Implements RiskitemApi as a Spring component whose only method returns an error response and
 * does no work.
 */
package com.lorlalio.business.airisk.hystrix;

import com.lorlalio.business.airisk.api.RiskitemApi;
import com.lorlalio.business.airisk.vo.RiskresultVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

@Component
public class RiskitemHystrix implements RiskitemApi {

    @Override
    public CommonResponse<RiskresultVO> saveOrUpdate(RiskresultVO saveOrUpdateVO) {
        // The argument is ignored and nothing is saved; the message reports the interface as busy.
        return CommonResponse.error("接口繁忙， 查询失败。");
    }
}
