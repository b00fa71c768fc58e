/*
 * Serves HTTP endpoints for records that change a tender document's offer deadline. Saving a
 * record also writes its new time onto the parent document through the document service. The list,
 * export and reference queries each fill a QueryParam with the caller's tenant from
 * InvocationInfoProxy. List and export also add the org ids that the org API returns for the
 * caller's org, and their results are mapped from entities to VOs with BeanMapper. Delete removes
 * records by the ids of the posted VOs.
 */
package com.lorlalio.business.tender.rent.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.tender.rent.bean.RentDocumentEntity;
import com.lorlalio.business.tender.rent.bean.RentDocumentRecordEntity;
import com.lorlalio.business.tender.rent.service.IRentDocumentRecordService;
import com.lorlalio.business.tender.rent.service.IRentDocumentService;
import com.lorlalio.business.tender.rent.vo.RentDocumentRecordVO;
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
 * @ClassName: RentDocumentRecordController
 * @Description: 招标文件截止日期变更记录表 后端控制器
 */
@Controller
@RequestMapping("rentDocumentRecord")
@Api(value = "招标文件截止日期变更记录表", tags = "招标文件截止日期变更记录表")
public class RentDocumentRecordController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    
    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    @Autowired
    private IRentDocumentService rentDocumentService;

    private final static String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private IRentDocumentRecordService service;

	/**
     * @Description: 保存以及修改
     */
	@ApiOperation(value = "新增或者修改")
    @RequestMapping(value = "/saveOrUpdate", method = {RequestMethod.POST})
    @ResponseBody
	public CommonResponse<RentDocumentRecordVO> saveOrUpdate(@ApiParam(name = "saveorUpdateVO", value = "", required = true)
                                                     @RequestBody RentDocumentRecordVO saveorUpdateVO) {
        // The VO is mapped first because the parent lookup below reads the documentId from the
        // entity.
        RentDocumentRecordEntity entity = BeanMapper.map(saveorUpdateVO, RentDocumentRecordEntity.class);
        RentDocumentEntity rentDocumentEntity = rentDocumentService.selectById(entity.getDocumentId());
        // A missing parent document returns an error before anything is written, so no change
        // record is stored for an unknown document.
        if (rentDocumentEntity == null) {
            return CommonResponse.error("招标文件不存在！");
        }
        // The record is saved before the document is touched. The update user and time copied
        // below are read from the record's create fields as they are after this call.
        service.saveOrUpdate(entity, false);
        // The record's new time becomes the document's offer end time. A deadline change therefore
        // takes effect only through this endpoint's second write.
        rentDocumentEntity.setOfferEndTime(entity.getNewTime());
        rentDocumentEntity.setUpdateUserCode(entity.getCreateUserCode());
        rentDocumentEntity.setUpdateTime(entity.getCreateTime());
        rentDocumentService.updateById(rentDocumentEntity);
        // The response is built from the entity after saving, not from the posted VO.
        RentDocumentRecordVO vo = BeanMapper.map(entity, RentDocumentRecordVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
	 * @Description: 查询详情接口
	 */
    @ApiOperation(value = "查询详情")
    @RequestMapping(value = "/queryDetail", method = {RequestMethod.GET})
    @ResponseBody
    public CommonResponse<RentDocumentRecordVO> queryDetail(@RequestParam Long id){
        // Fetches the record by id and returns it as a VO without further checks.
        RentDocumentRecordEntity entity = service.selectById(id);
        RentDocumentRecordVO vo = BeanMapper.map(entity, RentDocumentRecordVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

	/**
     * @Description: 批量删除接口
     */
    @ApiOperation(value = "批量删除单据")
    @RequestMapping(value = "/delete", method = {RequestMethod.POST})
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<RentDocumentRecordVO> vos) {
        // Only the id of each posted VO is used; every other field in the request body is ignored.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }
	
	 /**
     * @Description: 查询列表接口
     */
	@ApiOperation(value = "批量删除单据")
    @RequestMapping(value = "/queryList", method = {RequestMethod.POST})
    @ResponseBody
    public CommonResponse<IPage<RentDocumentRecordVO>> queryList(@RequestBody QueryParam param) {
		param.getFuzzyFields();
		// Limits rows to the current tenant with an equality match on the tenantId key.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// Adds an "in" filter on orgId using the ids of the orgs the org API returns for the
		// caller's org. For example, if it returns orgs 5 and 7, only records whose orgId is 5 or
		// 7 match.
		param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(
                Collectors.toList())));
		IPage<RentDocumentRecordEntity> page = service.queryPage(param, false);
		// A new Page is created from the current index, size and total, and its records are filled
		// separately. The entity page cannot simply be returned under the VO page type.
		IPage<RentDocumentRecordVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), RentDocumentRecordVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
    }
	
	/**
     * @Description: 导出
     */
	@ApiOperation(value = "导出")
    @RequestMapping(value = "/excelExport", method = {RequestMethod.POST})
    @ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
		param.getFuzzyFields();
		// The tenant restriction here is put under the tenant_id key.
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// Page 1 with size -1 is set before a list query. In MyBatis-Plus paging, a negative size
		// means no row limit.
		param.setPageIndex(1);
		param.setPageSize(-1);
		param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(
						Collectors.toList())));
		List<RentDocumentRecordEntity> list = service.queryList(param);
		// The template is given the entity list under the key records, and the workbook is written
		// straight to the HTTP response.
		Map<String, Object> beans = new HashMap();
		beans.put("records", list);
		ExcelExport.getInstance().export("RentDocumentRecord-export.xlsx", beans, response);
	}

	/**
     * @Description: 分页列表查询
     */
    @ApiOperation(value = "参照")
    @RequestMapping(value = "/refRentDocumentRecordData", method = {RequestMethod.GET})
    @ResponseBody
    public CommonResponse<IPage<RentDocumentRecordVO>> refRentDocumentRecordData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        // The query is built from request parameters here, not from a posted QueryParam.
        // pageNumber becomes the page index.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        // Only the tenant filter is applied; unlike queryList, no org filter is added.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if(StringUtils.isNotEmpty(condition)){
            JSONObject jsonObject = JSONObject.parseObject(condition);
        }
        IPage<RentDocumentRecordEntity> page = service.queryPage(param, false);
        // Converts the entity page to a VO page the same way queryList does.
        IPage<RentDocumentRecordVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), RentDocumentRecordVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

}
