/*
 * Saves, queries, deletes and totals receipt records, along with the invoice rows linked to each
 * receipt, scoped to the current tenant. A save checks the record first, checks the contract's and
 * each invoice's versions, assigns a unique bill code, and persists the receipt. It then syncs the
 * invoice rows and reloads the receipt to return it. The paging query adds the organisation and
 * tenant filters that the export list reuses, and the contract total and the amount count read
 * only submitted or approved records. Two methods post a JSON message to a fixed HTTP endpoint and
 * turn any failure into a BusinessException.
 */
package com.lorlalio.business.finance.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.finance.bean.ReceiveEntity;
import com.lorlalio.business.finance.bean.ReceiveInvoiceEntity;
import com.lorlalio.business.finance.enums.ConstantTypeEnum;
import com.lorlalio.business.finance.mapper.ReceiveMapper;
import com.lorlalio.business.finance.service.IReceiveInvoiceService;
import com.lorlalio.business.finance.service.IReceiveService;
import com.lorlalio.business.finance.util.BillTypeCodeEnum;
import com.lorlalio.business.finance.util.MathUtil;
import com.lorlalio.business.finance.util.ValidateUtil;
import com.lorlalio.business.finance.utils.HttpTookit;
import com.lorlalio.business.finance.vo.ReceiveInvoiceVO;
import com.lorlalio.business.finance.vo.ReceiveVO;
import com.lorlalio.business.finance.vo.SumReceiveVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.ComplexParam;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @ClassName: 收款信息-服务实现类
 */
@Service
public class ReceiveServiceImpl extends BaseServiceImpl<ReceiveMapper, ReceiveEntity> implements IReceiveService {

	/**
	 * Rule code passed to billCodeApi when a receipt arrives without a bill code.
	 */
	private static final String RECEIVE_BILL_CODE = "FINANCE_RECEIVE";
	@Autowired
	private IBillCodeApi billCodeApi;
	@Autowired
	private IReceiveInvoiceService invoiceService;
	@Autowired
	private IOrgApi orgApi;

	@Override
	public ReceiveVO insertOrUpdate(ReceiveVO vo) {
		// The entity is built before any check, so both the pending-record check and the bill-code
		// check run against the mapped entity rather than the VO.
		ReceiveEntity entity = BeanMapper.map(vo, ReceiveEntity.class);
		validateBeforeSave(entity);
		if (!ValidateUtil.validateUpstreamVersion(String.valueOf(vo.getContractId()),
				BillTypeCodeEnum.施工合同.getBillTypeCode(), vo.getContractVersion())) {
			throw new BusinessException("该合同已被更新，请刷新后重做！");
		}
		// Runs after the contract version check, so a stale contract never consumes a generated
		// code, and before the save, so the code is written with the row.
		autoSetBillCode(entity);
		super.saveOrUpdate(entity);
		// Runs after the save because the invoice rows need the receipt id, which a new receipt
		// only has once saved.
		List<ReceiveInvoiceVO> invoiceVOList = updateInvoiceVOS(vo, entity.getId());
		// The receipt is reloaded from storage, so the returned VO holds the stored values rather
		// than the submitted ones.
		ReceiveVO backVO = BeanMapper.map(super.getById(entity.getId()), ReceiveVO.class);
		backVO.setInvoiceVOList(invoiceVOList);
		return backVO;
	}

