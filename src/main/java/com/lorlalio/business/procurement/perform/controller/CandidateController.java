/*
 * Serves HTTP endpoints under "candidate" for a candidate bill tied to a purchase project: save or
 * update, detail lookup, a prefilled draft built from a project, delete, paged list, Excel export
 * and a reference lookup. Saving refuses a second bill for the same project, takes a bill code
 * from the code service on first insert, and may stamp the current employee as the project's
 * supervisor; deleting clears those supervisor fields again. Listing and export build the same
 * filters: tenant, the org children of the caller's org, and a nested condition from
 * getPageQueryParam that depends on a bill-purview check chosen by business type.
 */
package com.lorlalio.business.procurement.perform.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.procurement.perform.bean.ApproveEntity;
import com.lorlalio.business.procurement.perform.bean.ApproveSupplierAllEntity;
import com.lorlalio.business.procurement.perform.bean.ApproveSupplierSellEntity;
import com.lorlalio.business.procurement.perform.bean.CandidateEntity;
import com.lorlalio.business.procurement.perform.bean.CollectEntity;
import com.lorlalio.business.procurement.perform.bean.FileSuperviseEntity;
import com.lorlalio.business.procurement.perform.bean.PurchaseProjectEntity;
import com.lorlalio.business.procurement.perform.consts.NobidMethodEnum;
import com.lorlalio.business.procurement.perform.service.IApproveService;
import com.lorlalio.business.procurement.perform.service.IApproveSupplierAllService;
import com.lorlalio.business.procurement.perform.service.IApproveSupplierSellService;
import com.lorlalio.business.procurement.perform.service.ICandidateService;
import com.lorlalio.business.procurement.perform.service.ICollectService;
import com.lorlalio.business.procurement.perform.service.IFileSuperviseService;
import com.lorlalio.business.procurement.perform.service.IPurchaseProjectService;
import com.lorlalio.business.procurement.perform.vo.CandidateSuperviseVO;
import com.lorlalio.business.procurement.perform.vo.CandidateSupplierVO;
import com.lorlalio.business.procurement.perform.vo.CandidateVO;
import com.lorlalio.business.procurement.perform.vo.CollectVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.permission.api.IBillPurviewApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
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
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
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

/**
 * Spring MVC controller; every handler except excelExport returns a CommonResponse as the body,
 * while excelExport writes the workbook through the servlet response.
 */
@Controller
@RequestMapping("candidate")
public class CandidateController implements Serializable {

	private static final long serialVersionUID = 1L;

	private Logger logger = LoggerFactory.getLogger(this.getClass());

	@Autowired
	private IBillPurviewApi iBillPurviewApi;

	@Autowired
	private IBillCodeApi billCodeApi;

	@Autowired
	private IOrgApi iOrgApi;

	/**
	 * Bill code rule keys passed to the code service, one per business type: "1" uses GC, "2" uses
	 * HW, "3" uses FW.
	 */
	private static final String HW_BILL_CODE = "HW-CANDIDATE-CODE";
	private static final String GC_BILL_CODE = "GC-CANDIDATE-CODE";
	private static final String FW_BILL_CODE = "FW-CANDIDATE-CODE";
	/**
	 * Bill type codes for the purview check, chosen by the same business type mapping as the rule
	 * keys above.
	 */
	private static final String HW_BILL_TYPE = "BT202512000061";
	private static final String GC_BILL_TYPE = "BT202512000062";
	private static final String FW_BILL_TYPE = "BT202512000063";

	@Autowired
	private SessionManager sessionManager;

	@Autowired
	private ICandidateService service;

	@Autowired
	private IPurchaseProjectService purchaseProjectService;

	@Autowired
	private IFileSuperviseService fileSuperviseService;

	@Autowired
	private ICollectService collectService;

	@Autowired
	private IApproveService approveService;

	@Autowired
	private IApproveSupplierSellService approveSupplierSellService;

	@Autowired
	private IApproveSupplierAllService approveSupplierAllService;

