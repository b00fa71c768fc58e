package com.lorlalio.business.zdsmaterial.erp.api;

import com.lorlalio.business.zdsmaterial.erp.hystrix.ZDSBrandRelationHystrix;
import com.lorlalio.business.zdsmaterial.erp.vo.BrandRelationVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The zds material service's brand relations (a supplier's brands of a material category), for the supplier
 * service.
 */
@FeignClient(name = "ejc-zdsmaterial-web", url = "${common.env.feign-client-url}", path = "ejc-zdsmaterial-web", fallback = ZDSBrandRelationHystrix.class)
public interface IZDSBrandRelationApi {

    @PostMapping("/api/brandRelationApi/saveOrUpdateRelations")
    CommonResponse<String> saveOrUpdateRelations(@RequestBody List<BrandRelationVO> relations);
}
