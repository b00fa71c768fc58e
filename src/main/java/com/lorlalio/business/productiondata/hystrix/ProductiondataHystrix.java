/*
 * Fallback for ProductiondataApi that returns no default response: both methods throw a
 * BusinessException carrying a network-failure message, so a failed save reaches the caller as an
 * error.
 */
package com.lorlalio.business.productiondata.hystrix;

import com.lorlalio.business.productiondata.api.ProductiondataApi;
import com.lorlalio.business.productiondata.vo.EquipDataVO;
import com.lorlalio.business.productiondata.vo.ProductionVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

public class ProductiondataHystrix implements ProductiondataApi {

    @Override
    public CommonResponse<String> saveBaseProduction(List<ProductionVO> list) {
        throw new BusinessException("网络问题， 查询失败。");
    }
    /**
     * The list is ignored, and nothing is buffered or retried when the remote save fails.
     */
    @Override
    public CommonResponse<String> saveEquipData(List<EquipDataVO> list) {
        throw new BusinessException("网络问题， 查询失败。");
    }


}
