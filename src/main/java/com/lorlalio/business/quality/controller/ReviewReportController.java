/*
 * Serves the reviewReport endpoints for management review reports: one combined save-or-update
 * call, delete, detail, paged list and Excel export, all delegating to the injected
 * ReviewReportServer. Reports travel as ReviewReportVo in both requests and responses, and the
 * export writes into the servlet response rather than returning JSON.
 */
package com.lorlalio.business.quality.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.quality.model.vo.ReviewReportVo;
import com.lorlalio.business.quality.service.ReviewReportServer;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * <p>
 * 管理评审报告 前端控制器
 * </p>
 */
@Controller
@RequestMapping("reviewReport")
public class ReviewReportController {

    private final ReviewReportServer server;

    @RequestMapping(value = ("/saveOrUpdate"), method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<ReviewReportVo> saveOrUpdate(@RequestBody ReviewReportVo saveOrUpdateVO) {
        return CommonResponse.success("保存或修改单据成功！", server.saveOrUpdate(saveOrUpdateVO));
    }

    /**
     * The body is a JSON list of whole ReviewReportVo objects, and the server builds the returned
     * response, including its status and message.
     */
    @RequestMapping(value = "del", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Object> del(@RequestBody List<ReviewReportVo> vos) {
        return server.del(vos);
    }

    /**
     * id is required and must parse as a Long, otherwise binding fails before the server is
     * called.
     */
    @RequestMapping(value = "detail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ReviewReportVo> detail(@RequestParam("id") Long id) {
        return CommonResponse.success("管理评审报告-详情", server.detail(id));
    }

    /**
     * The server turns the QueryParam body into an IPage of reports, which is returned as the data
     * of a success response.
     */
    @RequestMapping(value = "list", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<ReviewReportVo>> list(@RequestBody QueryParam param) {
        return CommonResponse.success("管理评审报告-查询", server.list(param));
    }

    /**
     * The export is written into the given servlet response, which then carries the file alone.
     */
    @RequestMapping(value = "excelExport", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> excelExport(@RequestBody List<Long> ids, HttpServletResponse response) {
        server.excelExport(ids, response);
        // 文件已写入响应流，不再返回JSON
        return null;
    }

    /**
     * Spring supplies the ReviewReportServer through this single constructor.
     */
    public ReviewReportController(final ReviewReportServer server) {
        this.server = server;
    }
}
