/*
 * Serves internal-audit records over HTTP under the reviewManagement path by passing each request
 * to the injected ReviewManagementServer and wrapping its result in a CommonResponse. The add,
 * list, detail and delete handlers return JSON through @ResponseBody. The export and import
 * handlers instead hand the raw servlet response or request to the service, so it can work on the
 * stream directly. The service reference, set once in the constructor, is the only state every
 * handler shares.
 */
package com.lorlalio.business.quatity.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.quatity.entity.InternalAuditsEntity;
import com.lorlalio.business.quatity.model.vo.InternalAuditsAddVo;
import com.lorlalio.business.quatity.service.ReviewManagementServer;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 质量管理-评审管理
 */
@Controller
@RequestMapping("reviewManagement")
public class AdviceController {

    /**
     * Assigned only in the constructor, so every request on this controller goes through the same
     * service instance.
     */
    private final  ReviewManagementServer server;

    /**
     * 内部审核-新增
     *
     * @param internalAuditsAddVo
     */
    @RequestMapping(value = "internalAudits/add", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<InternalAuditsEntity> internalAuditsAdd(@RequestBody @Valid InternalAuditsAddVo internalAuditsAddVo) {
        // The JSON body is bound and checked by @Valid before this runs, so an invalid body is
        // rejected without reaching the service.
        return CommonResponse.success("公司目标-新增成功", server.internalAuditsAdd(internalAuditsAddVo));
    }

    /**
     * 内部审核-列表查询
     *
     * @param param
     */
    @RequestMapping(value = "internalAudits/list", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<InternalAuditsEntity>> internalAuditsList(@RequestBody QueryParam param) {
        // The IPage built by the service is returned unchanged, so total and page fields come
        // straight from it.
        return CommonResponse.success("公司目标-新增成功", server.internalAuditsList(param));
    }

    /**
     * 内部审核-查询
     *
     * @param internalAuditsId
     */
    @RequestMapping(value = "internalAudits/detail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<InternalAuditsEntity> internalAuditsDetail(@RequestParam("id") Long internalAuditsId) {
        // @RequestParam is required by default, so a request missing "id", or with a non-numeric
        // one, fails before the service is called.
        return CommonResponse.success("公司目标-查询", server.internalAuditsDetail(internalAuditsId));
    }

    /**
     * 内部审核-删除
     *
     * @param internalAuditsIdList
     */
    @RequestMapping(value = "internalAudits/del", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> internalAuditsDel(@RequestBody @Valid List<Long> internalAuditsIdList) {
        // All ids go to the service in one call, and the success reply is only built if that call
        // returns normally.
        server.internalAuditsDel(internalAuditsIdList);
        return CommonResponse.success("公司目标-删除成功");
    }


    /**
     * 内部审核-导出
     *
     * @param response
     */
    @RequestMapping(value = "internalAudits/excelExport",method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> companyExcelExport(@RequestBody List<Long> internalAuditsIdList, HttpServletResponse response) {
        // The ids choose which records are exported, and the response is passed on so the service
        // can write into it.
        server.internalAuditsExcelExport(internalAuditsIdList,response);
        // 文件已写入响应流，不再返回JSON
        return null;
    }

    /**
     * 内部审核-导入
     *
     * @param request
     * @param response
     */
    @RequestMapping(value = "internalAudits/excelImport",method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Boolean> companyExcelImport(HttpServletRequest request, HttpServletResponse response) {
        // The request is passed unparsed, so the service reads the upload from it itself.
        server.internalAuditsExcelImport(request,response);
        return CommonResponse.success("评审计划-导入成功");
    }

    /**
     * Constructor injection: Spring supplies the service bean when it creates this controller.
     */
    public AdviceController(final ReviewManagementServer server) {
        this.server = server;
    }
}
