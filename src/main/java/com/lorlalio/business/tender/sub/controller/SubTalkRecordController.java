/*
 * Serves HTTP endpoints under subTalkRecord for the main talk-record table: create or update,
 * detail, batch delete, paged list, Excel export and a paged reference lookup. Each endpoint
 * converts between SubTalkRecordVO and SubTalkRecordEntity with BeanMapper and hands persistence
 * and querying to ISubTalkRecordService. A new record is given a bill code from the bill-code
 * service before it is saved. List and export restrict the QueryParam to the caller's tenant and
 * to the organisation ids returned for the caller's org, both read from InvocationInfoProxy. The
 * reference lookup builds its own QueryParam and filters by tenant alone.
 */
package com.lorlalio.business.tender.sub.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.tender.sub.bean.SubTalkRecordEntity;
import com.lorlalio.business.tender.sub.service.ISubTalkRecordService;
import com.lorlalio.business.tender.sub.vo.SubTalkRecordVO;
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

@Controller
@RequestMapping("subTalkRecord")
@Api(value = "洽商谈判记录主表", tags = "洽商谈判记录主表")
public class SubTalkRecordController implements Serializable {

	private static final long serialVersionUID = 1L;

	private Logger logger = LoggerFactory.getLogger(getClass());
	@Autowired
	private IBillCodeApi billCodeApi;

	@Autowired
	private IOrgApi iOrgApi;

	/**
	 * Rule code sent to the bill-code service together with the tenant id; the string returned
	 * becomes the new record's bill code.
	 */
	private static final String BILL_CODE = "Invoice_Open_Apply_Code";


	@Autowired
	private ISubTalkRecordService service;


	/**
	 * Maps the VO to an entity, assigns a bill code only when the record is new, saves it, then
	 * maps the same entity back to a VO for the response.
	 */
	@ApiOperation(value = "新增或者修改")
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<SubTalkRecordVO> saveOrUpdate(@ApiParam(name = "saveorUpdateVO", value = "", required = true)@RequestBody SubTalkRecordVO saveorUpdateVO){
		SubTalkRecordEntity entity = BeanMapper.map(saveorUpdateVO, SubTalkRecordEntity.class);
		//新增单据时自动生成单据编号
		if(entity.getId() == null || entity.getId() == 0){
			CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
			// A failed code request throws before the service is called, so nothing is saved and
			// the caller gets the BusinessException message.
			if(!billCode.isSuccess()){
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}
			entity.setBillCode(billCode.getData());
		}
		service.saveOrUpdate(entity, false);
		// The entity passed to the service is the one mapped back, so values the service writes
		// onto it, such as a generated id, can reach the response.
		SubTalkRecordVO vo = BeanMapper.map(entity, SubTalkRecordVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	@ApiOperation(value = "查询详情")
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<SubTalkRecordVO> queryDetail(@RequestParam Long id){
		// The service returns the VO directly, so no mapping happens here.
		return CommonResponse.success("查询详情数据成功！", service.queryDetail(id));
	}

	@ApiOperation(value = "批量删除单据")
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<SubTalkRecordVO> vos){
		// Only the id of each posted VO is used; the other fields are ignored. An empty list
		// results in an empty id list being passed on.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}

	@ApiOperation(value = "查询列表")
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<SubTalkRecordVO>> queryList(@RequestBody QueryParam param){
		// 设置租户id
		param.getFuzzyFields();
		// put replaces any tenantId entry the client sent, so the tenant always comes from the
		// request context and not from the body.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

		// 按当前组织及其下级组织过滤
		CommonResponse<? extends List<? extends BaseVO>> commonResponse = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId());
		// Each returned org becomes its id; the ids go into an "in" condition on orgId, which
		// overwrites any orgId filter the client supplied.
		List<Long> orgIds = commonResponse.getData().stream().map(BaseVO::getId).collect(Collectors.toList());
		param.getParams().put("orgId", new Parameter("in", orgIds));

		IPage<SubTalkRecordEntity> page = service.queryPage(param, false);
		// The VO page takes current page, size and total from the entity page; for example page 2
		// of size 10 with 35 rows keeps 2, 10 and 35, and only the records are converted.
		IPage<SubTalkRecordVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), SubTalkRecordVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	@ApiOperation(value = "导出")
	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
		// 设置租户id
		param.getFuzzyFields();
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));

		// Whatever paging the client sent is replaced with index 1 and size -1, so the export does
		// not depend on the page the client is viewing.
		param.setPageIndex(1);
		param.setPageSize(-1);

		// 按当前组织及其下级组织过滤
		CommonResponse<? extends List<? extends BaseVO>> commonResponse = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId());
		List<Long> orgIds = commonResponse.getData().stream().map(BaseVO::getId).collect(Collectors.toList());
		param.getParams().put("orgId", new Parameter("in", orgIds));
		
		List<SubTalkRecordEntity> list = service.queryList(param);
		Map<String, Object> beans = new HashMap<>();
		// The rows are stored under "records", the key the export template receives them by.
		beans.put("records", list);
		// The workbook is written straight to the servlet response, which is why the method
		// returns nothing.
		ExcelExport.getInstance().export("SubTalkRecord-export.xlsx", beans, response);
	}

	@ApiOperation(value = "参照")
	@RequestMapping(value = "/refSubTalkRecordData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<SubTalkRecordVO>> refSubTalkRecordData(@RequestParam Integer pageNumber,
	                                                           @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
		// Paging and search come from request parameters instead of a JSON body, and only the
		// tenant condition is added, with no org filter.
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		if(StringUtils.isNotEmpty(condition)){
			JSONObject.parseObject(condition);
		}
		IPage<SubTalkRecordEntity> page = service.queryPage(param,false);
		IPage<SubTalkRecordVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), SubTalkRecordVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}
	
}