	/**
	 * 保存发票信息
	 */
	private List<ReceiveInvoiceVO> updateInvoiceVOS(ReceiveVO receiveVO, Long id) {
		List<ReceiveInvoiceVO> voList = receiveVO.getInvoiceVOList();
		if (voList != null && !voList.isEmpty()) {
			for (ReceiveInvoiceVO invoiceVO : voList) {
				// One stale invoice aborts the whole loop with an exception before any invoice row
				// is written.
				if (!ValidateUtil.validateUpstreamVersion(String.valueOf(invoiceVO.getInvoiceId()),
						BillTypeCodeEnum.税务开票.getBillTypeCode(), invoiceVO.getInvoiceVersion())) {
					throw new BusinessException("发票已被更新，请刷新后重做！");
				}
				invoiceVO.setReceiveId(id);
			}
			List<ReceiveInvoiceEntity> entityList = BeanMapper.mapList(voList, ReceiveInvoiceEntity.class);
			invoiceService.saveOrUpdateBatch(entityList, entityList.size(), false);
			// Rebuilt from the entities after the batch save, so the ids collected below come from
			// what was just saved.
			voList = BeanMapper.mapList(entityList, ReceiveInvoiceVO.class);
		}

		// A null list yields no ids, and an empty list yields an empty stream, so both give the
		// same empty list.
		List<Long> ids = voList == null ? new ArrayList<>()
				: voList.stream().map(BaseVO::getId).collect(Collectors.toList());
		QueryWrapper wrapper = new QueryWrapper();
		wrapper.eq("receive_id", id);
		// With no ids the NOT IN clause is dropped, and every invoice of the receipt is removed;
		// for example, stored invoices 1, 2 and 3 with 1 and 3 submitted removes only 2.
		wrapper.notIn(!ids.isEmpty(), "id", ids);
		invoiceService.remove(wrapper, false);
		return voList;
	}

	@Override
	public ReceiveVO queryDetail(Long id) {
		ReceiveEntity entity = baseMapper.selectById(id);
		ReceiveVO vo = BeanMapper.map(entity, ReceiveVO.class);

		QueryParam param = new QueryParam();
		// Invoices are looked up by the id read back from the loaded receipt and listed newest
		// first.
		param.getParams().put("receiveId", new Parameter("eq", vo.getId()));
		param.getOrderMap().put("createTime", "desc");
		List<ReceiveInvoiceEntity> invoiceEntityList = invoiceService.queryList(param, false);
		vo.setInvoiceVOList(BeanMapper.mapList(invoiceEntityList, ReceiveInvoiceVO.class));
		return vo;
	}

	@Override
	public List<ReceiveVO> queryExportList(QueryParam param) {
		param.setPageIndex(0);
		// Export reads one page of at most 10000 rows through the same filtered query as the paged
		// list.
		param.setPageSize(10000);
		List<ReceiveVO> resVos = (List<ReceiveVO>) this.queryPageJson(param, false).get("records");
		if (!resVos.isEmpty()) {
			for (int i = 0; i < resVos.size(); i++) {
				ReceiveVO vo = resVos.get(i);
				// Turns the stored receive type and bill state codes into display names for the
				// export.
				vo.setReceiveTypeName(ConstantTypeEnum.getEnumByCode(vo.getReceiveType()).getName());
				vo.setBillStateName(BillStateEnum.getEnumByStateCode(vo.getBillState()).getDescription());
			}
		}
		return resVos;

	}

	@Override
	public String delete(List<Long> ids) {
		QueryParam queryParam = new QueryParam();
		queryParam.getParams().put("id", new Parameter("in", ids));
		// Only ids that also belong to the current tenant are kept, so ids from another tenant are
		// silently skipped.
		queryParam.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		List<ReceiveEntity> entityList = super.queryList(queryParam, false);
		if (CollectionUtils.isNotEmpty(entityList)) {
			List<Long> tenantIds = entityList.stream().map(ReceiveEntity::getId).collect(Collectors.toList());
			super.removeByIds(tenantIds, false);
			// Invoice rows are removed only for the receipts actually deleted. The same success
			// text is returned even when no id matched.
			invoiceService.remove((Wrapper) new QueryWrapper().in("receive_id", tenantIds), false);
		}

		return "删除成功！";
	}

