/*
 * Web endpoints for sub-settlement bills: save, detail, commit, delete, list, export and reference
 * lookup, plus two endpoints that take form-encoded requests. Save and detail both load the stored
 * bill and attach the template rows whose settleId matches it. List and export add the same ten
 * fuzzy-search fields and a current-tenant filter, then query through the service by the current
 * user's id; export asks for all rows and fills status labels before rendering an Excel template.
 * Most persistence work is delegated to ISubSettleService and ISubSettleTemplateService.
 */
package com.lorlalio.business.zdssupbusiness.sub.settle.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdssupbusiness.sub.settle.bean.SubSettleEntity;
import com.lorlalio.business.zdssupbusiness.sub.settle.bean.SubSettleTemplateEntity;
import com.lorlalio.business.zdssupbusiness.sub.settle.service.ISubSettleService;
import com.lorlalio.business.zdssupbusiness.sub.settle.service.ISubSettleTemplateService;
import com.lorlalio.business.zdssupbusiness.sub.settle.vo.SubSettleTemplateVO;
import com.lorlalio.business.zdssupbusiness.sub.settle.vo.SubSettleVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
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

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("subSettle")
@Api(value = "分包结算单", tags = "分包结算单")
public class SubSettleController implements Serializable {

	private static final long serialVersionUID = 1L;

	private Logger logger = LoggerFactory.getLogger(this.getClass());

	@Autowired
	private IBillTypeApi billTypeApi;

	@Autowired
	private IBillCodeApi billCodeApi;

	@Autowired
	private IOrgApi iOrgApi;

	@Autowired
	private ISubSettleTemplateService subSettleTemplateService;

	private static final String BILL_CODE = "Invoice_Open_Apply_Code";

	@Autowired
	private ISubSettleService service;

	@Autowired
	private SessionManager sessionManager;

	/**
	 * 新增或者修改
	 *
	 * @param saveOrUpdateVO
	 * @return
	 */
	@ApiOperation(value = "新增或者修改")
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<SubSettleVO> saveOrUpdate(@ApiParam(name = "saveOrUpdateVO", required = true)
													@RequestBody SubSettleVO saveOrUpdateVO) {
		// The VO is copied into an entity; the id read after saving is taken from this same
		// object, so the save must leave the id on it.
		SubSettleEntity entity = BeanMapper.map(saveOrUpdateVO, SubSettleEntity.class);
		service.saveOrUpdate(entity, false);
		// Reloads the bill so the response shows the stored values rather than the posted ones.
		SubSettleEntity subSettleEntity = service.selectById(entity.getId());
		SubSettleVO vo = BeanMapper.map(subSettleEntity, SubSettleVO.class);

		// Template rows are matched by settleId; when none exist, the VO receives the mapped empty
		// list.
		LambdaQueryWrapper<SubSettleTemplateEntity> lambdaScheme = Wrappers.lambdaQuery();
		lambdaScheme.eq(SubSettleTemplateEntity::getSettleId, entity.getId());
		List<SubSettleTemplateEntity> subSettleTemplateEntityList = subSettleTemplateService.list(lambdaScheme);
		List<SubSettleTemplateVO> subSettleTemplateVOS = BeanMapper.mapList(subSettleTemplateEntityList, SubSettleTemplateVO.class);
		vo.setSubSettleTemplateList(subSettleTemplateVOS);

		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	@PostMapping("subSettleSyncBill")
	@ResponseBody
	public CommonResponse<String> subSettleSyncBill(HttpServletRequest request) {
		// Request parsing and the response are handled entirely by the service.
		return service.subSettleSyncBill(request);
	}

	@PostMapping("/syncApproveStatus")
	@ResponseBody
	public CommonResponse<SubSettleVO> syncReturnGoods(HttpServletRequest request) {
		// The bill arrives as JSON in the transData form parameter; a blank value returns an error
		// response without touching any bill.
		String orderJson = request.getParameter("transData");
		logger.info("接收到同步材料退货信息：{}", orderJson);
		if (StringUtils.isBlank(orderJson)) {
			return CommonResponse.error("单据同步失败，单据内容为空！");
		}
		SubSettleVO subSettleVO = JSONObject.parseObject(orderJson, SubSettleVO.class);
		// sourceId carries the local bill id as a string and must be numeric, or parseLong throws.
		SubSettleEntity subSettleEntity = service.selectById(Long.parseLong(subSettleVO.getSourceId()));
		subSettleEntity.setFillStatus(subSettleVO.getFillStatus());
		subSettleEntity.setRejectCause(subSettleVO.getRejectCause());
		// billState is set to 0 on every sync, whatever fillStatus arrives.
		subSettleEntity.setBillState(0);
		// Only fillStatus, rejectCause and billState come from the payload; the entity is loaded
		// first, so its other columns are rewritten with their stored values.
		service.updateById(subSettleEntity);
		return CommonResponse.success("同步成功!", BeanMapper.map(subSettleEntity, SubSettleVO.class));
	}

	/**
	 * 查询详情
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "查询详情")
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<SubSettleVO> queryDetail(@RequestParam Long id) {
		// Same assembly as the save response: bill fields plus its template rows.
		SubSettleEntity entity = service.selectById(id);
		SubSettleVO vo = BeanMapper.map(entity, SubSettleVO.class);
		LambdaQueryWrapper<SubSettleTemplateEntity> lambdaScheme = Wrappers.lambdaQuery();
		lambdaScheme.eq(SubSettleTemplateEntity::getSettleId, id);
		List<SubSettleTemplateEntity> subSettleTemplateEntityList = subSettleTemplateService.list(lambdaScheme);
		List<SubSettleTemplateVO> subSettleTemplateVOS = BeanMapper.mapList(subSettleTemplateEntityList, SubSettleTemplateVO.class);
		vo.setSubSettleTemplateList(subSettleTemplateVOS);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	@ApiOperation(value = "提交")
	@RequestMapping(value = "/subSettleCommit", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<SubSettleVO> subSettleCommit(@RequestParam Long id) {
		// Commit logic lives in the service; the response carries only a message, with no bill
		// data.
		service.subSettleCommit(id);
		return CommonResponse.success("提交成功！");
	}

	/**
	 * 批量删除单据
	 *
	 * @param vos
	 * @return
	 */
	@ApiOperation(value = "批量删除单据")
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<SubSettleVO> vos) {
		if (ListUtil.isNotEmpty(vos)) {
			for (SubSettleVO vo : vos) {
			}
		}
		// The ids of all posted VOs are deleted in a single call.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}

	/**
	 * 查询列表
	 *
	 * @param param
	 * @return
	 */
	@ApiOperation(value = "查询列表")
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<SubSettleVO>> queryList(@RequestBody QueryParam param) {
		// Adds to the list returned by getFuzzyFields, so that list must be non-null and
		// modifiable; these ten fields are matched fuzzily instead of exactly.
		List<String> fuzzyFields = param.getFuzzyFields();
		fuzzyFields.add("billCode");
		fuzzyFields.add("projectCode");
		fuzzyFields.add("projectName");
		fuzzyFields.add("projectManagementName");
		fuzzyFields.add("subContractName");
		fuzzyFields.add("subContractCode");
		fuzzyFields.add("supplierName");
		fuzzyFields.add("subLinkName");
		fuzzyFields.add("priceType");
		fuzzyFields.add("specialtyType");
		UserContext userContextCache = sessionManager.getUserContext();
		Long userId = userContextCache.getUserId();
		logger.info("userid" + userId);
		// Map put replaces any tenantId filter the client sent, so results stay within the
		// caller's tenant.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		IPage<SubSettleVO> page = new Page<SubSettleVO>();
		// The service scopes the query by the current user's id; the empty Page created just above
		// is replaced by this result.
		page = service.queryListByUserId(param,userId);
		return CommonResponse.success("查询列表数据成功！", page);
	}

	/**
	 * When isMustSuc is true and the call failed, throws with errMsg, or a default message if
	 * errMsg is blank; otherwise it returns the data, even from a failed response.
	 */
	private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
		if (isMustSuc && !resp.isSuccess()) {
			throw new BusinessException(StringUtils.isNoneBlank(errMsg)?errMsg:"调用Rpc服务失败");
		}
		return resp.getData();
	}

