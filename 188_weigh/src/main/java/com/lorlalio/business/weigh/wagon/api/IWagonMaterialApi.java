/*
 * Declares a Feign HTTP client that asks the weigh web service for wagon material automatic-weigh
 * data, either for one material or for several materials in a project. Requests go to the base URL
 * from common.env.feign-client-url under the sdbj-weigh-web path. When a call fails, Feign hands
 * it to IWagonMaterialHystrix.
 */
package com.lorlalio.business.weigh.wagon.api;

import com.lorlalio.business.weigh.wagon.hystrix.IWagonMaterialHystrix;
import com.lorlalio.business.weigh.wagon.vo.WagonMaterialVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "sdbj-weigh-web", url = "${common.env.feign-client-url}", path = "sdbj-weigh-web", fallback = IWagonMaterialHystrix.class)
public interface IWagonMaterialApi {
    /**
     * Single lookup: both ids are typed as String here, unlike the Long ids of the list method,
     * and travel as query parameters.
     */
    @RequestMapping(value = "/api/wagonMaterial/queryMaterialAutomaticWeigh", method = RequestMethod.GET)
    CommonResponse<WagonMaterialVO> queryMaterialAutomaticWeigh(@RequestParam(value = "projectId") String projectId,
                                                    @RequestParam(value = "materialId") String materialId);


    /**
     * Batch lookup: the whole material id list goes into the query string of a GET, so a long list
     * makes a long URL.
     */
    @RequestMapping(value = "/api/wagonMaterial/queryMaterialAutomaticWeighList", method = RequestMethod.GET)
    CommonResponse<List<WagonMaterialVO>> queryMaterialAutomaticWeighList(@RequestParam(value = "projectId") Long projectId,
                                                         @RequestParam(value = "materialIdList") List<Long> materialIdList);
}
