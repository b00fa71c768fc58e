/*
 * Declares a Feign HTTP client for the remote document web service: a GET that fetches the list of
 * kbm file records, and a POST that updates one record's embedding state. KbmHystrix is named as
 * the fallback.
 */
package com.lorlalio.business.doc.api;

import com.lorlalio.business.doc.api.result.KbmResult;
import com.lorlalio.business.doc.hystrix.KbmHystrix;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@FeignClient(name = "ejc-doc-web", url = "${common.env.feign-client-url}", path = "ejc-doc-web", fallback = KbmHystrix.class)
public interface IKbmApi {

    @RequestMapping(value = "/api/kbm/queryKbmFileList", method = RequestMethod.GET)
    CommonResponse<List<KbmResult>> queryKbmFileList();

    /**
     * The id is sent as the raw JSON request body, not as a query parameter.
     */
    @RequestMapping(value = "/api/kbm/updateKbmEmbeddingState", method = RequestMethod.POST)
    CommonResponse<String> updateKbmEmbeddingState(@RequestBody Long kbmId);

}
