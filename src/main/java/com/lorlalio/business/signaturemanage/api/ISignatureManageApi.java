/*
 * Declares a Spring Cloud OpenFeign client for a remote signature service: Spring builds the
 * implementation, sends each POST to the URL from the common.env.feign-client-url property plus
 * the fixed path prefix, and names SignatureManageHystrix as the fallback implementation.
 */
package com.lorlalio.business.signaturemanage.api;

import com.lorlalio.business.signaturemanage.hystrix.SignatureManageHystrix;
import com.lorlalio.business.signaturemanage.vo.SignMgrPreviewVO;
import com.lorlalio.business.signaturemanage.vo.SignMgrVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "ejc-signatureManage-web", url = "${common.env.feign-client-url}", path = "ejc-signaturemanage-web", fallback = SignatureManageHystrix.class)
public interface ISignatureManageApi {

    /**
     * Sends the VO as the JSON request body and reads the reply as a CommonResponse wrapping a
     * SignMgrVO.
     */
    @PostMapping("/api/signatureManage/initiateSignature")
    CommonResponse<SignMgrVO> initiateSignature(@RequestBody SignMgrVO vo) ;

    /**
     * Each map entry goes out as a request parameter, not a body, so keys and values travel as
     * plain strings.
     */
    @PostMapping("/qysCallBack/organizer")
    CommonResponse<String> organizer(@RequestParam Map<String, String> m);

    /**
     * The signed files of a bill, of the given signature states.
     */
    @PostMapping("/api/signatureManage/previewContract")
    CommonResponse<List<SignMgrPreviewVO>> previewContract(@RequestParam("billId") Long billId, @RequestBody List<String> signStatus);
}
