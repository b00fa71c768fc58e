package com.lorlalio.business.zdsmaterial.material.api;

import com.lorlalio.business.zdsmaterial.material.hystrix.ZDSMatSupManagerHystrix;
import com.lorlalio.business.zdsmaterial.material.vo.MatSupplierManagerVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The zds material service's material supplier managers (the auditors set for each material category), for the
 * supplier service.
 */
@FeignClient(name = "ejc-zdsmaterial-web", url = "${common.env.feign-client-url}", path = "ejc-zdsmaterial-web", fallback = ZDSMatSupManagerHystrix.class)
public interface IZDSMatSupManagerApi {

    @PostMapping("/api/matSupManagerApi/getAllByCategoryIds")
    CommonResponse<List<MatSupplierManagerVO>> getAllByCategoryIds(@RequestBody List<Long> categoryIds);
}