	@Override
	public JSONObject queryPageJson(QueryParam param, boolean isEs) {

		//参照过滤
		List<String> fuzzyFields = param.getFuzzyFields();
		// This changes the caller's QueryParam list in place, so the caller's param keeps the
		// added field after the call.
		fuzzyFields.add("orgName");
		//权限方案过滤
		param.getParams().put("org_id", new Parameter("in",
				orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));

		// The tenant filter sits alongside the org filter above, which limits rows to the child
		// organisations of the current org.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		param.getOrderMap().put("createTime", "desc");
		IPage<ReceiveEntity> pageData = super.queryPage(param, false);
		JSONObject page = new JSONObject();
		// Records are mapped to VOs, and the page counters are copied into a plain JSON object
		// under fixed keys.
		page.put("records", BeanMapper.mapList(pageData.getRecords(), ReceiveVO.class));
		page.put("total", pageData.getTotal());
		page.put("current", pageData.getCurrent());
		page.put("size", pageData.getSize());
		page.put("pages", pageData.getPages());
		return page;
	}

	@Override
	public SumReceiveVO getSumReceiveVOList(Long contractId) {
		QueryParam param = new QueryParam();
		param.getParams().put("contractId", new Parameter("eq", contractId));
		// Only records matching the approved condition count towards the total.
		param.getComplexParams().add(ComplexParam.getApprovedComplexParam("and"));
		param.getOrderMap().put("createTime", "desc");
		List<ReceiveEntity> entityList = super.queryList(param, false);
		// 计算实收合计
		BigDecimal sumReceiveMny = null;
		// The sum starts as null and is only assigned inside the loop, so a contract with no
		// matching records returns a null total, not zero.
		for (ReceiveEntity entity : entityList) {
			sumReceiveMny = MathUtil.safeAdd(sumReceiveMny, entity.getReceiveMny());
		}
		SumReceiveVO vo = new SumReceiveVO();
		vo.setContractId(contractId);
		vo.setSumReceiveMny(sumReceiveMny);
		vo.setReceiveVOList(BeanMapper.mapList(entityList, ReceiveVO.class));
		return vo;
	}

