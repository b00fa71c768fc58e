/*
 * Spring MVC controller under "equipmentBidDetail" that saves, reads, deletes, pages, exports and
 * looks up bid detail records through IEquipmentBidDetailService. Submitted VOs are mapped to
 * EquipmentBidDetailEntity with BeanMapper, and results are mapped back to EquipmentBidDetailVO.
 * The list and export endpoints add a tenant filter and an "in" filter on orgId before querying.
 * That orgId list holds the ids of the organisations IOrgApi returns as children of the current
 * invocation's org. The reference lookup filters only by tenant. Paged results are rebuilt as VO
 * pages that keep the entity page's current index, size and total.
 */
package com.lorlalio.business.tender.equipment.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.tender.equipment.bean.EquipmentBidDetailEntity;
import com.lorlalio.business.tender.equipment.service.IEquipmentBidDetailService;
import com.lorlalio.business.tender.equipment.vo.EquipmentBidDetailVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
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

@Controller
@RequestMapping("equipmentBidDetail")
@Api(value = "中标明细表", tags = "中标明细表")
public class EquipmentBidDetailController implements Serializable {
	private static final long serialVersionUID = 1L;
	private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private IBillCodeApi billCodeApi;

	@Autowired
	private IOrgApi iOrgApi;

	private static final String BILL_CODE = "Invoice_Open_Apply_Code";

	@Autowired
	private IEquipmentBidDetailService service;

	@ApiOperation(value = "新增或者修改")
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<EquipmentBidDetailVO> saveOrUpdate(@ApiParam(name = "saveorUpdateVO", required = true) @RequestBody EquipmentBidDetailVO saveorUpdateVO) {
		EquipmentBidDetailEntity entity = BeanMapper.map(saveorUpdateVO, EquipmentBidDetailEntity.class);

		// The entity is saved exactly as mapped from the request; no fields are defaulted and no
		// bill code is generated here.
		service.saveOrUpdate(entity, false);

		EquipmentBidDetailVO vo = BeanMapper.map(entity, EquipmentBidDetailVO.class);

		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	@ApiOperation(value = "查询详情")
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<EquipmentBidDetailVO> queryDetail(@RequestParam Long id) {
		EquipmentBidDetailEntity entity = service.selectById(id);
		EquipmentBidDetailVO vo = BeanMapper.map(entity, EquipmentBidDetailVO.class);

		return CommonResponse.success("查询详情数据成功！", vo);
	}

	@ApiOperation(value = "批量删除单据")
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<EquipmentBidDetailVO> vos) {
		// Only the id of each submitted VO is used: the ids are collected into a list and removed
		// in one batch call.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}

	@ApiOperation(value = "批量删除单据")
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<EquipmentBidDetailVO>> queryList(@RequestBody QueryParam param) {
		param.getFuzzyFields();
		// Results are limited to the caller's tenant with an equality filter.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// The org filter is rebuilt on every call from IOrgApi's children of the current org, and
		// it replaces any orgId filter the client supplied under the same key.
		param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
		IPage<EquipmentBidDetailEntity> page = service.queryPage(param, false);

		// A new VO page copies current, size and total from the entity page, so paging metadata
		// survives the type change; the records are mapped separately on the next line.
		IPage<EquipmentBidDetailVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), EquipmentBidDetailVO.class));

		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	@ApiOperation(value = "导出")
	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
		param.getFuzzyFields();
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// Any paging sent by the client is overridden with page 1 and size -1, so the export is
		// not cut to the page the client was viewing.
		param.setPageIndex(1);
		param.setPageSize(-1);
		param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));

		List<EquipmentBidDetailEntity> list = service.queryList(param);

		Map<String, Object> beans = new HashMap<>();
		// The entities go under the key "records", which the named Excel template reads when
		// ExcelExport writes the workbook to the response.
		beans.put("records", list);
		ExcelExport.getInstance().export("EquipmentBidDetail-export.xlsx", beans, response);
	}

	@ApiOperation(value = "参照")
	@RequestMapping(value = "/refEquipmentBidDetailData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<EquipmentBidDetailVO>> refEquipmentBidDetailData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
		// The query is built from the request parameters instead of a request body; the page
		// number and page size are required, and the condition and search fields may be absent.
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		// Unlike the list and export endpoints, no org filter is added here, so records from every
		// org of the tenant can be returned.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// isNotEmpty skips both null and empty condition strings, so parsing only runs when a
		// value was actually sent.
		if (StringUtils.isNotEmpty(condition)) {
			JSONObject.parseObject(condition);
		}
		IPage<EquipmentBidDetailEntity> page = service.queryPage(param, false);

		IPage<EquipmentBidDetailVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), EquipmentBidDetailVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}
}
