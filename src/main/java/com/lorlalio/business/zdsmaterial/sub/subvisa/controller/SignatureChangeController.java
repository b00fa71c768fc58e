/*
 * Takes change-visa bills pushed from the suppliers' side on POST signatureChange/syncBill and
 * hands each request straight to the change-visa service.
 */
package com.lorlalio.business.zdsmaterial.sub.subvisa.controller;

import com.lorlalio.business.zdsmaterial.sub.subvisa.service.ISignatureChangeService;
import com.lorlalio.framework.core.response.CommonResponse;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 变更签证单: the bills the suppliers' side pushes.
 */
@Controller
@RequestMapping("signatureChange")
public class SignatureChangeController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Autowired
    private ISignatureChangeService service;

    /**
     * 保存收发同步的单据
     *
     * @param request 同步的报文（transData、nameSourceTypeMapping 与其附件）
     */
    @RequestMapping(value = "/syncBill", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> syncBill(HttpServletRequest request) {
        // The raw request is passed on because the service casts it to a multipart request to
        // store the files; the service's response, success or error, becomes the JSON body.
        return service.syncBill(request);
    }
}
