/*
 * Implements the rental API as a Spring component; a request for a contract's rental sum gets an
 * error response with no RentalSumVo, whatever the contract id.
 */
package com.lorlalio.business.rent.hystrix;

import com.lorlalio.business.rent.api.IRentRentalApi;
import com.lorlalio.business.rent.vo.RentalSumVo;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

@Component
public class RentRentalHystrix implements IRentRentalApi {


    @Override
    public CommonResponse<RentalSumVo> queryRentalMnyByContractId(Long contractId) {
        return CommonResponse.error("服务器开小差了，请重试！");
    }

}
