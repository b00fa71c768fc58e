/*
 * Feign client that asks the ejc-labor-web service how many people attended a project between two
 * dates, and gets the number back wrapped in a CommonResponse.
 */
package com.lorlalio.business.labor.api;

import com.lorlalio.business.labor.hystrix.AttendanceHystrix;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 劳务考勤：项目在期间内的考勤人数
 */
@FeignClient(name = "ejc-labor-web", url = "${common.env.feign-client-url}", path = "ejc-labor-web", fallback = AttendanceHystrix.class)
public interface IAttendanceApi {

    /**
     * The dates travel as the beginDate and endDate query strings, so callers must send them in
     * the format the service parses. AttendanceHystrix is named as the fallback for failed calls.
     */
    @GetMapping("/api/attendance/queryNumByProjAndQj")
    CommonResponse<Integer> queryNumByProjAndQj(@RequestParam("beginDate") String beginDate, @RequestParam("endDate") String endDate,
                                                @RequestParam("projectId") Long projectId);
}
