/*
 * Declares a Feign client for the ejc-zdsmaterial-web service that fetches material categories as
 * CommonResponse-wrapped MaterialCategoryVO lists. The client resolves against the configured
 * feign-client-url and the ejc-zdsmaterial-web path, and Spring Cloud sends failed calls to
 * ZDSMaterialCategoryHystrix instead.
 */
package com.lorlalio.business.zdsmaterial.material.api;

import com.lorlalio.business.zdsmaterial.material.hystrix.ZDSMaterialCategoryHystrix;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialCategoryVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The zds material categories of ejc-zdsmaterial-web (its MaterialCategoryApi); failures fall back to ZDSMaterialCategoryHystrix.
 */
@FeignClient(name = "ejc-zdsmaterial-web", contextId = "zdsMaterialCategoryApi", url = "${common.env.feign-client-url}", path = "ejc-zdsmaterial-web", fallback = ZDSMaterialCategoryHystrix.class)
public interface IZDSMaterialCategoryApi {

    /**
     * Sends the id list as the JSON request body of a POST and returns the categories the remote
     * service finds for those ids.
     */
    @PostMapping("/api/zdsMaterialCategory/getAllByIds")
    CommonResponse<List<MaterialCategoryVO>> getAllByIds(@RequestBody List<Long> ids);

    /** The second level of the categories (材料设备二级分类). */
    @PostMapping("/api/zdsMaterialCategory/getMaterialSecondCategoryList")
    CommonResponse<List<MaterialCategoryVO>> getMaterialSecondCategoryList();
}
