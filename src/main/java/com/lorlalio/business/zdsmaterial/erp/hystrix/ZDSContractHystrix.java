/*
 * Implements the contract interface by answering the lookup of contracts by tender id with an
 * error response. That response says the service is temporarily unavailable and carries no ids.
 */
package com.lorlalio.business.zdsmaterial.erp.hystrix;

import com.lorlalio.business.zdsmaterial.erp.api.IZDSContractApi;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class ZDSContractHystrix implements IZDSContractApi {

    @Override
    public CommonResponse<List<Long>> getContractByTenderId(Long tenderId) {
        return CommonResponse.error("查询合同失败，服务暂时不可用");
    }
}
