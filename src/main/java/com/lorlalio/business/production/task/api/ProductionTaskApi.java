/*
 * Declarative OpenFeign client: each method turns into an HTTP request to the URL from
 * common.env.feign-client-url, followed by the jcjt-production-web prefix and the mapping path,
 * and the JSON reply is decoded into CommonResponse with the declared payload type. contextId
 * keeps this client's settings apart from DistributeCarManageApi and SynchronizedDataApi, which
 * share the same service name. GET methods send their arguments as query parameters under their
 * @RequestParam names, and POST methods send the VO as the JSON body.
 */
package com.lorlalio.business.production.task.api;

import com.lorlalio.business.production.task.hystrix.ProductionTaskHystrix;
import com.lorlalio.business.production.task.vo.DelivergoodsVO;
import com.lorlalio.business.production.task.vo.ProductionTaskApiVo;
import com.lorlalio.business.production.task.vo.ProductionTaskVO;
import com.lorlalio.business.production.task.vo.ProductiontasksVO;
import com.lorlalio.business.production.task.vo.TasktransportVO;
import com.lorlalio.framework.core.response.CommonResponse;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

import java.util.List;
import java.util.Map;

/**
 * The production service's task and transport calls. The service is not in the program: its path
 * follows the productiondata client's, and every call is answered by {@link ProductionTaskHystrix}.
 */
@FeignClient(value = "jcjt-production-web", contextId = "productionTaskApi", url = "${common.env.feign-client-url}", path = "jcjt-production-web", fallback = ProductionTaskHystrix.class)
public interface ProductionTaskApi {

    @GetMapping("/api/productionTask/getproductiontask")
    CommonResponse<ProductionTaskApiVo> getproductiontask(@RequestParam("taskId") String taskId, @RequestParam("carCode") String carCode);

    /**
     * orgId and transportTime travel as raw strings, so their text is whatever the caller
     * supplies; queryUnitdistribute takes orgId as a Long instead.
     */
    @GetMapping("/api/productionTask/getDeliver")
    CommonResponse<DelivergoodsVO> getDeliver(@RequestParam("carCode") String carCode, @RequestParam("orgId") String orgId, @RequestParam("transportTime") String transportTime);

    /**
     * Sends transportId and status as query text on a GET; the raw CommonResponse carries no typed
     * payload.
     */
    @GetMapping("/api/productionTask/updateTransportState")
    CommonResponse updateTransportState(@RequestParam("transportId") Long transportId, @RequestParam("status") Integer status);

    @PostMapping("/api/productionTask/updateTransport")
    CommonResponse updateTransport(@RequestBody TasktransportVO tasktransportVO);

    @GetMapping("/api/productionTask/queryShipment")
    CommonResponse<Map<String, Object>> queryShipment(@RequestParam("taskId") Long taskId);

    @GetMapping("/api/productionTask/queryUnitdistribute")
    CommonResponse<List<ProductionTaskVO>> queryUnitdistribute(@RequestParam("orgId") Long orgId);

    @GetMapping("/api/productionTask/queryUnitdistributeDetail")
    CommonResponse<List<TasktransportVO>> queryUnitdistributeDetail(@RequestParam("unitdistributeId") Long unitdistributeId);

    /**
     * startTime and endTime pass through unparsed, so their format is whatever the caller builds.
     */
    @GetMapping("/api/productionTask/queryTask")
    CommonResponse<List<ProductiontasksVO>> queryTask(@RequestParam("startTime") String startTime, @RequestParam("endTime") String endTime, @RequestParam("orgId") String orgId);
}
