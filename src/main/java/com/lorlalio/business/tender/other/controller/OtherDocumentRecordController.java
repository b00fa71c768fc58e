/*
 * Spring MVC controller whose JSON endpoints save, read, delete, list, export and look up change
 * records that belong to a parent tender document. Saving a record also moves the parent
 * document's offer end time to the record's new time. Each endpoint maps request data onto
 * OtherDocumentRecordEntity with BeanMapper and passes it to IOtherDocumentRecordService. Results
 * are mapped back to OtherDocumentRecordVO and wrapped in CommonResponse. List and export scope
 * their queries to the caller's tenant and to the child organisations of the caller's
 * organisation.
 */
package com.lorlalio.business.tender.other.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.tender.other.bean.OtherDocumentEntity;
import com.lorlalio.business.tender.other.bean.OtherDocumentRecordEntity;
import com.lorlalio.business.tender.other.service.IOtherDocumentRecordService;
import com.lorlalio.business.tender.other.service.IOtherDocumentService;
import com.lorlalio.business.tender.other.vo.OtherDocumentRecordVO;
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

/**
 * 招标文件截止日期变更记录表
 */
@Controller
@RequestMapping("otherDocumentRecord")
@Api(value = "招标文件截止日期变更记录表", tags = "招标文件截止日期变更记录表")
public class OtherDocumentRecordController implements Serializable {

	private static final long serialVersionUID = 1L;
	// 日志对象
	private Logger logger = LoggerFactory.getLogger(this.getClass());

	@Autowired
	private IBillCodeApi billCodeApi;

	/**
	 * Supplies the child-organisation ids that restrict queryList and excelExport to the current
	 * organisation's subtree.
	 */
	@Autowired
	private IOrgApi iOrgApi;

	/**
	 * Reads and rewrites the parent document that a saved record points at.
	 */
	@Autowired
	private IOtherDocumentService otherDocumentService;

	private static final String BILL_CODE = "Invoice_Open_Apply_Code";

	@Autowired
	private IOtherDocumentRecordService service;

	@ApiOperation(value = "新增或者修改")
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<OtherDocumentRecordVO> saveOrUpdate(@ApiParam(name = "saveorUpdateVO", required = true) @RequestBody OtherDocumentRecordVO saveorUpdateVO) {
		OtherDocumentRecordEntity entity = BeanMapper.map(saveorUpdateVO, OtherDocumentRecordEntity.class);
		// The record must reference an existing document; a missing one returns an error before
		// anything is written.
		OtherDocumentEntity otherDocumentEntity = otherDocumentService.selectById(entity.getDocumentId());
		if (otherDocumentEntity == null) {
			return CommonResponse.error("招标文件不存在！");
		}
		// The record is written before the parent document is touched, so the document is only
		// changed after the record save returns.
		this.service.saveOrUpdate(entity, false);

		// These values are read from the entity after the save. The record's new time becomes the
		// document's offer end time, and the record's creator and creation time become the
		// document's update audit fields.
		otherDocumentEntity.setOfferEndTime(entity.getNewTime());
		otherDocumentEntity.setUpdateUserCode(entity.getCreateUserCode());
		otherDocumentEntity.setUpdateTime(entity.getCreateTime());
		otherDocumentService.updateById(otherDocumentEntity);

		// Mapped from the saved entity rather than echoing the request, so the response reflects
		// the entity's state after both writes.
		OtherDocumentRecordVO vo = BeanMapper.map(entity, OtherDocumentRecordVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	@ApiOperation(value = "查询详情")
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<OtherDocumentRecordVO> queryDetail(@RequestParam Long id){
		OtherDocumentRecordEntity entity = service.selectById(id);
		OtherDocumentRecordVO vo = BeanMapper.map(entity, OtherDocumentRecordVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	@ApiOperation(value = "批量删除单据")
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<OtherDocumentRecordVO> vos){
		// Only the id of each posted VO is used; every other field in the request body is ignored.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}

	@ApiOperation(value = "批量删除单据")
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<OtherDocumentRecordVO>> queryList(@RequestBody QueryParam param){
		param.getFuzzyFields();
		// Adds an equality filter on the current tenant to whatever filters the client sent,
		// overwriting any client value under the same key.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// Builds an "in" filter from the ids of the current organisation's children as returned by
		// the org API. Records from organisations outside that list are excluded.
		param.getParams().put("orgId",new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
		IPage<OtherDocumentRecordEntity> page = service.queryPage(param, false);
		// A fresh page copies current, size and total from the entity page. The records are then
		// replaced by their VO mappings, so paging metadata survives the type change.
		IPage<OtherDocumentRecordVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), OtherDocumentRecordVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	@ApiOperation(value = "导出")
	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
		param.getFuzzyFields();
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// The client's paging values are overwritten before the list query, so the request's own
		// paging does not carry into the export.
		param.setPageIndex(1);
		param.setPageSize(-1);
		param.getParams().put("orgId",new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));

		List<OtherDocumentRecordEntity> list = service.queryList(param);
		Map<String, Object> beans = new HashMap<String, Object>();
		// The export template reads the entity list under the key "records".
		beans.put("records", list);
		ExcelExport.getInstance().export("OtherDocumentRecord-export.xlsx", beans, response);
	}

	@ApiOperation(value = "参照")
	@RequestMapping(value = "/refOtherDocumentRecordData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<OtherDocumentRecordVO>> refOtherDocumentRecordData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize , String condition,String searchObject,String searchText){
		// Builds the query from URL parameters instead of a request body. Only the tenant filter
		// is added, so this lookup is not limited to the organisation subtree the way queryList
		// is.
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		param.getParams().put("tenantId",new Parameter("eq",InvocationInfoProxy.getTenantid()));
		Boolean isPaging = false;
		if (StringUtils.isNotEmpty(condition)) {
			JSONObject.parseObject(condition);
		}
		// Passes the same false flag that queryList uses, and wraps the result in the same way.
		IPage<OtherDocumentRecordEntity> page = service.queryPage(param, isPaging);
		IPage<OtherDocumentRecordVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), OtherDocumentRecordVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}
}
