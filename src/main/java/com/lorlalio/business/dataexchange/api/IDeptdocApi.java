/*
 * Declares a Spring Cloud OpenFeign client that fetches a paged department-document reference list
 * from the cscec5b-dataexchange-web service. Calls go to the configured base URL plus the service
 * path, and DeptdocHystrix is named as the fallback; its method returns an error response.
 */
package com.lorlalio.business.dataexchange.api;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.dataexchange.hystrix.DeptdocHystrix;
import com.lorlalio.business.dataexchange.vo.Deptdoc;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The base URL comes from the common.env.feign-client-url property, and the path value is prefixed
 * to every mapping, so the call below targets that URL followed by
 * cscec5b-dataexchange-web/api/queryDeptdocRef.
 */
@FeignClient(name = "cscec5b-dataexchange-web", url = "${common.env.feign-client-url}", path = "cscec5b-dataexchange-web", fallback = DeptdocHystrix.class)

public interface IDeptdocApi {

        /**
         * pkCorp, condition and searchText are optional filters sent as query parameters,
         * pageNumber and pageSize declare defaults of 1 and 10, and the result is a CommonResponse
         * wrapping a MyBatis-Plus IPage.
         */
        @GetMapping(value = "/api/queryDeptdocRef")
        CommonResponse<IPage<Deptdoc>> queryDeptdocRef(@RequestParam(value = "pkCorp", required = false) String pkCorp,
                                                       @RequestParam(defaultValue = "1") Integer pageNumber,
                                                       @RequestParam(defaultValue = "10") Integer pageSize,
                                                       @RequestParam(value = "condition", required = false) String condition,
                                                       @RequestParam(value = "searchText", required = false) String searchText);

}
