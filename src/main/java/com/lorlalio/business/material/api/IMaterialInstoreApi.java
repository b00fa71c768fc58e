package com.lorlalio.business.material.api;

import com.lorlalio.business.material.vo.InstoreAccountSumVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 材料入库API
 */
@FeignClient(name = "ejc-zypms-web", url = "${common.env.feign-client-url}", path = "ejc-zypms-web")
public interface IMaterialInstoreApi {

    /** 项目的入库金额合计 */
    @GetMapping("/api/instore/amountSum")
    CommonResponse<List<InstoreAccountSumVO>> amountSum(@RequestParam("projectIds") List<Long> projectIds);
}
