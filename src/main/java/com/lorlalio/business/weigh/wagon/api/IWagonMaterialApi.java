package com.lorlalio.business.weigh.wagon.api;

import com.lorlalio.business.weigh.wagon.hystrix.IWagonMaterialHystrix;
import com.lorlalio.business.weigh.wagon.vo.WagonMaterialVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Requests go to the fixed base URL from common.env.feign-client-url plus the sdbj-weigh-web path,
 * not to a discovered service. On a failed call, IWagonMaterialHystrix answers only when circuit
 * breaking is enabled. materialIdList travels as query parameters on a GET, so long lists lengthen
 * the URL.
 */
@FeignClient(name = "sdbj-weigh-web", url = "${common.env.feign-client-url}", path = "sdbj-weigh-web", fallback = IWagonMaterialHystrix.class)
public interface IWagonMaterialApi {
    /***
     * 根据项目ID，物料ID获取地皮称对气瓶称的磅差管理数据
     * @param projectId 项目ID
     * @param materialId 物料ID
     */
	@RequestMapping(value = "/api/wagonMaterial/queryMaterialAutomaticWeigh" , method = RequestMethod.GET)
	public CommonResponse<WagonMaterialVO> queryMaterialAutomaticWeigh(@RequestParam(value = "projectId", required = true) String projectId,
                                                                       @RequestParam(value = "materialId") String materialId);

    /***
     * 批量查询地皮秤与气瓶秤的信息
     * @param projectId 项目ID
     * @param materialIdList 物料ID列表
     */
    @RequestMapping(value = "/api/wagonMaterial/queryMaterialAutomaticWeighList" , method = RequestMethod.GET)
    public CommonResponse<List<WagonMaterialVO>> queryMaterialAutomaticWeighList(@RequestParam(value = "projectId", required = true)String projectId,
                                                                                 @RequestParam(value = "materialIdList")List<Long> materialIdList);

}
