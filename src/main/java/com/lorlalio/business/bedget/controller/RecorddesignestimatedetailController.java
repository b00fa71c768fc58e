/*
 * Serves the recorddesignestimatedetail HTTP endpoints. Each endpoint maps between the request VO
 * and the persistent entity with BeanMapper, hands storage to IRecorddesignestimatedetailService
 * and wraps the outcome in a CommonResponse. Saving a record whose id is absent or zero first
 * fetches a generated code from the bill code API. The list, export and reference queries add the
 * caller's tenant id, read from InvocationInfoProxy, as an equality filter, and paged results come
 * back as a fresh Page of VOs.
 */
package com.lorlalio.business.bedget.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.record.bean.RecorddesignestimatedetailEntity;
import com.lorlalio.business.bedget.service.IRecorddesignestimatedetailService;
import com.lorlalio.business.record.vo.RecorddesignestimatedetailVO;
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
@RequestMapping("recorddesignestimatedetail")
public class RecorddesignestimatedetailController implements Serializable {
	private static final long serialVersionUID = 1L;
	private Logger logger = LoggerFactory.getLogger(this.getClass());
	@Autowired
	private IBillCodeApi billCodeApi;
	@Autowired
	private IOrgApi iOrgApi;
	/**
	 * Rule code sent to the bill code API when a new record needs a generated code.
	 */
	private static final String BILL_CODE = "Invoice_Open_Apply_Code";
	@Autowired
	private IRecorddesignestimatedetailService service;

	/**
	* 保存或修改单据操作
	* @param saveorUpdateVO
	* @return CommonResponse<RecorddesignestimatedetailVO>
	*/
	@RequestMapping(value="/saveOrUpdate",method=RequestMethod.POST)
	@ResponseBody
	public CommonResponse<RecorddesignestimatedetailVO> saveOrUpdate(@RequestBody RecorddesignestimatedetailVO saveorUpdateVO){
		//进行VO->entity转换工作
		RecorddesignestimatedetailEntity entity = BeanMapper.map(saveorUpdateVO, RecorddesignestimatedetailEntity.class);
		
		// An id of null or 0 marks a new record, and only then is a code generated, so an update
		// keeps whatever code the posted VO carried.
		if(entity.getId() == null || entity.getId() == 0){
			CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
			// A failed code call aborts with BusinessException before the service is reached, so a
			// new record is never saved without a code.
			if(!billCode.isSuccess()){ throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");}
			entity.setCode(billCode.getData());
		}
		service.saveOrUpdate(entity, false);
		// Mapped from the entity after the service call, so the response shows the entity as it
		// stands once saved, including any generated code.
		RecorddesignestimatedetailVO vo = BeanMapper.map(entity, RecorddesignestimatedetailVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}
	
	/**
	* 查询对象详情数据,根据id
	* @param id
	* @return CommonResponse<RecorddesignestimatedetailVO>
	*/
	@RequestMapping(value="/queryDetail",method=RequestMethod.GET)
	@ResponseBody
	public CommonResponse<RecorddesignestimatedetailVO> queryDetail(Long id) {
		RecorddesignestimatedetailEntity entity = service.selectById(id);
		RecorddesignestimatedetailVO vo = BeanMapper.map(entity, RecorddesignestimatedetailVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	/**
	* 根据ID行删除实体
	* @param vos
	* @return CommonResponse<String>
	*/
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<RecorddesignestimatedetailVO> vos){
		// Only the id of each posted VO is used, in the order of the request list, and the flag
		// true is passed through to the service.
		service.removeByIds(vos.stream().map(RecorddesignestimatedetailVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}

	/**
	* 分页查询列表数据
	* @param param
	* @return CommonResponse<IPage<RecorddesignestimatedetailVO>>
	*/
	@RequestMapping(value="/queryList",method=RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<RecorddesignestimatedetailVO>> queryList(@RequestBody QueryParam param){
		param.getFuzzyFields();
		// The tenant filter is added on the server under tenantId, so the page is limited to the
		// caller's tenant whatever filters the client posted.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		IPage<RecorddesignestimatedetailEntity> page = service.queryPage(param, false);
		// A new Page copies current, size and total from the entity page, and the next line maps
		// the records; for page 2 of size 10 over 35 rows, the result reports 2, 10 and 35 and
		// holds at most 10 VOs.
		IPage<RecorddesignestimatedetailVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), RecorddesignestimatedetailVO.class));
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
		// Any paging the client sent is overridden: the service receives page index 1 and page
		// size -1 for the export query.
		param.setPageIndex(1);
		param.setPageSize(-1);
		List<RecorddesignestimatedetailEntity> list = service.queryList(param);
		Map<String, Object> beans = new HashMap<>();
		// The rows go into the export map under the key records, and ExcelExport writes the named
		// workbook to the servlet response, which is why the method returns nothing.
		beans.put("records", list);
		ExcelExport.getInstance().export("Recorddesignestimatedetail-export.xlsx", beans, response);
	}

	/**
	* 分页查询参照列表
	* @param pageNumber，pageSize，condition
	* @return CommonResponse<IPage<RecorddesignestimatedetailVO>>
	*/
	@RequestMapping(value="/refRecorddesignestimatedetailData",method=RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<RecorddesignestimatedetailVO>> refRecorddesignestimatedetailData(@RequestParam Integer pageNumber,
			@RequestParam Integer pageSize, String condition, String searchObject, String searchText){
		// The query is built from request parameters rather than a body; pageNumber and pageSize
		// are required, while condition, searchObject and searchText may be null.
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// The condition is parsed only when non-null and non-empty; a string that is not valid
		// JSON makes parseObject throw before the query runs.
		if(StringUtils.isNotEmpty(condition)){
			JSONObject jsonCon = JSONObject.parseObject(condition);
		}
		IPage<RecorddesignestimatedetailEntity> page = service.queryPage(param, false);
		IPage<RecorddesignestimatedetailVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), RecorddesignestimatedetailVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}

}
