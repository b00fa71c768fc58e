/*
 * Fallback for ISalaryApi: both methods ignore their arguments and return an error CommonResponse
 * with a fixed message, so a caller receives a failed response instead of salary data or a
 * confirmed write-back.
 */
package com.lorlalio.business.profinance.hystrix;

import com.lorlalio.business.profinance.api.ISalaryApi;
import com.lorlalio.business.profinance.vo.SalaryVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class SalaryHystrix implements ISalaryApi {

    @Override
    public CommonResponse<List<SalaryVO>> querySalaryList(Long contractId, Integer settleType, String settleDate) {
        return CommonResponse.error("查询工资单失败");
    }

    @Override
    public CommonResponse<String> writeSalarySettleId(List<Long> salaryIds, String settleId) {
        return CommonResponse.error("回写工资单结算id失败");
    }
}
