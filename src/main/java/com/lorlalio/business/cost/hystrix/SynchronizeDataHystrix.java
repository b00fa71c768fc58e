/*
 * Implements the synchronization API with a method that ignores the product list it receives and
 * makes every call fail at once.
 */
package com.lorlalio.business.cost.hystrix;

import com.lorlalio.business.cost.api.SynchronizeDataApi;
import com.lorlalio.business.cost.vo.ProductDataVO;
import com.lorlalio.framework.core.exception.BusinessException;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class SynchronizeDataHystrix implements SynchronizeDataApi {

    @Override
    public void synchronizeData(List<ProductDataVO> productDataVOS) {
        // The message reports a network failure during synchronization; no data is sent and no
        // retry happens here.
        throw new BusinessException("网络问题， 同步失败。");
    }
}
