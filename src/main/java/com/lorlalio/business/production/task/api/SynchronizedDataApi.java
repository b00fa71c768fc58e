package com.lorlalio.business.production.task.api;

import com.lorlalio.business.production.task.hystrix.SynchronizedDataHystrix;
import com.lorlalio.business.production.task.vo.ProductionCarVO;
import com.lorlalio.business.production.task.vo.ProductionUnitVO;
import com.lorlalio.framework.core.response.CommonResponse;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

import java.util.List;

/**
 * The production service's units and cars. The service is not in the program: its path follows the
 * productiondata client's, and every call is answered by {@link SynchronizedDataHystrix}.
 */
@FeignClient(value = "jcjt-production-web", contextId = "synchronizedDataApi", url = "${common.env.feign-client-url}", path = "jcjt-production-web", fallback = SynchronizedDataHystrix.class)
public interface SynchronizedDataApi {

    @GetMapping("/api/synchronizedData/queryUnitdistribute")
    CommonResponse<List<ProductionUnitVO>> queryUnitdistribute(@RequestParam("orgId") Long orgId);

    @GetMapping("/api/synchronizedData/queryUnitdistributeCar")
    CommonResponse<List<ProductionCarVO>> queryUnitdistributeCar(@RequestParam("orgId") Long orgId);
}
