/*
 * Declares a Feign client under the same remote document service path. Its single POST sends a
 * list of file ids as the JSON body to delete the project documents tied to those files, and
 * ProjectDocHystrix is its fallback.
 */
package com.lorlalio.business.doc.api;

import com.lorlalio.business.doc.hystrix.ProjectDocHystrix;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = "ejc-doc-web", url = "${common.env.feign-client-url}", path = "ejc-doc-web", fallback = ProjectDocHystrix.class)
public interface IProjectDocApi {

    @PostMapping("/api/projectDoc/delByFileIds")
    CommonResponse<String> delProjectDocsByFileIds(@RequestBody List<Long> fileIds);

}
