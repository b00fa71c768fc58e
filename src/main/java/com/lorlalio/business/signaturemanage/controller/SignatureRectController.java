/*
 * Handles the generic contract signature endpoints under /signatureRect: deleting a contract's
 * signature data, fetching a pre-sign URL, starting a signature, and recalling a signed contract.
 * Each endpoint checks or parses its input, delegates to the rect service injected through the
 * constructor, and wraps the outcome in a CommonResponse. Because the class is @Validated, the
 * @NotNull constraints on the contractId parameters are enforced before the service runs, and
 * @Valid checks the pre-sign request body.
 */
package com.lorlalio.business.signaturemanage.controller;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.signaturemanage.service.ISignatureRectService;
import com.lorlalio.business.signaturemanage.vo.SignatureVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @desc 签章controller
 */
@Validated
@RestController
@RequestMapping("/signatureRect")
public class SignatureRectController {
    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Set once through the constructor, so it is final and never null after construction.
     */
    private final ISignatureRectService service;

    public SignatureRectController(ISignatureRectService service) {
        this.service = service;
    }

    /**
     * @param contractId 合同id
     * @return com.lorlalio.framework.core.response.CommonResponse<java.lang.String>
     * @Description: 删除合同签章数据
     */
    @GetMapping(value = "/deleteSignatureRect")
    public CommonResponse<String> deleteSignatureRect(@NotNull(message = "PM系统合同id不能为空！") @RequestParam("contractId") Long contractId) {
        service.deleteSignatureRect(contractId);
        return CommonResponse.success("删除签章合同数据成功");
    }

    @PostMapping(value = "/fetchPreSignUrl")
    public CommonResponse<String> fetchPreSignUrl(@Valid @RequestBody SignatureVO signatureVO) {
        // The service returns only the URL string, so this endpoint builds the success wrapper
        // itself.
        return CommonResponse.success("获取预签署链接，请求成功！", service.fetchPreSignUrl(signatureVO));
    }

    /**
     * 发起签章
     */
    @GetMapping(value = "/sendSignature")
    public CommonResponse<String> sendSignature(@NotNull(message = "PM系统合同id不能为空！")
                                                @RequestParam("contractId") Long contractId) {
        service.sendSignature(contractId);
        return CommonResponse.success("当前合同id：" + contractId + "，发起签章成功！");
    }

    /**
     * 签章合同（撤回）
     */
    @PostMapping(value = "/recallContract")
    public CommonResponse<String> recallContract(@RequestBody String contractRecallParamStr) {
        // The raw body is logged with the current user id before any checks, so even empty or
        // malformed recall requests leave a trace.
        logger.info("【签章撤回】用户-{}执行单据签章撤回操作，参数-{}", InvocationInfoProxy.getUserid(), contractRecallParamStr);
        // A blank body is answered with an error response rather than an exception.
        if (StringUtils.isBlank(contractRecallParamStr)) {
            return CommonResponse.error("合同签章撤回失败，参数为空！");
        }
        JSONObject jsonParam = JSONObject.parseObject(contractRecallParamStr);
        // If the body has no contractId key, fastjson returns null here and that null is passed on
        // to the service.
        Long billId = jsonParam.getLong("contractId");
        String recallReason = jsonParam.getString("recallReason");
        // A blank or missing reason is replaced with a fixed default so the service always
        // receives a non-blank reason.
        if (StringUtils.isBlank(recallReason)) {
            recallReason = "PM平台用户撤回签章";
        }

        String rs = service.recallContract(billId, recallReason);
        // The service reports failure by returning a non-blank message and success by a blank or
        // null one; a message becomes the error text of the response.
        if (StringUtils.isNotBlank(rs)) {
            return CommonResponse.error(rs);
        }
        return CommonResponse.success("撤回合同成功！");
    }
}
