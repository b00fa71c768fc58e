/*
 * Gives IContractApi callers an error response rather than an exception when the remote contract
 * query cannot complete.
 */
package com.lorlalio.business.proother.contract.hystrix;

import com.lorlalio.business.proother.contract.api.IContractApi;
import com.lorlalio.business.tender.common.vo.SignContractVo;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component("prootherContractHystrix")
public class ContractHystrix implements IContractApi {
    @Override
    public CommonResponse<List<SignContractVo>> queryContractByTargetResultId(List<String> targetResultIdList) {
        // Ignores the ids and returns an error carrying a network-failure message and no contract
        // list.
        return CommonResponse.error("网络问题，查询失败！");
    }
}
