/*
 * Serves HTTP endpoints for settlement detail records, converting between OtherSettleDetailVO and
 * OtherSettleDetailEntity with BeanMapper and leaving storage to IOtherSettleDetailService. Saving
 * asks the bill code service for a code only when the record has no id yet. The paged list and
 * Excel export limit rows to the caller's tenant and to the child orgs of the caller's org. The
 * reference endpoint filters by tenant alone, with tenant and org ids taken from
 * InvocationInfoProxy for the current call.
 */
package com.lorlalio.business.other.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.other.bean.OtherSettleDetailEntity;
import com.lorlalio.business.other.service.IOtherSettleDetailService;
import com.lorlalio.business.other.vo.OtherSettleDetailVO;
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
 * 其它结算明细
 */
@Controller
@RequestMapping("otherSettleDetail")
public class OtherSettleDetailController implements Serializable{

	private static final long serialVersionUID = 1L;

	private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Source of codes for newly created records, requested with BILL_CODE and the current tenant.
     */
    @Autowired
    private IBillCodeApi billCodeApi;

    /**
     * Used by queryList and excelExport to expand the current org into the org ids the filter
     * allows.
     */
    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule code that saveOrUpdate passes to billCodeApi when it generates a code.
     */
    private final static String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private IOtherSettleDetailService service;


    /**
     * A VO whose id is null or 0 counts as new and gets a fresh code, while an existing one keeps
     * whatever code the VO carries. The response VO is mapped from the entity after the save, so
     * it includes the generated code.
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<OtherSettleDetailVO> saveOrUpdate(@RequestBody OtherSettleDetailVO saveorUpdateVO) {
	OtherSettleDetailEntity entity = BeanMapper.map(saveorUpdateVO, OtherSettleDetailEntity.class);
	if (entity.getId() == null || entity.getId() == 0) {
        CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
        if(billCode.isSuccess()){
            entity.setCode(billCode.getData());
        }else{
            // Throwing here ends the request before anything is written, so no record is saved
            // without a code.
            throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
        }
    }
	service.saveOrUpdate(entity, false);
	OtherSettleDetailVO vo = BeanMapper.map(entity, OtherSettleDetailVO.class);

	return CommonResponse.success("保存或修改单据成功！", vo);
    }


    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<OtherSettleDetailVO> queryDetail(Long id) {
	OtherSettleDetailEntity entity = service.selectById(id);
	OtherSettleDetailVO vo = BeanMapper.map(entity, OtherSettleDetailVO.class);

	return CommonResponse.success("查询详情数据成功！", vo);
    }



    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<OtherSettleDetailVO> vos) {
	// Only the ids of the posted VOs are used and their other fields are ignored.
	service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
	return CommonResponse.success("删除成功！");
    }


    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<OtherSettleDetailVO>> queryList(@RequestBody QueryParam param) {
	param.getFuzzyFields();
    // The tenant condition is set on the server and replaces any tenantId entry the client sent
    // under the same key.
    param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // The org filter is an "in" condition over the ids of the children of the current org, as
        // returned by IOrgApi.
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId
        ).collect(Collectors.toList())));
	IPage<OtherSettleDetailEntity> page = service.queryPage(param, false);
	// Builds a new page with the same current, size and total, so the paging metadata survives
	// converting the records from entities to VOs.
	IPage<OtherSettleDetailVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
	pageData.setRecords(BeanMapper.mapList(page.getRecords(), OtherSettleDetailVO.class));

	return CommonResponse.success("查询列表数据成功！", pageData);
    }



    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
	param.getFuzzyFields();
    param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
	// Client paging is replaced with page 1 and size -1 before queryList runs.
	param.setPageIndex(1);
	param.setPageSize(-1);
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId
        ).collect(Collectors.toList())));
	List<OtherSettleDetailEntity> list = service.queryList(param);

	// The matching entities go to the export template under the key "records". The file is written
	// straight to the HTTP response, which is why the method returns nothing.
	Map<String, Object> beans = new HashMap<String, Object>();
	beans.put("records", list);
	ExcelExport.getInstance().export("OtherSettleDetail-export.xlsx", beans, response);
    }


    /**
     * Paged lookup for reference pickers: page number and size are required, search text and
     * object are passed through, and only the tenant filter is applied, with no org restriction.
     */
    @RequestMapping(value = "/refOtherSettleDetailData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<OtherSettleDetailVO>> refOtherSettleDetailData(
        @RequestParam Integer pageNumber,
        @RequestParam Integer pageSize,
        String condition,
        String searchObject,
        String searchText
    ) {
	QueryParam param = new QueryParam();
	param.setPageSize(pageSize);
	param.setPageIndex(pageNumber);
	param.setSearchText(searchText);
	param.setSearchObject(searchObject);
	param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
	if(!StringUtils.isEmpty(condition)) {
	    JSONObject.parseObject(condition);
	}
	IPage<OtherSettleDetailEntity> page = service.queryPage(param, false);
	IPage<OtherSettleDetailVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
	pageData.setRecords(BeanMapper.mapList(page.getRecords(), OtherSettleDetailVO.class));
	return CommonResponse.success("查询参照数据成功！", pageData);
    }

}
