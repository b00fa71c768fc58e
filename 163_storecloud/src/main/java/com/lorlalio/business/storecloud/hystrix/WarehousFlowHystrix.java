/*
 * Implements IWarehouseFlowApi for pushing and rolling back a WarehouseManageVO, but both
 * operations return an error CommonResponse without reading the argument.
 */
package com.lorlalio.business.storecloud.hystrix;

import com.lorlalio.business.storecloud.api.IWarehouseFlowApi;
import com.lorlalio.business.storecloud.vo.WarehouseManageVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

@Component
public class WarehousFlowHystrix implements IWarehouseFlowApi {
    @Override
    public CommonResponse<String> push(WarehouseManageVO manageVO) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<String> rollBack(WarehouseManageVO manageVO) {
        // This is the same fixed message text as push, and the manageVO, null or not, is never
        // read.
        return CommonResponse.error("网络问题， 查询失败。");
    }

}
