/*
 * Implements SynchronizedDataApi with two queries that both throw a BusinessException with the
 * query-failed network message, whatever orgId is passed, null included. No unit or car list is
 * ever returned, so callers must handle the exception rather than an empty response.
 */
package com.lorlalio.business.production.task.hystrix;

import com.lorlalio.business.production.task.api.SynchronizedDataApi;
import com.lorlalio.business.production.task.vo.ProductionCarVO;
import com.lorlalio.business.production.task.vo.ProductionUnitVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

public class SynchronizedDataHystrix implements SynchronizedDataApi {


    @Override
    public CommonResponse<List<ProductionUnitVO>> queryUnitdistribute(Long orgId) {
        throw new BusinessException("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<ProductionCarVO>> queryUnitdistributeCar(Long orgId) {
        throw new BusinessException("网络问题， 查询失败。");
    }
}
