/*
 * Fallback for SelectApi: instead of returning an error response, it throws a BusinessException
 * with a query-failure message.
 */
package com.lorlalio.business.purchasingmanagement.hystrix;

import com.lorlalio.business.purchasingmanagement.api.SelectApi;
import com.lorlalio.business.purchasingmanagement.vo.AcceptanceVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

/**
 * The explicit bean name keeps this bean apart from the default name "selectHystrix", which
 * another class with the same simple name would also claim.
 */
@Component("purchasingmanagementSelectHystrix")
public class SelectHystrix implements SelectApi {

    public CommonResponse<AcceptanceVO> queryMaterialAcceptance(String materialId, String acceptanceDate, String orgId){
        // Callers see a thrown exception here, not an error CommonResponse.
        throw new BusinessException("网络问题,查询失败");
    }

}
