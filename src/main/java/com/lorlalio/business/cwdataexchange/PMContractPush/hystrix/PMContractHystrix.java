/*
 * Gives IPMContractApi an implementation whose three methods ignore their arguments, call nothing,
 * and each return CommonResponse.error with the same retry-later message.
 */
package com.lorlalio.business.cwdataexchange.PMContractPush.hystrix;

import com.lorlalio.business.cwdataexchange.PMContractPush.api.IPMContractApi;
import com.lorlalio.business.cwdataexchange.PMContractPush.vo.PMContractVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Spring registers this as a bean, so it can be injected wherever an IPMContractApi is needed.
 */
@Component
public class PMContractHystrix implements IPMContractApi {

    @Override
    public CommonResponse<PMContractVO> saveContract(PMContractVO vo) {
        return CommonResponse.error("网络开小差了，请稍后重试！");
    }

    @Override
    public CommonResponse<List<PMContractVO>> queryDetail(String contractId, Integer zgbz) {
        return CommonResponse.error("网络开小差了，请稍后重试！");
    }

    @Override
    public CommonResponse<List<String>> updateContract(String contractId, Integer zgbz) {
        return CommonResponse.error("网络开小差了，请稍后重试！");
    }
}
