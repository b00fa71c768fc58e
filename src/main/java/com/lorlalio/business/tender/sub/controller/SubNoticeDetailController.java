/*
 * Serves HTTP endpoints under sub/subNoticeDetail for one record type, and most of them convert
 * between the client-facing SubNoticeDetailVO and the SubNoticeDetailEntity that
 * ISubNoticeDetailService stores, using BeanMapper. Saving calls the bill-code service first
 * whenever the record has no id yet, and stops with an error if that call fails. Listing and
 * export add a filter for the caller's tenant and an "in" filter on orgId, both taken from
 * InvocationInfoProxy, before querying. The reference lookup builds its own QueryParam with a
 * tenant filter only, and paged results are rebuilt as a Page of VOs with the same paging numbers.
 */
package com.lorlalio.business.tender.sub.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.tender.sub.bean.SubNoticeDetailEntity;
import com.lorlalio.business.tender.sub.service.ISubNoticeDetailService;
import com.lorlalio.business.tender.sub.vo.SubNoticeDetailVO;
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
 * 材料招标公告采购清单表控制类
 *
 */
@Controller
@RequestMapping("sub/subNoticeDetail")
@Api(value = "材料招标公告采购清单表", tags = "材料招标公告采购清单表")
public class SubNoticeDetailController implements Serializable {

	private static final long serialVersionUID = 1L;

	private Logger logger = LoggerFactory.getLogger(this.getClass());
	/**
	 * Bill-code service that saveOrUpdate calls before storing a record that has no id.
	 */
	@Autowired
	private IBillCodeApi billCodeApi;

	/**
	 * Gives the child organisations of the caller's org, and their ids become the orgId filter in
	 * queryList and excelExport.
	 */
	@Autowired
	private IOrgApi iOrgApi;

	/**
	 * Same rule code as the literal that saveOrUpdate passes to the bill-code service.
	 */
	private static final String BILL_CODE = "Invoice_Open_Apply_Code";

	@Autowired
	private ISubNoticeDetailService service;

	/**
	 * Maps the posted VO to an entity and saves it through the service, then maps the saved entity
	 * back so the response shows its state after saving rather than the raw input.
	 */
	@ApiOperation(value = "新增或者修改")
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<SubNoticeDetailVO> saveOrUpdate(@ApiParam(name = "saveorUpdateVO", required = true) @RequestBody SubNoticeDetailVO saveorUpdateVO){
		SubNoticeDetailEntity entity = BeanMapper.map(saveorUpdateVO, SubNoticeDetailEntity.class);
		// An id of null or 0 marks a new record, so a client that sends id 0 takes the same path
		// as one that sends no id.
		if (null == entity.getId() || entity.getId() == 0){
			CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode("Invoice_Open_Apply_Code", InvocationInfoProxy.getTenantid());
			// A failed bill-code call throws BusinessException here, before service.saveOrUpdate,
			// so nothing is written.
			if(!billCode.isSuccess()){
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}
		}
		service.saveOrUpdate(entity,false);
		SubNoticeDetailVO vo = BeanMapper.map(entity, SubNoticeDetailVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	/**
	 * Loads one record by its required id parameter and returns it mapped to a VO.
	 */
	@ApiOperation(value = "查询详情")
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<SubNoticeDetailVO> queryDetail(@RequestParam Long id) {
		SubNoticeDetailEntity entity = service.selectById(id);
		SubNoticeDetailVO vo = BeanMapper.map(entity, SubNoticeDetailVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	@ApiOperation(value = "批量删除单据")
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<SubNoticeDetailVO> vos) {
		// Only the ids of the posted VOs are used and every other field is ignored; the ids are
		// collected into one list and removed in a single call.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()),true);
		return CommonResponse.success("删除成功！");
	}

	/**
	 * Runs a paged query on the client's QueryParam after adding server-side tenant and org
	 * filters to its params.
	 */
	@ApiOperation(value = "批量删除单据")
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<SubNoticeDetailVO>> queryList(@RequestBody QueryParam param) {
		List<String> fuzzyFields = param.getFuzzyFields();
		// The tenant comes from the invocation context, not from the request body.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

		// 过滤数据
		param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
		// The org filter set above takes the ids from
		// findChildrenByParentId(getOrgId()).getData(), so the IOrgApi call runs before this query
		// on every request.
		IPage<SubNoticeDetailEntity> page = service.queryPage(param, false);
		// The entity page cannot be returned as is because its record type differs, so a new Page
		// copies current, size and total (for example 2, 10 and 35) and the records are mapped to
		// VOs.
		IPage<SubNoticeDetailVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(),SubNoticeDetailVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	/**
	 * Writes the filtered rows as an Excel download straight to the servlet response, so the
	 * method returns nothing.
	 */
	@ApiOperation(value = "导出")
	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
		List<String> fuzzyFields = param.getFuzzyFields();
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// Sets paging to page 1 and size -1 before the query, which replaces whatever paging the
		// client sent.
		param.setPageIndex(1);
		param.setPageSize(-1);

		// 过滤数据
		param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
		List<SubNoticeDetailEntity> list = service.queryList(param);
		//加载导出模板
		Map<String, Object> beans = new HashMap<>();
		// The rows go to the export under the key "records", and the workbook is built from the
		// SubNoticeDetail-export.xlsx template.
		beans.put("records", list);
		ExcelExport.getInstance().export("SubNoticeDetail-export.xlsx", beans, response);
	}
	/**
	 * Serves lookup data: pageNumber and pageSize are required, while condition, searchObject and
	 * searchText are optional query parameters.
	 */
	@ApiOperation(value = "参照")
	@RequestMapping(value = "/refSubNoticeDetailData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<SubNoticeDetailVO>> refSubNoticeDetailData(@RequestParam Integer pageNumber,
																@RequestParam Integer pageSize,
																String condition,
																String searchObject,
																String searchText){

		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		// 数据隔离
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// A non-empty condition has to be valid JSON, because a parse failure throws before any
		// query runs.
		if(StringUtils.isNotEmpty(condition)){
			JSONObject queryCondition = JSONObject.parseObject(condition);
		}
		IPage<SubNoticeDetailEntity> page = service.queryPage(param, false);
		// Paging numbers are copied into a new Page and the records are mapped to VOs, in the same
		// way as queryList.
		IPage<SubNoticeDetailVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(),SubNoticeDetailVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}
 
}
