/*
 * Exposes HTTP endpoints for records of changes to a tender document's deadline. Saving a record
 * also copies its new time onto the parent document as the offer end time. The other endpoints
 * read, delete, page, export or look up records. Listing and export limit results to the caller's
 * tenant and to the org ids returned as children of the caller's org, while the reference lookup
 * filters by tenant only. Service entities are mapped to VOs with BeanMapper, and paged results
 * are rebuilt as a new Page that keeps the same current index, size and total.
 */
package com.lorlalio.business.tender.sub.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.tender.sub.bean.SubDocumentEntity;
import com.lorlalio.business.tender.sub.bean.SubDocumentRecordEntity;
import com.lorlalio.business.tender.sub.service.ISubDocumentRecordService;
import com.lorlalio.business.tender.sub.service.ISubDocumentService;
import com.lorlalio.business.tender.sub.vo.SubDocumentRecordVO;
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
 * <p>
 *  前端控制器
 * </p>
 *
 */
@Controller
@RequestMapping("subDocumentRecord")
@Api(value = "招标文件截止日期变更记录表", tags = "招标文件截止日期变更记录表")
public class SubDocumentRecordController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi iOrgApi;
    @Autowired
    private ISubDocumentService subDocumentService;

    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private ISubDocumentRecordService service;

	/**
     * 新增或者修改
     * @param saveorUpdateVO
     * @return
     */
    @ApiOperation(value = "新增或者修改")
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
	public CommonResponse<SubDocumentRecordVO> saveOrUpdate(@ApiParam(name = "saveorUpdateVO", required = true)@RequestBody SubDocumentRecordVO saveorUpdateVO){
		// The VO is mapped to an entity first because the entity's documentId is the key used to
		// find the parent document.
		SubDocumentRecordEntity entity = BeanMapper.map(saveorUpdateVO, SubDocumentRecordEntity.class);
		// 同步主表截止时间
		SubDocumentEntity subDocumentEntity = subDocumentService.selectById(entity.getDocumentId());
		// A missing parent document returns an error before anything is written, so no record is
		// saved without a document to update.
		if (subDocumentEntity == null) {
			return CommonResponse.error("招标文件不存在！");
		}
		// The record is written before the parent is updated; if the parent update fails
		// afterwards, the record still exists.
		service.saveOrUpdate(entity, false);
		// The parent's offer end time becomes the record's new time, so the latest saved record
		// decides the document's deadline.
		subDocumentEntity.setOfferEndTime(entity.getNewTime());
		// The parent's update user and update time are taken from the record's create fields, not
		// from the current user or clock.
		subDocumentEntity.setUpdateUserCode(entity.getCreateUserCode());
		subDocumentEntity.setUpdateTime(entity.getCreateTime());
		subDocumentService.updateById(subDocumentEntity);
		// The response is built from the entity after both writes, not from the submitted VO.
		SubDocumentRecordVO vo = BeanMapper.map(entity, SubDocumentRecordVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	/**
	 * 详情查询
	 * @param id
	 * @return
	 */
    @ApiOperation(value = "查询详情")
	@RequestMapping(value="/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<SubDocumentRecordVO> queryDetail(@RequestParam Long id){
		// The record is looked up by primary key and mapped to a VO with no further filtering.
		SubDocumentRecordEntity entity = service.selectById(id);
		SubDocumentRecordVO vo = BeanMapper.map(entity, SubDocumentRecordVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	/**
	 * 批量删除
	 * @param vos
	 * @return
	 */
    @ApiOperation(value = "批量删除单据")
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
	public CommonResponse<String> delete(@RequestBody List<SubDocumentRecordVO> vos){
		// Only the id of each submitted VO is used, so every other field in the request body is
		// ignored.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}
	/**
	 * 分页列表查询
	 * @param param
	 * @return
	 */
    @ApiOperation(value = "批量删除单据")
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
	public CommonResponse<IPage<SubDocumentRecordVO>> queryList(@RequestBody QueryParam param){
		List<String> fuzzyFields = param.getFuzzyFields();
		// Map put replaces any tenantId condition sent by the client with the caller's tenant from
		// the invocation context.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

		// Records are limited with an "in" condition to the ids of the org list returned for the
		// caller's org id.
		param.getParams().put("orgId",new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).
				getData().stream().map(BaseVO::getId).collect(Collectors.toList())));

        IPage<SubDocumentRecordEntity> page = service.queryPage(param, false);
		// A new Page is built with the source page's current index, size and total, so the VO list
		// can replace the records without losing paging data.
		IPage<SubDocumentRecordVO> pageData = new Page<>(page.getCurrent(), page.getSize(),page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), SubDocumentRecordVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	/**
	 * 导出
	 * @param param
	 * @param response
	 */
	@ApiOperation(value = "导出")
	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
		List<String> fuzzyFields = param.getFuzzyFields();
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// Paging is forced to index 1 with size -1, so the export is not limited to the page the
		// client asked for.
		param.setPageIndex(1);
		param.setPageSize(-1);

		param.getParams().put("orgId",new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).
				getData().stream().map(BaseVO::getId).collect(Collectors.toList())));

		List<SubDocumentRecordEntity> list = service.queryList(param);

		// The list is placed under the key "records" for the export template to read.
		Map<String, Object> beans = new HashMap<>();
		beans.put("records", list);
		// The workbook is written straight into the servlet response, so the method returns
		// nothing.
		ExcelExport.getInstance().export("SubDocumentRecord-export.xlsx", beans, response);
	}
	/**
	 * 参照查询
	 * @param pageNumber
	 * @param pageSize
	 * @param condition
	 * @param searchText
	 * @return
	 */
    @ApiOperation(value = "参照")
	@RequestMapping(value="/refSubDocumentRecordData",method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<SubDocumentRecordVO>> refSubDocumentRecordData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText){
		
		// The query is built fresh from request parameters, so only paging, the search fields and
		// the tenant condition apply, with no org restriction.
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);

		param.setSearchText(searchText);
		param.setSearchObject(searchObject);

		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

		if(StringUtils.isNotEmpty(condition)){
			JSONObject conditionObject = JSONObject.parseObject(condition);
		}

        IPage<SubDocumentRecordEntity> page = service.queryPage(param, false);
		IPage<SubDocumentRecordVO> pageData = new Page<>(page.getCurrent(), page.getSize(),page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), SubDocumentRecordVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}

}
