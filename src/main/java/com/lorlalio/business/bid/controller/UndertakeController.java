/*
 * Exposes HTTP endpoints for undertaking bills: save or update with a generated bill code, detail
 * and delete, filtered paged lists, a project-cost total, an Excel export, a reference picker, a
 * cost-only update, and a chart of cost bands inside and outside one province. The list, total and
 * export handlers run the same preparation on the incoming QueryParam in the same order. First
 * they strip client "sql" filters. Then they add fuzzy fields and a tenant filter, scope by the
 * caller's organisations when no makeOrgId was sent, and rewrite the areaName and projectCost
 * flags into real conditions. Persistence goes through IUndertakeService, and organisation lookups
 * go through IOrgApi.
 */
package com.lorlalio.business.bid.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.bid.bean.UndertakeEntity;
import com.lorlalio.business.bid.service.IUndertakeService;
import com.lorlalio.business.bid.vo.UndertakeVO;
import com.lorlalio.business.outputvalcount.api.IOutputValueApi;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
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
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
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

@Controller
@RequestMapping("undertake")
public class UndertakeController implements Serializable {

	private static final long serialVersionUID = 1L;

	private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private IBillTypeApi billTypeApi;

	@Autowired
	private IBillCodeApi billCodeApi;

	/**
	 * Organisation client used by queryList, queryTotalMny and excelExport to find child
	 * organisations when the request gives no makeOrgId.
	 */
	@Autowired
	private IOrgApi iOrgApi;

	@Autowired
	private IOutputValueApi outputValueApi;

	//单据编码规则
	private static final String BILL_CODE = "bid_undertake";

	@Autowired
	private IUndertakeService service;

	@Autowired
	private SessionManager sessionManager;

	/**
	 * Second IOrgApi reference, used only by the province chart to list the children of the chosen
	 * organisation.
	 */
	@Autowired
	private IOrgApi orgApi;

	/**
	 * 保存或修改单据，新增时生成单据编码
	 */
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<UndertakeVO> saveOrUpdate(@RequestBody UndertakeVO saveOrUpdateVO) {

		// The VO is copied into a new entity, so audit fields and the bill code set below go on
		// the entity and reach the client only through the re-mapped VO at the end.
		UndertakeEntity entity = BeanMapper.map(saveOrUpdateVO, UndertakeEntity.class);

		UserContext userContextCache = sessionManager.getUserContext();
		// A null id or an id of 0 both count as a new bill; only a positive or other non-zero id
		// is treated as an update and gets the updater name.
		if (entity.getId() != null && entity.getId() != 0) {
			entity.setUpdateUserName(userContextCache.getUserName());
		} else {
			entity.setCreateUserName(userContextCache.getUserName());
			// New bills get a code from the shared bill-code service, using the "bid_undertake"
			// rule and the current tenant, with the submitted VO passed in.
			BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(),saveOrUpdateVO);
			CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
			// If code generation fails, the save stops here with a BusinessException, so no bill
			// is ever stored without a code.
			if (!billCode.isSuccess()) {
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}
			entity.setBillCode(billCode.getData());
		}

