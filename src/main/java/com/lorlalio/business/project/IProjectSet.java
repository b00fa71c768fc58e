package com.lorlalio.business.project;

import com.lorlalio.business.project.hystrix.ProjectSetHystrix;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Updates a project's 建造师 (constructor) in the project service, which is not in the program;
 * calls fall back to ProjectSetHystrix.
 */
@FeignClient(name = "ejc-project-web", url = "${common.env.feign-client-url}", path = "ejc-project-web", fallback = ProjectSetHystrix.class)
public interface IProjectSet {

    @GetMapping("/api/projectSet/updateProjectJzsInfo")
    CommonResponse<String> updateProjectJzsInfo(@RequestParam("projectId") Long projectId, @RequestParam("userId") Long userId, @RequestParam("userName") String userName);
}
