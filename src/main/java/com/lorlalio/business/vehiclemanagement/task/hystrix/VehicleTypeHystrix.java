/*
 * Implements the vehicle API so that its status update always fails with a business exception
 * rather than returning a response.
 */
package com.lorlalio.business.vehiclemanagement.task.hystrix;

import com.lorlalio.business.vehiclemanagement.task.api.IVehicleTypeApi;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

@Component
public class VehicleTypeHystrix implements IVehicleTypeApi {
    @Override
    public CommonResponse updateVehicleStatus(Long vehicleId, Integer status) {
        // Vehicle id and status are ignored, and null arguments fail the same way.
        throw new BusinessException("网络问题， 查询失败。");
    }
}
