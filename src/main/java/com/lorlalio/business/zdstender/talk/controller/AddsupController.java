/*
 * Spring MVC endpoints under "addsup" that save, look up, delete, list, export and post-process
 * records, converting between AddsupVO and AddsupEntity at the boundary. A save runs in order: it
 * rejects a voided tender, generates a bill code for new records, rejects suppliers already on the
 * linked inquiry document, and only then persists through IAddsupService. The list and export
 * endpoints narrow queries by tenant and by organisation ids fetched from IOrgApi. The controller
 * keeps no per-request state; every field is an injected collaborator or a constant.
 */
package com.lorlalio.business.zdstender.talk.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdstender.talk.bean.AddsupEntity;
import com.lorlalio.business.zdstender.talk.bean.DocumentEntity;
import com.lorlalio.business.zdstender.talk.bean.DocumentSupplierEntity;
import com.lorlalio.business.zdstender.talk.mapper.DocumentMapper;
import com.lorlalio.business.zdstender.talk.mapper.DocumentSupplierMapper;
import com.lorlalio.business.zdstender.talk.service.IAddsupService;
import com.lorlalio.business.zdstender.talk.service.IDocumentService;
import com.lorlalio.business.zdstender.talk.service.impl.AddsupBpmServiceImpl;
import com.lorlalio.business.zdstender.talk.vo.AddsupSupplierVO;
import com.lorlalio.business.zdstender.talk.vo.AddsupVO;
import com.lorlalio.business.zdstender.talk.vo.TalkVoidedCheckVO;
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
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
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
@RequestMapping("addsup")
public class AddsupController implements Serializable {

	private static final long serialVersionUID = 1L;

	private Logger logger = LoggerFactory.getLogger(getClass()); // 日志记录

	@Autowired
	private IBillTypeApi billTypeApi;

	@Autowired
	private IBillCodeApi billCodeApi;

	@Autowired
	private IOrgApi iOrgApi;
	/**
	 * Rule key handed to BillCodeParam.build so the bill code service numbers records of this bill
	 * type.
	 */
	private static final String BILL_CODE = "ADDSUPPLIER";// 单据编码

	@Autowired
	private IAddsupService service; // 服务对象
	@Autowired
	private SessionManager sessionManager;

	@Autowired
	private DocumentSupplierMapper documentSupplierMapper;

	@Autowired
	private DocumentMapper documentMapper;

	@Autowired
	private AddsupBpmServiceImpl addsupBpmService;

	@Autowired
	private IDocumentService documentService;

