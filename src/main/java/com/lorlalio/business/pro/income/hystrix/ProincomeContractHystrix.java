/*
 * Implements IProincomeContractApi with no remote call. queryContranctMny ignores projectId and
 * always returns an error response that reports a network failure, never data.
 */
package com.lorlalio.business.pro.income.hystrix;

import com.lorlalio.business.pro.income.api.IProincomeContractApi;
import com.lorlalio.business.pro.income.vo.ContractRegisterVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

@Component
public class ProincomeContractHystrix implements IProincomeContractApi {

    @Override
    public CommonResponse<ContractRegisterVO> queryContranctMny(Long projectId) {
        return CommonResponse.error("网络问题，查询失败。");
    }
}
