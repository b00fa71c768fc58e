/*
 * Serves the recordestimatesummary HTTP endpoints, converting request VOs to entities with
 * BeanMapper, delegating persistence to IRecordestimatesummaryService and returning CommonResponse
 * wrappers. A save of a record with no id or id 0 first obtains a generated bill code and stores
 * it in the entity's billCode field. Listing, export and reference lookups each add the caller's
 * tenant id from InvocationInfoProxy as an equality filter. Paged entity results are copied into a
 * new Page whose records are mapped VOs.
 */
package com.lorlalio.business.bedget.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.bedget.bean.RecordestimatesummaryEntity;
import com.lorlalio.business.bedget.service.IRecordestimatesummaryService;
import com.lorlalio.business.bedget.vo.RecordestimatesummaryVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;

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
@RequestMapping("recordestimatesummary")
public class RecordestimatesummaryController implements Serializable {
	private static final long serialVersionUID = 1L;
	private Logger logger = LoggerFactory.getLogger(this.getClass());
	@Autowired
	private IBillCodeApi billCodeApi;
	@Autowired
	private IOrgApi iOrgApi;
	/**
	 * Rule code passed to the bill code API when generating the billCode of a new record.
	 */
	private static final String BILL_CODE = "record-budgetmanage-budgetestimatesummary";
	@Autowired
	private IRecordestimatesummaryService service;

	/**
	* 保存或修改单据操作
	* @param saveorUpdateVO
	* @return CommonResponse<RecordestimatesummaryVO>
	*/
	@RequestMapping(value="/saveOrUpdate",method=RequestMethod.POST)
	@ResponseBody
	public CommonResponse<RecordestimatesummaryVO> saveOrUpdate(@RequestBody RecordestimatesummaryVO saveorUpdateVO){
		//进行VO->entity转换工作
		RecordestimatesummaryEntity entity = BeanMapper.map(saveorUpdateVO, RecordestimatesummaryEntity.class);
		
		// A null or 0 id is taken as an insert; only inserts request a code, and updates keep the
		// billCode mapped from the VO.
		if(entity.getId() == null || entity.getId() == 0){
			CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
			// If the code service reports failure, BusinessException stops the request before
			// saveOrUpdate runs.
			if(!billCode.isSuccess()){ throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");}
			entity.setBillCode(billCode.getData());
		}
		service.saveOrUpdate(entity, false);
		// The VO is built from the entity after the service call, so the caller gets back the
		// generated billCode with the saved data.
		RecordestimatesummaryVO vo = BeanMapper.map(entity, RecordestimatesummaryVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}
	
	/**
	* 查询对象详情数据,根据id
	* @param id
	* @return CommonResponse<RecordestimatesummaryVO>
	*/
	@RequestMapping(value="/queryDetail",method=RequestMethod.GET)
	@ResponseBody
	public CommonResponse<RecordestimatesummaryVO> queryDetail(Long id) {
		RecordestimatesummaryEntity entity = service.selectById(id);
		RecordestimatesummaryVO vo = BeanMapper.map(entity, RecordestimatesummaryVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	/**
	* 根据ID行删除实体
	* @param vos
	* @return CommonResponse<String>
	*/
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<RecordestimatesummaryVO> vos){
		// Only the ids are taken from the posted VOs, and true is forwarded to removeByIds
		// unchanged.
		service.removeByIds(vos.stream().map(RecordestimatesummaryVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}

	/**
	* 分页查询列表数据
	* @param param
	* @return CommonResponse<IPage<RecordestimatesummaryVO>>
	*/
	@RequestMapping(value="/queryList",method=RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<RecordestimatesummaryVO>> queryList(@RequestBody QueryParam param){
		param.getFuzzyFields();
		// The tenantId filter is set on the server, restricting results to the caller's tenant
		// regardless of the posted filters.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		IPage<RecordestimatesummaryEntity> page = service.queryPage(param, false);
		// The entity page is not reused: current, size and total are copied into a new Page before
		// the records are mapped; a query for page 3 of size 20 over 45 rows yields 3, 20 and 45
		// with at most 20 VOs.
		IPage<RecordestimatesummaryVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), RecordestimatesummaryVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}
	
	
	/**
	* excel导出功能，传入参数同查询接口
	* @param param
	*/
	@RequestMapping(value="/excelExport", method=RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
		param.getFuzzyFields();
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// The client's paging is replaced, so the service always receives page index 1 and page
		// size -1 for the export.
		param.setPageIndex(1);
		param.setPageSize(-1);
		List<RecordestimatesummaryEntity> list = service.queryList(param);
		Map<String, Object> beans = new HashMap<>();
		// The list is exposed to the export under the key records; ExcelExport writes the workbook
		// directly into the response, so nothing is returned.
		beans.put("records", list);
		ExcelExport.getInstance().export("Recordestimatesummary-export.xlsx", beans, response);
	}

	/**
	* 分页查询参照列表
	* @param pageNumber，pageSize，condition
	* @return CommonResponse<IPage<RecordestimatesummaryVO>>
	*/
	@RequestMapping(value="/refRecordestimatesummaryData",method=RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<RecordestimatesummaryVO>> refRecordestimatesummaryData(@RequestParam Integer pageNumber,
			@RequestParam Integer pageSize, String condition, String searchObject, String searchText){
		// Paging comes from the required pageNumber and pageSize request parameters; searchText,
		// searchObject and condition are optional and may be null.
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// The condition is parsed only when it has content; invalid JSON makes parseObject throw
		// before any query is made.
		if(StringUtils.isNotEmpty(condition)){
			JSONObject jsonCon = JSONObject.parseObject(condition);
		}
		IPage<RecordestimatesummaryEntity> page = service.queryPage(param, false);
		IPage<RecordestimatesummaryVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), RecordestimatesummaryVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}

}