	/**
	 * 保存或修改
	 * 
	 * @param saveOrUpdateVO
	 * @return
	 */
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<AddsupVO> saveOrUpdate(@RequestBody AddsupVO saveOrUpdateVO) {

		// 检查招标单是否作废
		if (saveOrUpdateVO.getInviteId() != null) {
			// Skipped when inviteId is null; a voided tender aborts before any bill code is
			// generated or anything is written, and the service's own message is shown to the
			// user.
			TalkVoidedCheckVO voidedCheck =
					documentService.checkTalkVoidedByInviteId(saveOrUpdateVO.getInviteId());
			if (voidedCheck.getIsVoided()) {
				throw new BusinessException(voidedCheck.getMessage());
			}
		}

		AddsupEntity entity = BeanMapper.map(saveOrUpdateVO, AddsupEntity.class);

		// An id of null or 0 marks a new record; only new records get a bill code, so an update
		// keeps the code it already has.
		if(entity.getId() == null || entity.getId() == 0){
			// The whole incoming VO goes into the code parameters together with the current tenant
			// id.
			BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
			CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
			// A failed code request stops the save, so no record is stored without a bill code.
			if(!billCode.isSuccess()){
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}
			entity.setBillCode(billCode.getData());
		}

		// 校验询价单中不能存在相同的（供应商 + 供应商联系人）
		Long documentId = saveOrUpdateVO.getDocumentId();
		List<AddsupSupplierVO> addsupSupplierList = saveOrUpdateVO.getAddsupSupplierList();
		// The duplicate check runs only when a document id is given and the request carries at
		// least one supplier row.
		if (documentId != null && CollectionUtils.isNotEmpty(addsupSupplierList)) {
			List<DocumentSupplierEntity> existSuppliers = documentSupplierMapper.selectList(new LambdaQueryWrapper<DocumentSupplierEntity>()
					.eq(DocumentSupplierEntity::getDocumentId, documentId));

			if (CollectionUtils.isNotEmpty(existSuppliers)) {
				// 校验与询价单中已有供应商的重复
				for (AddsupSupplierVO addsupSupplier : addsupSupplierList) {
					// A row counts as a duplicate only when both supplier id and contact id match
					// a stored row of the document; Objects.equals treats two nulls as equal.
					// Example: stored (supplier 7, contact 3); incoming (7, 4) passes, incoming
					// (7, 3) throws. The first duplicate found ends the request.
					boolean isDuplicate = existSuppliers.stream().anyMatch(exist ->
						Objects.equals(exist.getSupplierId(), addsupSupplier.getSupplierId()) &&
						Objects.equals(exist.getSupplierLinkId(), addsupSupplier.getSupplierLinkId())
					);
					if (isDuplicate) {
						throw new BusinessException("供应商[" + addsupSupplier.getSupplierName() + "]已存在于询价单中，不允许重复添加！");
					}
				}
			}
		}

		// Persisting happens only after every check has passed.
		service.saveOrUpdate(entity, false);

		// The VO is mapped from the entity, so the response carries the bill code set above.
		AddsupVO vo = BeanMapper.map(entity, AddsupVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	/**
	 * 拉取最新询价单数据
	 * 根据当前添加供应商数据的 documentId，查询同 inviteId 下的最新轮次数据
	 * 
	 * @param documentId 当前添加供应商数据关联的询价单ID
	 * @return 最新轮次的询价单数据（不含ID和编码）
	 */
	@RequestMapping(value = "/refLatestTalk", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<AddsupVO> refLatestTalk(@RequestParam Long documentId) {
		// 1. 根据 documentId 查询询价单
		DocumentEntity currentDoc = documentMapper.selectById(documentId);
		// The passed document only supplies the inviteId; its own round may be outdated.
		if (currentDoc == null) {
			throw new BusinessException("询价单不存在");
		}

		// 2. 根据 inviteId 查询同一招标项目下轮次最大的询价单
		LambdaQueryWrapper<DocumentEntity> wrapper = new LambdaQueryWrapper<>();
		// All rounds of one tender share an inviteId; sorting by talkNum descending puts the
		// newest round first.
		wrapper.eq(DocumentEntity::getInviteId, currentDoc.getInviteId());
		wrapper.orderByDesc(DocumentEntity::getTalkNum);
		// Without the raw limit clause selectOne would face several rows for a tender with
		// multiple rounds and fail. Example: rounds 1, 2 and 3 exist and documentId points at
		// round 1; the round 3 row is returned.
		wrapper.last("limit 1"); // 取轮次最大的一条（即最新轮次）
		DocumentEntity latestDoc = documentMapper.selectOne(wrapper);

		if (latestDoc == null) {
			throw new BusinessException("未找到最新轮次数据");
		}

		// 3. 构建返回VO——排除ID、单据编号、状态等业务字段
		AddsupVO vo = new AddsupVO();
		vo.setProjectId(latestDoc.getProjectId());
		vo.setProjectName(latestDoc.getProjectName());
		vo.setProjectCode(latestDoc.getProjectCode());
		vo.setOrgId(latestDoc.getOrgId());
		vo.setOrgName(latestDoc.getOrgName());
		vo.setParentOrgId(latestDoc.getParentOrgId());
		vo.setParentOrgName(latestDoc.getParentOrgName());
		vo.setPackageName(latestDoc.getPackageName());
		vo.setPackageCode(latestDoc.getPackageCode());
		vo.setPurchaseCategory(latestDoc.getPurchaseCategory());
		vo.setEmployeeId(latestDoc.getEmployeeId());
		vo.setEmployeeName(latestDoc.getEmployeeName());
		vo.setEmployeeMobile(latestDoc.getEmployeeMobile());
		vo.setMemo(latestDoc.getMemo());
		vo.setInviteId(latestDoc.getInviteId());
		vo.setTalkNum(latestDoc.getTalkNum());
		vo.setBranchId(latestDoc.getBranchId());
		vo.setBranchName(latestDoc.getBranchName());
		// documentId is switched to the newest round's id, not the one passed in, so a later save
		// links to the latest round.
		vo.setDocumentId(latestDoc.getId());
		// 清空 id、billCode、billState
		vo.setId(null);
		vo.setBillCode(null);
		vo.setBillState(null);

		return CommonResponse.success("查询成功", vo);
	}

	/**
	 * 详情
	 * 
	 * @param id
	 * @return
	 */
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<AddsupVO> queryDetail(Long id) {
		// Whatever selectById returns is mapped as-is into the response.
		AddsupEntity entity = service.selectById(id);
		AddsupVO vo = BeanMapper.map(entity, AddsupVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	/**
	 * 批量删除，Id集合
	 * 
	 * @param vos
	 * @return
	 */
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<AddsupVO> vos) {
		if (ListUtil.isNotEmpty(vos)) {
			for (AddsupVO vo : vos) {
			}
		}
		// Ids are collected from the VOs; only getId is used from each one.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);

		return CommonResponse.success("删除成功！");
	}

	/**
	 * 分页列表查询
	 * 
	 * @param param
	 * @return
	 */
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<AddsupVO>> queryList(@RequestBody QueryParam param) {
		List<String> fuzzyFields = param.getFuzzyFields();

		//第二步：将租户Id带入到param中
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

		UserContext userContextCache = sessionManager.getUserContext();
		String authOrgIds = userContextCache.getAuthOrgIds();
		List<OrgVO> orgVOList = null;
		// Authorised org ids arrive as a comma-separated string; each piece is parsed with
		// Long.parseLong, so a non-numeric piece raises NumberFormatException. With no authorised
		// ids, the children of the current org are used instead.
		if (StringUtils.isNotBlank(authOrgIds)) {
			// getRespData throws with the given message when the org service call fails, so the
			// listing never runs without an org scope.
			orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
		} else {
			orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
		}
		List<Long> commonOrgIds = new ArrayList<>();
		List<Long> departmentIds = new ArrayList<>();
		orgVOList.stream().forEach(org -> {
			// Orgs whose orgType is 5 are collected as department ids; every other type goes to
			// commonOrgIds.
			if (5 == org.getOrgType()) {
				departmentIds.add(org.getId());
			} else {
				commonOrgIds.add(org.getId());
			}
		});
		// Non-type-5 orgs take precedence: department ids are used only when no other org was
		// returned, and when both lists are empty no org filter is added. Example: org A (type 1)
		// and org B (type 5) yield parentOrgId in [A] only.
		if (CollectionUtils.isNotEmpty(commonOrgIds)) {
			param.getParams().put("parentOrgId", new Parameter("in", commonOrgIds));
		} else if (CollectionUtils.isNotEmpty(departmentIds)) {
			param.getParams().put("orgId", new Parameter("in", departmentIds));
		}

		//第三步：执行查询
		IPage<AddsupEntity> page = service.queryPage(param, false);

		// A new page keeps the current index, size and total of the entity page, and its records
		// are mapped to VOs.
		IPage<AddsupVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), AddsupVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	/**
	 * Throws only when success is required and the call failed, using errMsg unless it is blank;
	 * otherwise it returns the payload unchecked, which callers cast to the type they expect.
	 */
	private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
		if (isMustSuc && !resp.isSuccess()) {
			throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
		}
		return resp.getData();
	}

	/**
	 * 导出
	 * 
	 * @param param
	 * @param response
	 */
	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {

		List<String> fuzzyFields = param.getFuzzyFields();

		//第二步：将租户Id带入到param中
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));

		// Page settings are reset before queryList runs, so any paging the client sent is
		// overridden.
		param.setPageIndex(1);
		param.setPageSize(-1);
		// Scoped to the children of the current org under orgId, whatever their type, and the
		// payload is used without checking whether the call succeeded.
		param.getParams().put("orgId", new Parameter("in", (iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData())
				.stream().map(OrgVO::getId)
				.collect(Collectors.toList())));
		//第三步：执行查询
		List<AddsupEntity> list = service.queryList(param);

		//第四步：将结果集转化为Excel形式并导出
		Map<String, Object> beans = new HashMap<>();
		// The result list is exposed to the export template under the name "records", and
		// ExcelExport writes the workbook into the servlet response.
		beans.put("records", list);
		ExcelExport.getInstance().export("Addsup-export.xlsx", beans, response);
	}

	/**
	 * 分页列表查询参照数据
	 * 
	 * @param pageNumber
	 * @param pageSize
	 * @param condition
	 * @param searchObject
	 * @param searchText
	 * @return
	 */
	@RequestMapping(value = "/refAddsupData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<AddsupVO>> refAddsupData(
			@RequestParam Integer pageNumber,
			@RequestParam Integer pageSize,
			String condition,
			String searchObject,
			String searchText) {
		// The query is built only from request parameters: page number and size, search text and
		// object, and the tenant filter; no org scope is applied.
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		if (StringUtils.isNotEmpty(condition)) {
			Map<String, Object> conditionMap = JSONObject.parseObject(condition);
		}

		//第三步：执行查询
		IPage<AddsupEntity> page = service.queryPage(param, false);

		IPage<AddsupVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), AddsupVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}

	/**
	 * 审批后处理
	 * @param billId
	 * @return
	 */
	@RequestMapping(value = "/afterApproval", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<String> afterApproval(@RequestParam Long billId) {
		// Delegates to the BPM service with only the bill id, passing null for its other two
		// arguments, and returns that service's response unchanged.
		return addsupBpmService.afterApprovalProcessor(billId, null, null);
	}
}
