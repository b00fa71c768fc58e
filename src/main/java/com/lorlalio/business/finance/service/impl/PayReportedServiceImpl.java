/*
 * Saves payment-report records built from incoming payment requests, skipping any whose payment
 * code is already stored, and runs report queries through the mapper. batchSaveReport looks up
 * existing payment codes, asks the bill-code service for one code per new request, and maps each
 * request to an entity in the reporting state. It pairs codes with entities by position and saves
 * them in one batch. The query methods pass a page with an SQL fragment, or an id list with a user
 * name, straight to the mapper. A private helper builds one workflow submission per entity, named
 * from a bill name, the entity's bill code and the current time.
 */
package com.lorlalio.business.finance.service.impl;

import cn.hutool.core.date.DateUtil;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.finance.bean.PayReportedEntity;
import com.lorlalio.business.finance.enums.PaymentStatusEnum;
import com.lorlalio.business.finance.mapper.PayReportedMapper;
import com.lorlalio.business.finance.service.IPayReportedService;
import com.lorlalio.business.finance.vo.PayContractBPMVO;
import com.lorlalio.business.finance.vo.PayReportedVO;
import com.lorlalio.business.finance.vo.RequestPaymentReportVO;
import com.lorlalio.foundation.bpm.api.IBpmApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("payReportedService")
public class PayReportedServiceImpl extends BaseServiceImpl<PayReportedMapper, PayReportedEntity> implements IPayReportedService {

	private static final ExecutorService executor = Executors.newFixedThreadPool(10);

	@Autowired
	private IBillCodeApi billCodeApi;

	@Autowired
	private IBillTypeApi billTypeApi;

	/**
	 * Rule code sent to the bill-code service to generate bill codes for new records.
	 */
	private static final String BILL_CODE = "FKBB";

	/**
	 * Sent as billtypeId in every workflow submission built by batchDoSubmit.
	 */
	private static final String BILL_TYPE_CODE = "BT251118000000001";

	@Autowired
	private IBpmApi bpmApi;
	@Autowired
	private PayReportedBpmServiceImpl payReportedBpmService;
	/**
	 * Reference to this service's interface; only batchSaveReport uses it, for its lambdaQuery
	 * lookup.
	 */
	@Autowired
	private IPayReportedService payReportedService;



	@Override
	public List<PayReportedVO> queryRefPayData(Page<PayReportedVO> page, String sql) {

		// queryRequestPaymentReportList passes a null page here to get an unpaged result.
		return baseMapper.queryRefPayData(page, sql);
	}