		// The entity is saved only after its code is set; the VO returned below is mapped from
		// this entity, so it carries the code and any values the save put on it.
		this.service.saveOrUpdate(entity, false);
		UndertakeVO vo = BeanMapper.map(entity, UndertakeVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	/**
	 * 根据id查询数据信息
	 *
	 * @param id 主键id
	 * @return 返回基础数据
	 */
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<UndertakeVO> queryDetail(Long id) {
		// Loads by primary key and maps the entity to a VO.
		UndertakeEntity entity = this.service.selectById(id);
		UndertakeVO vo = BeanMapper.map(entity, UndertakeVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	/**
	 * @param vos 要删除的单据
	 */
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<UndertakeVO> vos) {

		if (ListUtil.isNotEmpty(vos)) {
			for (UndertakeVO vo : vos) {
			}
		}

		// Collects the id of every submitted VO and removes them in one call; an id missing from
		// the table adds nothing to the outcome, and success is reported either way.
		this.service.removeByIds(vos.stream().map(UndertakeVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}

	/**
	 * @param param
	 * @return IPage<UndertakeVO>
	 */
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<UndertakeVO>> queryList(@RequestBody QueryParam param) {
		// Client-supplied "sql" parameters are removed before anything else, so the only raw SQL
		// condition left is the cost-band one this method adds further down.
		removeSqlParams(param);
		param.getPageIndex();
		param.getPageSize();

		int total = 0;
		int pages = 0;

		List<String> fuzzyFields = param.getFuzzyFields();
		// Names the columns that take part in fuzzy search; the list comes from the incoming
		// QueryParam and is appended to in place.
		fuzzyFields.add("makeOrgName");
		fuzzyFields.add("porjectName");
		fuzzyFields.add("areaName");
		fuzzyFields.add("contractName");
		fuzzyFields.add("jzsName");
		fuzzyFields.add("xmnbcbrName");

		// Overwrites any tenantId sent by the client with the tenant of the current invocation.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

		// Org scoping runs only when the caller did not pick an organisation. authOrgIds is split
		// on commas and each part is parsed as a Long, so "3,7" asks for the children of 3 and 7,
		// and a non-numeric part throws NumberFormatException. Without authorised ids, the current
		// invocation org is used instead.
		if (!param.getParams().containsKey("makeOrgId")) {
			UserContext userContextCache = sessionManager.getUserContext();
			String authOrgIds = userContextCache.getAuthOrgIds();
			List<OrgVO> orgVOList = null;
			if (StringUtils.isNotBlank(authOrgIds)) {
				orgVOList = (List<OrgVO>) this.getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
			} else {
				orgVOList = (List<OrgVO>) this.getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
			}
			List<Long> commonOrgIds = new ArrayList<>();
			orgVOList.stream().forEach(org -> {
				commonOrgIds.add(org.getId());
			});
			// If the lookup returns no organisations, no makeOrgId filter is added at all, and the
			// query is then bounded only by tenant and the other filters.
			if (CollectionUtils.isNotEmpty(commonOrgIds)) {
				param.getParams().put("makeOrgId", new Parameter("in", commonOrgIds));
			}
		}

		// areaName carries a flag rather than a name. "in" becomes a like match on the province
		// literal and "out" a not_like match. Any other value stays in place as the client sent
		// it.
		if (param.getParams().get("areaName") != null) {
			String provinceFlag = param.getParams().get("areaName").getValue().toString();
			if ("in".equals(provinceFlag)) {
				param.getParams().remove("areaName");
				param.getParams().put("areaName", new Parameter("like", "河南省"));
			} else if ("out".equals(provinceFlag)) {
				param.getParams().remove("areaName");
				param.getParams().put("areaName", new Parameter("not_like", "河南省"));
			}
		}

		// projectCost flag "1" becomes cost <= 5000, "2" becomes a raw SQL range 5000 to 10000
		// with both ends inclusive, and "3" becomes cost >= 10000. A cost of exactly 5000
		// therefore matches both "1" and "2".
		if (param.getParams().get("projectCost") != null) {
			String projectCostFlag = param.getParams().get("projectCost").getValue().toString();
			if ("1".equals(projectCostFlag)) {
				param.getParams().remove("projectCost");
				param.getParams().put("projectCost", new Parameter("le", FIFTY_MILLION));
			} else if ("2".equals(projectCostFlag)) {
				param.getParams().remove("projectCost");
				param.getParams().put("projectCost", new Parameter("sql", "project_cost >= " + FIFTY_MILLION + " and project_cost <=" + ONE_HUNDRED_MILLION));
			} else if ("3".equals(projectCostFlag)) {
				param.getParams().remove("projectCost");
				param.getParams().put("projectCost", new Parameter("ge", ONE_HUNDRED_MILLION));
			}
		}

		// The service pages with the rewritten param. Its entity page is copied into a VO page
		// with the same current, size and total, so only the record type changes.
		IPage<UndertakeEntity> page = service.queryPage(param, false);
		IPage<UndertakeVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), UndertakeVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	/**
	 * @param param
	 * @return 工程造价合计
	 */
	@RequestMapping(value = "/queryTotalMny", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<BigDecimal> queryTotalMny(@RequestBody QueryParam param) {
		// Uses the same filter preparation as queryList, so the total always covers exactly the
		// rows that list would page through for the same request.
		removeSqlParams(param);
		param.getPageIndex();
		param.getPageSize();

		int total = 0;
		int pages = 0;

		List<String> fuzzyFields = param.getFuzzyFields();
		fuzzyFields.add("makeOrgName");
		fuzzyFields.add("porjectName");
		fuzzyFields.add("areaName");
		fuzzyFields.add("contractName");
		fuzzyFields.add("jzsName");
		fuzzyFields.add("xmnbcbrName");

		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

		if (!param.getParams().containsKey("makeOrgId")) {
			UserContext userContextCache = sessionManager.getUserContext();
			String authOrgIds = userContextCache.getAuthOrgIds();
			List<OrgVO> orgVOList = null;
			if (StringUtils.isNotBlank(authOrgIds)) {
				orgVOList = (List<OrgVO>) this.getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
			} else {
				orgVOList = (List<OrgVO>) this.getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
			}
			List<Long> commonOrgIds = new ArrayList<>();
			orgVOList.stream().forEach(org -> {
				commonOrgIds.add(org.getId());
			});
			if (CollectionUtils.isNotEmpty(commonOrgIds)) {
				param.getParams().put("makeOrgId", new Parameter("in", commonOrgIds));
			}
		}

		if (param.getParams().get("areaName") != null) {
			String provinceFlag = param.getParams().get("areaName").getValue().toString();
			if ("in".equals(provinceFlag)) {
				param.getParams().remove("areaName");
				param.getParams().put("areaName", new Parameter("like", "河南省"));
			} else if ("out".equals(provinceFlag)) {
				param.getParams().remove("areaName");
				param.getParams().put("areaName", new Parameter("not_like", "河南省"));
			}
		}

		if (param.getParams().get("projectCost") != null) {
			String projectCostFlag = param.getParams().get("projectCost").getValue().toString();
			if ("1".equals(projectCostFlag)) {
				param.getParams().remove("projectCost");
				param.getParams().put("projectCost", new Parameter("le", FIFTY_MILLION));
			} else if ("2".equals(projectCostFlag)) {
				param.getParams().remove("projectCost");
				param.getParams().put("projectCost", new Parameter("sql", "project_cost >= " + FIFTY_MILLION + " and project_cost <=" + ONE_HUNDRED_MILLION));
			} else if ("3".equals(projectCostFlag)) {
				param.getParams().remove("projectCost");
				param.getParams().put("projectCost", new Parameter("ge", ONE_HUNDRED_MILLION));
			}
		}

		// The prepared param is turned into a MyBatis-Plus wrapper, and its select list is
		// replaced with one aggregate column.
		QueryWrapper<UndertakeEntity> wrapper = BaseServiceImpl.changeToQueryWrapper(param);
		// ifnull makes the database return 0 rather than NULL when no row matches, so the key
		// below is present even for an empty result.
		wrapper.select("ifnull(sum(project_cost), 0) as sumProjectCost");
		Map<String, Object> resultMap = service.getMap(wrapper);

		BigDecimal sumProjectCost = BigDecimal.ZERO;

		if (resultMap.containsKey("sumProjectCost")) {
			// BigDecimal.equals compares scale as well, so a zero with eight decimal places is
			// caught here and mapped to plain ZERO. Any other value is rebuilt from its string
			// form, e.g. 12345.50000000 becomes 12345.50000000 as a BigDecimal.
			sumProjectCost = null != resultMap.get("sumProjectCost") && !new BigDecimal("0E-8").equals(resultMap.get("sumProjectCost")) ? new BigDecimal(resultMap.get("sumProjectCost").toString()) : BigDecimal.ZERO;
		}

		return CommonResponse.success("查询列表数据成功！", sumProjectCost);
	}

	/**
	 * Unwraps an RPC response. With isMustSuc true, a failed response throws BusinessException
	 * with errMsg, or a generic message when errMsg is blank. With isMustSuc false, the data is
	 * returned even on failure.
	 */
	private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
		if (isMustSuc && !resp.isSuccess())
			throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
		return resp.getData();
	}

	/**
	 * Mutates the param in place; a null params map is left alone.
	 */
	private void removeSqlParams(QueryParam param) {
		if (param.getParams() != null) {
			// The type check ignores case, so "SQL" and "Sql" are dropped too, and entries with a
			// null Parameter are kept.
			param.getParams().entrySet().removeIf(e -> e.getValue() != null && "sql".equalsIgnoreCase(e.getValue().getType()));
		}
	}

	/**
	 * @param param    查询参数
	 * @param response
	 */
	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
		// Applies the same preparation as the list handlers, then fetches every matching row
		// instead of one page.
		removeSqlParams(param);

		List<String> fuzzyFields = param.getFuzzyFields();
		fuzzyFields.add("makeOrgName");
		fuzzyFields.add("porjectName");
		fuzzyFields.add("areaName");
		fuzzyFields.add("contractName");
		fuzzyFields.add("jzsName");
		fuzzyFields.add("xmnbcbrName");

		// The tenant filter here is keyed "tenant_id", while the list and total handlers use
		// "tenantId".
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// Page index 1 and size -1 are set before the service call that produces the whole export
		// list.
		param.setPageIndex(1);
		param.setPageSize(-1);

		if (!param.getParams().containsKey("makeOrgId")) {
			UserContext userContextCache = sessionManager.getUserContext();
			String authOrgIds = userContextCache.getAuthOrgIds();
			List<OrgVO> orgVOList = null;
			if (StringUtils.isNotBlank(authOrgIds)) {
				orgVOList = (List<OrgVO>) this.getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
			} else {
				orgVOList = (List<OrgVO>) this.getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
			}
			List<Long> commonOrgIds = new ArrayList<>();
			orgVOList.stream().forEach(org -> {
				commonOrgIds.add(org.getId());
			});
			if (CollectionUtils.isNotEmpty(commonOrgIds)) {
				param.getParams().put("makeOrgId", new Parameter("in", commonOrgIds));
			}
		}

		if (param.getParams().get("areaName") != null) {
			String provinceFlag = param.getParams().get("areaName").getValue().toString();

			if ("in".equals(provinceFlag)) {
				param.getParams().remove("areaName");
				param.getParams().put("areaName", new Parameter("like", "河南省"));
			} else if ("out".equals(provinceFlag)) {
				param.getParams().remove("areaName");
				param.getParams().put("areaName", new Parameter("not_like", "河南省"));
			}
		}

		if (param.getParams().get("projectCost") != null) {
			String projectCostFlag = param.getParams().get("projectCost").getValue().toString();

			if ("1".equals(projectCostFlag)) {
				param.getParams().remove("projectCost");
				param.getParams().put("projectCost", new Parameter("le", FIFTY_MILLION));
			} else if ("2".equals(projectCostFlag)) {
				param.getParams().remove("projectCost");
				param.getParams().put("projectCost", new Parameter("sql", "project_cost >= " + FIFTY_MILLION + " and project_cost <=" + ONE_HUNDRED_MILLION));
			} else if ("3".equals(projectCostFlag)) {
				param.getParams().remove("projectCost");
				param.getParams().put("projectCost", new Parameter("ge", ONE_HUNDRED_MILLION));
			}
		}

		if (param.getParams().get("projectCost") != null) {
			String projectCostFlag = param.getParams().get("projectCost").getValue().toString();

			if ("1".equals(projectCostFlag)) {
				param.getParams().remove("projectCost");
				param.getParams().put("projectCost", new Parameter("le", FIFTY_MILLION));
			} else if ("2".equals(projectCostFlag)) {
				param.getParams().remove("projectCost");
				param.getParams().put("projectCost", new Parameter("sql", "project_cost >= " + FIFTY_MILLION + " and project_cost <=" + ONE_HUNDRED_MILLION));
			} else if ("3".equals(projectCostFlag)) {
				param.getParams().remove("projectCost");
				param.getParams().put("projectCost", new Parameter("ge", ONE_HUNDRED_MILLION));
			}
		}

		// The result is placed under "records", which is the name the export template reads the
		// rows from.
		List<UndertakeEntity> list = this.service.queryList(param);
		Map<String, Object> beans = new HashMap<String, Object>();
		beans.put("records", list);
		// Writes the workbook straight to the servlet response under the file name given here;
		// nothing is returned in a CommonResponse.
		ExcelExport.getInstance().export("Undertake-export.xlsx", beans, response);
	}

	/**
	 * 查询参照数据
	 *
	 * @return
	 */
	@RequestMapping(value = "/refUndertakeData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<UndertakeVO>> refUndertakeData(@RequestParam Integer pageNumber, //当前页码
															   @RequestParam Integer pageSize, //每页显示多少条记录,
															   String condition,//特殊过滤条件
															   String searchObject,//查询条件
															   String searchText) { //查询内容
		// Builds a fresh QueryParam from the request parameters, so the only filters are the
		// tenant and the search text on searchObject.
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		//添加特殊过滤条件
		if (StringUtils.isNotEmpty(condition)) {
			// condition is only parsed here; its result is not applied to the query.
			JSONObject.parseObject(condition);
		}

		IPage<UndertakeEntity> page = service.queryPage(param, false);
		IPage<UndertakeVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), UndertakeVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}

	/**
	 * 修改工程造价
	 */
	@RequestMapping(value = "/updateProjectCost", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> updateProjectCost(@RequestBody UndertakeVO updateVO) {
		// Only the cost field changes: the stored entity is loaded, its projectCost replaced, and
		// it is written back by id. With a null id nothing is written, yet success is still
		// returned.
		if (updateVO.getId() != null) {
			UndertakeEntity entity = this.service.selectById(updateVO.getId());
			entity.setProjectCost(updateVO.getProjectCost());
			this.service.updateById(entity);
		}
		return CommonResponse.success("保存或修改单据成功！");
	}

	/**
	 * 根据iD基础信息
	 *
	 * @param id 主键id
	 * @return 返回基础数据
	 */
	@RequestMapping(value = "/queryMainId", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<UndertakeVO> queryMainId(Long id) {
		UndertakeEntity entity = this.service.selectById(id);
		// A missing bill gives an empty VO with success status instead of an error.
		if (entity == null) {
			return CommonResponse.success("查询详情数据成功！", new UndertakeVO());
		}
		// Copies only the project name, days, quality and the two id/name pairs into a new entity,
		// so the VO sent back leaves every other field empty.
		UndertakeEntity entity1 = new UndertakeEntity();
		entity1.setPorjectName(entity.getPorjectName());
		entity1.setDays(entity.getDays());
		entity1.setProjectQuality(entity.getProjectQuality());
		entity1.setJzsId(entity.getJzsId());
		entity1.setJzsName(entity.getJzsName());
		entity1.setXmnbcbrId(entity.getXmnbcbrId());
		entity1.setXmnbcbrName(entity.getXmnbcbrName());
		UndertakeVO vo = BeanMapper.map(entity1, UndertakeVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	/**
	 * 签约金额省内外图表
	 */
	@RequestMapping(value = "/getContractingProvinceContrast", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<List<Map<String, String>>> getContractingProvinceContrast(String timeFlag, Long orgId, Integer dateIn) {
		List<Map<String, String>> result = new ArrayList<>();

		// Without an orgId the chart is built for the current invocation organisation and its
		// children.
		Long _orgId = orgId == null ? InvocationInfoProxy.getOrgId() : orgId;

		// The child organisation ids become the org_id filter; a failed lookup throws with the
		// given message.
		List<Long> orgIdList = ((List<OrgVO>) this.getRespData(orgApi.findChildrenByParentId(_orgId), true, "查询失败，获取当前本下组织信息失败。")).stream().map(OrgVO::getId).collect(Collectors.toList());

		new ArrayList<>();
		new ArrayList<>();
		new ArrayList<>();

		// startMonth and endMonth are appended to the dateIn year. With timeFlag "thirdQuarter"
		// the range runs from dateIn+"-1-1" to dateIn+"-9-30", and an unknown flag keeps the full
		// year.
		String startMonth = "-1-1";
		String endMonth = "-12-31";

		if ("firstQuarter".equals(timeFlag)) {
			endMonth = "-3-31";
		} else if ("halfYear".equals(timeFlag)) {
			endMonth = "-6-30";
		} else if ("thirdQuarter".equals(timeFlag)) {
			endMonth = "-9-30";
		} else if ("thisYear".equals(timeFlag)) {
			endMonth = "-12-31";
		} else if ("now".equals(timeFlag)) {
			// "now" builds the end from today's month and day without zero padding, e.g. month 3
			// day 5 gives "-3-5".
			endMonth = "-" + LocalDate.now().getMonth().getValue() + "-" + LocalDate.now().getDayOfMonth();
		}

		QueryWrapper<UndertakeEntity> undertakeWrapper = new QueryWrapper();
		undertakeWrapper.in("org_id", orgIdList);
		// Only bills whose bill_state is 1 or 3 are counted, and yw_date must fall in the range
		// with both ends inclusive.
		undertakeWrapper.in("bill_state", Arrays.asList(1, 3));
		undertakeWrapper.between("yw_date", dateIn + startMonth, dateIn + endMonth);
		List<UndertakeEntity> allData = service.list(undertakeWrapper);

		// Bills are split by whether areaName contains the province literal; rows with a null
		// areaName fall into neither group.
		List<UndertakeEntity> provinceIn = allData.stream().filter(s -> s.getAreaName() != null && s.getAreaName().contains("河南省")).collect(Collectors.toList());
		BigDecimal provinceInUnderFive = getSumProjectCostByRange(provinceIn, null, FIFTY_MILLION);
		BigDecimal provinceInBetweenFiveToTen = getSumProjectCostByRange(provinceIn, FIFTY_MILLION, ONE_HUNDRED_MILLION);
		BigDecimal provinceInAboveTen = getSumProjectCostByRange(provinceIn, ONE_HUNDRED_MILLION, null);

		// The out-of-province group holds every bill with a non-null areaName that lacks the
		// literal, so both groups together cover all bills with an area name.
		List<UndertakeEntity> provinceOut = allData.stream().filter(s -> s.getAreaName() != null && !(s.getAreaName().contains("河南省"))).collect(Collectors.toList());
		BigDecimal provinceOutUnderFive = getSumProjectCostByRange(provinceOut, null, FIFTY_MILLION);
		BigDecimal provinceOutBetweenFiveToTen = getSumProjectCostByRange(provinceOut, FIFTY_MILLION, ONE_HUNDRED_MILLION);
		BigDecimal provinceOutAboveTen = getSumProjectCostByRange(provinceOut, ONE_HUNDRED_MILLION, null);

		// The values are added in the same order as the names below, and the loop pairs them by
		// index, so both lists must keep six entries in matching order.
		List<BigDecimal> values = new ArrayList<>();
		values.add(provinceInUnderFive);
		values.add(provinceInBetweenFiveToTen);
		values.add(provinceInAboveTen);
		values.add(provinceOutUnderFive);
		values.add(provinceOutBetweenFiveToTen);
		values.add(provinceOutAboveTen);

		List<String> names = new ArrayList<>();
		names.add("省内5000万以下承揽额");
		names.add("省内5千万到1亿承揽额");
		names.add("省内1亿以上承揽额");
		names.add("省外5000万以下承揽额");
		names.add("省外5千万到1亿承揽额");
		names.add("省外1亿以上承揽额");

		for (int i = 0; i < values.size(); i++) {
			HashMap<String, String> map = new HashMap<>();
			map.put("name", names.get(i));
			// Each sum is sent as its BigDecimal string, e.g. "0" for an empty band, and the map
			// holds only "name" and "value".
			map.put("value", values.get(i).toString());
			result.add(map);
		}

		return CommonResponse.success("查询详情数据成功！", result);
	}

	/**
	 * Upper threshold for the cost bands, compared directly with projectCost in the chart and in
	 * the list filters.
	 */
	private static final BigDecimal ONE_HUNDRED_MILLION = new BigDecimal("10000");

	/**
	 * Lower threshold for the cost bands, used the same way as the upper one.
	 */
	private static final BigDecimal FIFTY_MILLION = new BigDecimal("5000");

	/**
	 * Sums projectCost over (start, end], with the lower bound exclusive and the upper inclusive;
	 * a null bound means that side is open. With start 5000 and end 10000, costs 5000, 7000 and
	 * 10000 give 17000, because 5000 is left out. Null costs are skipped, and passing both bounds
	 * null returns zero.
	 */
	private BigDecimal getSumProjectCostByRange(List<UndertakeEntity> list, BigDecimal start, BigDecimal end) {
		if (start != null && end != null) {
			return list.stream().filter(s -> s.getProjectCost() != null && s.getProjectCost().compareTo(start) > 0 && s.getProjectCost().compareTo(end) <= 0).map(UndertakeEntity::getProjectCost).reduce(BigDecimal.ZERO, BigDecimal::add);
		} else if (start == null && end != null) {
			return list.stream().filter(s -> s.getProjectCost() != null && s.getProjectCost().compareTo(end) <= 0).map(UndertakeEntity::getProjectCost).reduce(BigDecimal.ZERO, BigDecimal::add);
		} else if (start != null && end == null) {
			return list.stream().filter(s -> s.getProjectCost() != null && s.getProjectCost().compareTo(start) > 0).map(UndertakeEntity::getProjectCost).reduce(BigDecimal.ZERO, BigDecimal::add);
		} else {
			return BigDecimal.ZERO;
		}
	}

	/**
	 * 根据项目名称查询详情
	 */
	@RequestMapping(value = "/queryDetailByProjectName", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<UndertakeVO> queryDetail(String projectName) {
		// Overload of queryDetail bound to a different path; it matches the project name exactly,
		// with bill_state 1 or 3 and supplement_flag 0.
		QueryWrapper<UndertakeEntity> undertakeWrapper = new QueryWrapper();

		undertakeWrapper.eq("porject_name", projectName);
		undertakeWrapper.in("bill_state", Arrays.asList(1, 3));
		undertakeWrapper.eq("supplement_flag", 0);

		List<UndertakeEntity> entity = this.service.list(undertakeWrapper);
		List<UndertakeVO> undertakeVOS = BeanMapper.mapList(entity, UndertakeVO.class);
		UndertakeVO vo = new UndertakeVO();
		// When several bills match, the first in list order is returned; with none, an empty VO is
		// returned with success status.
		if (undertakeVOS != null && undertakeVOS.size() > 0) {
			vo = undertakeVOS.get(0);
		}

		return CommonResponse.success("查询详情数据成功！", vo);
	}

}
