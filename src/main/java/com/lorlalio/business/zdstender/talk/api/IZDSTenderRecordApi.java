/*
 * Declares a Feign client for the ejc-zdstender-web service, used to save a request record and to
 * fetch one by request id. If the remote call cannot be made, the calls fall back to
 * ZDSTenderRecordHystrix.
 */
package com.lorlalio.business.zdstender.talk.api;

import com.lorlalio.business.zdstender.talk.hystrix.ZDSTenderRecordHystrix;
import com.lorlalio.business.zdstender.talk.vo.RecordVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The base URL comes from the common.env.feign-client-url property, and every path is prefixed
 * with ejc-zdstender-web.
 */
@FeignClient(name = "ejc-zdstender-web", url = "${common.env.feign-client-url}", path = "ejc-zdstender-web", fallback = ZDSTenderRecordHystrix.class)
public interface IZDSTenderRecordApi {

    /**
     * Sends the record as the JSON request body and returns the saved record wrapped in
     * CommonResponse.
     */
    @PostMapping(value = "/api/zdsTenderRecordApi/saveRecord")
    CommonResponse<RecordVO> saveRecord(@RequestBody RecordVO recordVO);

    /**
     * Passes requestId as a query parameter.
     */
    @GetMapping(value = "/api/zdsTenderRecordApi/getByRequestId")
    CommonResponse<RecordVO> getByRequestId(@RequestParam("requestId") String requestId);
}
