/*
 * Fallback for the IOutputValueApi Feign client. When the remote call fails, getSumByOrgIds
 * returns an error response carrying a network-failure message instead of throwing.
 */
package com.lorlalio.business.outputvalcount.hystrix;

import com.lorlalio.business.outputvalcount.api.IOutputValueApi;
import com.lorlalio.business.outputvalcount.vo.OutputValDTO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.math.BigDecimal;
import java.util.HashMap;

import org.springframework.stereotype.Component;

@Component
public class OutputValueHystrix implements IOutputValueApi {

    @Override
    public CommonResponse<HashMap<Long, BigDecimal>> getSumByOrgIds(OutputValDTO dto) {
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
