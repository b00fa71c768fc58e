/*
 * Serves three GET report endpoints, each taking a project id and passing it unchanged to the
 * pay-contract service. The service's JSON result is wrapped in a success response that always
 * carries the same message text. Only the progress report also accepts optional start and end
 * dates, which arrive as null when omitted. No exceptions are caught here, so service failures
 * propagate to the framework.
 */
package com.lorlalio.business.finance.controller;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.finance.service.IPayContractService;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/report/")
public class ReportController {

    /**
     * All three reports come from this field, which is typed as the pay-contract service despite
     * its name.
     */
    @Autowired
    private IPayContractService reportService;

    /**
     * 项目进度管理报表列表查询
     */
    @RequestMapping(value = "/projectProgress", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<JSONObject> projectProgress(@RequestParam("projectId") Long projectId,@RequestParam(value = "startDate",required = false) Date startDate,
                                                      @RequestParam(value = "endDate",required = false)Date endDate) {

        return CommonResponse.success("查询列表数据成功！", reportService.projectProgress(projectId,startDate,endDate));
    }
    /**
     * 项目收入报表查询
     */
    @RequestMapping(value = "/projectIncome", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<JSONObject> projectProgress(@RequestParam("projectId") Long projectId) {

        return CommonResponse.success("查询列表数据成功！", reportService.projectIncome(projectId));
    }
    /**
     * 项目支出报表查询
     */
    @RequestMapping(value = "/projectOut", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<JSONObject> projectOut(@RequestParam("projectId") Long projectId) {

        return CommonResponse.success("查询列表数据成功！", reportService.projectOut(projectId));
    }
}
