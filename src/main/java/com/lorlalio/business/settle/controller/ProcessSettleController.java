/*
 * Serves process-type settlement bills over HTTP: saving, reading back, deleting, paged and Excel
 * listing, amount and quantity control checks, Excel detail templates and imports, and lookups of
 * a contract's earlier settlements. A save maps the request VO to an entity and, for a new bill,
 * fetches a bill code. It then links detail rows into a parent tree, validates with checkData,
 * persists through the process settle service, and maps back to a VO whose details are rebuilt as
 * a tree. When the salary parameter flag is "1", save and delete also write or clear the
 * settlement id on linked salary records through the salary API. mnyCtrl and mnyCtrlById merge the
 * service's amount check with its quantity check in paramCheck.
 */
package com.lorlalio.business.settle.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.process.enums.SupplierSignStatusEnum;
import com.lorlalio.business.profinance.api.ISalaryApi;
import com.lorlalio.business.prosub.enums.SettlerDetailsImportTypeEnum;
import com.lorlalio.business.prosub.util.ParamCtrlUtil;
import com.lorlalio.business.prosub.utils.TreeNodeBUtil;
import com.lorlalio.business.settle.bean.SettleDetailEntity;
import com.lorlalio.business.settle.bean.SettleEntity;
import com.lorlalio.business.settle.bean.SettleOtherEntity;
import com.lorlalio.business.settle.bean.SettleSalaryEntity;
import com.lorlalio.business.settle.enums.SettleTypeEnum;
import com.lorlalio.business.settle.enums.SignatureStatusEnum;
import com.lorlalio.business.settle.service.IProcessSettleService;
import com.lorlalio.business.settle.service.ISettleOtherService;
import com.lorlalio.business.settle.service.ISettleSalaryService;
import com.lorlalio.business.settle.service.ISettleService;
import com.lorlalio.business.settle.vo.SettleDetailVO;
import com.lorlalio.business.settle.vo.SettleOtherVO;
import com.lorlalio.business.settle.vo.SettlePickingVO;
import com.lorlalio.business.settle.vo.SettleSalaryVO;
import com.lorlalio.business.settle.vo.SettleVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckDsVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 过程结算
 */
