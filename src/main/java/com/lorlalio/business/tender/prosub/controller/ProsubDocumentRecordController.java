/*
 * Serves HTTP endpoints for records that change a tender document's deadline: saving a record,
 * reading one, batch deleting, paged listing, Excel export and a paged lookup. Saving loads the
 * referenced tender document, stores the record, then writes the record's new time onto that
 * document as its offer end time. Listing and export add a tenant filter and an organisation
 * filter, both built from InvocationInfoProxy, before querying. Results are mapped from entities
 * to VOs with BeanMapper, and the page counters are copied into a new Page.
 */
package com.lorlalio.business.tender.prosub.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.tender.prosub.bean.ProsubDocumentEntity;
import com.lorlalio.business.tender.prosub.bean.ProsubDocumentRecordEntity;
import com.lorlalio.business.tender.prosub.service.IProsubDocumentRecordService;
import com.lorlalio.business.tender.prosub.service.IProsubDocumentService;
import com.lorlalio.business.tender.prosub.vo.ProsubDocumentRecordVO;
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
 * 招标文件截止日期变更记录表主页面控制器
 *
 */

@Controller
@RequestMapping("prosubDocumentRecord")
@Api(value = "招标文件截止日期变更记录表",tags = "招标文件截止日期变更记录表")
public class ProsubDocumentRecordController implements Serializable{

	private static final long serialVersionUID = 1L;
	private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private IBillCodeApi billCodeApi;

	/**
	 * Expands the caller's organisation into its child organisations for the org filter in listing
	 * and export.
	 */
	@Autowired
	private IOrgApi iOrgApi;

	
	/**
	 * Loads and updates the tender document that a change record points to.
	 */
	@Autowired
	private IProsubDocumentService subDocumentService;

	private static final String BILL_CODE = "Invoice_Open_Apply_Code";

	@Autowired
	private IProsubDocumentRecordService service;
	
	/**
	 * 保存变更记录，并把新的截止时间写回招标文件
	 * @param saveorUpdateVO
	 * @return 保存后的数据
	 */
	@ApiOperation(value = "新增或者修改")
	@RequestMapping(value="/saveOrUpdate",method= RequestMethod.POST)
	@ResponseBody
	public CommonResponse<ProsubDocumentRecordVO> saveOrUpdate(@ApiParam(name="saveorUpdateVO", required=true) @RequestBody ProsubDocumentRecordVO saveorUpdateVO){
		// The record's documentId must name an existing tender document, because it is looked up
		// right after mapping.
		ProsubDocumentRecordEntity entity = BeanMapper.map(saveorUpdateVO, ProsubDocumentRecordEntity.class);		
		ProsubDocumentEntity subDocumentEntity = subDocumentService.selectById(entity.getDocumentId());
		// The method returns here before anything is written, so no record is stored for a missing
		// document.
		if (subDocumentEntity == null) {
			return CommonResponse.error("招标文件不存在！");
		}
		// The record is stored before the document is touched, so the fields copied below come
		// from the entity as saveOrUpdate left it.
		service.saveOrUpdate(entity,false);
		// The document takes the record's newTime as its offer end time, and its update user and
		// time come from the record's create fields, so the document shows the record's author as
		// its last editor.
		subDocumentEntity.setOfferEndTime(entity.getNewTime());
		subDocumentEntity.setUpdateUserCode(entity.getCreateUserCode());
		subDocumentEntity.setUpdateTime(entity.getCreateTime());
		subDocumentService.updateById(subDocumentEntity);
		// The VO is mapped from the entity after saving, so it carries any values the save put on
		// the entity.
		ProsubDocumentRecordVO vo = BeanMapper.map(entity, ProsubDocumentRecordVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}


    /**
	 * 查询详情数据
	 * @param id
	 * @return CommonResponse<ProsubDocumentRecordVO>
	 */
	@ApiOperation("查询详情")
	@RequestMapping(value="/queryDetail", method={RequestMethod.GET})
	@ResponseBody
	public CommonResponse<ProsubDocumentRecordVO> queryDetail(@RequestParam Long id){
		ProsubDocumentRecordEntity entity = service.selectById(id);
		ProsubDocumentRecordVO vo = BeanMapper.map(entity, ProsubDocumentRecordVO.class);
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
	public CommonResponse<String> delete(@RequestBody List<ProsubDocumentRecordVO> vos){
		// Ids are taken from each VO in list order. An empty list gives an empty id list, and the
		// true flag is passed through as shown.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()),true);
		return CommonResponse.success("删除成功！");
	}

	/**
	 * 查询列表数据
	 * @param param
	 * @return CommonResponse<IPage<ProsubDocumentRecordVO>>
	 */
	@ApiOperation(value = "批量删除单据")
	@RequestMapping(value="/queryList", method= RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<ProsubDocumentRecordVO>> queryList(@RequestBody QueryParam param){
		List<String> fuzzyFields = param.getFuzzyFields();
		// Putting the key replaces any tenantId condition the client sent, so the tenant filter
		// always comes from the invocation context.
		param.getParams().put("tenantId",new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// The org condition is an "in" over the ids of the child organisations of the caller's
		// org. getData() is read directly from the org API response.
		param.getParams().put("orgId",new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
		IPage<ProsubDocumentRecordEntity> page = service.queryPage(param,false);
		// Current page, size and total are copied from the entity page, and the records are set
		// separately after mapping.
		IPage<ProsubDocumentRecordVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), ProsubDocumentRecordVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	@ApiOperation(value = "导出")
	@RequestMapping(value="/excelExport", method= RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param , HttpServletResponse response){
		List<String> fuzzyFields = param.getFuzzyFields();
		// Here the tenant condition is keyed as tenant_id, and the list query receives it under
		// that key.
		param.getParams().put("tenant_id",new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// Page index 1 and size -1 replace whatever paging the client sent, before the list query
		// runs.
		param.setPageIndex(1);
		param.setPageSize(-1);
		param.getParams().put("orgId",new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
		List<ProsubDocumentRecordEntity> list = service.queryList(param);
		// The rows go to ExcelExport under the key records with the file name, and the workbook is
		// written to the servlet response, so the method returns nothing.
		Map<String, Object> beans = new HashMap<>();
		beans.put("records", list);
		ExcelExport.getInstance().export("ProsubDocumentRecord-export.xlsx", beans, response);
	}


	/**
	 * 查询参照数据
	 * @param pageNumber
	 * @param pageSize
	 * @param condition
	 * @param searchObject
	 * @param searchText
	 * @return CommonResponse<IPage<ProsubDocumentRecordVO>>
	 */
	@ApiOperation("参照")
	@RequestMapping(value="/refProsubDocumentRecordData", method={RequestMethod.GET})
	@ResponseBody
	public CommonResponse<IPage<ProsubDocumentRecordVO>> refProsubDocumentRecordData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText){
		// Paging and search come straight from the request parameters. Unlike queryList, only the
		// tenant filter is added here, with no org filter.
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		param.getParams().put("tenantId",new Parameter("eq", InvocationInfoProxy.getTenantid()));
		if(StringUtils.isNotEmpty(condition)){
			JSONObject conditionJo = JSONObject.parseObject(condition);
		}
		IPage<ProsubDocumentRecordEntity> page = service.queryPage(param,false);
		IPage<ProsubDocumentRecordVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), ProsubDocumentRecordVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}
	

}
