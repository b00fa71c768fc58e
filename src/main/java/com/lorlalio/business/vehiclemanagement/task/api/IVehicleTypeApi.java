/*
 * Declares a Feign client that asks the vehicle-management web service to set a vehicle's status,
 * with VehicleTypeHystrix supplying the response when the remote call fails.
 */
package com.lorlalio.business.vehiclemanagement.task.api;

import com.lorlalio.business.vehiclemanagement.task.hystrix.VehicleTypeHystrix;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "ejc-vehiclemanagement-web", url = "${common.env.feign-client-url}", path = "ejc-vehiclemanagement-web", fallback = VehicleTypeHystrix.class)
public interface IVehicleTypeApi {

    /**
     * Both values go as request parameters of the POST, not as a JSON body.
     */
    @PostMapping("/api/vehicleType/updateVehicleStatus")
    CommonResponse updateVehicleStatus(@RequestParam("vehicleId") Long vehicleId, @RequestParam("status") Integer status);
}
