/*
 * Implements IGenerateManualshipmentApi with two methods that do no work: both reject every call
 * by throwing BusinessException with a network-failure message, so a caller gets an exception
 * instead of a response object.
 */
package com.lorlalio.business.sale.salesorder.hystrix;

import com.lorlalio.business.sale.salesorder.api.IGenerateManualshipmentApi;
import com.lorlalio.business.sale.salesorder.vo.ProductiontasktransportVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class GenerateManualshipmentHystrix implements IGenerateManualshipmentApi {
    @Override
    public CommonResponse saveList(List<ProductiontasktransportVO> voList) {
        throw new BusinessException("网络问题，生成失败");
    }

    /**
     * Throws before any weight is produced, so no BigDecimal, not even zero, reaches the caller.
     */
    @Override
    public CommonResponse<BigDecimal> queryNetWeight(Long unitDistributeId) {
        throw new BusinessException("网络问题，生成失败");
    }
}
