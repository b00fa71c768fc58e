/*
 * Exposes HTTP endpoints under /signatureRectAzt for the external signing service: starting a
 * signature, fetching client SDK parameters, and getting a single sign-on URL. Starting a
 * signature first checks that a bill document exists and then hands the request to the rect
 * service. The two GET endpoints pass their input straight to the REST helper and return what it
 * produces.
 */
package com.lorlalio.business.signaturemanage.controller;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.seal.util.AnZhengTongRestUtil;
import com.lorlalio.business.signaturemanage.service.ISignMgrService;
import com.lorlalio.business.signaturemanage.service.ISignMgrSignatoryService;
import com.lorlalio.business.signaturemanage.service.ISignatureRectService;
import com.lorlalio.business.signaturemanage.vo.SignatureVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @desc 安证通签章controller
 */
@Validated
@RestController
@RequestMapping("/signatureRectAzt")
public class SignatureRectAztController {
    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private ISignatureRectService service;
    @Autowired
    private ISignMgrService signMgrService;
    @Autowired
    private ISignMgrSignatoryService signMgrSignatoryService;
    /**
     * Both GET endpoints delegate to this helper, which owns the calls to the external signing
     * service.
     */
    @Autowired
    private AnZhengTongRestUtil anZhengTongRestUtil;

    @PostMapping(value = "/sendSignature" )
    public CommonResponse<String> sendSignatureAzt(@RequestBody SignatureVO signatureVO) {
        // A null bill document id means the contract file has not been generated yet, so the
        // request is rejected with a BusinessException before the service is reached.
        if(signatureVO.getBillDocId() == null){
            throw new BusinessException("合同文件未生成！请稍后刷新重试！");
        }
        // The service returns a complete CommonResponse here, so its success or error reaches the
        // caller unchanged.
        return service.fetchPreSignUrlAzt(signatureVO);
    }

    /**
     * 获取安证通JSDK参数
     */
    @GetMapping(value = "/getReq" )
    public CommonResponse<JSONObject> getReq(String methodName) {
        // methodName has no @RequestParam, so Spring binds it as an optional query parameter; it
        // is null when omitted and is forwarded as is.
        return anZhengTongRestUtil.getReq(methodName);
    }

    /**
     * 获取安证通单点登录地址
     * @param contractId  合同id
     * @param username    用户名
     * @throws Exception
     */
    @GetMapping(value = "/getSSOUrl" )
    public CommonResponse<String> getSSOUrl(@RequestParam String contractId,@RequestParam String username) throws Exception {
        // Any exception from the helper propagates out, since the method declares throws
        // Exception; only a returned URL is logged and wrapped in a success response.
        String ssoUrl = anZhengTongRestUtil.getSSOUrl(contractId, username);
        logger.info("获取安证通ssoUrl: {} ",ssoUrl);
        return CommonResponse.success("获取安证通单点登录地址",ssoUrl);
    }


}