	@Override
	public List<PayReportedEntity> batchSaveReport(List<RequestPaymentReportVO> vo) {
		// Maps already stored reports by payment code; if two rows share a code, the later one in
		// the list wins.
		Map<String, PayReportedEntity> existPayReportedMap = payReportedService.lambdaQuery()
				.in(PayReportedEntity::getPaymentCode, vo.stream()
						.map(RequestPaymentReportVO::getCashOutPaymentCode).collect(Collectors.toList()))
				.list().stream().collect(Collectors.toMap(PayReportedEntity::getPaymentCode, item -> item, (old, newItem) -> newItem));
		// Drops requests whose code is already stored; two requests with the same new code in one
		// input both pass.
		List<RequestPaymentReportVO> toAddList = vo.stream().filter(item -> !existPayReportedMap.containsKey(item.getCashOutPaymentCode()))
				.collect(Collectors.toList());
		// Asks for exactly as many codes as there are new requests.
		CommonResponse<List<String>> codeBatchByRuleCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE,
				InvocationInfoProxy.getTenantid(), toAddList.size());
		if(codeBatchByRuleCode.isSuccess()) {
			// Both counters start at 1 so the nth returned code goes to the nth new request; with
			// three requests and codes a, b, c the keys are 1, 2 and 3.
			AtomicInteger codeIndex = new AtomicInteger(1);
			AtomicInteger entityIndex = new AtomicInteger(1);
			Map<Integer, String> codeMap = codeBatchByRuleCode.getData().stream()
					.collect(Collectors.toMap(item -> codeIndex.getAndIncrement(), item -> item));
			List<PayReportedEntity> payReportedEntityList = toAddList.stream()
					.map(item -> {
						// If the service returns fewer codes than requested, later entities get a
						// null bill code because the map lookup finds nothing.
						String billCode = codeMap.get(entityIndex.getAndIncrement());
						PayReportedEntity payReportedEntity = ofPayReportedEntity(item);
						payReportedEntity.setBillCode(billCode);
						return payReportedEntity;
					}).collect(Collectors.toList());
			// The returned list holds the same entity objects that were passed to the batch save.
			super.saveBatch(payReportedEntityList);
			return payReportedEntityList;
		}
		// Returns null when the code service reports failure, and nothing is saved, so callers
		// must check for null.
		return null;
	}

	private static PayReportedEntity ofPayReportedEntity(RequestPaymentReportVO vo) {
		PayReportedEntity payReportedEntity = new PayReportedEntity();
		// Id strings are parsed with Long.parseLong: null stays null, and a non-numeric value
		// throws NumberFormatException and aborts the whole batch.
		payReportedEntity.setOrgId(vo.getCashOutOrgId() == null ? null : Long.parseLong(vo.getCashOutOrgId()));
		payReportedEntity.setOrgName(vo.getCashOutOrgName());
		payReportedEntity.setPaymentId(vo.getCashOutPaymentId() == null ? null : Long.parseLong(vo.getCashOutPaymentId()));
		payReportedEntity.setPaymentCode(vo.getCashOutPaymentCode());
		payReportedEntity.setProjectId(vo.getCashOutProjectId() == null ? null : Long.parseLong(vo.getCashOutProjectId()));
		payReportedEntity.setProjectCode(vo.getCashOutProjectCode());
		payReportedEntity.setProjectName(vo.getCashOutProjectName());
		payReportedEntity.setSupplierId(vo.getCashOutSupplierId() == null ? null : Long.parseLong(vo.getCashOutSupplierId()));
		payReportedEntity.setSupplierCode(vo.getCashOutSupplierCode());
		payReportedEntity.setSupplierName(vo.getCashOutSupplierName());
		payReportedEntity.setContractId(vo.getCashOutContractId() == null ? null : Long.parseLong(vo.getCashOutContractId()));
		payReportedEntity.setContractCode(vo.getCashOutContractCode());
		payReportedEntity.setContractName(vo.getCashOutContractName());
		// Amounts use the BigDecimal string constructor, which also throws NumberFormatException
		// on malformed text.
		payReportedEntity.setContractMny(vo.getCashOutContractAmount() == null ? null : new BigDecimal(vo.getCashOutContractAmount()));
		payReportedEntity.setProductName(vo.getCashOutLaborServiceName());
		payReportedEntity.setApproveTime(vo.getCashOutApproveTime());
		payReportedEntity.setApplyMny(vo.getCashOutApplyPaymentAmount() == null ? null : new BigDecimal(vo.getCashOutApplyPaymentAmount()));
		payReportedEntity.setFeeKind(vo.getCashOutFeeKind() == null ? null : Long.parseLong(vo.getCashOutFeeKind()));
		payReportedEntity.setFeeKindName(vo.getCashOutFeeKindName());
		payReportedEntity.setReportedPaymentTime(vo.getCashOutReportPaymentTime());
		payReportedEntity.setReason(vo.getCashOutUrgentReason());
		payReportedEntity.setEmployeeId(vo.getCashOutPayerId());
		payReportedEntity.setEmployeeName(vo.getCashOutPayerName());
		// Every new record starts in the reporting state, whatever the request says.
		payReportedEntity.setPaymentState(PaymentStatusEnum.REPORTING.getCode());
		payReportedEntity.setManagerRemark(vo.getManagerRemark());
		payReportedEntity.setFkfs(vo.getFkfs());
		payReportedEntity.setStrategyType(vo.getStrategyType());
		payReportedEntity.setFanBadge(vo.getFanBadge());
		payReportedEntity.setPayOrNot(vo.getPayOrNot());
		payReportedEntity.setPaymentMethod(vo.getPaymentMethod());
		return payReportedEntity;
	}

	private void batchDoSubmit(List<PayReportedEntity> payReportedEntityList, String billName) {
		// The user id is read once on the calling thread and reused for every submission.
		Long userid = InvocationInfoProxy.getUserid();

		payReportedEntityList.forEach(item -> {
			String billInstanceName = generateBillInstanceName(item, billName);
			Map<String, Object> params = new HashMap<>();
				params.put("userId", userid);
				params.put("billtypeId", BILL_TYPE_CODE);
				// The entity id is the workflow business key, so entities need ids before they are
				// submitted.
				params.put("businessKey", item.getId());
				params.put("formurl", "/ejc-finance-frontend/#/payReported");
				params.put("billOrgId", item.getOrgId());
				params.put("procInstName", billInstanceName);


			bpmApi.doSubmit(params);
		});

	}

	private String generateBillInstanceName(PayReportedEntity payReportedEntity, String billName) {
		// DateUtil.now gives "yyyy-MM-dd HH:mm:ss"; removing dashes and colons leaves eight date
		// digits, a space and six time digits.
		String now = DateUtil.now().replaceAll("-", "").replaceAll(":", "");
		return billName + "_" + payReportedEntity.getBillCode() + "_" + now;
	}

	@Override
	public List<PayReportedVO> queryRequestPaymentReportList(List<Long> paymentIds) {
		// Builds a parenthesised list: ids 5, null, 7 become "(5,7)", giving "AND A1.paymentId IN
		// (5,7)".
		StringJoiner sj = new StringJoiner(",", "(", ")");
		for (Long paymentId : paymentIds) {
			if (paymentId != null) {
				sj.add(paymentId.toString());
			}
		}
		// A length of 2 means only "()" was written, so an empty or all-null input returns an
		// empty list without querying.
		if (sj.length() == 2) {
			return new ArrayList<>();
		}
		String sql = "AND A1.paymentId IN " + sj;
		return baseMapper.queryRefPayData(null, sql);
	}

	@Override
	public List<PayContractBPMVO> queryApproveIdList(List<Long> ids, String bpmUserName) {

		return baseMapper.queryApproveIdList(ids, bpmUserName);
	}


}
