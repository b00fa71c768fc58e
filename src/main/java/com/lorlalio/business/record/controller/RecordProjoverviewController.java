/*
 * Provides HTTP endpoints under recordProjoverview to save, read, delete, list, export and page
 * through RecordProjoverview records, with storage handled by IRecordProjoverviewService.
 * BeanMapper converts between request VOs, entities and response VOs. Saves without an id first
 * take a bill code from IBillCodeApi, and the list, export and lookup queries are filtered on the
 * current tenant id. The detail endpoint also copies the single entity into a project detail row
 * and a contract row, attached to the VO as one-element lists.
 */
package com.lorlalio.business.record.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.busniessplan.vo.ProjectcontractVO;
import com.lorlalio.business.busniessplan.vo.ProjectdetailVO;
import com.lorlalio.business.record.bean.RecordProjoverviewEntity;
import com.lorlalio.business.record.service.IRecordProjoverviewService;
import com.lorlalio.business.record.vo.RecordProjoverviewVO;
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
import java.util.ArrayList;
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
 * @Description: 项目概览控制类
 */
@Controller
@RequestMapping("recordProjoverview")
public class RecordProjoverviewController implements Serializable{

	private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

	@Autowired
	private IBillCodeApi billCodeApi;

	@Autowired
	private IOrgApi iOrgApi;

	/**
	 * Rule code used with the tenant id to request a bill code for records saved without an id.
	 */
	private static final String BILL_CODE = "Invoice_Open_Apply_Code";
    @Autowired
    private IRecordProjoverviewService service;

	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
    public CommonResponse<RecordProjoverviewVO> saveOrUpdate(@RequestBody RecordProjoverviewVO saveorUpdateVO) {
        RecordProjoverviewEntity entity = BeanMapper.map(saveorUpdateVO, RecordProjoverviewEntity.class);

		// An id of null or 0 is treated as a new record that needs a bill code. A failed bill code
		// response throws a BusinessException, so nothing is saved.
		if (entity.getId() == null || entity.getId() == 0) {
			CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
			if (billCode.isSuccess()) {
				entity.setBillCode(billCode.getData());
			} else {
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}
		}
        service.saveOrUpdate(entity, false);
        // The VO returned is mapped from the entity, so it includes any bill code assigned above.
        RecordProjoverviewVO vo = BeanMapper.map(entity, RecordProjoverviewVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
    public CommonResponse<RecordProjoverviewVO> queryDetail(Long id) {
        RecordProjoverviewEntity entity = service.selectById(id);
        RecordProjoverviewVO vo = BeanMapper.map(entity, RecordProjoverviewVO.class);
        List<ProjectdetailVO> ProjectdetailList = new ArrayList<ProjectdetailVO>();
        // The detail row and the contract row below are both mapped from the same entity, so each
        // holds only the fields whose names match between the entity and ProjectdetailVO or
        // ProjectcontractVO.
        ProjectdetailVO ProjectdetailVO1 = BeanMapper.map(entity, ProjectdetailVO.class);
        // Each wrapped row is marked with row state add, and each list always holds exactly one
        // row built from the entity.
        ProjectdetailVO1.setRowState("add");
        ProjectdetailList.add(ProjectdetailVO1);
        vo.setProjectdetailList(ProjectdetailList);
        //合同信息
        List<ProjectcontractVO> ProjectcontractList = new ArrayList<ProjectcontractVO>();
        ProjectcontractVO projectcontractVO = BeanMapper.map(entity, ProjectcontractVO.class);
        projectcontractVO.setRowState("add");
        ProjectcontractList.add(projectcontractVO);
        vo.setProjectcontractList(ProjectcontractList);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<RecordProjoverviewVO> vos){
        // Only the ids of the posted VOs are collected for removeByIds; an empty array leads to an
        // empty id list.
        service.removeByIds(vos.stream().map(RecordProjoverviewVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<RecordProjoverviewVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        
        // Putting the tenant filter under tenantId replaces any client-supplied condition for that
        // key.
        param.getParams().put("tenantId",new Parameter("eq", InvocationInfoProxy.getTenantid()));
		IPage<RecordProjoverviewEntity> page = service.queryPage(param, false);
        // Only the records are converted to VOs; current, size and total come straight from the
        // entity page. For example, page 3 of size 20 with total 41 returns 3, 20 and 41, with the
        // last single row mapped.
        IPage<RecordProjoverviewVO> pageData = new Page(page.getCurrent(),page.getSize() , page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), RecordProjoverviewVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
		param.getFuzzyFields();
		// This query keys the tenant as tenant_id, and forcing index 1 and size -1 discards the
		// client's paging before queryList runs.
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		param.setPageIndex(1);
		param.setPageSize(-1);
		List<RecordProjoverviewEntity> list = service.queryList(param);
		Map<String, Object> beans = new HashMap<>();
		// The export reads its rows only from the records entry of this map.
		beans.put("records", list);
		ExcelExport.getInstance().export("RecordProjoverview-export.xlsx", beans, response);
	}

    @RequestMapping(value = "/refRecordProjoverviewData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<RecordProjoverviewVO>> refRecordProjoverviewData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText){
    	QueryParam param = new QueryParam();
		// A call missing pageNumber or pageSize is rejected by Spring because both are required;
		// the remaining parameters may be omitted and stay null.
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);

		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

		if(StringUtils.isNotEmpty(condition)){
			// Malformed JSON in a non-empty condition makes parseObject throw, so the request
			// fails before queryPage runs.
			JSONObject tempObj = JSONObject.parseObject(condition);

		}
        IPage<RecordProjoverviewEntity> page = service.queryPage(param, false);
        IPage<RecordProjoverviewVO> pageData = new Page(page.getCurrent(),page.getSize() , page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), RecordProjoverviewVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}
}
