/*
 * Serves the rentTalkRecordDetail HTTP endpoints for talk-record detail rows, mirroring the record
 * controller: save, detail lookup, batch delete, paged list, Excel export and reference lookup.
 * Each endpoint calls IRentTalkRecordDetailService and maps between RentTalkRecordDetailVO and
 * RentTalkRecordDetailEntity with BeanMapper. For a new row, the code service must answer
 * successfully before the save goes ahead. List and export restrict rows to the caller's tenant
 * and to the org ids that iOrgApi returns for the caller's org, while the reference lookup filters
 * by tenant only.
 */
package com.lorlalio.business.tender.rent.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.tender.rent.bean.RentTalkRecordDetailEntity;
import com.lorlalio.business.tender.rent.service.IRentTalkRecordDetailService;
import com.lorlalio.business.tender.rent.vo.RentTalkRecordDetailVO;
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
 * @Description 洽商谈判记录子表
 */
@Controller
@RequestMapping("rentTalkRecordDetail")
@Api(value = "洽商谈判记录子表", tags = "洽商谈判记录子表")
public class RentTalkRecordDetailController implements Serializable {

	private static final long serialVersionUID = 1L;

	private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule code sent to billCodeApi when saving a row that has no id yet.
     */
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

	@Autowired
	private IRentTalkRecordDetailService service;

	/**
	 * 新增或者修改
	 * @param saveorUpdateVO 新増实体对象
	 * @return
	 */
	@ApiOperation(value = "新增或者修改")
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<RentTalkRecordDetailVO> saveOrUpdate(
			@ApiParam(name = "saveorUpdateVO", required = true)
			@RequestBody  RentTalkRecordDetailVO saveorUpdateVO){
		RentTalkRecordDetailEntity entity = BeanMapper.map(saveorUpdateVO, RentTalkRecordDetailEntity.class);
		// A null or zero id is treated as a new row, and only that case calls the code service.
		// For example, id 0 triggers the call and id 7 goes straight to the save.
		if(entity.getId() == null || entity.getId() == 0L){
			CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
			// An unsuccessful code response throws BusinessException, so the new row is never
			// saved.
			if(!billCode.isSuccess()){
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}
		}
		// The returned VO is mapped from the entity after the save, so it reflects whatever the
		// save wrote onto the entity.
		service.saveOrUpdate(entity, false);
		RentTalkRecordDetailVO vo = BeanMapper.map(entity, RentTalkRecordDetailVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	/**
	 * 查询详情
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "查询详情")
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<RentTalkRecordDetailVO> queryDetail(@RequestParam Long id){
		// Unlike the record controller, this lookup loads the entity by id and converts it to a VO
		// in the controller itself.
		RentTalkRecordDetailEntity entity = service.selectById(id);
		RentTalkRecordDetailVO vo = BeanMapper.map(entity, RentTalkRecordDetailVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	/**
	 * 删除
	 * @param vos
	 * @return
	 */
	@ApiOperation(value = "批量删除单据")
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<RentTalkRecordDetailVO> vos) {
		// Deletion is driven only by the ids of the posted VOs, and an empty list yields an empty
		// id list.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}

	/**
	 * 查询数据
	 * @param param
	 * @return
	 */
	@ApiOperation(value = "查询列表")
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<RentTalkRecordDetailVO>> queryList(@RequestBody QueryParam param){
		param.getFuzzyFields();
        // 根据租户id和组织id及以下组织数据权限， 查询单据信息
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // The tenant and org filters are set on the server and replace any client entries under
        // the same keys. The org filter is the list of ids of the orgs returned by
        // findChildrenByParentId for the caller's org.
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));

        IPage<RentTalkRecordDetailEntity> page = service.queryPage(param, false);
        // The VO page reuses the entity page's current index, size and total, for example 3, 20
        // and 45, and only the records are converted.
        IPage<RentTalkRecordDetailVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), RentTalkRecordDetailVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * 导出
     * @param param
     */
    @ApiOperation(value = "导出")
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // 导出不分页
        param.setPageIndex(1);
        // Index 1 with size -1 asks queryList for all matching rows at once rather than one page.
        param.setPageSize(-1);
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<RentTalkRecordDetailEntity> list = service.queryList(param);
        Map<String,Object> beans = new HashMap<>();
        beans.put("records", list);
        // The rows are exposed under the key "records", which ExcelExport renders into the file
        // written to the response.
        ExcelExport.getInstance().export("RentTalkRecordDetail-export.xlsx", beans, response);
    }

	@ApiOperation(value = "参照")
	@RequestMapping(value = "/refRentTalkRecordDetailData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<RentTalkRecordDetailVO>> refRentTalkRecordDetailData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition,
																		   String searchObject, String searchText) {
		// The reference lookup builds the query from request parameters. Paging is required,
		// search text and object are optional, and only the tenant filter is applied.
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		if (StringUtils.isNotEmpty(condition)) {
			// A non-empty condition must be valid JSON, because fastjson throws on malformed input
			// and that fails the request.
			JSONObject.parseObject(condition);
		}
		IPage<RentTalkRecordDetailEntity> page = service.queryPage(param, false);
		IPage<RentTalkRecordDetailVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), RentTalkRecordDetailVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}

}
