/*
 * Exposes HTTP endpoints under rmatTalkRecordDetail to save, view, delete, list, export and look
 * up talk-record detail rows. Each endpoint maps between the VO and the entity with BeanMapper and
 * passes the storage work to the injected service. List and export add filters for the caller's
 * tenant and for the org ids that the org API returns for the caller's org. The reference lookup
 * filters by tenant only. Every endpoint returns a CommonResponse, except export, which writes the
 * workbook into the servlet response.
 */
package com.lorlalio.business.tender.rmat.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.tender.rmat.bean.RmatTalkRecordDetailEntity;
import com.lorlalio.business.tender.rmat.service.IRmatTalkRecordDetailService;
import com.lorlalio.business.tender.rmat.vo.RmatTalkRecordDetailVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * <p>
 *  前端控制器
 * </p>
 *
 */
@Controller
@RequestMapping("rmatTalkRecordDetail")
@Api(value = "洽商谈判记录子表", tags = "洽商谈判记录子表")
public class RmatTalkRecordDetailController implements Serializable {
    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi iOrgApi;
    /**
     * Rule code passed to the bill-code API in saveOrUpdate; if that call does not succeed, a new
     * record is rejected.
     */
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";


	/**
	 * The service that every endpoint delegates its persistence and queries to.
	 */
	@Autowired
    private IRmatTalkRecordDetailService service;

    /**
     * Maps the VO to an entity, runs the new-record code check, and saves. The response is then
     * mapped from the same entity after the save, so it carries whatever state the save left on
     * that object.
     */
    @ApiOperation(value = "新增或者修改")
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<RmatTalkRecordDetailVO> saveOrUpdate(@ApiParam(name = "saveorUpdateVO", required = true)
                                                      @RequestBody RmatTalkRecordDetailVO saveorUpdateVO) {
        RmatTalkRecordDetailEntity entity = BeanMapper.map(saveorUpdateVO, RmatTalkRecordDetailEntity.class);
        // Both null and 0 count as new. For example, id 0 takes the code-check path just as a
        // missing id does, while id 5 skips it and goes straight to the save.
        if ( entity.getId() == null || entity.getId() == 0) {
            // a new bill only checks that a code can be generated; the code itself is not stored
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            // A failed code call throws BusinessException before the save runs, so nothing is
            // written for that request.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
        }
        service.saveOrUpdate(entity, false);
        RmatTalkRecordDetailVO vo = BeanMapper.map(entity, RmatTalkRecordDetailVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @ApiOperation(value = "查询详情")
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<RmatTalkRecordDetailVO> queryDetail(@RequestParam Long id) {
        // Loads by primary key only; no tenant or org filter is added on this path.
        RmatTalkRecordDetailEntity entity = service.selectById(id);
        RmatTalkRecordDetailVO vo = BeanMapper.map(entity, RmatTalkRecordDetailVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @ApiOperation(value = "批量删除单据")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<RmatTalkRecordDetailVO> vos) {
        // Only the id of each VO is read, and all ids go to removeByIds in one call with true as
        // its second argument.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @ApiOperation(value = "查询列表")
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<RmatTalkRecordDetailVO>> queryList(@RequestBody QueryParam param) {

        param.getFuzzyFields();
        // Using put replaces any entry the client sent under tenantId, so the caller's own tenant
        // always wins.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // The ids of the children the org API returns for the caller's org become the operand of
        // an in filter on orgId. This also overwrites any client-supplied orgId entry.
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        IPage<RmatTalkRecordDetailEntity> page = service.queryPage(param, false);
        // The service page holds entities, so a new Page copies current, size and total before the
        // records are converted. For example, current 2, size 10 and total 35 give a VO page 2 of
        // size 10 with total 35 and up to 10 mapped records.
        IPage<RmatTalkRecordDetailVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), RmatTalkRecordDetailVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Applies the same org filter as queryList, but fetches one unpaged list and streams it to the
     * HTTP response as an xlsx file; the method itself returns nothing.
     */
    @ApiOperation(value = "导出")
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Page index 1 and size -1 replace whatever paging the client sent, before the list query
        // runs.
        param.setPageIndex(1);
        param.setPageSize(-1);
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        // queryList returns a plain list rather than a page, so all matching rows go into the
        // export.
        List<RmatTalkRecordDetailEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        // Entities, not VOs, are handed to the exporter under the key records.
        beans.put("records", list);
        ExcelExport.getInstance().export("RmatTalkRecordDetail-export.xlsx", beans, response);
    }

    /**
     * Builds a fresh QueryParam from request parameters for a lookup. Unlike queryList, it adds
     * only the tenant filter, not the org filter.
     */
    @ApiOperation(value = "参照")
    @RequestMapping(value = "/refRmatTalkRecordDetailData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<RmatTalkRecordDetailVO>> refRmatTalkRecordDetailData(@RequestParam Integer pageNumber,
                                                                @RequestParam Integer pageSize,
                                                                String condition,
                                                                String searchObject,
                                                                String searchText) {
        QueryParam param = new QueryParam();
        // pageNumber and pageSize are required request parameters; condition, searchObject and
        // searchText are optional and may arrive as null.
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        if(StringUtils.isNotEmpty(condition)){
            // the condition is parsed but not applied to the query
            JSONObject.parseObject(condition);
        }
        IPage<RmatTalkRecordDetailEntity> page = service.queryPage(param, false);

        // Copies the paging metadata onto a VO page, in the same way as queryList.
        IPage<RmatTalkRecordDetailVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), RmatTalkRecordDetailVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }
}
