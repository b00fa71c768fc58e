/*
 * Handles the bid-document review bill over REST under "review": saving, detail lookup, deletion,
 * paged listing, Excel export and a print-detail transform. A save creates a bill only after a
 * per-project uniqueness check and a generated bill code, and it stamps fixed type and state
 * values on every write. Listing and export both add the same fuzzy fields and restrict rows to
 * the current tenant and to the child organisations of the caller's organisation. The print
 * handler takes a client-sent JSON detail and turns each review section's question and answer rows
 * into flat yes/no fields on the "Review" object. The constructor sets the collaborators once into
 * final fields, and no mutable state is shared between requests.
 */
package com.lorlalio.business.review.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.review.bean.ReviewEntity;
import com.lorlalio.business.review.service.IReviewService;
import com.lorlalio.business.review.vo.ReviewVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Every field is final and set in the constructor, so concurrent requests share only these
 * collaborator references.
 */
@RestController
@RequestMapping("review")
public class ReviewController implements Serializable {

	/**
	 * 序列化ID
	 */
	private static final long serialVersionUID = 3536444014220643625L;

	/**
	 * Only handlePrintDetail uses this logger, to trace each stage of the print transform.
	 */
	private final Logger logger = LoggerFactory.getLogger(getClass());

	/**
	 * 规则编码
	 */
	private static final String RULE_CODE = "PROBID_REVIEW";

	/**
	 * 单据类型编码
	 */
	private static final String BILL_CODE = "EJCBT202207000021";

	/**
	 * 单据类型API
	 */
	private final IBillTypeApi billTypeApi;

	/**
	 * 单据编码API
	 */
	private final IBillCodeApi billCodeApi;

	/**
	 * 组织API
	 */
	private final IOrgApi iOrgApi;

	/**
	 * 业务服务
	 */
	private final IReviewService service;

	/**
	 * 会话管理
	 */
	private final SessionManager sessionManager;

	/**
	 * Spring supplies these through this single constructor; nothing here checks for nulls.
	 */
	public ReviewController(IBillTypeApi billTypeApi,
			IBillCodeApi billCodeApi,
			IOrgApi iOrgApi,
			IReviewService service,
			SessionManager sessionManager) {
		this.billTypeApi = billTypeApi;
		this.billCodeApi = billCodeApi;
		this.iOrgApi = iOrgApi;
		this.service = service;
		this.sessionManager = sessionManager;
	}