	/**
	 * @Description 保存或更新 成交候选人
	 */
	@RequestMapping(value = "/saveOrUpdate", method = {RequestMethod.POST})
	@ResponseBody
	public CommonResponse<CandidateVO> saveOrUpdate(@RequestBody CandidateVO saveOrUpdateVO) {

		// Counts other bills on the same project; on update the bill's own id is excluded by the
		// conditional ne. Example: updating bill 10 on project 5 skips bill 10, so the count is 0
		// and saving goes on; a new bill (id null) on project 5 counts bill 10, so it gets 1 and
		// an error.
		LambdaQueryWrapper<CandidateEntity> wrapper = Wrappers.lambdaQuery();
		wrapper.eq(CandidateEntity::getPurchaseProjectId,saveOrUpdateVO.getPurchaseProjectId());
		wrapper.ne(saveOrUpdateVO.getId() != null,BaseEntity::getId, saveOrUpdateVO.getId());
		if (service.count(wrapper) > 0){
			return CommonResponse.error("该采购项目已存在一条成交候选人单据，不允许重复添加！");
		}
		// Runs on the VO before mapping, so whatever it derives on the VO is carried into the
		// entity that gets saved.
		saveOrUpdateVO.sumDetailList();
		CandidateEntity entity = BeanMapper.map(saveOrUpdateVO, CandidateEntity.class);

		// Both a null id and an id of 0 are treated as a new bill that needs a code.
		if (entity.getId() == null || entity.getId() == 0){
			logger.info("类型---"+saveOrUpdateVO.getBusinessType());
			//获取单据编码并设值
			String billcode = "";
			// Business type picks the rule key; a value other than "1", "2" or "3" selects none of
			// the three keys.
			if ("1".equals(saveOrUpdateVO.getBusinessType())){
				billcode = GC_BILL_CODE;
			}else if ("2".equals(saveOrUpdateVO.getBusinessType())){
				billcode = HW_BILL_CODE;
			}else  if ("3".equals(saveOrUpdateVO.getBusinessType())){
				billcode = FW_BILL_CODE;
			}
			BillCodeParam billCodeParam = BillCodeParam.build(billcode, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
			CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
			// A failed code response stops the save with a BusinessException before anything is
			// written.
			if (!billCode.isSuccess()) {
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}
			entity.setBillCode(billCode.getData());
			// New bills start with resultFlag 0, the value getPageQueryParam uses to limit who
			// sees unfinished bills.
			entity.setResultFlag(0);
		}


		// The final reload uses entity.getId(), so this save must leave the id on the entity when
		// a new bill is inserted.
		service.saveOrUpdate(entity,false);
		if (entity.getPurchaseProjectId() != null ){

			UserContext userContextCache = sessionManager.getUserContext();

			// Counts supervise rows whose confirm flag holds any value at all, not one particular
			// value.
			long count = entity.getCandidateSuperviseList().stream().filter(t -> t.getConfirmFlag() != null).count();

			// Only perform way "2" with at least one flagged row updates the project. Example:
			// three supervise rows with one flag set gives count 1, so the project's supervisor id
			// and name become the current employee's.
			if (count > 0 && "2".equals(entity.getPerformWay())) {
				// 更新采购项目的监督人信息
				LambdaUpdateWrapper<PurchaseProjectEntity> updateWrapper = Wrappers.lambdaUpdate();
				updateWrapper.eq(BaseEntity::getId, entity.getPurchaseProjectId());
				updateWrapper.set(PurchaseProjectEntity::getSupervisorId,userContextCache.getEmployeeId());
				updateWrapper.set(PurchaseProjectEntity::getSupervisorName, userContextCache.getEmployeeName());
				purchaseProjectService.update(updateWrapper);
			}

		}
		// Returns a fresh read through queryDetail rather than the saved entity, so the response
		// shows the stored state after splitDetailList.
		return queryDetail(entity.getId());
	}

	/**
	 * @Description 获取 成交候选人 详情
	 */
	@RequestMapping(value = "/queryDetail", method = {RequestMethod.GET})
	@ResponseBody
	public CommonResponse<CandidateVO> queryDetail(Long id) {
		// Loads by id, maps to the VO and calls splitDetailList on it, the same read path
		// saveOrUpdate uses for its reply.
		CandidateEntity entity = service.selectById(id);
		CandidateVO vo = BeanMapper.map(entity, CandidateVO.class);
		vo.splitDetailList();
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	/**
	 * @Description 根据项目id获取详情
	 */
	@RequestMapping(value = "/queryDetailByProjectId", method = {RequestMethod.GET})
	@ResponseBody
	public CommonResponse<CandidateVO> queryDetailByProjectId(Long purchaseProjectId,Long id){
		// Same one-bill-per-project guard as saveOrUpdate, so asking for a draft for a project
		// that already has another bill returns an error instead.
		LambdaQueryWrapper<CandidateEntity> candidatewrapper = Wrappers.lambdaQuery();
		candidatewrapper.eq(CandidateEntity::getPurchaseProjectId, purchaseProjectId);
		candidatewrapper.ne(id != null,BaseEntity::getId, id);
		if (service.count(candidatewrapper) > 0){
			return CommonResponse.error("该采购项目已存在一条成交候选人单据，不允许重复添加！");
		}
		logger.info("逻辑开始---");
		CandidateVO vo = new CandidateVO();
		List<CandidateSuperviseVO> candidateSuperviseList = new ArrayList<>();
		// The project's perform way chooses both the supervise templates and whether supplier rows
		// are added.
		PurchaseProjectEntity purchaseProjectEntity = purchaseProjectService.selectById(purchaseProjectId);
		logger.info("purchaseProjectEntity---"+JSONObject.toJSONString(purchaseProjectEntity));
		// Templates must be enabled, match the project's perform way and carry the fixed key link
		// text.
		LambdaQueryWrapper<FileSuperviseEntity> wrapper1 = Wrappers.lambdaQuery();
		wrapper1.eq(FileSuperviseEntity::getEnabled, true);
		wrapper1.eq(FileSuperviseEntity::getPerformWay, purchaseProjectEntity.getPerformWay());
		wrapper1.eq(FileSuperviseEntity::getKeyLink,"成交候选人确认");
		List<FileSuperviseEntity> fileSuperviseEntityList = fileSuperviseService.list(wrapper1);
		fileSuperviseEntityList.forEach(e -> {
			// Each template becomes a new supervise row with a fresh IdWorker id, with contentId
			// pointing back to the template and its content copied.
			CandidateSuperviseVO candidateSuperviseVO = new CandidateSuperviseVO();
			candidateSuperviseVO.setId(IdWorker.getId());
			candidateSuperviseVO.setContentId(e.getId());
			candidateSuperviseVO.setContent(e.getContent());
			e.setCreateUserCode(null);
			e.setCreateTime(null);
			e.setUpdateTime(null);
			e.setUpdateUserCode(null);
			e.setSyncEsFlag(0);
			e.setVersion(1);
			candidateSuperviseList.add(candidateSuperviseVO);
		});
		vo.setCandidateSuperviseList(candidateSuperviseList);
		// Only perform way "2" fills supplier rows; any other perform way returns a draft holding
		// just the supervise rows.
		if ("2".equals(purchaseProjectEntity.getPerformWay())) {
			logger.info("非招标---");
			//非招标
			if (1 == purchaseProjectEntity.getBidMethod()) {
				logger.info("有效最低---");
				//有效最低价法 采购审批单-》资格评审（已完成）
				List<CandidateSupplierVO> candidateSupplierList = new ArrayList<>();
				//拿到审批单
				LambdaQueryWrapper<ApproveEntity> approveWrapper = Wrappers.lambdaQuery();
				approveWrapper.eq(ApproveEntity::getPurchaseProjectId, purchaseProjectId);
				// Looks for the project's approval bill in state 1 or 3 and expects one row.
				approveWrapper.in(ApproveEntity::getBillState, 1, 3);
				ApproveEntity approveEntity = approveService.getOne(approveWrapper);
				logger.info("approveEntity---"+JSONObject.toJSONString(approveEntity));
				// Without such an approval the draft still goes back as a success, with supervise
				// rows only.
				if (null == approveEntity) {
					return CommonResponse.success("查询详情数据成功！", vo);
				}
				//通过审批单拿到资格评审信息
				LambdaQueryWrapper<ApproveSupplierSellEntity> approveSupplierWrapper = Wrappers.lambdaQuery();
				approveSupplierWrapper.eq(ApproveSupplierSellEntity::getPid, approveEntity.getId());
				List<ApproveSupplierSellEntity> detailList = approveSupplierSellService.list(approveSupplierWrapper);
				logger.info("detailList---"+JSONObject.toJSONString(detailList));
				// Sell detail rows become candidate rows; each keeps the detail's id, records it
				// as sourceId, clears audit fields, resets version to 1 and drops pid so it can
				// attach to the new bill.
				List<CandidateSupplierVO> candidateSupplierVOList = BeanMapper.mapList(detailList, CandidateSupplierVO.class);
				if (CollectionUtils.isNotEmpty(candidateSupplierVOList)) {
					candidateSupplierVOList.forEach(e -> {
						e.setSourceId(e.getId().toString());
						e.setSourceType("资格评审");
						e.setCreateUserCode(null);
						e.setCreateTime(null);
						e.setUpdateTime(null);
						e.setUpdateUserCode(null);
						e.setVersion(1);
						e.setPid(null);
					});
					candidateSupplierList.addAll(candidateSupplierVOList);
				}
				//设置供应商清单：资格评审中 supplierFlag 为 2 的供应商
				LambdaQueryWrapper<ApproveSupplierAllEntity> approveSupplierAllWrapper = Wrappers.lambdaQuery();
				approveSupplierAllWrapper.eq(ApproveSupplierAllEntity::getPid, approveEntity.getId());
				approveSupplierAllWrapper.eq(ApproveSupplierAllEntity::getSupplierFlag,2);
				List<ApproveSupplierAllEntity> allEntities = approveSupplierAllService.list(approveSupplierAllWrapper);
				logger.info("allEntities---"+JSONObject.toJSONString(allEntities));
				if (CollectionUtils.isNotEmpty(allEntities)) {
					//根据标包数去生成数据
					Integer lotNum = purchaseProjectEntity.getLotNum();
					// One row for each lot and supplier, lots numbered from 1. Example: lotNum 2
					// and suppliers A and B give four rows, A lot 1, B lot 1, A lot 2, B lot 2,
					// each with a new id and supplierFlag 2.
					for (int i = 0; i < lotNum; i++) {
						for (ApproveSupplierAllEntity e : allEntities) {
							CandidateSupplierVO candidateSupplierVO = new CandidateSupplierVO();
							candidateSupplierVO.setId(IdWorker.getId());
							candidateSupplierVO.setSourceId(e.getId().toString());
							candidateSupplierVO.setSourceType("资格评审");
							candidateSupplierVO.setSupplierId(e.getSupplierId());
							candidateSupplierVO.setSupplierName(e.getSupplierName());
							candidateSupplierVO.setSocialCreditCode(e.getSocialCreditCode());
							candidateSupplierVO.setSupplierFlag(2);
							candidateSupplierVO.setLot(i + 1);
							candidateSupplierList.add(candidateSupplierVO);
						}
					}
				}
				// The list holds the sell rows first, then the per-lot rows; splitDetailList runs
				// on the assembled draft.
				vo.setCandidateSupplierList(candidateSupplierList);
				vo.splitDetailList();
			} else {
				logger.info("综合评分---");
				//综合评标法 供应商综合评审（已完成）
				LambdaQueryWrapper<CollectEntity> collectWrapper = Wrappers.lambdaQuery();
				collectWrapper.eq(CollectEntity::getPurchaseProjectId, purchaseProjectId);
				collectWrapper.in(CollectEntity::getBillState, 1,3);
				// Looks for the project's collect bill in state 1 or 3; without one the draft has
				// no supplier list.
				CollectEntity collectEntity = collectService.getOne(collectWrapper);
				logger.info("collectEntity---"+JSONObject.toJSONString(collectEntity));
				if (null != collectEntity) {
					// The full collect detail is loaded to reach its supplier list, whose audit
					// fields are cleared, version set to 1 and pid dropped before the rows are
					// mapped into candidate rows.
					CollectVO collectVO = collectService.queryDetail(collectEntity.getId());
					logger.info("collectVO---"+JSONObject.toJSONString(collectVO));
					collectVO.getCollectSupplierList().forEach(e -> {
						e.setCreateUserCode(null);
						e.setCreateTime(null);
						e.setUpdateTime(null);
						e.setUpdateUserCode(null);
						e.setVersion(1);
						e.setPid(null);
					});
					// Unlike the lowest-price path, these rows get no new IdWorker ids here; they
					// carry whatever the mapping copies from the collect supplier rows.
					vo.setCandidateSupplierList(BeanMapper.mapList(collectVO.getCollectSupplierList(), CandidateSupplierVO.class));
					vo.splitDetailList();
				}
			}
		}
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	/**
	 * @Description 删除 成交候选人 数据
	 */
	@RequestMapping(value = "/delete", method = {RequestMethod.POST})
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<CandidateVO> vos) {
		// For each listed bill on a project with perform way "2", clears the project's supervisor
		// id and name, undoing what saveOrUpdate sets.
		if (ListUtil.isNotEmpty(vos)) {
			for (CandidateVO vo : vos) {
				CandidateEntity entity = service.selectById(vo.getId());
				if (entity.getPurchaseProjectId() != null && "2".equals(entity.getPerformWay()) ){
					LambdaUpdateWrapper<PurchaseProjectEntity> updateWrapper = Wrappers.lambdaUpdate();
					updateWrapper.eq(BaseEntity::getId, entity.getPurchaseProjectId());
					updateWrapper.set(PurchaseProjectEntity::getSupervisorId,null);
					updateWrapper.set(PurchaseProjectEntity::getSupervisorName,null);
					purchaseProjectService.update(updateWrapper);
				}
			}
		}
		// Removes all listed ids in one call after the supervisor fields have been cleared.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}

	/**
	 * @Description 列表翻页查询 成交候选人 数据
	 */
	@RequestMapping(value = "/queryList", method = {RequestMethod.POST})
	@ResponseBody
	public CommonResponse<IPage<CandidateVO>> queryList(@RequestBody QueryParam param) {
		// Adds the fuzzy-match fields to the caller's own list inside the request param.
		List<String> fuzzyFields = param.getFuzzyFields();
		fuzzyFields.addAll(Arrays.asList(new String[]{"billCode", "purchaseProjectName", "purchaseProjectCode", "orgName", "executePlanCode",}));
		// Limits rows to the current tenant.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// Limits rows to the org ids the org service returns as children of the caller's org.
		List<? extends BaseVO> targetOrgs = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData();
		param.getParams().put("orgId", new Parameter("in", targetOrgs.stream().map(BaseVO::getId).collect(Collectors.toList())));
		String billType = "";
		// The businessType filter value picks the bill type used for the purview check.
		if ("1".equals(param.getParams().get("businessType").getValue())){
			billType = GC_BILL_TYPE;
		}else if ("2".equals(param.getParams().get("businessType").getValue())){
			billType = HW_BILL_TYPE;
		}else  if ("3".equals(param.getParams().get("businessType").getValue())){
			billType = FW_BILL_TYPE;
		}
		// The purview answer for the current employee decides whether unfinished bills of other
		// employees are visible.
		Boolean roleFlag = iBillPurviewApi.checkBillPurview(billType, sessionManager.getUserContext().getEmployeeId()).getData();
		//获取复杂查询对象
		param.getComplexParams().add(getPageQueryParam(roleFlag));
		IPage<CandidateEntity> page = service.queryPage(param, false);
		// Rebuilds the page with the same current, size and total so only the record type changes
		// from entity to VO.
		IPage<CandidateVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), CandidateVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	/**
	 * Builds an "and" group holding two "or" groups: one with resultFlag 1, one with resultFlag 0
	 * plus, without purview, the current employee. Example: roleFlag false and employee 7 give
	 * {resultFlag eq 1} and {resultFlag eq 0, employeeId eq 7}; roleFlag true drops the employee
	 * condition.
	 */
	public ComplexParam getPageQueryParam(Boolean roleFlag) {
		//复杂查询对象
		ComplexParam c1 = new ComplexParam();
		c1.setLogic("and");
		ComplexParam c2 = new ComplexParam();
		c2.setLogic("or");
		c2.getParams().put("resultFlag", new Parameter("eq", 1));
		//添加Query条件
		c1.getComplexParams().add(c2);
		//第二个子条件
		ComplexParam c3= new ComplexParam();
		c3.setLogic("or");
		c3.getParams().put("resultFlag", new Parameter("eq",0));
		if (!roleFlag){
			UserContext userContextCache = sessionManager.getUserContext();
			c3.getParams().put("employeeId", new Parameter("eq", userContextCache.getEmployeeId()));
		}
		c1.getComplexParams().add(c3);
		return c1;
	}

	/**
	 * Throws only when success is required and the call failed, using errMsg if it has text or a
	 * default message; otherwise returns the data, even from a failed call.
	 */
	private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
		if (isMustSuc && !resp.isSuccess()) {
			throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
		}
		return resp.getData();
	}

	/**
	 * @Description 导出 成交候选人 excel
	 */
	@RequestMapping(value = "/excelExport", method = {RequestMethod.POST})
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
		List<String> fuzzyFields = param.getFuzzyFields();
		fuzzyFields.addAll(Arrays.asList(new String[]{"billCode", "purchaseProjectName", "purchaseProjectCode", "orgName", "executePlanCode",}));
		// Same filters as queryList, except that the tenant filter goes under the key tenant_id.
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// Asks for page 1 with page size -1, then reads the rows through service.queryList instead
		// of queryPage.
		param.setPageIndex(1);
		param.setPageSize(-1);
		List<? extends BaseVO> targetOrgs = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData();
		param.getParams().put("orgId", new Parameter("in", targetOrgs.stream().map(BaseVO::getId).collect(Collectors.toList())));
		String billType = "";
		if ("1".equals(param.getParams().get("businessType").getValue())){
			billType = GC_BILL_TYPE;
		}else if ("2".equals(param.getParams().get("businessType").getValue())){
			billType = HW_BILL_TYPE;
		}else  if ("3".equals(param.getParams().get("businessType").getValue())){
			billType = FW_BILL_TYPE;
		}
		Boolean roleFlag = iBillPurviewApi.checkBillPurview(billType, sessionManager.getUserContext().getEmployeeId()).getData();
		//获取复杂查询对象
		param.getComplexParams().add(getPageQueryParam(roleFlag));
		List<CandidateEntity> list = service.queryList(param);
		List<CandidateVO> voList = BeanMapper.mapList(list, CandidateVO.class);
		// Turns codes into display names for the sheet; unknown permission, bidding or deploy
		// codes leave the name unset.
		for (CandidateVO vo : voList) {
			Integer permissionType = vo.getPermissionType();
			if (permissionType != null) {
				if (permissionType == 1) {
					vo.setPermissionTypeName("一级集采");
				} else if (permissionType == 2) {
					vo.setPermissionTypeName("二级集采");
				} else if (permissionType == 3) {
					vo.setPermissionTypeName("所属单位");
				}else if (permissionType == 4) {
					vo.setPermissionTypeName("项目经理部");
				}
			}
			String businessType = vo.getBusinessType();
			// Any business type other than "1" or "2", including null, is labelled as a service.
			if ("1".equals(businessType)){
				vo.setBusinessTypeName("工程");
			}else if ("2".equals(businessType)){
				vo.setBusinessTypeName("货物");
			}else {
				vo.setBusinessTypeName("服务");
			}
			Integer biddingProgram = vo.getBiddingProgram();
			System.out.println("biddingProgram----"+biddingProgram);
			if (null != biddingProgram){
				if (1 == biddingProgram){
					vo.setBiddingProgramName("法定必招项目");
				}else if (2 == biddingProgram){
					vo.setBiddingProgramName("一般必招项目");
				}
			}
			Integer purchaseDeployPlace = vo.getPurchaseDeployPlace();
			if (null != purchaseDeployPlace){
				if (1 == purchaseDeployPlace){
					vo.setPurchaseDeployPlaceName("境内");
				}else if (2 == purchaseDeployPlace){
					vo.setPurchaseDeployPlaceName("境外");
				}
			}
			Integer nobidMethod = vo.getNobidMethod();
			if (nobidMethod != null) {
				// The no-bid method name comes from the NobidMethodEnum lookup by code.
				vo.setNobidMethodName(NobidMethodEnum.getNameByCode(nobidMethod));
			}
		}
		Map<String, Object> beans = new HashMap<>();
		beans.put("records", voList);
		// The template fills from the "records" entry, and the file is sent under the name
		// Candidate-export.xlsx.
		ExcelExport.getInstance().exportWithTrans("Candidate-export.xlsx", beans, response);
	}

	/**
	 * @Description 参照所有的 成交候选人 数据
	 */
	@RequestMapping(value = "/refCandidateData", method = {RequestMethod.GET})
	@ResponseBody
	public CommonResponse<IPage<CandidateVO>> refCandidateData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
		// Builds the query from the request arguments plus the tenant only, with no org or purview
		// filter as in queryList.
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		if (StringUtils.isNotEmpty(condition)) {
			JSONObject.parseObject(condition);
		}

		IPage<CandidateEntity> page = service.queryPage(param, false);
		IPage<CandidateVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), CandidateVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}

}