@RestController
@RequestMapping("processSettle")
public class ProcessSettleController implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Bill code rule used when the contract type is 0.
	 */
	private static final String BILL_CODE = "PROCESS_SETTLE";

	/**
	 * Bill code rule used for any contract type other than 0.
	 */
	private static final String PRO_BILL_CODE = "PRO_PROCESS_SETTLE";

	private final Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private IBillCodeApi billCodeApi;

	@Autowired
	private IOrgApi iOrgApi;

	@Autowired
	private IProcessSettleService service;

	@Autowired
	private ISettleService settleService;

	@Autowired
	private ISalaryApi salaryApi;

	@Autowired
	private ISettleSalaryService settleSalaryService;

	@Autowired
	private ISettleOtherService settleOtherService;

	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	public CommonResponse<SettleVO> saveOrUpdate(@RequestBody SettleVO saveOrUpdateVO) {
		SettleEntity entity = BeanMapper.map(saveOrUpdateVO, SettleEntity.class);
		// An id of null or 0 marks a new bill; only then are a bill code and the default filing,
		// signing, creator and flag values set, so an update keeps its stored values.
		if (entity.getId() == null || entity.getId() == 0) {
			BillCodeParam billCodeParam = BillCodeParam
					.build(entity.getContractType() == 0 ? BILL_CODE : PRO_BILL_CODE,
							InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
			CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
			// A failed code response aborts the save with a BusinessException before anything is
			// persisted.
			if (!billCode.isSuccess()) {
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}
			entity.setBillCode(billCode.getData());
			entity.setFilingStatus(0);
			//默认乙方未签字
			entity.setSupplierSignStatus(SupplierSignStatusEnum.乙方未签字.getCode());

			entity.setCreateUserId(InvocationInfoProxy.getUserid());
			entity.setRelationFlag("0");
			entity.setProportionFlag("0");
		}

		//设置明细数据层级关系，id、parentId赋值
		List<SettleDetailEntity> detailList = entity.getSettleDetailList();
		// The detail list must be non-null here. Rows are linked in two passes because a child may
		// come before its parent. The first pass gives each kept row an id and records its client
		// tid against that id; the second resolves each tpid through the map. Example: row A (tid
		// "t1") gets id 100, so idMap is {"t1"→100}, and row B with tpid "t1" gets parentId 100.
		if(!detailList.isEmpty()){
			Map<String,Long> idMap = new HashMap<>();
			for(SettleDetailEntity sd : detailList){
				if(!"del".equals(sd.getRowState())){
					// When the bill itself has no id yet, every kept row gets a fresh IdWorker id,
					// even one that already carries an id.
					if(sd.getId()==null || entity.getId()==null){
						sd.setId(IdWorker.getId());
					}
					idMap.put(sd.getTid(),sd.getId());
					// The parent is cleared first so a row without tpid ends up as a root. A tpid
					// missing from the map also gives null through idMap.get.
					sd.setParentId(null);
				}
			}
			for(SettleDetailEntity sd : detailList){
				// Rows marked "del" take part in neither pass, so they keep their incoming id and
				// parentId.
				if(!"del".equals(sd.getRowState())){
					if(StringUtils.isNotEmpty(sd.getTpid())){
						sd.setParentId(idMap.get(sd.getTpid()));
					}
				}
			}
		}

		//设置为未签章状态
		entity.setSignatureStatus(SignatureStatusEnum.未签章.getCode());

		// Validation runs on the request VO before service.saveOrUpdate, so a rejected bill is not
		// persisted, though a new bill code has already been requested.
		checkData(saveOrUpdateVO, saveOrUpdateVO.getContractTaxMny());

		//抵扣项目排序
		List<SettlePickingVO> settlePickingList = saveOrUpdateVO.getSettlePickingList();
		if(CollectionUtils.isNotEmpty(settlePickingList)){
			// Orders deduction rows by deductMoneyType, ascending.
			settlePickingList.sort(new Comparator<SettlePickingVO>() {
				@Override
				public int compare(SettlePickingVO o1, SettlePickingVO o2) {
					return o1.getDeductMoneyType().compareTo(o2.getDeductMoneyType());
				}
			});
		}

		saveOrUpdateVO.setSettlePickingList(settlePickingList);

		service.saveOrUpdate(entity, false);
		// The response is mapped from the entity after the save, so it carries the ids that were
		// set or assigned for the bill and its rows.
		SettleVO vo =  BeanMapper.map(entity, SettleVO.class);

		//设置返回数据层及关系，并且根据id、parentId构建出树形结构数据
		List<SettleDetailVO> voList = vo.getSettleDetailList();
		// Builds the response tree from stored ids. tid becomes the id as text and tpid the parent
		// id as text only when the parent id is positive. Example: id 100 with parentId 0 gives
		// tid "100" and tpid null, so it is a root.
		if(!voList.isEmpty()){
			for(SettleDetailVO detail : voList){
				detail.setTid(String.valueOf(detail.getId()));
				detail.setTpid(detail.getParentId() != null && detail.getParentId() > 0
						? String.valueOf(detail.getParentId())
						: null);
			}
			vo.setSettleDetailList(TreeNodeBUtil.buildTree(voList));
		}

		//回写人工工资id
		String salaryParameterFlag = settleService.salaryParameterFlag();
		// Salary write-back runs only when the salary parameter flag is exactly "1"; any other
		// value, null included, skips it.
		if("1".equals(salaryParameterFlag)){
			List<SettleSalaryVO> salaryVOList = vo.getSettleSalaryList();
			if(CollectionUtils.isNotEmpty(salaryVOList)){

				List<Long> delSalaryIdList = new ArrayList<>();
				List<Long> saveSalaryIdList = new ArrayList<>();

				// sourceId of each salary row is the id handed to the salary API. Rows marked
				// "del" have their settlement link cleared with an empty string; all other rows
				// are pointed at this bill's id.
				for(SettleSalaryVO settleSalaryVO : salaryVOList){
					if("del".equals(settleSalaryVO.getRowState())){
						delSalaryIdList.add(settleSalaryVO.getSourceId());
					}else{
						saveSalaryIdList.add(settleSalaryVO.getSourceId());
					}
				}

				if(CollectionUtils.isNotEmpty(delSalaryIdList)){
					salaryApi.writeSalarySettleId(delSalaryIdList,"");
				}
				if(CollectionUtils.isNotEmpty(saveSalaryIdList)){
					salaryApi.writeSalarySettleId(saveSalaryIdList,String.valueOf(entity.getId()));
				}
			}
		}

		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	/**
	 * 数据校验： 1、金额 清单产值不能超过合同金额 2、数量 累计结算量不能超过合同量
	 * 
	 * @param contractTaxMny 合同金额
	 */
	public void checkData(SettleVO vo,  BigDecimal contractTaxMny) {
		// Sums currentTotalPrice over rows not marked "del", with null prices counted as nothing,
		// and checks each row's quantity on the way.
		BigDecimal total = new BigDecimal(0);
		for (SettleDetailVO settleDetailVO : vo.getSettleDetailList()) {
			if ("del".equals(settleDetailVO.getRowState())) {
				continue;
			}
			BigDecimal detailNum = settleDetailVO.getDetailNum();
			BigDecimal totalProcessNum = settleDetailVO.getTotalProcessNum();
			// When totalProcessNum is non-null and has the same sign as detailNum, both nonzero, a
			// negative detailNum fails if its magnitude is below that of totalProcessNum, and a
			// positive one fails if it is below totalProcessNum. In every other case, including a
			// null totalProcessNum, the row fails only when detailNum is negative. Example: 5
			// against 8 throws, 10 against 8 passes, and -3 with null throws.
			if (totalProcessNum != null && detailNum.multiply(totalProcessNum).compareTo(BigDecimal.ZERO) > 0 ?
					detailNum.compareTo(BigDecimal.ZERO) < 0 ? detailNum.abs().compareTo(totalProcessNum.abs()) < 0 : detailNum.compareTo(totalProcessNum) < 0
					: detailNum.compareTo(BigDecimal.ZERO)<0) {
					throw new BusinessException("保存失败:" + settleDetailVO.getSourceBillCode() + "累计结算量不能超过合同量");
			}
			if (settleDetailVO.getCurrentTotalPrice() != null) {
				total = total.add(settleDetailVO.getCurrentTotalPrice());
			}
		}

		// Only a total strictly above the contract amount fails; compareTo ignores scale, so
		// 100.00 against 100 passes.
		if (total.compareTo(contractTaxMny) > 0) {
			logger.info("保存失败:清单产值不能超过合同金额 "+"清单产值:"+total+"合同金额:"+contractTaxMny);
			throw new BusinessException("保存失败:清单产值不能超过合同金额");
		}
	}

	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	public CommonResponse<SettleVO> queryDetail(Long id) {
		SettleEntity entity = service.selectById(id);
		if (entity == null) {
			return CommonResponse.error("查询详情异常！");
		}
		SettleVO vo =  BeanMapper.map(entity, SettleVO.class);
		//设置返回数据层及关系，并且根据id、parentId构建出树形结构数据
		List<SettleDetailVO> detailList = vo.getSettleDetailList();
		// Same tid/tpid rebuild as after a save. parentId is also reset from tpid, so a stored
		// parent of 0 or less becomes null before buildTree.
		if(!detailList.isEmpty()){
			for(SettleDetailVO detail : detailList){
				detail.setTid(String.valueOf(detail.getId()));
				detail.setTpid(detail.getParentId() != null && detail.getParentId() > 0
						? String.valueOf(detail.getParentId())
						: null);
				detail.setParentId(null != detail.getTpid()?Long.valueOf(detail.getTpid()) : null);
			}
			vo.setSettleDetailList(TreeNodeBUtil.buildTree(detailList));
		}

		List<SettlePickingVO> settlePickingList = vo.getSettlePickingList();
		// Deduction rows are returned sorted by deductMoneyType, as on save.
		if(CollectionUtils.isNotEmpty(settlePickingList)){
			settlePickingList.sort(new Comparator<SettlePickingVO>() {
				@Override
				public int compare(SettlePickingVO o1, SettlePickingVO o2) {
					return o1.getDeductMoneyType().compareTo(o2.getDeductMoneyType());
				}
			});
		}
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	public CommonResponse<String> delete(@RequestBody List<SettleVO> vos) {
		List<Long> billIds = vos.stream().map(SettleVO::getId).collect(Collectors.toList());
		// A non-blank message from delCheck rejects the whole batch before any salary link is
		// released or any bill removed.
		String checkResult = settleService.delCheck(billIds);
		if (StringUtils.isNotBlank(checkResult)) {
			return CommonResponse.error(checkResult);
		}

		//释放人工工资
		String salaryParameterFlag = settleService.salaryParameterFlag();
		if("1".equals(salaryParameterFlag)){
			// Finds salary rows of every bill being deleted and clears the settlement link on
			// their source salary records. This happens before the bills are removed.
			QueryParam queryParam = new QueryParam();
			queryParam.getParams().put("settleId",new Parameter("in",billIds));
			List<SettleSalaryEntity> settleSalaryEntityList = settleSalaryService.queryList(queryParam);
			if(CollectionUtils.isNotEmpty(settleSalaryEntityList)){
				List<Long> delIds = settleSalaryEntityList.stream().map(SettleSalaryEntity::getSourceId).collect(Collectors.toList());
				if(CollectionUtils.isNotEmpty(delIds)){
					salaryApi.writeSalarySettleId(delIds,"");
				}
			}
		}

		service.removeByIds(billIds, true);
		return CommonResponse.success("删除成功！");
	}

	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	public CommonResponse<IPage<SettleVO>> queryList(@RequestBody QueryParam param) {
		// The client's fuzzy field list must be non-null; these names are appended to it.
		List<String> fuzzyFields = param.getFuzzyFields();
		fuzzyFields.add("contractName");
		fuzzyFields.add("projectName");
		fuzzyFields.add("parentOrgName");
		fuzzyFields.add("employeeName");
		fuzzyFields.add("billCode");
		fuzzyFields.add("contractCode");

		// Tenant and process settle type are forced after the client's params, replacing any
		// values the client sent under the same keys.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		param.getParams().put("settle_type", new Parameter("eq", SettleTypeEnum.过程.getCode()));

		// 机构权限过滤
		Long orgId = InvocationInfoProxy.getOrgId();
		// For a department-type org the list is limited to that exact orgId. Otherwise it covers
		// bills whose parentOrgId is any org returned by findChildrenByParentIdWithoutProjectDept
		// for the current org. The org type string is parsed with Integer.valueOf.
		if (OrgVO.ORG_TYPE_DEPARTMENT.equals(Integer.valueOf(InvocationInfoProxy.getOrgType()))) {
			param.getParams().put("orgId", new Parameter("eq", orgId));
		} else {
			CommonResponse<List<OrgVO>> orgResp = iOrgApi.findChildrenByParentIdWithoutProjectDept(orgId);
			if (!orgResp.isSuccess()) {
				logger.error("分页查询失败，获取当前本下组织信息失败, {}", orgResp.getMsg());
				return CommonResponse.error("查询失败，获取组织信息失败！");
			}

			param.getParams().put("parentOrgId", new Parameter("in",
					orgResp.getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
		}

		IPage<SettleEntity> page = service.queryPage(param, false);
		// Rewraps the entity page as a VO page, keeping current page, size and total.
		IPage<SettleVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), SettleVO.class));

		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
		// Export builds its own filter: fewer fuzzy fields, a tenant_id key, and orgId in the
		// children from findChildrenByParentId, with no separate department branch.
		List<String> fuzzyFields = param.getFuzzyFields();
		fuzzyFields.add("contractName");
		fuzzyFields.add("projectName");
		fuzzyFields.add("parentOrgName");
		fuzzyFields.add("employeeName");

		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		param.getParams().put("settle_type", new Parameter("eq", SettleTypeEnum.过程.getCode()));

		param.setPageIndex(1);
		param.setPageSize(-1);

		CommonResponse<List<OrgVO>> orgResp = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId());
		// A null child list aborts the export just like a failed response.
		if (!orgResp.isSuccess() || orgResp.getData() == null) {
			logger.error("导出失败，获取当前本下组织信息失败, {}", orgResp.getMsg());
			throw new BusinessException("导出失败，获取组织信息失败！");
		}
		param.getParams().put("orgId", new Parameter("in", orgResp.getData()
				.stream().map(BaseVO::getId).collect(Collectors.toList())));

		List<SettleEntity> list = service.queryList(param);
		List<SettleVO> voList = BeanMapper.mapList(list, SettleVO.class);

		// Fills the display names the export template reads. The signing label has two values, so
		// any code other than the unsigned one, null included, shows as signed.
		voList.forEach(vo -> {
			// 单据状态
			vo.setBillStateName(BillStateEnum.getEnumByStateCode(vo.getBillState()).getDescription());
			// 签字状态
			vo.setSignStatusName(Objects.equals(vo.getSupplierSignStatus(), SupplierSignStatusEnum.乙方未签字.getCode()) ? "乙方未签字" : "乙方已签字");
			// 签章状态
			vo.setSignatureStatusName(SignatureStatusEnum.getEnumByCode(vo.getSignatureStatus()).getDescription());
		});

		Map<String, Object> beans = new HashMap<>();
		beans.put("records", voList);

		// Writes the workbook from the processSettle-export template straight to the servlet
		// response, with the mapped rows under "records".
		ExcelExport.getInstance().export("processSettle-export.xlsx", beans, response);
	}

	@RequestMapping(value = "/refSettleData", method = RequestMethod.GET)
	public CommonResponse<IPage<SettleVO>> refSettleData(@RequestParam Integer pageNumber,
			@RequestParam Integer pageSize, String condition, String searchObject, String searchText) {

		// Builds its query only from the request parameters, filtered by tenant alone. Unlike
		// queryList, no settle type or org filter is applied.
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);

		//只提供一个过滤条件： 租户id
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

		if (StringUtils.isNotEmpty(condition)) {
			JSONObject.parseObject(condition);
		}

		IPage<SettleEntity> page = service.queryPage(param, false);
		IPage<SettleVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), SettleVO.class));

		return CommonResponse.success("查询参照数据成功！", pageData);
	}

	/**
	 * 过程结算金额校验
	 */
	@RequestMapping(value = "/mnyCtrl", method = RequestMethod.POST)
	public CommonResponse<ParamsCheckVO> mnyCtrl(@RequestBody SettleVO settleVO) {
		// A null amount result is replaced by an empty ParamsCheckVO so that paramCheck can still
		// read its warn type.
		ParamsCheckVO response = service.mnyCtrl(settleVO, false);
		if (response == null) {
			logger.error("过程结算金额控制失败");
			response = new ParamsCheckVO();
		}
		ParamsCheckVO responseData = paramCheck(settleVO, response, false);
		return CommonResponse.success("参数校验成功！", responseData);
	}

	@RequestMapping(value = "/mnyCtrlById", method = RequestMethod.GET)
	public CommonResponse<ParamsCheckVO> mnyCtrlById(@RequestParam("id") Long id) {
		// The by-id variant checks the stored bill, passes true to both service checks, and
		// returns an error when the id is not found.
		SettleEntity settle = service.selectById(id);
		if (settle == null) {
			return CommonResponse.error("结算单不存在！");
		}
		SettleVO settleVO =  BeanMapper.map(settle, SettleVO.class);
		ParamsCheckVO response = service.mnyCtrl(settleVO, true);
		if (response == null) {
			logger.error("过程结算金额控制失败");
			response = new ParamsCheckVO();
		}
		ParamsCheckVO responseData = paramCheck(settleVO, response, true);
		return CommonResponse.success("参数校验成功！", responseData);
	}

	private ParamsCheckVO paramCheck(@RequestBody SettleVO settleVO, ParamsCheckVO responseData, boolean flag) {
		String responseDataWarnType = responseData.getWarnType();
		// The amount warn type is ranked with 1 as the second argument and the quantity warn type
		// with 2. A blank or "none" quantity warn type leaves the amount result as it is.
		int resWarnTypeInt = ParamCtrlUtil.getWarnTypeInt(responseDataWarnType, 1);
		ParamsCheckVO checkVO = service.numCtrl(settleVO, flag);
		String warnType = checkVO.getWarnType();
		if (StringUtils.isNotBlank(warnType) && !"none".equals(warnType)) {
			int changeWarnTypeInt = ParamCtrlUtil.getWarnTypeInt(warnType, 2);
			// 数量校验级别更高时以其结果为准，级别相同时合并数据
			if (changeWarnTypeInt > resWarnTypeInt) {
				return  checkVO;
			}else if (changeWarnTypeInt == resWarnTypeInt) {
				List<ParamsCheckDsVO> list = checkVO.getDataSource();
				if(CollectionUtils.isNotEmpty(list)){
					responseData.getDataSource().addAll(list);
				}
			}
		}
		return responseData;
	}

	@RequestMapping("/queryLastSettleInfo")
	@ResponseBody
	public CommonResponse<SettleVO> queryLastSettleInfo(Long contractId, String settleDate) {
		// Finds the latest process settlement of the contract that is not deleted, has bill state
		// 1 or 3, and has a settle date strictly before the given one. The appended limit clause
		// keeps only the newest row.
		SettleEntity one = service.getOne(new QueryWrapper<SettleEntity>().lambda()
				.eq(SettleEntity::getSettleType, SettleTypeEnum.过程.getCode())
				.eq(SettleEntity::getContractId, contractId)
				.eq(BaseEntity::getDr, 0)
				.in(SettleEntity::getBillState, Arrays.asList(1, 3))
				.lt(SettleEntity::getSettleDate, settleDate)
				.orderByDesc(SettleEntity::getSettleDate).last(" limit 0,1 "));
		if (one != null) {
			// Reloads by id so the returned VO is built through selectById rather than from the
			// single row of the list query.
			one = service.selectById(one.getId());
			SettleVO vo = BeanMapper.map(one, SettleVO.class);
			return CommonResponse.success(vo);
		} else {
			// No earlier settlement is still a success, with null data.
			return CommonResponse.success("", null);
		}
	}

	/**
	 * 导出模板或导出明细
	 *
	 * @param exportType 导出类型
	 */
	@RequestMapping(value = "/excelReportDetail", method = RequestMethod.POST)
	@ResponseBody
	public void excelReportDetail(@RequestBody List<SettleDetailVO> detailList,Integer exportType, HttpServletResponse response){
		Map<String, Object> beans = new HashMap<>();
		beans.put("records", detailList);
		String fileName = null;
		// A null exportType or APPLY_AUDIT uses the plain detail template; FIREST_AUDIT uses the
		// approve template. The posted rows go to the template under "records".
		if(exportType==null){
			fileName = "processSettleDetail-export.xlsx";
		}else {
			SettlerDetailsImportTypeEnum exportTypeEnum = SettlerDetailsImportTypeEnum.getByCode(exportType);
			switch (exportTypeEnum){
				case APPLY_AUDIT:
					fileName = "processSettleDetail-export.xlsx";
					break;
				case FIREST_AUDIT:
					fileName = "processSettleDetailApprove-export.xlsx";
					break;
				default:
					break;
			}
		}
		ExcelExport.getInstance().export(fileName, beans, response);
	}

	@RequestMapping("/excelImportDetail")
	@ResponseBody
	public CommonResponse<JSONObject> excelImportDetail(HttpServletRequest request, HttpServletResponse response, Long contractId, Long id) {
		// These three import endpoints pass the raw request and response, plus the contract and
		// bill ids, straight to the service and return its response as is.
		return service.excelImportDetail(request,response,contractId,id);
	}

	@RequestMapping("/excelImportDetailApproveCount")
	@ResponseBody
	public CommonResponse<JSONObject> excelImportDetailApproveCount(HttpServletRequest request, HttpServletResponse response, Long contractId, Long id) {
		return service.excelImportDetailApproveCount(request,response,contractId,id);
	}

	@RequestMapping("/excelImportDetailApprovePrice")
	@ResponseBody
	public CommonResponse<JSONObject> excelImportDetailApprovePrice(HttpServletRequest request, HttpServletResponse response, Long contractId, Long id) {
		return service.excelImportDetailApprovePrice(request,response,contractId,id);
	}

	/**
	 * 查询当前合同在结算日期之前的结算单下的其他明细
	 * @param contractId 合同id
	 * @param settleDate 结算日期
	 */
	@RequestMapping("/queryOtherList")
	@ResponseBody
	public CommonResponse<List<SettleOtherVO>> queryOtherList(Long contractId, String settleDate) {
		// Unlike queryLastSettleInfo, no settle type filter is applied, so undeleted settlements
		// of any type with state 1 or 3 and an earlier settle date count.
		List<SettleEntity> settleEntityList = service.list(new QueryWrapper<SettleEntity>().lambda()
				.eq(SettleEntity::getContractId, contractId)
				.eq(SettleEntity::getDr, BaseVO.DR_UNDELETE)
				.in(SettleEntity::getBillState, Arrays.asList(1, 3))
				.lt(SettleEntity::getSettleDate, settleDate));
		List<Long> list = settleEntityList.stream().map(BaseEntity::getId).collect(Collectors.toList());
		// Returns an empty list before the second query when no earlier settlement exists.
		if(CollectionUtils.isEmpty(list)){
			return CommonResponse.success("", new ArrayList<>());
		}
		// Collects the undeleted other-detail rows of all those settlements.
		List<SettleOtherEntity> otherEntities = settleOtherService.list(new QueryWrapper<SettleOtherEntity>().lambda()
				.in(SettleOtherEntity::getSettleId, list).eq(SettleOtherEntity::getDr,0));
		if(otherEntities != null && otherEntities.size()>0){
			List<SettleOtherVO> settleOtherVOS = BeanMapper.mapList(otherEntities, SettleOtherVO.class);
			return CommonResponse.success(settleOtherVOS);
		}else{
			return CommonResponse.success("", new ArrayList<>());
		}
	}

	/**
	 * 根据合同id及单据id，查询已存在的结算单
	 * @param contractId 合同id
	 * @param id 当前单据id
	 */
	@RequestMapping("/queryExistSettle")
	@ResponseBody
	public CommonResponse<List<SettleVO>> queryExistSettle(Long contractId, Long id){
		List<SettleEntity> settleEntityList = new ArrayList<>();
		// With an id, that bill is excluded so an edited bill does not find itself. No bill-state
		// or type filter applies, and an empty result returns an empty list.
		if(id != null){
			settleEntityList = service.list(new QueryWrapper<SettleEntity>().lambda()
					.eq(SettleEntity::getContractId, contractId)
					.eq(SettleEntity::getDr, BaseVO.DR_UNDELETE)
					.ne(SettleEntity::getId, id));
		}else{
			settleEntityList = service.list(new QueryWrapper<SettleEntity>().lambda()
					.eq(SettleEntity::getContractId, contractId)
					.eq(SettleEntity::getDr, BaseVO.DR_UNDELETE));
		}

		if(settleEntityList != null && settleEntityList.size()>0){
			List<SettleVO> settleVOList = BeanMapper.mapList(settleEntityList, SettleVO.class);
			return CommonResponse.success(settleVOList);
		}else{
			return CommonResponse.success("", new ArrayList<>());
		}
	}

}
