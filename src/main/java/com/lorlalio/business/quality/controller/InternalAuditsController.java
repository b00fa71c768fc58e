/*
 * Exposes HTTP endpoints under internalAudits for audit records and, under the nonConformity
 * sub-path, for non-conformity items. Each handler hands its input straight to the one injected
 * InternalAuditsServer and either wraps or passes back its result. Add and edit bodies are checked
 * by bean validation before the handler runs. Imports take two calls: an upload endpoint that
 * receives the raw request, then a save endpoint that takes a JSON list of entities. Exports write
 * into the servlet response and return no JSON of their own.
 */
package com.lorlalio.business.quality.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.quality.entity.InternalAuditsEntity;
import com.lorlalio.business.quality.entity.NonConformityEntity;
import com.lorlalio.business.quality.model.vo.InternalAuditsAddVo;
import com.lorlalio.business.quality.model.vo.InternalAuditsEditVo;
import com.lorlalio.business.quality.model.vo.NonConformityAddVo;
import com.lorlalio.business.quality.model.vo.NonConformityEditVo;
import com.lorlalio.business.quality.service.InternalAuditsServer;
import com.lorlalio.framework.core.kit.collection.ListUtil;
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
 * <p>
 * 内部审核 前端控制器
 * </p>
 */
@Controller
@RequestMapping("internalAudits")
public class InternalAuditsController {

    /**
     * The single collaborator that every endpoint delegates to; it is final and set once through
     * the constructor.
     */
    private final InternalAuditsServer server;

    @RequestMapping(value = "add", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<InternalAuditsEntity> add(@RequestBody @Valid InternalAuditsAddVo vo) {
        // @Valid makes Spring reject a body that breaks the constraints on InternalAuditsAddVo
        // before this line runs, so the server never sees that input.
        return CommonResponse.success("内部审核-新增成功", server.add(vo));
    }

    @RequestMapping(value = "edit", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<InternalAuditsEntity> edit(@RequestBody @Valid InternalAuditsEditVo vo) {
        return CommonResponse.success("内部审核-编辑成功", server.edit(vo));
    }

    /**
     * The server turns the QueryParam body into an IPage, which is returned as the data of a
     * success response.
     */
    @RequestMapping(value = "list", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<InternalAuditsEntity>> list(@RequestBody QueryParam param) {
        return CommonResponse.success("内部审核-查询", server.list(param));
    }

    /**
     * id is a required query parameter, so a request without it, or with a value that does not
     * parse as a Long, fails in binding before the server is called.
     */
    @RequestMapping(value = "detail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<InternalAuditsEntity> detail(@RequestParam("id") Long id) {
        return CommonResponse.success("内部审核-查询", server.detail(id));
    }

    /**
     * Ids arrive as a JSON array body, e.g. [3, 7], and the success message is sent only if the
     * server call returns without throwing.
     */
    @RequestMapping(value = "del", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> del(@RequestBody List<Long> ids) {
        server.del(ids);
        return CommonResponse.success("内部审核-删除成功");
    }

    /**
     * The server writes the export into the servlet response passed in, which then carries the file
     * alone.
     */
    @RequestMapping(value = "excelExport", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> excelExport(@RequestBody List<Long> ids, HttpServletResponse response) {
        server.internalAuditsExcelExport(ids, response);
        // 文件已写入响应流，不再返回JSON
        return null;
    }

    /**
     * No body is bound here; the raw request is passed on, so the server reads the uploaded
     * content and builds the whole response, success or error.
     */
    @RequestMapping(value = "excelImport", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<JSONObject> excelImport(HttpServletRequest request) {
        return server.internalAuditsExcelImport(request);
    }

    /**
     * Second step of an import: the body is a JSON list of InternalAuditsEntity rows, not a file.
     */
    @RequestMapping(value = "excelImport/save", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Boolean> excelImportSave(@RequestBody List<InternalAuditsEntity> importVos) {
        // An empty list short-circuits to an error response, and the server is not called.
        if (ListUtil.isEmpty(importVos)) {
            return CommonResponse.error("导入的数据为空！");
        } else {
            server.excelImportSave(importVos);
            return CommonResponse.success("内部审核-导入成功");
        }
    }

    /**
     * These paths resolve under the class prefix, e.g. internalAudits/nonConformity/add.
     */
    @RequestMapping(value = "nonConformity/add", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<NonConformityEntity> nonConformityAdd(@RequestBody @Valid NonConformityAddVo vo) {
        return CommonResponse.success("内部审核-不符合项-新增成功", server.nonConformityAdd(vo));
    }

    @RequestMapping(value = "nonConformity/edit", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<NonConformityEntity> nonConformityEdit(@RequestBody @Valid NonConformityEditVo vo) {
        return CommonResponse.success("内部审核-不符合项-编辑成功", server.nonConformityEdit(vo));
    }

    @RequestMapping(value = "nonConformity/list", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<NonConformityEntity>> nonConformityList(@RequestBody QueryParam param) {
        return CommonResponse.success("内部审核-不符合项-查询", server.nonConformityList(param));
    }

    @RequestMapping(value = "nonConformity/detail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<NonConformityEntity> nonConformityDetail(@RequestParam("id") Long id) {
        return CommonResponse.success("内部审核-不符合项-查询", server.nonConformityDetail(id));
    }

    @RequestMapping(value = "nonConformity/del", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> nonConformityDel(@RequestBody List<Long> ids) {
        server.nonConformityDel(ids);
        return CommonResponse.success("内部审核-不符合项-删除成功");
    }

    /**
     * Works like excelImport, but also passes a required excelType query parameter to the server
     * along with the request.
     */
    @RequestMapping(value = "nonConformity/excelImport", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<JSONObject> nonConformityExcelImport(@RequestParam("excelType") String excelType, HttpServletRequest request) {
        return server.nonConformityExcelImport(excelType, request);
    }

    /**
     * Mirrors excelImportSave for NonConformityEntity rows, with the same empty-list guard and the
     * same success text.
     */
    @RequestMapping(value = "nonConformity/excelImport/save", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Boolean> nonConformityExcelImportSave(@RequestBody List<NonConformityEntity> importVos) {
        if (ListUtil.isEmpty(importVos)) {
            return CommonResponse.error("导入的数据为空！");
        } else {
            server.nonConformityExcelImportSave(importVos);
            return CommonResponse.success("内部审核-导入成功");
        }
    }

    @RequestMapping(value = "nonConformity/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> nonConformityExcelExport(@RequestBody List<Long> ids, HttpServletResponse response) {
        server.nonConformityExcelExport(ids, response);
        // 文件已写入响应流，不再返回JSON
        return null;
    }

    /**
     * This endpoint and statistics take no input and return the server's response unchanged, so
     * status and message come from the server.
     */
    @RequestMapping(value = "nonConformity/getYear", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<Object>> nonConformityGetYear() {
        return server.nonConformityGetYear();
    }

    @RequestMapping(value = "nonConformity/statistics", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<JSONObject> nonConformityStatistics() {
        return server.nonConformityStatistics();
    }

    /**
     * Spring injects the InternalAuditsServer bean through this single constructor.
     */
    public InternalAuditsController(final InternalAuditsServer server) {
        this.server = server;
    }
}