    /**
     * 保存实体对象方法
     *
     * @param saveOrUpdateVO 保存编辑实体类
     * @return 通用返回结果
	 */
	@PostMapping(value = "/saveOrUpdate")
	public CommonResponse<ReviewVO> saveOrUpdate(@RequestBody ReviewVO saveOrUpdateVO) {
		ReviewEntity entity = BeanMapper.map(saveOrUpdateVO, ReviewEntity.class);
		// An id of null or 0 marks a new record, and only new records get the uniqueness check and
		// a generated code. An edit keeps whatever bill code was mapped from the VO.
		if (entity.getId() == null || entity.getId() == 0) {
			// Called before any code is requested, so a project that fails this check never
			// triggers code generation.
			service.checkOnlyOne(entity.getProjectId());
			BillCodeParam billCodeParam = BillCodeParam.build(RULE_CODE, InvocationInfoProxy.getTenantid(),
					saveOrUpdateVO);
			CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
			// A failed code response aborts with a BusinessException, so no new record is saved
			// without a bill code.
			if (!billCode.isSuccess()) {
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}
			entity.setBillCode(billCode.getData());
		}
		// These three values are overwritten on every save, edits included. Whatever state name
		// the client sent, the stored one is reset to the uncommitted description.
		entity.setBillName("投标文件评审");
		entity.setBillType(BILL_CODE);
		entity.setBillStateName(BillStateEnum.UNCOMMITED_STATE.getDescription());
		// 保存或修改单据信息
		service.saveOrUpdate(entity, false);
		// Mapped back from the entity after the save, so the response reflects any values the
		// service set on it during saveOrUpdate.
		ReviewVO vo = BeanMapper.map(entity, ReviewVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	/**
	 * 根据ID查询详情方法
	 *
	 * @param id 主表id
	 * @return 通用返回结果
	 */
	@GetMapping(value = "/queryDetail")
	public CommonResponse<ReviewVO> queryDetail(Long id) {
		// The VO returned is whatever BeanMapper produces for the entity; no existence check is
		// made here.
		ReviewEntity entity = service.selectById(id);
		ReviewVO vo = BeanMapper.map(entity, ReviewVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	/**
	 * 删除方法
	 *
	 * @param vos 待删除数据
	 * @return 通用返回结果
	 */
	@PostMapping(value = "/delete")
	public CommonResponse<String> delete(@RequestBody List<ReviewVO> vos) {
		// Each id is checked for references under the bill type. The first failure returns an
		// error with the API's message and nothing is removed, including ids already checked.
		if (ListUtil.isNotEmpty(vos)) {
			for (ReviewVO vo : vos) {
				CommonResponse<String> resp = billTypeApi.checkQuote(BILL_CODE, vo.getId());
				if (!resp.isSuccess()) {
					return CommonResponse.error("删除失败！" + resp.getMsg());
				}
			}
		}
		// All ids are removed in a single call, and only after every check has passed.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}

	/**
	 * 查询数据列表方法
	 *
	 * @param param 查询参数
	 * @return 通用返回结果
	 */
	@PostMapping(value = "/queryList")
	public CommonResponse<IPage<ReviewVO>> queryList(@RequestBody QueryParam param) {
		// 默认模糊查询字段
		List<String> fuzzyFields = param.getFuzzyFields();
		// The four default fields are appended to the client's list on each call, and duplicates
		// already sent by the client are kept.
		fuzzyFields.add("billCode");
		fuzzyFields.add("projectName");
		fuzzyFields.add("bidUnitName");
		fuzzyFields.add("employeeName");

		// 构建数据过滤信息
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// Rows are limited to the ids of the current organisation's children. For example, if that
		// call returns organisations 5 and 7, the filter becomes bid_unit_id in [5, 7].
		param.getParams().put("bid_unit_id", new Parameter("in",
				iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData()
						.stream().map(BaseVO::getId).collect(Collectors.toList())
		));
		IPage<ReviewEntity> page = service.queryPage(param, false);
		// A new Page carries over the current page, size and total, because the records change
		// type from entity to VO.
		IPage<ReviewVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), ReviewVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	/**
	 * 导出方法
	 *
	 * @param param 查询参数
	 * @param response 响应
	 */
	@PostMapping(value = "/excelExport")
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
		// 默认模糊查询字段
		List<String> fuzzyFields = param.getFuzzyFields();
		// Same default fuzzy fields as queryList, appended to the client's list.
		fuzzyFields.add("billCode");
		fuzzyFields.add("projectName");
		fuzzyFields.add("bidUnitName");
		fuzzyFields.add("employeeName");

		// 构建数据过滤信息
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// Page 1 with a negative size asks for every matching row in one page; MyBatis-Plus
		// pagination treats a negative size as no limit.
		param.setPageIndex(1);
		param.setPageSize(-1);
		// Same child-organisation restriction as queryList, so an export can't include rows the
		// list would hide.
		param.getParams().put("bid_unit_id", new Parameter("in",
				iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData()
						.stream().map(BaseVO::getId).collect(Collectors.toList())
		));

		IPage<ReviewEntity> page = service.queryPage(param, false);
		List<ReviewVO> reviews = new ArrayList<>();
		page.getRecords().forEach(e -> {
			ReviewVO review = BeanMapper.map(e, ReviewVO.class);
			// The state name is rebuilt from the stored state code at export time rather than read
			// from the entity.
			review.setBillStateName(BillStateEnum.getEnumByStateCode(review.getBillState()).getDescription());
			reviews.add(review);
		});
		// The converted rows are exposed to the named template under the key "records".
		Map<String, Object> beans = new HashMap<String, Object>();
		beans.put("records", reviews);
		// The workbook is written straight to the servlet response, which is why the method
		// returns nothing.
		ExcelExport.getInstance().export("review-export.xlsx", beans, response);
	}

	/**
	 * 打印审批详情处理
	 *
	 * @param detailJsonStr 实体类json字符串
	 * @return 详情数据
	 */
	@PostMapping(value = "/handlePrintDetail")
	@ResponseBody
	public CommonResponse<JSONObject> handlePrintDetail(@RequestBody String detailJsonStr) {
		logger.info("进入招标文件评审打印详情处理！");
		// A blank body, a body that parses to null, or a body without "detailJson" each returns
		// success with null data rather than an error.
		if(StringUtils.isBlank(detailJsonStr)) {
			return CommonResponse.success(null);
		}
		JSONObject data = JSONObject.parseObject(detailJsonStr);
		if(null == data) {
			return CommonResponse.success(null);
		}
		logger.info("获得打印文件信息：{}", JSONObject.toJSONString(data));
		JSONObject detailJson = data.getJSONObject("detailJson");
		if(null == detailJson) {
			return CommonResponse.success(null);
		}
		// The "Review" object is filled in place below and written back before returning.
		JSONObject mainData = detailJson.getJSONObject("Review");
		logger.info("获得招标文件信息：{}", JSONObject.toJSONString(mainData));
		String content = "";
		String result = "";
		// Each section arrives as a JSON array string under its own key. A missing key gives null,
		// which is replaced by an empty list so the loop simply does nothing.
		List<JSONObject> reviewContentManageList = JSONObject.parseArray(mainData.getString("ReviewContentManage"), JSONObject.class);
		if (reviewContentManageList == null) {
			reviewContentManageList = new ArrayList<>();
		}
		logger.info("获得经营负责人信息：{}", JSONObject.toJSONString(reviewContentManageList));
		// Each row's answer maps the same way: blank or null gives "", "0" gives 否 and any other
		// non-blank value gives 是. For example, "1" becomes 是 and "0" becomes 否. Questions that
		// match no case are ignored, and when two rows share a question the later row wins.
		for(JSONObject manage : reviewContentManageList) {
			// 经营评审内容
			content = manage.getString("manageReviewContent");
			// 经营评审结论
			result = manage.getString("manageReviewResult");
			// Rows without question text are skipped. This also keeps null out of the switch,
			// because switching on a null String throws.
			if(StringUtils.isBlank(content)) {
				continue;
			}
			// The exact question text picks which numbered field to set, so any wording change on
			// the client side stops that answer from being copied.
			switch (content) {
				case "标书条款是否合理、清楚明了？":
					mainData.put("manageReviewContentOne", StringUtils.isNotBlank(result) ? ("0".equals(result)? "否": "是") : "");
					break;
				case "投标书内容是否满足招标文件要求？":
					mainData.put("manageReviewContentTwo", StringUtils.isNotBlank(result) ? ("0".equals(result)? "否": "是") : "");
					break;
				case "投标书条款是否与招标文件及合同法等相关法律法规及标准要求相吻合？":
					mainData.put("manageReviewContentThree", StringUtils.isNotBlank(result) ? ("0".equals(result)? "否": "是") : "");
					break;
				case "是否投标？":
					mainData.put("manageReviewContentFour", StringUtils.isNotBlank(result) ? ("0".equals(result)? "否": "是") : "");
					break;
			}
		}
		// The technology section has five known questions, one more than the management section.
		List<JSONObject> reviewContentTechnologyList = JSONObject.parseArray(mainData.getString("ReviewContentTechnology"), JSONObject.class);
		if (reviewContentTechnologyList == null) {
			reviewContentTechnologyList = new ArrayList<>();
		}
		logger.info("获得技术负责人信息：{}", JSONObject.toJSONString(reviewContentTechnologyList));
		for(JSONObject technology : reviewContentTechnologyList) {
			// 技术评审内容
			content = technology.getString("technologyReviewContent");
			// 技术评审结论
			result = technology.getString("technologyReviewResult");
			if(StringUtils.isBlank(content)) {
				continue;
			}
			switch (content) {
				case "标书中的技术标准要求是否能够满足？":
					mainData.put("technologyReviewContentOne", StringUtils.isNotBlank(result) ? ("0".equals(result)? "否": "是") : "");
					break;
				case "保障质量、安全、进度方面的技术措施是否能够满足？":
					mainData.put("technologyReviewContentTwo", StringUtils.isNotBlank(result) ? ("0".equals(result)? "否": "是") : "");
					break;
				case "是否具备满足工程质量、工期、进度等要求的资源？":
					mainData.put("technologyReviewContentThree", StringUtils.isNotBlank(result) ? ("0".equals(result)? "否": "是") : "");
					break;
				case "标书中对安全、环境方面的条款是否能够满足？":
					mainData.put("technologyReviewContentFour", StringUtils.isNotBlank(result) ? ("0".equals(result)? "否": "是") : "");
					break;
				case "是否投标？":
					mainData.put("technologyReviewContentFive", StringUtils.isNotBlank(result) ? ("0".equals(result)? "否": "是") : "");
					break;
			}
		}
		// The budget section follows the same mapping, with four known questions.
		List<JSONObject> ReviewContentBudgetList = JSONObject.parseArray(mainData.getString("ReviewContentBudget"), JSONObject.class);
		if (ReviewContentBudgetList == null) {
			ReviewContentBudgetList = new ArrayList<>();
		}
		logger.info("获得预算负责人信息：{}", JSONObject.toJSONString(ReviewContentBudgetList));
		for(JSONObject budget : ReviewContentBudgetList) {
			// 预算评审内容
			content = budget.getString("budgetReviewContent");
			// 预算评审结论
			result = budget.getString("budgetReviewResult");
			if(StringUtils.isBlank(content)) {
				continue;
			}
			switch (content) {
				case "编制投标预算/决算等计价依据是否合理、清楚明了？":
					mainData.put("budgetReviewContentOne", StringUtils.isNotBlank(result) ? ("0".equals(result)? "否": "是") : "");
					break;
				case "投标报价是否能够接受？":
					mainData.put("budgetReviewContentTwo", StringUtils.isNotBlank(result) ? ("0".equals(result)? "否": "是") : "");
					break;
				case "投标报价范围是否清楚？":
					mainData.put("budgetReviewContentThree", StringUtils.isNotBlank(result) ? ("0".equals(result)? "否": "是") : "");
					break;
				case "是否投标？":
					mainData.put("budgetReviewContentFour", StringUtils.isNotBlank(result) ? ("0".equals(result)? "否": "是") : "");
					break;
			}
		}
		// The finance section follows the same mapping, with four known questions.
		List<JSONObject> ReviewContentFinanceList = JSONObject.parseArray(mainData.getString("ReviewContentFinance"), JSONObject.class);
		if (ReviewContentFinanceList == null) {
			ReviewContentFinanceList = new ArrayList<>();
		}
		logger.info("获得财务负责人信息：{}", JSONObject.toJSONString(ReviewContentFinanceList));
		for(JSONObject finance : ReviewContentFinanceList) {
			// 财务评审内容
			content = finance.getString("financeReviewContent");
			// 财务评审结论
			result = finance.getString("financeReviewResult");
			if(StringUtils.isBlank(content)) {
				continue;
			}
			switch (content) {
				case "公司是否具备投标保函/保证金支付的能力？":
					mainData.put("financeReviewContentOne", StringUtils.isNotBlank(result) ? ("0".equals(result)? "否": "是") : "");
					break;
				case "是否能够接受款项支付或垫款条件？":
					mainData.put("financeReviewContentTwo", StringUtils.isNotBlank(result) ? ("0".equals(result)? "否": "是") : "");
					break;
				case "是否具备工程款支付方面的能力？":
					mainData.put("financeReviewContentThree", StringUtils.isNotBlank(result) ? ("0".equals(result)? "否": "是") : "");
					break;
				case "是否投标？":
					mainData.put("financeReviewContentFour", StringUtils.isNotBlank(result) ? ("0".equals(result)? "否": "是") : "");
					break;
			}
		}
		// The direct-department section has four known questions; its second and third texts also
		// appear in the business section, but they write different fields.
		List<JSONObject> ReviewContentDirectList = JSONObject.parseArray(mainData.getString("ReviewContentDirect"), JSONObject.class);
		if (ReviewContentDirectList == null) {
			ReviewContentDirectList = new ArrayList<>();
		}
		logger.info("获得直管部 （分公司）负责人信息：{}", JSONObject.toJSONString(ReviewContentDirectList));
		for(JSONObject direct : ReviewContentDirectList) {
			// 直管部 （分公司）评审内容
			content = direct.getString("directReviewContent");
			// 直管部 （分公司）评审结论
			result = direct.getString("directReviewResult");
			if(StringUtils.isBlank(content)) {
				continue;
			}
			switch (content) {
				case "是否具备工程施工的能力？":
					mainData.put("directReviewContentOne", StringUtils.isNotBlank(result) ? ("0".equals(result)? "否": "是") : "");
					break;
				case "是否同意上述条款内容？":
					mainData.put("directReviewContentTwo", StringUtils.isNotBlank(result) ? ("0".equals(result)? "否": "是") : "");
					break;
				case "是否同意其他承诺条款？":
					mainData.put("directReviewContentThree", StringUtils.isNotBlank(result) ? ("0".equals(result)? "否": "是") : "");
					break;
				case "是否投标？":
					mainData.put("directReviewContentFour", StringUtils.isNotBlank(result) ? ("0".equals(result)? "否": "是") : "");
					break;
			}
		}
		// The business section has three known questions, so its "whether to bid" answer goes to
		// the Three field, not Four.
		List<JSONObject> ReviewContentBusinessList = JSONObject.parseArray(mainData.getString("ReviewContentBusiness"), JSONObject.class);
		if (ReviewContentBusinessList == null) {
			ReviewContentBusinessList = new ArrayList<>();
		}
		logger.info("获得经营部负责人信息：{}", JSONObject.toJSONString(ReviewContentBusinessList));
		for(JSONObject business : ReviewContentBusinessList) {
			// 经营部评审内容
			content = business.getString("businessReviewContent");
			// 经营部评审结论
			result = business.getString("businessReviewResult");
			if(StringUtils.isBlank(content)) {
				continue;
			}
			switch (content) {
				case "是否同意上述条款内容？":
					mainData.put("businessReviewContentOne", StringUtils.isNotBlank(result) ? ("0".equals(result)? "否": "是") : "");
					break;
				case "是否同意其他承诺条款？":
					mainData.put("businessReviewContentTwo", StringUtils.isNotBlank(result) ? ("0".equals(result)? "否": "是") : "");
					break;
				case "是否投标？":
					mainData.put("businessReviewContentThree", StringUtils.isNotBlank(result) ? ("0".equals(result)? "否": "是") : "");
					break;
			}
		}
		// The deputy section copies only the "whether to bid" answer; every other question is
		// ignored.
		List<JSONObject> ReviewContentDeputyList = JSONObject.parseArray(mainData.getString("ReviewContentDeputy"), JSONObject.class);
		if (ReviewContentDeputyList == null) {
			ReviewContentDeputyList = new ArrayList<>();
		}
		logger.info("获得经营副总经理审核意见信息：{}", JSONObject.toJSONString(ReviewContentDeputyList));
		for(JSONObject deputy : ReviewContentDeputyList) {
			// 经营副总经理评审内容
			content = deputy.getString("deputyReviewContent");
			// 经营副总经理评审结论
			result = deputy.getString("deputyReviewResult");
			if(StringUtils.isBlank(content)) {
				continue;
			}
			// equals is called on content, which is known to be non-blank at this point, so it
			// can't be null.
			if(content.equals("是否投标？")) {
				mainData.put("deputyReviewContentOne", StringUtils.isNotBlank(result) ? ("0".equals(result)? "否": "是") : "");
			}
		}
		// The general manager section, like the deputy one, keeps only the "whether to bid"
		// answer.
		List<JSONObject> ReviewContentGmList = JSONObject.parseArray(mainData.getString("ReviewContentGm"), JSONObject.class);
		if (ReviewContentGmList == null) {
			ReviewContentGmList = new ArrayList<>();
		}
		logger.info("获得总经理审批意见信息：{}", JSONObject.toJSONString(ReviewContentGmList));
		for(JSONObject gm : ReviewContentGmList) {
			// 总经理评审内容
			content = gm.getString("gmReviewContent");
			// 总经理评审结论
			result = gm.getString("gmReviewResult");
			if(StringUtils.isBlank(content)) {
				continue;
			}
			if(content.equals("是否投标？")) {
				mainData.put("gmReviewContentOne", StringUtils.isNotBlank(result) ? ("0".equals(result)? "否": "是") : "");
			}
		}
		logger.info("内容赋值后的mainData：{}", JSONObject.toJSONString(mainData));
		// Written back under the same key; the inner detailJson, not the outer request object, is
		// what the caller receives.
		detailJson.put("Review", mainData);
		logger.info("detailJson：{}", JSONObject.toJSONString(detailJson));
		return CommonResponse.success(detailJson);
	}

}