	@ApiOperation(value = "导出")
	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(
			@RequestBody QueryParam param,HttpServletResponse response) {
		List<String> fuzzyFields = param.getFuzzyFields();
		fuzzyFields.add("billCode");
		fuzzyFields.add("projectCode");
		fuzzyFields.add("projectName");
		fuzzyFields.add("projectManagementName");
		fuzzyFields.add("subContractName");
		fuzzyFields.add("subContractCode");
		fuzzyFields.add("supplierName");
		fuzzyFields.add("subLinkName");
		fuzzyFields.add("priceType");
		fuzzyFields.add("specialtyType");
		// Restricts the export to the current tenant, using the tenant_id key.
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		param.setPageIndex(1);
		// Page size -1 with page 1 asks for every matching row; MyBatis-Plus pagination treats a
		// negative size as no limit.
		param.setPageSize(-1);

		UserContext userContextCache = sessionManager.getUserContext();
		Long userId = userContextCache.getUserId();
		IPage<SubSettleVO> page = new Page<SubSettleVO>();
		page = service.queryListByUserId(param,userId);
		Map<String, Object> beans = new HashMap<>();
		List<SubSettleVO> records = page.getRecords();
		// Maps fillStatus codes 1, 2 and 3 to display names, e.g. 2 becomes "已上传资料"; any other
		// code leaves the name unset.
		for (SubSettleVO subSettleVO : records) {
			if (subSettleVO.getFillStatus() == 1) {
				subSettleVO.setFillStatusName("待分包上传资料");
			}
			if (subSettleVO.getFillStatus() == 2) {
				subSettleVO.setFillStatusName("已上传资料");
			}
			if (subSettleVO.getFillStatus() == 3) {
				subSettleVO.setFillStatusName("审核通过");
			}
		}
		beans.put("records", page.getRecords());
		// The template reads rows under the "records" key, so that key name must match the export
		// template.
		ExcelExport.getInstance().export("SubSettle-export.xlsx", beans, response);
	}
	/**
	 * 参照
	 *
	 * @param pageNumber
	 * @param pageSize
	 * @return
	 */
	@ApiOperation(value = "参照")
	@RequestMapping(value = "/refSubSettleData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<SubSettleVO>> refSubSettleData(@RequestParam Integer pageNumber,
															   @RequestParam Integer pageSize,
                                                               String condition,
															   String searchObject,
															   String searchText) {
        QueryParam param = new QueryParam();
        // Builds the query from request parameters, using the caller's pageNumber and pageSize as
        // index and size, with the current tenant as the only fixed filter.
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }
        IPage<SubSettleEntity> page = service.queryPage(param, false);
        // Copies paging numbers from the entity page into a VO page; e.g. page 2, size 10, total
        // 35 keeps those values, holding that page's mapped records.
        IPage<SubSettleVO> pageData = new Page<SubSettleVO>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), SubSettleVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}
}
