/*
 * Spring MVC endpoints under the drawingReview path for drawing review records: save or update,
 * detail, delete, paged list, Excel export, a paged reference lookup, and a bulk change of send
 * state. Incoming VOs are mapped to entities with BeanMapper and handed to IDrawingReviewService,
 * and results are mapped back to VOs inside a CommonResponse. The paged list and the export filter
 * by the caller's tenant and by the org ids that the org API returns for the caller's org. Only
 * records without an id get a code from the bill code service before they are saved.
 */
package com.lorlalio.business.design.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.design.bean.DrawingReviewEntity;
import com.lorlalio.business.design.service.IDrawingReviewService;
import com.lorlalio.business.design.vo.DrawingReviewVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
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
 * 图纸审查控制器类
 */
@Controller
@RequestMapping("drawingReview")
public class DrawingReviewController implements Serializable {

	private static final long serialVersionUID = 1L;

	// 输出日志
	private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private IBillTypeApi billTypeApi;

	/**
	 * Issues codes for new records in saveOrUpdate, keyed by BILL_CODE and the current tenant.
	 */
	@Autowired
	private IBillCodeApi billCodeApi;

	/**
	 * Supplies the child orgs whose ids limit queryList and excelExport.
	 */
	@Autowired
	private IOrgApi iOrgApi;

	/**
	 * Code rule key sent to the bill code service; each new record gets the code it returns.
	 */
	private static final String BILL_CODE = "DRAWING_REVIEW_CODE";

	@Autowired
	private IDrawingReviewService service;

	@Autowired
	private SessionManager sessionManager;

	/**
	 * 保存或修改，新单据生成编码
	 * @param saveOrUpdateVO
	 * @return
	 */
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<DrawingReviewVO> saveOrUpdate(@RequestBody DrawingReviewVO saveOrUpdateVO){
		DrawingReviewEntity entity = BeanMapper.map(saveOrUpdateVO, DrawingReviewEntity.class);
		// 编码
		if(entity.getId() == null || entity.getId() == 0){
			BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE,InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
			CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
			if (billCode.isSuccess()) {
				entity.setCode(billCode.getData());
			} else {
				// Throwing here stops the method before the save, so this path never stores a new
				// record without a code.
				throw new BusinessException("\u7f51\u7edc\u5f02\u5e38\uff0c \u7f16\u7801\u751f\u6210\u5931\u8d25\uff0c \u8bf7\u7a0d\u540e\u518d\u8bd5");
			}
		}
		service.saveOrUpdate(entity, false);
		// Mapped from the entity after the save call, so any field the service set on it, such as
		// a generated id, appears in the response.
		DrawingReviewVO vo = BeanMapper.map(entity, DrawingReviewVO.class);
		return CommonResponse.success("\u4fdd\u5b58\u6216\u4fee\u6539\u5355\u636e\u6210\u529f\uff01", vo);
	}

	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<DrawingReviewVO> queryDetail(Long id){
		// The id is not a required parameter; the service result is mapped and returned as it is.
		DrawingReviewEntity entity = service.selectById(id);
		DrawingReviewVO vo = BeanMapper.map(entity, DrawingReviewVO.class);
		return CommonResponse.success("\u67e5\u8be2\u8be6\u60c5\u6570\u636e\u6210\u529f\uff01", vo);
	}


	/**
	 * 删除
	 * @param vos
	 * @return
	 */
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<DrawingReviewVO> vos){
		if (ListUtil.isNotEmpty(vos)) {
			for (DrawingReviewVO vo : vos) {
			}
		}
		// Each VO contributes only its id. An empty list passes an empty id list to removeByIds.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("\u5220\u9664\u6210\u529f\uff01");
	}

	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<DrawingReviewVO>> queryList(@RequestBody QueryParam param){
		List<String> fuzzyFields =  param.getFuzzyFields();
		// These five fields are added to whatever fuzzy fields the client sent, and the search
		// text is matched against all of them.
		fuzzyFields.addAll(Arrays.asList("code", "name", "projectName", "drawingTypeName", "parentOrgName"));
		// put replaces any tenantId the client sent, so the tenant always comes from the
		// invocation context.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

		// 限定为当前组织及其下级组织
		param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
		IPage<DrawingReviewEntity> page = service.queryPage(param, false);
		// A new page is built because the record type changes; current, size and total are copied
		// unchanged, so a source page of current 2, size 10 and total 35 comes back with the same
		// numbers and at most 10 VO records.
		IPage<DrawingReviewVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), DrawingReviewVO.class));
		return CommonResponse.success("\u67e5\u8be2\u5217\u8868\u6570\u636e\u6210\u529f\uff01", pageData);
	}

	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
		List<String> fuzzyFields =  param.getFuzzyFields();
		fuzzyFields.addAll(Arrays.asList("code", "name", "projectName", "drawingTypeName", "parentOrgName"));
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// Page 1 with size -1, which MyBatis-Plus paging reads as no row limit, so the export is
		// not cut to a single page.
		param.setPageIndex(1);
		param.setPageSize(-1);

		// 限定为当前组织及其下级组织
		param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
		List<DrawingReviewEntity> list = service.queryList(param);
		Map<String, Object> beans = new HashMap<>();
		beans.put("records", list);
		// The rows go to the exporter under the key records, along with the template file name;
		// the workbook is written straight to the servlet response, so the method returns no body.
		ExcelExport.getInstance().exportWithTrans("DrawingReview-export.xlsx", beans, response);
	}

	@RequestMapping(value = "/refDrawingReviewData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<DrawingReviewVO>> refDrawingReviewData(@RequestParam(value = "pageNumber", required = true) Integer pageNumber, @RequestParam(value = "pageSize", required = true) Integer pageSize,
																		String condition, String searchObject, String searchText) {
		QueryParam param = new QueryParam();
		// Paging and search come only from request parameters. Spring rejects the call if
		// pageNumber or pageSize is missing. Only the tenant filter is applied here, with no org
		// restriction.
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		if(StringUtils.isNotEmpty(condition)){
			JSONObject conditionJson = JSONObject.parseObject(condition);
		}

		IPage<DrawingReviewEntity> page = service.queryPage(param, false);
		// Same page conversion as queryList: the page numbers are copied and the records are
		// mapped to VOs.
		IPage<DrawingReviewVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), DrawingReviewVO.class));
		return CommonResponse.success("\u67e5\u8be2\u53c2\u7167\u6570\u636e\u6210\u529f\uff01", pageData);
	}

	@RequestMapping(value = "/changeSendState", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<DrawingReviewVO> changeSendState(@RequestBody DrawingReviewVO reviewVO){

		// The update runs only when ids is non-empty and sendState is non-null; otherwise nothing
		// changes, but success is still returned.
		if(CollectionUtils.isNotEmpty(reviewVO.getIds()) && reviewVO.getSendState() != null){
			// Builds a single update from a lambda wrapper, so no entities are loaded; for example
			// ids [3, 7] with sendState 1 set sendState to 1 on rows 3 and 7.
			LambdaUpdateWrapper<DrawingReviewEntity> updateWrapper = Wrappers.lambdaUpdate();
			updateWrapper.in(BaseEntity::getId, reviewVO.getIds());
			updateWrapper.set(DrawingReviewEntity::getSendState, reviewVO.getSendState());
			service.update(updateWrapper);
		}

		return CommonResponse.success("\u64cd\u4f5c\u6210\u529f\uff01");
	}
}
