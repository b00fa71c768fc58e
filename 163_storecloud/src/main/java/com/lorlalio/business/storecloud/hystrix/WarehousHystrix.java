/*
 * Implements IWarehouseApi so that queryStoreByProjectId returns an error CommonResponse and never
 * a WarehouseVO.
 */
package com.lorlalio.business.storecloud.hystrix;

import com.lorlalio.business.storecloud.api.IWarehouseApi;
import com.lorlalio.business.storecloud.vo.WarehouseVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

@Component
public class WarehousHystrix implements IWarehouseApi {

    @Override
    public CommonResponse<WarehouseVO> queryStoreByProjectId(Long projectId) {
        // projectId is ignored, so every call, with any id or null, fails the same way.
        return CommonResponse.error("网络问题， 查询失败。");
    }

}
