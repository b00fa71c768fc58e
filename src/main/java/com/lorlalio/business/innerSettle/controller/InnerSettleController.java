/*
 * Serves the HTTP endpoints under "innerSettle" for internal settlement bills. Request VOs are
 * mapped with BeanMapper to InnerSettleEntity and passed to IInnerSettleService, and results are
 * mapped back to VOs inside a CommonResponse. New bills get a code from the bill-code service
 * before they are saved. List queries are limited to the tenant and to organisations that the org
 * API returns for the current session. Detail lines are rebuilt as a tree, and two lookups find
 * the latest matching settlement for a company and project.
 */
package com.lorlalio.business.innerSettle.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.innerSettle.bean.InnerSettleEntity;
import com.lorlalio.business.innerSettle.service.IInnerSettleService;
import com.lorlalio.business.innerSettle.vo.InnerSettleDetailVO;
import com.lorlalio.business.innerSettle.vo.InnerSettleVO;
import com.lorlalio.business.prosub.utils.TreeNodeBUtil;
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
import com.lorlalio.framework.core.response.ComplexParam;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;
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
 * @Description 内部结算
 */
@Controller
@RequestMapping("innerSettle")
public class InnerSettleController implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Used only to log a settlement date that fails to parse in queryLastInnerSettle.
	 */
	private Logger logger = LoggerFactory.getLogger(getClass()) ;

	@Autowired
	private IBillTypeApi billTypeApi;

	@Autowired
	private IBillCodeApi billCodeApi;

	@Autowired
	private IOrgApi iOrgApi;

	/**
	 * Bill type key passed to the bill-code service when a new bill needs a code.
	 */
	private static final String BILL_CODE = "INNER_SETTLE";
	@Autowired
	private IInnerSettleService service;

	@Autowired
	private SessionManager sessionManager;

	@RequestMapping(value="/saveOrUpdate",method= RequestMethod.POST)
	@ResponseBody
	public CommonResponse<InnerSettleVO> saveOrUpdate(@RequestBody InnerSettleVO saveOrUpdateVO) {
		InnerSettleEntity entity = BeanMapper.map(saveOrUpdateVO, InnerSettleEntity.class);
		// An id that is null or 0 marks a new bill, and only new bills get a generated code, so an
		// update keeps its existing code.
		if(entity.getId()==null|| entity.getId()==0){
			BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE,InvocationInfoProxy.getTenantid(),saveOrUpdateVO);
			CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
			// If code generation fails, the exception is thrown before anything is saved, so no
			// bill without a code is persisted.
			if(!billCode.isSuccess()){
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}
			entity.setBillCode(billCode.getData());
		}
		service.saveOrUpdate(entity,false);
		// Maps the entity after the save, so the response carries whatever the service wrote into
		// it.
		InnerSettleVO vo = BeanMapper.map(entity, InnerSettleVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	@RequestMapping(value="/queryDetail",method=RequestMethod.GET)
	@ResponseBody
	public CommonResponse<InnerSettleVO> queryDetail(Long id) {
		InnerSettleEntity entity = service.selectById(id);
		InnerSettleVO vo = BeanMapper.map(entity, InnerSettleVO.class);
		List<InnerSettleDetailVO> detailList = vo.getSettleDetailList();
		// 转为树形结构数据
		if (!detailList.isEmpty()) {
			for (InnerSettleDetailVO detail : detailList) {
				// 构建树和原来的id、parentId冲突 临时用tid、tpid
				detail.setTid(String.valueOf(detail.getId()));
				detail.setTpid((null != detail.getParentId() && detail.getParentId() > 0) ? String.valueOf(detail.getParentId()) : null);
				// Takes parentId from tpid, so a parentId of 0 or below becomes null and such
				// lines are treated as roots.
				detail.setParentId(null != detail.getTpid() ? Long.valueOf(detail.getTpid()) : null);
			}
			// The flat list is replaced by the tree that TreeNodeBUtil builds from tid and tpid.
			vo.setSettleDetailList(TreeNodeBUtil.buildTree(detailList));
		}
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	@RequestMapping(value="/delete",method=RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<InnerSettleVO> vos) {
		if(ListUtil.isNotEmpty(vos)){
			for(InnerSettleVO vo : vos){
			}
		}
		// Collects the id of each submitted bill and removes them all in one call with the flag
		// true.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}

	@RequestMapping(value = "/queryList",method= RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<InnerSettleVO>> queryList(@RequestBody QueryParam param) {
		// 组织模糊查询的字段
		List<String> fuzzyFields = param.getFuzzyFields();
		// These names are added to the list held by the incoming QueryParam, so the request object
		// itself is changed.
		fuzzyFields.add("projectName");
		fuzzyFields.add("employeeName");
		param.getParams().put("tenantId",new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// 项目数据权限增加
		UserContext userContextCache = this.sessionManager.getUserContext();
		// authOrgIds is a comma-separated list of numeric ids. For example, "10,20" becomes [10,
		// 20] and the children of both are fetched, and a non-numeric entry makes Long.parseLong
		// throw. When it is blank, the children of the current invocation org are used.
		String authOrgIds = userContextCache.getAuthOrgIds();
		List<OrgVO> orgVOList = null;
		if (StringUtils.isNotBlank(authOrgIds)) {
			orgVOList = (List) getRespData(
				this.iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList()))
				, true, "查询失败，获取当前本下组织信息失败。");
		} else {
			orgVOList = (List) getRespData(
				this.iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()),
				true, "查询失败，获取当前本下组织信息失败。");
		}
		List<Long> commonOrgIds = new ArrayList<>();
		List<Long> departmentIds = new ArrayList<>();
		// Splits the returned organisations by org type: type 5 goes to departmentIds and every
		// other type goes to commonOrgIds.
		orgVOList.stream().forEach(org -> {
			if (5 == org.getOrgType().intValue()) {
				departmentIds.add(org.getId());
			} else {
				commonOrgIds.add(org.getId());
			}
		});
		// Only one branch runs. Department ids are used only when no organisation of another type
		// was found, and if both lists are empty, no organisation filter is added beyond the
		// tenant.
		if (CollectionUtils.isNotEmpty(commonOrgIds)) {
			// Builds an "and" group holding an "or" group for projectId in the ids, with a nested
			// "or" group for companyId equal to the user's org id. How these groups combine is
			// left to ComplexParam's logic values.
			ComplexParam c1 = new ComplexParam();
			c1.setLogic("and");

			ComplexParam c2 = new ComplexParam();
			c2.setLogic("or");

			c2.getParams().put("projectId", new Parameter("in", commonOrgIds));
			c1.getComplexParams().add(c2);

			ComplexParam c3 = new ComplexParam();
			c3.setLogic("or");
			c3.getParams().put("companyId", new Parameter("eq", userContextCache.getOrgId()));
			c2.getComplexParams().add(c3);

			param.getComplexParams().add(c1);
		} else if (CollectionUtils.isNotEmpty(departmentIds)) {
			ComplexParam c1 = new ComplexParam();
			c1.setLogic("and");

			ComplexParam c2 = new ComplexParam();
			c2.setLogic("or");

			c2.getParams().put("projectId", new Parameter("in", departmentIds));
			c1.getComplexParams().add(c2);

			ComplexParam c3 = new ComplexParam();
			c3.setLogic("or");
			c3.getParams().put("companyId", new Parameter("eq", userContextCache.getOrgId()));
			c2.getComplexParams().add(c3);

			param.getComplexParams().add(c1);
		}

		IPage<InnerSettleEntity> page = service.queryPage(param, false);
		// Copies current page, size and total into a new Page so the records can be swapped for
		// their VO forms.
		IPage<InnerSettleVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), InnerSettleVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}
	/**
	 * Throws BusinessException when success is required and the call failed, using errMsg or a
	 * generic message if errMsg is blank. Otherwise it returns the data, even from a failed call
	 * when isMustSuc is false.
	 */
	private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
			throw new BusinessException(StringUtils.isNoneBlank(new CharSequence[]{errMsg}) ? errMsg : "调用Rpc服务失败");
		} else {
            return resp.getData();
		}
    }
	@RequestMapping(value="/excelExport",method=RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
		param.getFuzzyFields();
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// 分页条件 pageIndex 指定页 pageSize 一页多少数据 为-1时 代表 获取全部数据，不分页
		param.setPageIndex(1);
		param.setPageSize(-1);
		// Restricts orgId to the ids of the children of the current invocation org. The response's
		// data is used without checking whether the call succeeded.
		param.getParams().put("orgId",new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
		List<InnerSettleEntity> list = service.queryList(param);
		Map<String, Object> beans = new HashMap<>();
		beans.put("records", list);
		// Writes the rows to the response through the named template, which reads them under the
		// key "records".
		ExcelExport.getInstance().export("InnerSettle-export.xlsx", beans, response);
	}

	@RequestMapping(value = "/refInnerSettleData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<InnerSettleVO>> refInnerSettleData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject,String searchText) {
		// Builds the query only from the request parameters and the tenant filter, then pages
		// through the same service query as queryList.
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		if (StringUtils.isNotEmpty(condition)) {
			JSONObject.parseObject(condition);
		}
		IPage<InnerSettleEntity> page = service.queryPage(param, false);
		IPage<InnerSettleVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), InnerSettleVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}
	@RequestMapping(value = "/refManagerOrgData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<OrgVO>> refManagerOrgData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject,String searchText) {
		List<OrgVO> orgVOList;
		List<OrgVO> resultOrg = new ArrayList<>();
		orgVOList = null;
		List<Long> authOrgsIds = new ArrayList<>();
		Long curUserProjectId =  1502571152583692289L;
		// Fetches organisations of type 3 that match searchText under the given org id, and fails
		// the request if the call does not succeed.
		List<OrgVO> voList = (List) getRespData(this.iOrgApi.findOrgByTypesAndOrgId(InvocationInfoProxy.getTenantid(), Arrays.asList(3), searchText, curUserProjectId)
				, true, "查询失败，获取当前本下组织信息失败。");
		resultOrg.addAll(voList);
		IPage<OrgVO> page = new Page<>();
		page.setTotal(resultOrg.size());
		page.setSize(pageSize);
		page.setCurrent(pageNumber);
		// Page count is the ceiling of total / pageSize. For example, 23 records with pageSize 10
		// gives 23 % 10 = 3 > 0, so 2 + 1 = 3 pages. pageSize must be non-zero, or the modulo
		// divides by zero.
		page.setPages(resultOrg.size() % pageSize > 0 ? resultOrg.size() / pageSize + 1 : resultOrg.size() / pageSize);
        // Slices only when there is more than one page, so a single page returns every record. For
        // example, page 3 of 23 gives start 20 and end min(30, 23) = 23, so 3 records, while page
        // 5 gives start 40 > 23, so an empty list.
        if(page.getPages()>1){
            int startIndex = (pageNumber-1)*pageSize;
            // 最后一页可能不满一页
            int endIndex = Math.min(startIndex + pageSize, resultOrg.size());
            resultOrg = startIndex < 0 || startIndex > endIndex ? new ArrayList<>() : resultOrg.subList(startIndex, endIndex);
        }
        page.setRecords(resultOrg);
		return CommonResponse.success("查询参照数据成功！",page);
	}

	/**
	 * 查询符合条件的上最后一条内部结算单的内容
	 * @param companyId
	 * @param projectId
	 * @param settleDate
	 * @return
	 */
	@RequestMapping(value="/queryLastInnerSettle", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<InnerSettleVO> queryLastInnerSettle( Long companyId, Long projectId, String settleDate) {
		// The default answer is a first settlement (settleTimes 1) with every amount zero. It is
		// returned when the date cannot be parsed, when either id is missing, or when no earlier
		// bill exists.
		InnerSettleVO innerSettleVO = new InnerSettleVO();
		BigDecimal zero = BigDecimal.ZERO;
		innerSettleVO.setSettleTimes(1);
		//总体
		innerSettleVO.setTotalTaxMny(zero);
		innerSettleVO.setTotalMny(zero);
		innerSettleVO.setTotalDetailTaxMny(zero);
		innerSettleVO.setTotalDetailMny(zero);
		innerSettleVO.setLastTaxMny(zero);
		innerSettleVO.setLastMny(zero);
		innerSettleVO.setLastDetailTaxMny(zero);
		innerSettleVO.setLastDetailMny(zero);
		//本期
		innerSettleVO.setTax(zero);
		innerSettleVO.setTaxMny(zero);
		innerSettleVO.setMny(zero);
		innerSettleVO.setDetailTax(zero);
		innerSettleVO.setDetailTaxMny(zero);
		innerSettleVO.setDetailMny(zero);
		//暂扣
		innerSettleVO.setPickingTax(zero);
		innerSettleVO.setPickingTaxMny(zero);
		innerSettleVO.setPickingMny(zero);
		//其他
		innerSettleVO.setOtherMny(zero);
		innerSettleVO.setOtherTax(zero);
		innerSettleVO.setOtherTaxMny(zero);

		Date date = null;
		try {
			// Accepts only yyyy-MM-dd. A null or malformed date is caught, logged and answered
			// with the defaults.
			date = DateUtils.parseDate(settleDate, new String[]{"yyyy-MM-dd"});
		} catch (Exception e) {
			logger.info(settleDate +"转换失败");
			return CommonResponse.success("", innerSettleVO);
		}

		if (companyId == null) {
			return CommonResponse.success("", innerSettleVO);
		}
		if (projectId == null) {
			return CommonResponse.success("", innerSettleVO);
		}

		// Picks the newest bill for the company and project with billState 1 or 3, dr 0, and a
		// settlement date on or before the given date. The raw "limit 0,1" keeps getOne to at most
		// one row.
		InnerSettleEntity one = service.getOne(new QueryWrapper<InnerSettleEntity>().lambda()
				.eq(InnerSettleEntity::getCompanyId, companyId)
				.eq(InnerSettleEntity::getProjectId, projectId)
				.in(InnerSettleEntity::getBillState, Arrays.asList(1, 3))
				.eq(InnerSettleEntity::getDr, 0)
				.le(InnerSettleEntity::getSettleDate, date)
				.orderByDesc(InnerSettleEntity::getSettleDate)
				.last(" limit 0,1")
		);

		if (one == null) {
			return CommonResponse.success("", innerSettleVO);
		}
		InnerSettleVO settleVO = BeanMapper.map(one, InnerSettleVO.class);
		// The next settlement number is one more than the found bill's, so a previous settleTimes
		// of 2 returns 3, together with that bill's other values.
		settleVO.setSettleTimes(settleVO.getSettleTimes() + 1);
		return CommonResponse.success(settleVO);
	}


	/**
	 * 查询符合条件的没有完成的最后一条内部结算单的内容
	 * @param companyId
	 * @param projectId
	 * @return
	 */
	@RequestMapping(value="/queryInvalidInnerSettle", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<InnerSettleVO> queryInvalidInnerSettle(Long companyId, Long projectId) {
		// Uses the same company, project and dr filters but keeps bill states other than 1 and 3,
		// with no date bound. Any such row means an unfinished bill exists.
		InnerSettleEntity one = service.getOne(new QueryWrapper<InnerSettleEntity>().lambda()
				.eq(InnerSettleEntity::getCompanyId, companyId)
				.eq(InnerSettleEntity::getProjectId, projectId)
				.notIn(InnerSettleEntity::getBillState, Arrays.asList(1,3))
				.eq(InnerSettleEntity::getDr, 0)
				.orderByDesc(InnerSettleEntity::getSettleDate)
				.last(" limit 0,1")
		);
		if (one == null) {
			//不存在
			return CommonResponse.success("");
		}else {
			// Reported as an error response rather than thrown, so the caller decides how to
			// handle the conflict.
			return CommonResponse.error("当前项目公司有未完成结算单！");
		}
	}
}
