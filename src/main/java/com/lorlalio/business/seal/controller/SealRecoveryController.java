/*
 * Exposes HTTP endpoints under trainSealRecovery for seal recovery records: save with a generated
 * bill code, detail lookup, batch delete, paged list, Excel export and a paged reference lookup.
 * Each handler maps between SealRecoveryVO and SealRecoveryEntity with BeanMapper and hands
 * persistence and querying to ISealRecoveryService. The list and export queries are limited to the
 * current tenant and to the child organizations of the caller's org, both read from
 * InvocationInfoProxy. Results are wrapped in CommonResponse, and a failed code generation
 * surfaces as a BusinessException.
 */
package com.lorlalio.business.seal.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.seal.bean.SealRecoveryEntity;
import com.lorlalio.business.seal.service.ISealRecoveryService;
import com.lorlalio.business.seal.vo.SealRecoveryVO;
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

// 印章收回controller
@Controller
@RequestMapping("trainSealRecovery")
public class SealRecoveryController implements Serializable {
	private static final long serialVersionUID = 1L;
	private Logger logger = LoggerFactory.getLogger(getClass());
	@Autowired
	private IBillCodeApi billCodeApi;
	@Autowired
	private IOrgApi iOrgApi ;
	/**
	 * Rule code passed to the bill code service when a new record needs its bill code.
	 */
	private static final String BILL_CODE = "seal-recovery";



	@Autowired
	private ISealRecoveryService service;
	/**
	 * @功能描述 保存或修改表单数据
	 * @param saveorUpdateVO
 	 * @return CommonResponse<SealRecoveryVO>
	 */
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<SealRecoveryVO> saveOrUpdate(@RequestBody SealRecoveryVO saveorUpdateVO) {
		SealRecoveryEntity entity = BeanMapper.map(saveorUpdateVO, SealRecoveryEntity.class);
		// 暂存、保存逻辑处理
		if(null==entity.getId()|| 0==entity.getId()){
			//编码处理
			CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE,
					InvocationInfoProxy.getTenantid());
			// This branch runs only for a new record, where the id is null or 0, so an update
			// keeps the bill code it already has.
			if (billCode.isSuccess()) {
				entity.setBillCode(billCode.getData());
			} else {
				// Throwing here stops the request before anything is saved, so no new record is
				// stored without a bill code.
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}

		}

		service.saveOrUpdate(entity, false);
		// The VO is built from the entity after the save, so the response carries the entity's
		// state after the service has handled it.
		SealRecoveryVO vo = BeanMapper.map(entity, SealRecoveryVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	/**
	 * @功能描述 查询详情
	 * @param id
 	 * @return CommonResponse<SealRecoveryVO>
	 */
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<SealRecoveryVO> queryDetail(Long id) {
		// The id comes from the request's query parameter, not from a body.
		SealRecoveryEntity entity = service.selectById(id);
		SealRecoveryVO vo = BeanMapper.map(entity, SealRecoveryVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	/**
	 * @功能描述 根据ID删除数据
	 * @param vos
 	 * @return CommonResponse<String>
	 */
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<SealRecoveryVO> vos) {
		// Only the ids of the posted VOs are collected for removal; their other fields are
		// ignored.
		service.removeByIds(vos.stream().map(e->e.getId()).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}

	/**
	 * @功能描述 分页查询数据
	 * @param param
 	 * @return CommonResponse<IPage<SealRecoveryVO>>
	 */
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<SealRecoveryVO>> queryList(@RequestBody QueryParam param){
		param.getFuzzyFields();
		// The tenant filter limits results to the caller's tenant.
		param.getParams().put("tenantId",new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// orgId must be one of the ids returned as children of the caller's org; for example, if
		// that call returns orgs 11 and 12, only rows with orgId 11 or 12 match.
		param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream()
				.map(BaseVO::getId).collect(Collectors.toList())));
		IPage<SealRecoveryEntity> page = service.queryPage(param, false);
		// A new page is built with the same current, size and total, so paging data survives while
		// the records are converted to VOs.
		IPage<SealRecoveryVO> pageData = new Page<>(page.getCurrent(),page.getSize(),page.getTotal());
		pageData.setRecords( BeanMapper.mapList(page.getRecords(), SealRecoveryVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	/**
	 * @功能描述 导出表格数据
	 * @param param
	 * @return void
	 */
	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
		param.getFuzzyFields();
		param.getParams().put("tenant_id",new Parameter("eq",InvocationInfoProxy.getTenantid()));
		param.setPageIndex(1);
		param.setPageSize(-1);
		param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream()
				.map(BaseVO::getId).collect(Collectors.toList())));
		// The export uses the list query rather than the page query and receives the same tenant
		// and org filters as the list view.
		List<SealRecoveryEntity> list = service.queryList(param);
		Map<String, Object> beans = new HashMap<>();
		beans.put("records", list);
		// The workbook is written directly to the servlet response, so the method returns nothing.
		ExcelExport.getInstance().export("TrainSealRecovery-export.xlsx", beans, response);
	}

	/**
	 * @功能描述 查询参照
	 * @param pageNumber
	 * @param pageSize
	 * @param condition
	 * @param searchObject
	 * @param searchText
 	 * @return CommonResponse<IPage<SealRecoveryVO>>
	 */
	@RequestMapping(value = "/refTrainSealRecoveryData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<SealRecoveryVO>> refTrainSealRecoveryData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize,
														 String condition, String searchObject, String searchText){
		// The query is built from separate request parameters instead of a posted QueryParam.
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		// Unlike queryList, no orgId filter is added here, so results span the caller's whole
		// tenant.
		param.getParams().put("tenantId",new Parameter("eq",InvocationInfoProxy.getTenantid()));
		if(StringUtils.isNotEmpty(condition)){
			JSONObject.parseObject(condition);
		}
		IPage<SealRecoveryEntity> page = service.queryPage(param,false);
		// Paging data is carried over the same way as in queryList.
		IPage<SealRecoveryVO> pageData = new Page<>(page.getCurrent(),page.getSize(),page.getTotal());
		pageData.setRecords( BeanMapper.mapList(page.getRecords(), SealRecoveryVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}
}
