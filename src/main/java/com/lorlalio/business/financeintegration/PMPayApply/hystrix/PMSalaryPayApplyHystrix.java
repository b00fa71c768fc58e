/*
 * Acts as the Feign fallback for IPMSalaryPayApplyApi. Unlike the other fallbacks here, both
 * methods return null instead of an error response. A caller reached through this fallback gets no
 * CommonResponse at all and must handle null.
 */
package com.lorlalio.business.financeintegration.PMPayApply.hystrix;

import com.lorlalio.business.financeintegration.PMPayApply.api.IPMSalaryPayApplyApi;
import com.lorlalio.business.financeintegration.PMPayApply.vo.PMSalaryPayApplyVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

@Component
public class PMSalaryPayApplyHystrix implements IPMSalaryPayApplyApi {

    @Override
    public CommonResponse<PMSalaryPayApplyVO> salaryTakeEffect(PMSalaryPayApplyVO salaryPayApplyVO) {
        return null;
    }

    @Override
    public CommonResponse<PMSalaryPayApplyVO> salaryAbandonOrClose(PMSalaryPayApplyVO salaryPayApplyVO) {
        return null;
    }
}
