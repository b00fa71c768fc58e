/*
 * Exposes HTTP endpoints under "otherSettleOther" to save or update, read, batch delete, list,
 * export and look up settlement records. Each endpoint converts between OtherSettleOtherVO and
 * OtherSettleOtherEntity with BeanMapper and hands persistence and querying to
 * IOtherSettleOtherService. The list and export endpoints limit results to the caller's tenant and
 * to the org ids the org API returns for the current org. The reference lookup filters by tenant
 * only. A record without an id first requests a bill code before it is saved.
 */
package com.lorlalio.business.other.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.other.bean.OtherSettleOtherEntity;
import com.lorlalio.business.other.service.IOtherSettleOtherService;
import com.lorlalio.business.other.vo.OtherSettleOtherVO;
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

@Controller
@RequestMapping("otherSettleOther")
public class OtherSettleOtherController implements Serializable {

    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private IBillCodeApi billCodeApi;

	@Autowired
	private IOrgApi iOrgApi;

	/**
	 * Rule code sent to the bill-code API when a new record is saved.
	 */
	private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
	private IOtherSettleOtherService service;

    /**
     * 保存或更新
     * @param saveorUpdateVO
     * @return
     */
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<OtherSettleOtherVO> saveOrUpdate(@RequestBody OtherSettleOtherVO saveorUpdateVO) {
	    OtherSettleOtherEntity entity = BeanMapper.map(saveorUpdateVO, OtherSettleOtherEntity.class);
		// An id of null or 0 marks a new record, and only then is a code requested. A response
		// that is not successful aborts the save with a BusinessException before anything is
		// written.
		if (entity.getId() == null || entity.getId() == 0) {
			CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
			if(!billCode.isSuccess()){
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}
		}
		service.saveOrUpdate(entity, false);
		// The VO is mapped from the entity after the save, so the response reflects any values the
		// save wrote back onto the entity.
		OtherSettleOtherVO vo = BeanMapper.map(entity, OtherSettleOtherVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	/**
	 * 根据ID查询详情数据
	 * @param id
	 * @return
	 */
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<OtherSettleOtherVO> queryDetail(Long id) {
	    OtherSettleOtherEntity entity = service.selectById(id);
		OtherSettleOtherVO vo = BeanMapper.map(entity, OtherSettleOtherVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	/**
	 * 删除
	 * @param vos
	 * @return
	 */
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<OtherSettleOtherVO> vos){
		// Only the id of each posted VO is used, and all other fields are ignored.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}

    /**
	 * 查询列表
	 * @param param
	 * @return
	 */
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<OtherSettleOtherVO>> queryList(@RequestBody QueryParam param) {
	    param.getFuzzyFields();
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// The org filter is an "in" over the ids in the org API's child list for the current org
		// id, looked up again on every request.
		param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
		IPage<OtherSettleOtherEntity> page = service.queryPage(param, false);
		// A new page copies current, size and total so that its records can be swapped for VOs.
		// For example, page 2 of size 10 with 35 total keeps those three numbers while its records
		// become VOs.
		IPage<OtherSettleOtherVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), OtherSettleOtherVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	/**
	 * 单据导出
	 * @param param
	 * @return
	 */
	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
		param.getFuzzyFields();
		// Here the tenant filter is keyed "tenant_id", whereas queryList and the reference lookup
		// use "tenantId".
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// Page 1 with size -1 asks for the whole result instead of a single page, since
		// MyBatis-Plus treats a negative size as no limit.
		param.setPageIndex(1);
		param.setPageSize(-1);
		param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
		List<OtherSettleOtherEntity> list = service.queryList(param);
		Map<String ,Object> beans = new HashMap<>();
		// The export map holds entities rather than VOs, under the name "records", and is handed
		// to the export with the template file name.
		beans.put("records", list);
		ExcelExport.getInstance().export("OtherSettleOther-export.xlsx", beans, response);
	}

	/**
	 * 参照查询
	 * @param pageNumber
	 * @param pageSize
	 * @param condition
	 * @param searchObject
	 * @param searchText
	 * @return
	 */
	@RequestMapping(value = "/refOtherSettleOtherData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<OtherSettleOtherVO>> refOtherSettleOtherData(@RequestParam Integer pageNumber,
											   @RequestParam Integer pageSize,
											   String condition, String searchObject, String searchText) {
		// The reference lookup builds its own QueryParam from the request parameters, passing the
		// page, search text and search object straight through.
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// A non-empty condition must be valid JSON, because fastjson's parseObject throws on
		// malformed text.
		if (StringUtils.isNotEmpty(condition)) {
			JSONObject.parseObject(condition);
		}
		IPage<OtherSettleOtherEntity> page = service.queryPage(param, false);
		IPage<OtherSettleOtherVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), OtherSettleOtherVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}


}
