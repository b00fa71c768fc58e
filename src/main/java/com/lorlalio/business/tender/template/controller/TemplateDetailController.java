/*
 * Exposes HTTP endpoints under templateDetail to save, read, delete, page, export and look up
 * scoring-template detail rows. Requests arrive as VOs or a QueryParam, are mapped to
 * TemplateDetailEntity with BeanMapper and handed to ITemplateDetailService. Results are mapped
 * back to TemplateDetailVO inside a CommonResponse. The list, export and lookup endpoints each add
 * an equality filter on the caller's tenant id from InvocationInfoProxy before querying.
 */
package com.lorlalio.business.tender.template.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.tender.template.bean.TemplateDetailEntity;
import com.lorlalio.business.tender.template.service.ITemplateDetailService;
import com.lorlalio.business.tender.template.vo.TemplateDetailVO;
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
 * <p>
 * 评分模板 前端控制器
 * </p>
 *
 */
@Controller
@RequestMapping("templateDetail")
public class TemplateDetailController implements Serializable {

	private static final long serialVersionUID = 1L;

	private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private IBillCodeApi billCodeApi;
	@Autowired
	private IOrgApi iOrgApi;
	/**
	 * Rule code sent to the code platform in saveOrUpdate.
	 */
	private static final String BILL_CODE = "Invoice_Open_Apply_Code";

	@Autowired
	private ITemplateDetailService service;

	/**
	 * @Descrirption  保存
	 */
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<TemplateDetailVO> saveOrUpdate(@RequestBody TemplateDetailVO saveorUpdateVO) {
		TemplateDetailEntity entity = BeanMapper.map(saveorUpdateVO, TemplateDetailEntity.class);
		// A null or zero id marks a new record. An id of 0 takes this branch, while an id of 15
		// skips it and goes straight to the save.
		if (entity.getId() == null || entity.getId() == 0) {
			// 调用编码平台生成对应单据编码
			CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
			// A failed code platform call throws before service.saveOrUpdate runs, so nothing is
			// written.
			if (!billCode.isSuccess()) {
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}
		}
		service.saveOrUpdate(entity, false);
		// The response is mapped from the saved entity, not from the request VO, so it shows the
		// entity as it stands after service.saveOrUpdate.
		TemplateDetailVO vo = BeanMapper.map(entity, TemplateDetailVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	/**
	 * @Descrirption  查询详情
	 */
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<TemplateDetailVO> queryDetail(Long id) {
		TemplateDetailEntity entity = service.selectById(id);
		TemplateDetailVO vo = BeanMapper.map(entity, TemplateDetailVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	/**
	 * @Descrirption  删除
	 */
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<TemplateDetailVO> vos) {
		// Only the ids of the posted VOs are used. An empty list still calls removeByIds with an
		// empty id list.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}

	/**
	 * @Descrirption  查询列表
	 */
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<TemplateDetailVO>> queryList(@RequestBody QueryParam param) {
		param.getFuzzyFields();

		// Putting this entry under the tenantId key replaces any tenantId filter the client sent.
		// For example, a caller in tenant 3 who asks for tenantId eq 7 still queries tenant 3.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		IPage<TemplateDetailEntity> page = service.queryPage(param, false);
		// Builds a VO page with the same current page, size and total, then fills it with mapped
		// records, because the entity page holds a different record type.
		IPage<TemplateDetailVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), TemplateDetailVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	/**
	 * @Descrirption  导出
	 */
	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
		param.getFuzzyFields();
		// Adds the caller's tenant as an equality filter, here under the key tenant_id.
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// Overwrites the paging the client posted, so the export always asks for page 1 with page
		// size -1.
		param.setPageIndex(1);
		param.setPageSize(-1);
		List<TemplateDetailEntity> list = service.queryList(param);
		// The rows go under the key records, which the export template must refer to. The workbook
		// is written straight to the servlet response, so the method returns nothing.
		Map<String, Object> beans = new HashMap<>();
		beans.put("records", list);
		ExcelExport.getInstance().export("TemplateDetail-export.xlsx", beans, response);
	}

	/***
	 * @Descrirption  参照获取列表信息
	 */
	@RequestMapping(value = "/refTemplateDetailData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<TemplateDetailVO>> refTemplateDetailData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize,
													  String condition, String searchObject, String searchText) {
		// Builds the QueryParam from request parameters rather than a posted body. pageNumber
		// becomes the page index and pageSize the page size, so pageNumber 2 with pageSize 10 asks
		// for the second page of ten.
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		if (StringUtils.isNotEmpty(condition)) {
			JSONObject.parseObject(condition);
		}
		IPage<TemplateDetailEntity> page = service.queryPage(param, false);
		IPage<TemplateDetailVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), TemplateDetailVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}

}
