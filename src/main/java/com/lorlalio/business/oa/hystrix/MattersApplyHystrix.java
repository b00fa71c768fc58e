/*
 * Spring component implementing IMattersApplyApi whose one method does no work and answers every
 * call with an error response, whatever the argument holds, including null.
 */
package com.lorlalio.business.oa.hystrix;

import com.lorlalio.business.oa.api.IMattersApplyApi;
import com.lorlalio.business.oa.vo.MattersApplyApiVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

@Component
public class MattersApplyHystrix implements IMattersApplyApi {
    @Override
    public CommonResponse<String> updMattersApplyUseBy(MattersApplyApiVO mattersApplyApiVO) {
        // The message reads "network problem, query failed", so callers see a failure and no data
        // changes.
        return CommonResponse.error("网络问题， " + "查询失败。");
    }
}