	/**
	 * 收款统计
	 *
	 * @param tenantId      租户id
	 * @param projectIds    项目id集合
	 * @param isWithContract true-与合同关联的，false-不限制
	 */
	@Override
	public Map<String, Object> countRecAmt(Long tenantId, List<Long> projectIds, boolean isWithContract) {
		QueryWrapper<ReceiveEntity> queryWrapper = new QueryWrapper<>();
		queryWrapper.eq("tenant_id", tenantId);
		queryWrapper.eq("dr", BaseVO.DR_UNDELETE);
		// 已提交，已审批
		queryWrapper.in("bill_state", Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode()));
		if (CollectionUtils.isNotEmpty(projectIds)) {
			queryWrapper.in("project_id", projectIds);
		}
		else {
			// With no project ids given, every receipt that has a project is counted instead.
			queryWrapper.isNotNull("project_id");
		}
		if (isWithContract) {
			queryWrapper.isNotNull("contract_id");
		}
		// The sum is divided by 10000 and rounded to two places, so 1234567 becomes 123.46; with
		// no rows, ifnull gives 0.
		queryWrapper.select(" round(ifnull(sum(receive_mny),0) / 10000, 2) as amt ");
		return super.getMap(queryWrapper);
	}

	@Override
	public CommonResponse<String> pushNc(Long id) {
		ReceiveEntity receiveEntity = baseMapper.selectById(id);
		Map<String, String> headers = new HashMap<>();
		// Carries the receipt amount and the receipt id as a string; JSONObject.toJSON turns it
		// into the headdata object.
		MidVO midVO = new MidVO();
		midVO.setNdeductoriginmny(receiveEntity.getReceiveMny());
		midVO.setVdef1(receiveEntity.getId().toString());

		JSONObject jsonObject = new JSONObject();
		jsonObject.put("method", "firstBillSave");
		jsonObject.put("headdata", JSONObject.toJSON(midVO));
		try {
			// Request headers are sent empty. Any exception from the call is printed and rethrown
			// as a BusinessException, so success is returned only when the post does not throw.
			HttpTookit.postByJson("http://203.0.113.10:8010/servlet/MobileBillServlet", jsonObject.toString(), headers);
		} catch (Exception e) {
			e.printStackTrace();
			throw new BusinessException("推送凭证失败");
		}
		return CommonResponse.success("推送凭证成功");
	}

	@Override
	public CommonResponse<String> deleteNc(Long id) {
		Map<String, String> headers = new HashMap<>();
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("method", "firstBillDelete");
		// Only the given id is sent as pk_in; no receipt is loaded or checked first.
		jsonObject.put("pk_in", id);
		try {
			HttpTookit.postByJson("http://203.0.113.10:8010/servlet/MobileBillServlet", jsonObject.toString(), headers);
		} catch (Exception e) {
			e.printStackTrace();
			throw new BusinessException("删除凭证失败");
		}
		return CommonResponse.success("删除凭证成功");
	}

	/**
	 * A plain holder whose two getters give the field names that fastjson writes into headdata.
	 */
	class MidVO {
		private BigDecimal ndeductoriginmny;
		private String vdef1;

		public BigDecimal getNdeductoriginmny() {
			return ndeductoriginmny;
		}

		public void setNdeductoriginmny(BigDecimal ndeductoriginmny) {
			this.ndeductoriginmny = ndeductoriginmny;
		}

		public String getVdef1() {
			return vdef1;
		}

		public void setVdef1(String vdef1) {
			this.vdef1 = vdef1;
		}
	}

	/**
	 * 保存前数据校验(同一合同下只允许存在一张未生效单据)
	 *
	 * @param entity
	 */
	private void validateBeforeSave(ReceiveEntity entity) {
		LambdaQueryWrapper<ReceiveEntity> lambda = Wrappers.lambdaQuery();
		lambda.eq(ReceiveEntity::getContractId, entity.getContractId());
		lambda.eq(ReceiveEntity::getTenantId, InvocationInfoProxy.getTenantid());
		// When updating, the record's own id is excluded so it does not count against itself. For
		// example, resaving pending receipt 5 passes, but a new receipt on the same contract is
		// refused while 5 is still pending.
		lambda.ne(entity.getId() != null && entity.getId() > 0, ReceiveEntity::getId, entity.getId());
		// Any state other than submitted or approved counts as pending, so one such record on the
		// contract blocks the save.
		lambda.notIn(ReceiveEntity::getBillState, Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode()
				, BillStateEnum.PASSED_STATE.getBillStateCode()));
		List<ReceiveEntity> entityList = super.list(lambda);
		if (entityList != null && entityList.size() > 0) {
			throw new BusinessException("该合同下存在未生效单据,不允许新增!");
		}
	}

	/**
	 * 设置业务编码(业务编码不可重复)
	 *
	 * @param entity
	 */
	private void autoSetBillCode(ReceiveEntity entity) {
		Long tenantId = InvocationInfoProxy.getTenantid();
		// A code is generated only when none was supplied. A failed response from the code service
		// stops the save.
		if (StringUtils.isEmpty(entity.getBillCode())) {
			CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(RECEIVE_BILL_CODE, tenantId);
			if (!billCode.isSuccess()) {
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}
			entity.setBillCode(billCode.getData());
		}
		LambdaQueryWrapper<ReceiveEntity> lambda = Wrappers.lambdaQuery();
		lambda.eq(ReceiveEntity::getBillCode, entity.getBillCode());
		lambda.eq(ReceiveEntity::getTenantId, tenantId);
		// Uniqueness is checked within the tenant and excludes the record's own id, so resaving a
		// record with its existing code is allowed.
		lambda.ne(entity.getId() != null && entity.getId() > 0, ReceiveEntity::getId, entity.getId());
		List<ReceiveEntity> entityList = super.list(lambda);
		if (entityList != null && entityList.size() > 0) {
			throw new BusinessException("存在相同编码，不允许保存!");
		}
	}
}
