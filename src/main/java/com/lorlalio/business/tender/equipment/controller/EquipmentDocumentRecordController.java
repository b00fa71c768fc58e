/*
 * REST controller for records that change a tender document's deadline. Saving a record also
 * copies its new time onto the parent document's offer end time, so the record and the document
 * move together. The list and export queries are limited to the current tenant and to the
 * organisations returned for the current org. The lookup query is limited by tenant only. Query
 * results are entity pages turned into VO pages that keep the same paging numbers.
 */
package com.lorlalio.business.tender.equipment.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.tender.equipment.bean.EquipmentDocumentEntity;
import com.lorlalio.business.tender.equipment.bean.EquipmentDocumentRecordEntity;
import com.lorlalio.business.tender.equipment.service.IEquipmentDocumentRecordService;
import com.lorlalio.business.tender.equipment.service.IEquipmentDocumentService;
import com.lorlalio.business.tender.equipment.vo.EquipmentDocumentRecordVO;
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
* @Description 招标文件截止日期变更记录表
*/

@Controller
@RequestMapping("equipmentDocumentRecord")
@Api(value="招标文件截止日期变更记录表", tags="招标文件截止日期变更记录表")
public class EquipmentDocumentRecordController implements Serializable{

	private static final long serialVersionUID = 1L;

	// 初始化日志对象
	private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
	private IBillCodeApi billCodeApi;
    
    /**
     * Used by the list and export queries to get the ids of the organisations returned for the
     * current org.
     */
    @Autowired
	private IOrgApi iOrgApi;

    /**
     * Used to load the parent document that a record points to and to write the new deadline back
     * onto it.
     */
    @Autowired
	private IEquipmentDocumentService equipmentDocumentService;
    
	private static final String BILL_CODE = "Invoice_Open_Apply_Code";

	@Autowired
    private IEquipmentDocumentRecordService service;

	/**
	 * 描述  保存或者修改
	 */
	@ApiOperation(value="新增或者修改")
	@RequestMapping(value="/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
   	public CommonResponse<EquipmentDocumentRecordVO> saveOrUpdate(
           @ApiParam(name="saveorUpdateVO", required=true)
           @RequestBody EquipmentDocumentRecordVO saveorUpdateVO)  {
		// The incoming VO is copied to an entity first, because the record's documentId and
		// newTime drive the document update below.
		EquipmentDocumentRecordEntity entity = BeanMapper.map(saveorUpdateVO, EquipmentDocumentRecordEntity.class);
		//更新招标文件的截止日期字段
		EquipmentDocumentEntity equipmentDocumentEntity = equipmentDocumentService.selectById(entity.getDocumentId());
		// The check runs before anything is saved, so a record is never stored for a document that
		// does not exist.
		if (equipmentDocumentEntity == null) {
			return CommonResponse.error("招标文件不存在！");
		}
		service.saveOrUpdate(entity, false);
		// The document's offer end time takes the record's newTime. The update user and time come
		// from the record's create fields, so the document gets whatever values the saved entity
		// holds.
		equipmentDocumentEntity.setOfferEndTime(entity.getNewTime());
		equipmentDocumentEntity.setUpdateUserCode(entity.getCreateUserCode());
		equipmentDocumentEntity.setUpdateTime(entity.getCreateTime());
		equipmentDocumentService.updateById(equipmentDocumentEntity);
		//更新结束
		EquipmentDocumentRecordVO vo = BeanMapper.map(entity, EquipmentDocumentRecordVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
   	}

	/**
	 * 描述查询详情
	 */
	@ApiOperation(value = "查询详情")
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<EquipmentDocumentRecordVO> queryDetail(
			@RequestParam Long id) {
		// Looks up the record by its primary key and maps it to a VO without any tenant or org
		// check.
		EquipmentDocumentRecordEntity entity = service.selectById(id);
		EquipmentDocumentRecordVO vo = BeanMapper.map(entity, EquipmentDocumentRecordVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	@ApiOperation(value="批量删除单据")
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
   	public CommonResponse<String> delete(@RequestBody List<EquipmentDocumentRecordVO> vos)  {
		// Only the id of each posted VO is read, and the ids are collected into one list for a
		// single batch removal.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

	@ApiOperation(value="批量删除单据")
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
   	public CommonResponse<IPage<EquipmentDocumentRecordVO>> queryList(@RequestBody QueryParam param)  {
		param.getFuzzyFields();
        // Every query on this endpoint is limited to the caller's tenant.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Builds an "in" filter from the org ids that the org API returns for the current org. For
        // example, if it returns orgs 11 and 12, only records with orgId 11 or 12 match.
        param.getParams().put("orgId",
                new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData()
                        .stream().map(BaseVO::getId).collect(Collectors.toList())));
		IPage<EquipmentDocumentRecordEntity> page = service.queryPage(param, false);
		// Copies the current page, page size and total from the entity page. For example, page 2,
		// size 20 and total 45 stay the same, and only the records are mapped to VOs.
		IPage<EquipmentDocumentRecordVO> pageData = new Page<EquipmentDocumentRecordVO>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), EquipmentDocumentRecordVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	/**
	 * excel
	 * @param param
	 * @param response
	 */
	@ApiOperation(value="导出")
	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
		param.getFuzzyFields();
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// The paging is fixed to page 1 with size -1, which replaces any paging the client sent,
		// so the client's page choice does not shape the export.
		param.setPageIndex(1);
		param.setPageSize(-1);
		param.getParams().put("orgId",
				new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData()
						.stream().map(BaseVO::getId).collect(Collectors.toList())));
		List<EquipmentDocumentRecordEntity> list = this.service.queryList(param);
		Map<String, Object> beans = new HashMap<>();
		// The export template reads the rows under the key "records". The rows are entities, not
		// VOs.
		beans.put("records", list);
		// The workbook is written straight into the servlet response, which is why the method
		// returns nothing.
		ExcelExport.getInstance().export("EquipmentDocumentRecord-export.xlsx", beans, response);
	}

	@ApiOperation(value="参照")
	@RequestMapping(value = "/refEquipmentDocumentRecordData", method = RequestMethod.GET)
	@ResponseBody
   	public CommonResponse<IPage<EquipmentDocumentRecordVO>> refEquipmentDocumentRecordData(
			@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText)  {
		// The query is built from request parameters rather than a body. The page number and size
		// are required, while the search text and search object may be null.
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
        // Unlike queryList, this lookup filters by tenant only and adds no org filter.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		if (StringUtils.isNotEmpty(condition)) {
        	JSONObject.parseObject(condition);
		}
		// Paging and mapping work as in queryList, so a page of 10 out of 37 matches reports total
		// 37 with up to 10 VOs.
		IPage<EquipmentDocumentRecordEntity> page = service.queryPage(param, false);
		IPage<EquipmentDocumentRecordVO> pageData = new Page<EquipmentDocumentRecordVO>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), EquipmentDocumentRecordVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}
}
