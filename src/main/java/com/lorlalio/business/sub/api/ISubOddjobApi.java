/*
 * Feign client for one ejc-sub-web endpoint that updates odd-job records from a list.
 */
package com.lorlalio.business.sub.api;

import com.lorlalio.business.sub.vo.OddjobVO;

import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 零星用工API
 */
@FeignClient(name = "ejc-sub-web", url = "${common.env.feign-client-url}", path = "ejc-sub-web")
public interface ISubOddjobApi {

    /**
     * The list is sent as the JSON body and arg1 as a query parameter.
     */
    @PostMapping("/api/subOddjob/updateOddjobUse")
    CommonResponse<Object> updateOddjobUse(@RequestBody List<OddjobVO> delOddjobVOList, @RequestParam("arg1") Boolean arg1);
}
