/*
 * Implements SynchronizeDataApi so that neither method ever returns: each throws a
 * BusinessException with the same fixed message, whatever its argument, so a caller reaching this
 * bean sees the synchronization fail.
 */
package com.lorlalio.business.openapi.cost.hystrix;

import com.lorlalio.business.openapi.cost.api.SynchronizeDataApi;
import com.lorlalio.business.openapi.cost.vo.GasAndElectricVO;
import com.lorlalio.business.openapi.cost.vo.ProductDataVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * The explicit value sets the Spring bean name used when this bean is looked up by name.
 */
@Component("openapiSynchronizeDataHystrix")
public class SynchronizeDataHystrix implements SynchronizeDataApi {
    @Override
    public CommonResponse synchronizeData(List<ProductDataVO> productDataVOS){
        throw new BusinessException("网络问题， 同步失败。");
    }

    @Override
    public CommonResponse synchronizeGasData(GasAndElectricVO gasAndElectricVO){
        throw new BusinessException("网络问题， 同步失败。");
    }
}
