package com.lorlalio.business.sub.api;

import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.GetMapping;
import java.util.List;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.business.sub.vo.SubProjectReportVo;
import org.springframework.cloud.openfeign.FeignClient;

/**
 * 分包报表API
 */
@FeignClient(name = "ejc-sub-web", url = "${common.env.feign-client-url}", path = "ejc-sub-web")
public interface ISubReportApi {

    /** 项目的分包合同汇总 */
    @GetMapping("/api/subReport/getSubContract")
    CommonResponse<SubProjectReportVo> getSubContract(@RequestParam("projectId") Long projectId);

    /** 项目各月的分包金额 */
    @GetMapping("/api/subReport/getMonthSubMny")
    CommonResponse<List<SubProjectReportVo>> getMonthSubMny(@RequestParam("projectId") Long projectId, @RequestParam("lastDay") Integer lastDay);
}
