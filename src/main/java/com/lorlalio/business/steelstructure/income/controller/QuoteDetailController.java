/*
 * REST endpoints under quoteDetail for bid quote detail records: save or update, fetch by id,
 * delete by a list of ids, paged list, Excel export, a paged reference lookup and a budget detail
 * lookup. Saved VOs and fetched or listed entities are converted between QuoteDetailVO and
 * QuoteDetailEntity with BeanMapper around calls to IQuoteDetailService. The list and export
 * endpoints share a filter built from the caller's tenant and from the child organisations that
 * IOrgApi returns for the caller's current organisation, both taken from InvocationInfoProxy.
 * Every endpoint wraps its result in CommonResponse, except the export, which writes the workbook
 * to the servlet response.
 */
package com.lorlalio.business.steelstructure.income.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.steelstructure.income.bean.QuoteDetailEntity;
import com.lorlalio.business.steelstructure.income.service.IQuoteDetailService;
import com.lorlalio.business.steelstructure.income.vo.QuoteDetailVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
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
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 投标报价(明细)
 *
 */
@RestController
@RequestMapping("quoteDetail")
public class QuoteDetailController implements Serializable{

	private static final long serialVersionUID = 1L;

	private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private IBillCodeApi billCodeApi;
	@Autowired
	private IOrgApi iOrgApi;
	private static final String BILL_CODE = "Invoice_Open_Apply_Code";

	/**
	 * The service behind every endpoint; this controller holds no state of its own between
	 * requests.
	 */
	@Autowired
	private IQuoteDetailService service;

	/**
	* @Description  保存或修改
	* @param saveorUpdateVO
	* @Return com.lorlalio.framework.core.response.CommonResponse<com.lorlalio.business.steelstructure.income.vo.QuoteDetailVO>
	*/
	@RequestMapping(value = "/saveOrUpdate",method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<QuoteDetailVO> saveOrUpdate(@RequestBody QuoteDetailVO saveorUpdateVO) {
		// The VO is copied into a new entity, and after the save the same entity is mapped back,
		// so the response shows the entity's state as the service left it rather than the raw
		// request body.
		QuoteDetailEntity entity = BeanMapper.map(saveorUpdateVO,QuoteDetailEntity.class);
		service.saveOrUpdate(entity,false);
		QuoteDetailVO vo = BeanMapper.map(entity,QuoteDetailVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	/**
	* @Description  查询明细
	* @param id
	* @Return com.lorlalio.framework.core.response.CommonResponse<com.lorlalio.business.steelstructure.income.vo.QuoteDetailVO>
	*/
	@RequestMapping(value = "/queryDetail",method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<QuoteDetailVO> queryDetail(Long id){
		QuoteDetailEntity entity = service.selectById(id);
		// The result of selectById goes straight to BeanMapper with no check of its own, so an id
		// with no record is not handled here.
		QuoteDetailVO vo = BeanMapper.map(entity,QuoteDetailVO.class);
		return CommonResponse.success("查询详情数据成功！",vo);
	}

	/**
	* @Description 删除
	* @param vos
	* @Return com.lorlalio.framework.core.response.CommonResponse<java.lang.String>
	*/
	@RequestMapping(value = "/delete",method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<QuoteDetailVO> vos){
		// Only the id of each posted VO is read, and its other fields are ignored; every id in the
		// list is handed to the service in a single removeByIds call.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()),true);
		return CommonResponse.success("删除成功！");
	}

	/**
	* @Description  查询列表数据
	* @param param
	* @Return com.lorlalio.framework.core.response.CommonResponse<com.baomidou.mybatisplus.core.metadata.IPage<com.lorlalio.business.steelstructure.income.vo.QuoteDetailVO>>
	*/
	@RequestMapping(value = "/queryList",method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<QuoteDetailVO>> queryList(@RequestBody QueryParam param){
		param.getFuzzyFields();
		// The tenant filter is equality on the caller's tenant, and the organisation filter below
		// is an "in" over the ids of the child organisations returned for the caller's current
		// organisation.
		param.getParams().put("tenantId", new Parameter("eq",InvocationInfoProxy.getTenantid()));
		CommonResponse<List<OrgVO>> orgResult = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId());
		param.getParams().put("orgId",new Parameter("in",orgResult.getData().stream().map(BaseVO::getId)
				.collect(Collectors.toList())));

		//结果进行分页
		IPage<QuoteDetailEntity> page = service.queryPage(param, false);
		//将结果构造为vo的page
		IPage<QuoteDetailVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		// The VO page copies current, size and total from the entity page, and only the records
		// are converted, so the paging figures seen by the client match the query.
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), QuoteDetailVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	/**
	* @Description  导出
	* @param param
	* @param response
	* @Return void
	*/
	@RequestMapping(value = "/excelExport",method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
		param.getFuzzyFields();
		param.getParams().put("tenant_id",new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// The export asks for page 1 with page size -1, so the query is not limited to a single
		// page of rows.
		param.setPageIndex(1);
		param.setPageSize(-1);
		CommonResponse<List<OrgVO>> orgResult = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId());
		param.getParams().put("orgId",new Parameter("in",orgResult.getData().stream().map(BaseVO::getId)
				.collect(Collectors.toList())));
		List<QuoteDetailEntity> list = service.queryList(param);
		Map<String, Object> beans = new HashMap<>();
		// The rows are passed to ExcelExport under the key "records" together with the template
		// name QuoteDetail-export.xlsx.
		beans.put("records", list);
		ExcelExport.getInstance().export("QuoteDetail-export.xlsx",beans,response);
	}

	/**
	 * Paged lookup for picking quote details: pageNumber and pageSize are required, searchText and
	 * searchObject feed the search, and the only fixed filter is the caller's tenant, with no
	 * organisation filter as used in queryList.
	 */
	@RequestMapping(value = "/refQuoteDetailData",method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<QuoteDetailVO>> refQuoteDetailData(@RequestParam Integer pageNumber,
																   @RequestParam Integer pageSize,
																   String condition,
																   String searchObject,
																   String searchText){

		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		param.getParams().put("tenantId",new Parameter("eq",InvocationInfoProxy.getTenantid()));

		if (StringUtils.isNotEmpty(condition)) {
			JSONObject queryParam = JSONObject.parseObject(condition);
		}
		//结果进行分页
		IPage<QuoteDetailEntity> page = service.queryPage(param, false);
		//将结果构造为vo的page
		IPage<QuoteDetailVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), QuoteDetailVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}
	@RequestMapping(value = "/queryBudgetDetail",method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<QuoteDetailVO> queryBudgetDetail(Long id){
		// The service builds the VO itself, so no BeanMapper conversion happens here.
		QuoteDetailVO vo = service.queryBudgetDetail(id);
		return CommonResponse.success("查询详情数据成功！",vo);
	}
}
