/*
 * Fallback bean for IContractApi. Every method ignores its arguments and returns
 * CommonResponse.error with the same fixed retry message, so the caller gets a failed response
 * with no data instead of an exception.
 */
package com.lorlalio.business.prosub.hystrix;

import com.lorlalio.business.prosub.api.IContractApi;
import com.lorlalio.business.prosub.vo.ContractVO;
import com.lorlalio.business.prosub.vo.SourceBliVO;
import com.lorlalio.business.tender.common.vo.SignContractVo;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class ContractHystrix implements IContractApi {

    @Override
    public CommonResponse<ContractVO> updatePerformanceStatusById(ContractVO vo) {
        // The same message string appears in each of the five methods, so changing the wording
        // means editing all five.
        return CommonResponse.error("服务器开小差了，请重试！");
    }

    @Override
    public CommonResponse<String> getLinkUrl(Long contractId) {
        return CommonResponse.error("服务器开小差了，请重试！");
    }

    @Override
    public CommonResponse<SourceBliVO> getSourceBliVO(Long supplierId, String dateIn) {
        return CommonResponse.error("服务器开小差了，请重试！");
    }

    @Override
    public CommonResponse<ContractVO> updateFilingStatus(ContractVO vo) {
        return CommonResponse.error("服务器开小差了，请重试！");
    }

    @Override
    public CommonResponse<List<SignContractVo>> queryContractByTargetResultId(List<String> targetResultIdList) {
        return CommonResponse.error("服务器开小差了，请重试！");
    }
}
