package com.lorlalio.business.zdsmaterial.material.api;

import com.lorlalio.business.zdsmaterial.material.hystrix.ZDSMaterialHystrix;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The zds materials of ejc-zdsmaterial-web (its MaterialApi): the new materials of a bill go to the
 * material library and are taken out again; failures fall back to ZDSMaterialHystrix.
 */
@FeignClient(contextId = "zdsMaterialApi", name = "ejc-zdsmaterial-web", url = "${common.env.feign-client-url}", path = "ejc-zdsmaterial-web", fallback = ZDSMaterialHystrix.class)
public interface IZDSMaterialApi {

    @PostMapping("/api/zdsMaterial/addNewMaterialsFromBill")
    CommonResponse<List<MaterialVO>> addNewMaterialsFromBill(@RequestBody List<MaterialVO> list);

    @PostMapping("/api/zdsMaterial/deleteMaterialsFromBill")
    CommonResponse<List<MaterialVO>> deleteMaterialsFromBill(@RequestBody List<Long> sourceIds);
}
