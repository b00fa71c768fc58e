/*
 * Exposes the reviewPlan endpoints that save or update, delete, fetch, page and export management
 * review plans, each one delegating to the injected ReviewPlanServer. Saving and updating share
 * one endpoint, and the plan travels as ReviewPlanVo in both requests and responses.
 */
package com.lorlalio.business.quality.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.quality.model.vo.ReviewPlanVo;
import com.lorlalio.business.quality.service.ReviewPlanServer;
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
 * 管理评审计划 前端控制器
 * </p>
 */
@Controller
@RequestMapping("reviewPlan")
public class ReviewPlanController {

    private final ReviewPlanServer server;

    @RequestMapping(value = ("/saveOrUpdate"), method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<ReviewPlanVo> saveOrUpdate(@RequestBody ReviewPlanVo saveOrUpdateVO) {
        return CommonResponse.success("保存或修改单据成功！", server.saveOrUpdate(saveOrUpdateVO));
    }

    /**
     * Takes whole ReviewPlanVo objects rather than ids, and the server builds the entire response,
     * so it decides between success and error.
     */
    @RequestMapping(value = "del", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Object> del(@RequestBody List<ReviewPlanVo> vos) {
        return server.del(vos);
    }

    /**
     * A missing id, or one that is not a Long, fails in request binding before the server runs.
     */
    @RequestMapping(value = "detail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ReviewPlanVo> detail(@RequestParam("id") Long id) {
        return CommonResponse.success("管理评审计划-详情", server.detail(id));
    }

    /**
     * The server turns the QueryParam body into an IPage of plans, which is returned as the data
     * of a success response.
     */
    @RequestMapping(value = "list", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<ReviewPlanVo>> list(@RequestBody QueryParam param) {
        return CommonResponse.success("管理评审计划-查询", server.list(param));
    }

    /**
     * The export is written into the servlet response, which then carries the file alone.
     */
    @RequestMapping(value = "excelExport", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> excelExport(@RequestBody List<Long> ids, HttpServletResponse response) {
        server.excelExport(ids, response);
        // 文件已写入响应流，不再返回JSON
        return null;
    }

    /**
     * Spring supplies the ReviewPlanServer through this single constructor, and the field is never
     * reassigned.
     */
    public ReviewPlanController(final ReviewPlanServer server) {
        this.server = server;
    }
}
