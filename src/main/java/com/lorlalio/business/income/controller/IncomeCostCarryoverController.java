/*
 * Exposes the HTTP endpoints for income cost carryover bills: save with bill-code assignment for
 * new records, detail lookup, batch delete, paged list, Excel export, a paged reference query and
 * a per-project lookup. Each endpoint converts between IncomeCostCarryoverVO and
 * IncomeCostCarryoverEntity with BeanMapper around a call to the injected service. The list and
 * export queries share one filter recipe: they add fuzzy matching on billCode and projectName, a
 * tenant filter, and an orgId filter. The orgId filter uses the ids that findChildrenByParentId
 * returns for the current org. NCUtil.voucherParam is then applied.
 */
package com.lorlalio.business.income.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.income.bean.IncomeCostCarryoverEntity;
import com.lorlalio.business.income.service.IIncomeCostCarryoverService;
import com.lorlalio.business.income.utils.NCUtil;
import com.lorlalio.business.income.vo.IncomeCostCarryoverVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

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
@RequestMapping("incomeCostCarryover")
public class IncomeCostCarryoverController implements Serializable{

	private static final long serialVersionUID = 1L;

	private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private IBillCodeApi billCodeApi;

	@Autowired
	private IOrgApi iOrgApi;

	/**
	 * Rule code sent to the bill-code service when a new record needs its number.
	 */
	private static final String BILL_CODE = "INCOME_COST_CARRYOVER";

	@Autowired
	private IIncomeCostCarryoverService service;

	@RequestMapping(value="/saveOrUpdate",method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IncomeCostCarryoverVO> saveOrUpdate(@RequestBody IncomeCostCarryoverVO saveorUpdateVO){
		IncomeCostCarryoverEntity entity = BeanMapper.map(saveorUpdateVO, IncomeCostCarryoverEntity.class);
		// An id of null or 0 marks a new record, and only those get a generated bill code, so
		// updates keep whatever billCode the request body carries.
		if(entity.getId() == null || entity.getId() == 0){
			CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
			if(billCode.isSuccess()){
				entity.setBillCode(billCode.getData());
			}else{
				// Thrown before the save call, so a failed code request persists nothing through
				// this endpoint.
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}
		}
		service.saveOrUpdate(entity,false);
		// Mapped from the entity rather than echoing the request VO, so fields set on it during
		// this call, such as the generated bill code, reach the caller.
		IncomeCostCarryoverVO vo = BeanMapper.map(entity, IncomeCostCarryoverVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	@RequestMapping(value="/queryDetail",method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IncomeCostCarryoverVO> queryDetail(Long id){
		IncomeCostCarryoverEntity entity = service.selectById(id);
		IncomeCostCarryoverVO vo = BeanMapper.map(entity, IncomeCostCarryoverVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	@RequestMapping(value="/delete",method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<IncomeCostCarryoverVO> vos) {
		// Only the id of each posted VO is read; every other field in the request objects is
		// ignored.
		service.removeByIds(vos.stream().map(IncomeCostCarryoverVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}

	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<IncomeCostCarryoverVO>> queryList(@RequestBody QueryParam param) {
		List<String> fuzzyFields = param.getFuzzyFields();
		// Appended to the client's own fuzzy fields, so these two columns are matched fuzzily in
		// addition to any the caller listed.
		fuzzyFields.add("billCode");
		fuzzyFields.add("projectName");
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// Limits results to orgs returned as children of the caller's current org; the id list is
		// taken from the org service response's data.
		param.getParams().put("orgId", new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
		// Applied after the tenant and org filters have been put into param.
		NCUtil.voucherParam(param);
		IPage<IncomeCostCarryoverEntity> page = service.queryPage(param, false);
		// Rebuilds the page from the entity page's current index, size and total so paging
		// metadata survives the VO conversion; for example, page 2 of size 10 with total 35 comes
		// back as current 2, size 10, total 35 with up to 10 mapped records.
		IPage<IncomeCostCarryoverVO> pageData = new Page(page.getCurrent(),
				page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), IncomeCostCarryoverVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
		List<String> fuzzyFields = param.getFuzzyFields();
		fuzzyFields.add("billCode");
		fuzzyFields.add("projectName");
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// Overrides the client's paging with page 1 and size -1 before the list query runs.
		param.setPageIndex(1);
		param.setPageSize(-1);
		param.getParams().put("orgId", new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
		NCUtil.voucherParam(param);
		List<IncomeCostCarryoverEntity> list = service.queryList(param);
		List<IncomeCostCarryoverVO> IncomeCostCarryoverVOS = BeanMapper.mapList(list, IncomeCostCarryoverVO.class);
		// Each VO gets a readable bill state name from BillStateEnum, found by its state code, for
		// use by the export template.
		IncomeCostCarryoverVOS.forEach(e -> e.setBillStateName(BillStateEnum.getEnumByStateCode(e.getBillState()).getDescription()));
		Map<String, Object> beans = new HashMap<>();
		beans.put("records", IncomeCostCarryoverVOS);
		// Fills the named template with the VO list under the key records and writes the workbook
		// to the servlet response.
		ExcelExport.getInstance().export("IncomeCostCarryover-export.xlsx", beans, response);
	}

	@RequestMapping(value="/refIncomeCostCarryoverData",method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<IncomeCostCarryoverVO>> refIncomeCostCarryoverData(@RequestParam Integer pageNumber,
																				   @RequestParam Integer pageSize, String condition,
																				   String searchObject, String searchText){
		// Builds the query from request parameters instead of a posted QueryParam; unlike
		// queryList it adds only the tenant filter, with no org or fuzzy-field filters.
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		if (StringUtils.isNotEmpty(condition)) {
			JSONObject.parseObject(condition);
		}
		IPage<IncomeCostCarryoverEntity> page = service.queryPage(param, false);
		IPage<IncomeCostCarryoverVO> pageData = new Page(page.getCurrent(),
				page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), IncomeCostCarryoverVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}

	@RequestMapping(value="/getIncomeCostCarryoverList",method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<List<IncomeCostCarryoverVO>> getIncomeCostCarryoverList(@RequestParam("projectId") Long projectId){
		LambdaQueryWrapper<IncomeCostCarryoverEntity> queryWrapper = new LambdaQueryWrapper<>();
		// Selects, unpaged, the tenant's rows for the given project whose dr is 0 and whose bill
		// state is 1 or 3.
		queryWrapper.eq(IncomeCostCarryoverEntity::getTenantId, InvocationInfoProxy.getTenantid());
		queryWrapper.eq(IncomeCostCarryoverEntity::getDr, 0);
		queryWrapper.in(IncomeCostCarryoverEntity::getBillState, 1, 3);
		queryWrapper.eq(IncomeCostCarryoverEntity::getProjectId, projectId);
		List<IncomeCostCarryoverEntity> list = service.list(queryWrapper);
		List<IncomeCostCarryoverVO> voList = BeanMapper.mapList(list, IncomeCostCarryoverVO.class);
		return CommonResponse.success(voList);
	}
}
