/*
 * Receives feedback bills pushed by the suppliers' side as a JSON body and passes them whole to
 * IFeedbackService.
 */
package com.lorlalio.business.zdsmaterial.erp.controller;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdsmaterial.erp.service.IFeedbackService;
import com.lorlalio.framework.core.response.CommonResponse;

import java.io.Serializable;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * 意见反馈: the feedback bills the suppliers' side pushes.
 */
@RestController
@RequestMapping("feedback")
public class FeedbackController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Autowired
    private IFeedbackService service;

    /**
     * 保存供方推送的意见反馈单（transData）
     */
    @RequestMapping(value = "/saveSyncBill", method = RequestMethod.POST)
    public CommonResponse<JSONObject> saveSyncBill(@RequestBody JSONObject reqData) {
        // The body is not checked here; the service gets it as sent, and its returned JSON goes
        // back inside a success reply.
        return CommonResponse.success("接收成功！", service.saveSyncBill(reqData));
    }
}
