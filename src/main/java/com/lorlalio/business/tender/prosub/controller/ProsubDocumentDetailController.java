/*
 * Exposes HTTP endpoints over ProsubDocumentDetailEntity records: save or update, fetch by id,
 * batch delete, a paged list, an Excel export and a paged reference lookup. Each endpoint converts
 * between VO and entity with BeanMapper and hands persistence and querying to the injected
 * service. The list and the export limit the query to the caller's tenant and to the child
 * organizations that the org API returns for the caller's org; both values are read from
 * InvocationInfoProxy. The reference lookup limits by tenant only. Paged results are rebuilt as VO
 * pages that keep the entity page's counters.
 */
package com.lorlalio.business.tender.prosub.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.tender.prosub.bean.ProsubDocumentDetailEntity;
import com.lorlalio.business.tender.prosub.service.IProsubDocumentDetailService;
import com.lorlalio.business.tender.prosub.vo.ProsubDocumentDetailVO;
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
 * 招标文件物料详情表主页面控制器
 *
 */

@Controller
@RequestMapping("prosubDocumentDetail")
@Api(value = "招标文件物料详情表",tags = "招标文件物料详情表")
public class ProsubDocumentDetailController implements Serializable{

	private static final long serialVersionUID = 1L;
	private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private IBillCodeApi billCodeApi;

	/**
	 * Org API client; the list and the export use it to resolve the child organizations of the
	 * caller's current org.
	 */
	@Autowired
	private IOrgApi iOrgApi;

	private static final String BILL_CODE = "Invoice_Open_Apply_Code";

	/**
	 * Service that performs the persistence and the queries for the detail entity; every endpoint
	 * here delegates to it.
	 */
	@Autowired
	private IProsubDocumentDetailService service;
	
	/**
	 * 保存或修改主页面数据信息
	 * @param saveorUpdateVO
	 * @return 保存后的数据
	 */
	@ApiOperation(value = "新增或者修改")
	@RequestMapping(value="/saveOrUpdate",method= RequestMethod.POST)
	@ResponseBody
	public CommonResponse<ProsubDocumentDetailVO> saveOrUpdate(@ApiParam(name="saveorUpdateVO", required=true) @RequestBody ProsubDocumentDetailVO saveorUpdateVO){
		// The request VO is copied into a new entity, which is saved. That same entity instance is
		// then mapped back, so the response carries whatever field values the entity holds after
		// the save.
		ProsubDocumentDetailEntity entity = BeanMapper.map(saveorUpdateVO, ProsubDocumentDetailEntity.class);		
		service.saveOrUpdate(entity,false);
		ProsubDocumentDetailVO vo = BeanMapper.map(entity, ProsubDocumentDetailVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}


    /**
	 * 查询详情数据
	 * @param id
	 * @return CommonResponse<ProsubDocumentDetailVO>
	 */
	@ApiOperation("查询详情")
	@RequestMapping(value="/queryDetail", method={RequestMethod.GET})
	@ResponseBody
	public CommonResponse<ProsubDocumentDetailVO> queryDetail(@RequestParam Long id){
		ProsubDocumentDetailEntity entity = service.selectById(id);
		ProsubDocumentDetailVO vo = BeanMapper.map(entity, ProsubDocumentDetailVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	/**
	 * 删除主页面数据信息
	 * @param vos
	 * @return 删除结果
	 */
	@ApiOperation(value = "批量删除单据")
	@RequestMapping(value="/delete", method= RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<ProsubDocumentDetailVO> vos){
		// Only the ids of the posted VOs are used, and their other fields are ignored. For
		// example, VOs with ids 5 and 9 become the list [5, 9] that is passed to removeByIds.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()),true);
		return CommonResponse.success("删除成功！");
	}

	/**
	 * 查询列表数据
	 * @param param
	 * @return CommonResponse<IPage<ProsubDocumentDetailVO>>
	 */
	@ApiOperation(value = "批量删除单据")
	@RequestMapping(value="/queryList", method= RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<ProsubDocumentDetailVO>> queryList(@RequestBody QueryParam param){
		List<String> fuzzyFields = param.getFuzzyFields();
		// Conditions are put into the caller's params map, so a client-supplied entry under the
		// same key is replaced.
		param.getParams().put("tenantId",new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// The org API is called on every list request and its data is reduced to ids. A caller
		// whose org returns children 11 and 12 gets the condition orgId in [11, 12].
		param.getParams().put("orgId",new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
		IPage<ProsubDocumentDetailEntity> page = service.queryPage(param,false);
		// The VO page copies the current index, size and total from the entity page, and only the
		// records are converted. For example, page 2 of size 10 with 35 matching rows stays 2, 10,
		// 35.
		IPage<ProsubDocumentDetailVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), ProsubDocumentDetailVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	@ApiOperation(value = "导出")
	@RequestMapping(value="/excelExport", method= RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param , HttpServletResponse response){
		List<String> fuzzyFields = param.getFuzzyFields();
		param.getParams().put("tenant_id",new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// The request's paging values are overwritten before queryList runs, so the client cannot
		// choose the page for the export.
		param.setPageIndex(1);
		param.setPageSize(-1);
		param.getParams().put("orgId",new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
		// queryList returns a plain list rather than a page. The list is passed to ExcelExport
		// under the key records, and ExcelExport writes the named workbook to the servlet
		// response, which is why the method returns nothing.
		List<ProsubDocumentDetailEntity> list = service.queryList(param);
		Map<String, Object> beans = new HashMap<>();
		beans.put("records", list);
		ExcelExport.getInstance().export("ProsubDocumentDetail-export.xlsx", beans, response);
	}


	/**
	 * 查询参照数据
	 * @param pageNumber
	 * @param pageSize
	 * @param condition
	 * @param searchObject
	 * @param searchText
	 * @return CommonResponse<IPage<ProsubDocumentDetailVO>>
	 */
	@ApiOperation("参照")
	@RequestMapping(value="/refProsubDocumentDetailData", method={RequestMethod.GET})
	@ResponseBody
	public CommonResponse<IPage<ProsubDocumentDetailVO>> refProsubDocumentDetailData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText){
		// The query is built from request parameters instead of a body. Only the tenant condition
		// is added, so unlike queryList the results are not limited to child organizations.
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		param.getParams().put("tenantId",new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// A non-empty condition has to be valid JSON, because parseObject throws on malformed text
		// before the query runs.
		if(StringUtils.isNotEmpty(condition)){
			JSONObject conditionJo = JSONObject.parseObject(condition);
		}
		// The page is converted to VOs in the same way as in queryList.
		IPage<ProsubDocumentDetailEntity> page = service.queryPage(param,false);
		IPage<ProsubDocumentDetailVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), ProsubDocumentDetailVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}
	

}
