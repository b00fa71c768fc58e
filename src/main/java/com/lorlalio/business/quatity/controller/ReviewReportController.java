/*
 * Serves review management (评审管理) endpoints for review reports under the reviewManagement path.
 * The endpoints cover add, edit, list, detail, delete, Excel export and Excel import. Each handler
 * delegates to ReviewReportServer. Add, edit, list and detail wrap the returned
 * ReviewReportEntity, or a page of them, in CommonResponse.success. Delete and import return a
 * success message with no data once the server call returns without throwing. Export writes its
 * file straight to the servlet response and returns no body.
 */
package com.lorlalio.business.quatity.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.quality.entity.ReviewReportEntity;
import com.lorlalio.business.quatity.model.vo.ReviewReportAddVo;
import com.lorlalio.business.quatity.model.vo.ReviewReportEditVo;
import com.lorlalio.business.quatity.service.ReviewReportServer;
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
public class ReviewReportController {

    /**
     * The single final dependency is set once by the constructor and shared by every request.
     */
    private final ReviewReportServer server;

    /**
     * 评审报告-新增
     *
     * @param reviewReportAddVo
     */
    @RequestMapping(value = "reviewReport/add", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<ReviewReportEntity> reviewReportAdd(@RequestBody @Valid ReviewReportAddVo reviewReportAddVo) {
        // Because of @Valid, a body that fails its bean constraints is rejected with a validation
        // exception before reviewReportAdd is reached.
        return CommonResponse.success("评审报告-新增成功", server.reviewReportAdd(reviewReportAddVo));
    }


    /**
     * 评审报告-修改
     *
     * @param reviewReportEditVo
     */
    @RequestMapping(value = "reviewReport/edit", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<ReviewReportEntity> reviewReportEdit(@RequestBody @Valid ReviewReportEditVo reviewReportEditVo) {
        // Edit follows the same order as add: validation runs first, then the server's updated
        // entity is returned inside the success wrapper.
        return CommonResponse.success("评审报告-编辑成功", server.reviewReportEdit(reviewReportEditVo));
    }

    /**
     * 评审报告-列表查询
     *
     * @param param
     */
    @RequestMapping(value = "reviewReport/list", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<ReviewReportEntity>> reviewReportList(@RequestBody QueryParam param) {
        // The list endpoint returns entities rather than view objects, paged through MyBatis-Plus
        // IPage from the QueryParam sent in the body.
        return CommonResponse.success("评审报告-新增成功", server.reviewReportList(param));
    }

    /**
     * 评审报告-查询
     *
     * @param reviewReportId
     */
    @RequestMapping(value = "reviewReport/detail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ReviewReportEntity> reviewReportDetail(@RequestParam("id") Long reviewReportId) {
        // The query parameter id is bound to reviewReportId and is required, so a request without
        // it is rejected by Spring before the server is called.
        return CommonResponse.success("评审报告-查询", server.reviewReportDetail(reviewReportId));
    }

    /**
     * 评审报告-删除
     *
     * @param reviewReportIdList
     */
    @RequestMapping(value = "reviewReport/del", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> reviewReportDel(@RequestBody @Valid List<Long> reviewReportIdList) {
        // The success response is built only after reviewReportDel returns, so any exception from
        // the server stops the request before that message is sent.
        server.reviewReportDel(reviewReportIdList);
        return CommonResponse.success("评审报告-删除成功");
    }


    /**
     * 评审报告-导出
     *
     * @param response
     */
    @RequestMapping(value = "reviewReport/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> companyExcelExport(@RequestBody List<Long> reviewReportIdList, HttpServletResponse response) {
        server.reviewReportExcelExport(reviewReportIdList, response);
        // 文件已写入响应流，不再返回JSON
        return null;
    }

    /**
     * 评审报告-导入
     *
     * @param request
     * @param response
     */
    @RequestMapping(value = "reviewReport/excelImport", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Boolean> companyExcelImport(HttpServletRequest request, HttpServletResponse response) {
        // No upload is bound as a handler parameter. The raw request and response are handed to
        // the server to handle, and the success wrapper is returned only if that call completes
        // without throwing.
        server.reviewReportExcelImport(request, response);
        return CommonResponse.success("评审计划-导入成功");
    }

    /**
     * Spring uses this sole constructor for injection, so no field or setter injection is needed.
     */
    public ReviewReportController(final ReviewReportServer server) {
        this.server = server;
    }
}
