/*
 * Serves the material summary report over HTTP under "report/materialSummary", with endpoints for
 * a start date, saving a summary, listing one month's summary and fetching print data. Each
 * endpoint hands its input straight to the injected IMaterialSummaryService and wraps what comes
 * back in CommonResponse.success. The controller keeps no state of its own beyond that one service
 * reference, so the endpoints can be called in any order.
 */
package com.lorlalio.business.promaterial.report.controller;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.promaterial.report.res.MaterialSummaryRes;
import com.lorlalio.business.promaterial.report.service.IMaterialSummaryService;
import com.lorlalio.business.promaterial.report.vo.MaterialSummaryVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.io.Serializable;

import javax.validation.Valid;
import javax.validation.constraints.NotEmpty;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @ClassName MaterialSummaryController
 * @Description 主材汇总表
 **/
@Controller
@RequestMapping("report/materialSummary")
public class MaterialSummaryController implements Serializable {
    /**
     * Fixed serialization version, needed because the controller implements Serializable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Set once through constructor injection and shared by every endpoint; the controller does no
     * data work itself.
     */
    private final IMaterialSummaryService service;

    /**
     * Spring injects the service implementation through this single constructor, so no field
     * injection is needed.
     */
    public MaterialSummaryController(IMaterialSummaryService service) {
        this.service = service;
    }
    /**
     * 获取开始时间
     */
    @NotEmpty(message = "项目部上级组织Id不能为空")
    @RequestMapping(value = "/getStartDate", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> getStartDate(@RequestParam("projectId") String orgId) {

        // The request parameter named "projectId" is bound to orgId, and the service's start date
        // for that organisation comes back as a single string despite the variable's name.
        String list = service.getStartDate(orgId);
        return CommonResponse.success(list);
    }

    /**
     * 新增及编辑
     */
    @RequestMapping(value = "/save", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<MaterialSummaryRes> save(@RequestBody @Valid MaterialSummaryVO materialSummaryVo) {

        // @Valid makes Spring run bean validation on the request body before this call, so a body
        // that fails its constraints never reaches the service.
        MaterialSummaryRes res = service.save(materialSummaryVo);
        // Sends a fixed success message along with the saved summary result.
        return CommonResponse.success("制表成功！", res);
    }

    /**
     * 获取列表
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<MaterialSummaryRes> queryList(@RequestParam("projectId") @NotEmpty String orgId,
                                                   @RequestParam("monthlyDate") @NotEmpty String monthlyDate) {
        // Both parameters are required by @RequestParam, so a request missing either fails before
        // reaching the service.
        MaterialSummaryRes res = service.queryList(orgId, monthlyDate);
        return CommonResponse.success("查询成功！", res);
    }

    /**
     * 打印
     */
    @RequestMapping(value = "/print", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<JSONObject> getPrintInfo(@RequestParam("id") Long id) {
        // The service builds the print data as a fastjson JSONObject for the given summary id, and
        // it is returned unchanged.
        return CommonResponse.success(service.getPrintInfo(id));
    }

}
