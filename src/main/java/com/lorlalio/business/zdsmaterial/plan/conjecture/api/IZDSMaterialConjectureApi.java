package com.lorlalio.business.zdsmaterial.plan.conjecture.api;

import com.lorlalio.business.zdsmaterial.plan.conjecture.hystrix.ZDSMaterialConjectureHystrix;
import com.lorlalio.business.zdsmaterial.plan.conjecture.vo.MaterialConjectureVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The zds material service's AI material recognition (物料识别), for the cost service: the lines of a bill
 * are recognised and the results handed back to the bill's service.
 */
@FeignClient(name = "ejc-zdsmaterial-web", url = "${common.env.feign-client-url}", path = "ejc-zdsmaterial-web", fallback = ZDSMaterialConjectureHystrix.class)
public interface IZDSMaterialConjectureApi {

    @PostMapping("/api/materialConjectureApi/materialConjecture")
    CommonResponse<String> materialConjecture(@RequestBody List<MaterialConjectureVO> materialConjectureVOS);
}
