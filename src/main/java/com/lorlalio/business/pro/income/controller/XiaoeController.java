/*
 * Exposes HTTP endpoints that hand off to IXiaoeService for token generation, opening a bill,
 * uploading feedback and comparing contract parts. Each of these passes the bill id straight
 * through and returns the service's response unchanged. Because @ResponseBody is on the class,
 * every handler's return value is written as the response body. The only handler that does its own
 * work exports selected risk-identification agent records to an Excel file.
 */
package com.lorlalio.business.pro.income.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.pro.income.bean.RiskIdentifiAgentEntity;
import com.lorlalio.business.pro.income.service.IContractReviewService;
import com.lorlalio.business.pro.income.service.IRiskIdentifiAgentService;
import com.lorlalio.business.pro.income.service.IXiaoeService;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("xiaoe")
@ResponseBody
public class XiaoeController {

    @Autowired
    private RedisTemplate redisTemplate;

    @Autowired
    private IAttachmentApi attachmentApi;

    @Autowired
    private IXiaoeService service;

    @Autowired
    private IContractReviewService reviewService;

    @Autowired
    private IRiskIdentifiAgentService agentService;

    @RequestMapping("getToken")
    public CommonResponse<String> getToken(){
        String token=service.generateToken();
        // The generated token goes back as the response data with a null message.
        return CommonResponse.success(null,token);
    }

    @RequestMapping("openXiaoe")
    public CommonResponse openXiaoeNew(Long billId){
        // The service builds the whole CommonResponse, so any status or message the caller sees
        // comes from the service, not from this controller.
        return service.openXiaoe(billId);
    }

    /**
     * 上传反馈意见
     */
    @RequestMapping("uploadOpinion")
    public CommonResponse uploadOpinion(Long billId){
        return service.uploadOpinionAsync(billId);
    }

    /**
     * 合同对比
     */
    @RequestMapping("contractPartCompare")
    public CommonResponse contractPartCompare(Long billId){
        return service.contractPartCompare(billId);
    }

    /**
     * 导出代理人信息
     */
    @RequestMapping(value = "/exportAgentList", method = RequestMethod.POST)
    public void exportAgentList(@RequestBody List<Long> idList ,HttpServletResponse response){
        // Loads only agents whose id is in the posted list and whose dr equals 0. Posted ids that
        // fail either condition are left out of the file.
        List<RiskIdentifiAgentEntity> list = agentService.list(new QueryWrapper<RiskIdentifiAgentEntity >().lambda().in(RiskIdentifiAgentEntity::getId,idList).eq(BaseEntity::getDr,0));
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", list);
        // Writes the workbook straight into the servlet response with the rows under the key
        // records, so the method returns nothing.
        ExcelExport.getInstance().export("riskAgent-export.xlsx", beans,response);

    }
}
