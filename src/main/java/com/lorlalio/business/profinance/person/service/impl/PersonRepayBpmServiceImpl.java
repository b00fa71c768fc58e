/*
 * Workflow callbacks for a personal repayment bill, registered as the Spring bean "personRepay".
 * After submission the bill gets the commit time and current user. After final approval each
 * detail row's current repayment is added to the loan it references, the remaining loan amount is
 * recomputed, and those loans get ref_status "未引用". Abstaining and withdrawal first require the
 * bill to be the repaying person's newest by effective date and not quoted downstream; abstaining
 * then reverses the loan amounts and sets ref_status back to "引用", while withdrawal changes no
 * loans.
 */
package com.lorlalio.business.profinance.person.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.profinance.person.bean.PersonLoanEntity;
import com.lorlalio.business.profinance.person.bean.PersonRepayDetailEntity;
import com.lorlalio.business.profinance.person.bean.PersonRepayEntity;
import com.lorlalio.business.profinance.person.service.IPersonLoanService;
import com.lorlalio.business.profinance.person.service.IPersonRepayService;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("personRepay")
public class PersonRepayBpmServiceImpl implements ICommonBusinessService {

	private final Logger logger = LoggerFactory.getLogger(this.getClass());

	private final IOrgApi iOrgApi;

	private final SessionManager sessionManager;

	/**
	 * Loads, queries and saves the repayment bills themselves; the loan ledger is changed through
	 * personLoanService.
	 */
	private final IPersonRepayService service;

	private final IBillTypeApi billTypeApi;

	private final IPersonLoanService personLoanService;

	public PersonRepayBpmServiceImpl(IOrgApi iOrgApi, SessionManager sessionManager, IPersonRepayService service,
									 IBillTypeApi billTypeApi, IPersonLoanService personLoanService) {
		this.iOrgApi = iOrgApi;
		this.sessionManager = sessionManager;
		this.service = service;
		this.billTypeApi = billTypeApi;
		this.personLoanService = personLoanService;
	}

	@Override
	public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
		// No pre-submit check is done, so submission is never blocked here.
		return CommonResponse.success("个人还款， 提交前回调成功");

	}

	@Override
	public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
		// The commit date and committer come from the session user of the request that runs this
		// callback.
		PersonRepayEntity entity = service.selectById(billId);
		UserContext userContext = sessionManager.getUserContext();
		entity.setCommitDate(new Date());
		entity.setCommitUserCode(userContext.getUserCode());
		entity.setCommitUserName(userContext.getUserName());
		service.saveOrUpdate(entity, false);
		return CommonResponse.success("个人还款 审批回调处理成功");
	}

	@Override
	public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
		// Withdrawal happens before final approval, so no repayment has been applied to the loans yet.
		return bpmBackCheck(billId, state, billTypeCode, false);
	}

	@Override
	public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {

		PersonRepayEntity entity = service.selectById(billId);
		if (entity != null) {
			entity.setEffectiveDate(new Date());
		}

		// The commit fields are stamped again only when the incoming state code equals the
		// committed state code.
		if (state.equals(BillStateEnum.COMMITED_STATE.getBillStateCode())) {
			UserContext userContext = sessionManager.getUserContext();
			entity.setCommitDate(new Date());
			entity.setCommitUserCode(userContext.getUserCode());
			entity.setCommitUserName(userContext.getUserName());
		}
		// The stored state name is the enum description for the incoming state code.
		entity.setBillStateName(BillStateEnum.getEnumByStateCode(state).getDescription());
		entity.setEffectiveDate(new Date());
		service.saveOrUpdate(entity, false);


		//修改台账

		List<PersonRepayDetailEntity> detailList = entity.getDetailList();

		if (CollectionUtils.isNotEmpty(detailList)) {

			// Rows are keyed by source loan id, so each row must reference a different loan; a
			// repeated id makes toMap throw IllegalStateException before any loan is changed.
			Map<Long, PersonRepayDetailEntity> collect = detailList.stream().collect(Collectors.toMap(PersonRepayDetailEntity::getSourceLoanId, Function.identity()));
			Set<Long> personLoanIds = collect.keySet();
			// Loans are looked up by the keyed ids, so every returned loan has a matching row; an
			// id with no loan is skipped.
			Collection<PersonLoanEntity> personLoanEntities = personLoanService.listByIds(personLoanIds);
			for (PersonLoanEntity person : personLoanEntities) {

				PersonRepayDetailEntity personRepayDetailEntity = collect.get(person.getId());

				// Worked example: loan 1000.00, already repaid 300.00, this row repays 200.005;
				// repaid becomes 500.005, rounded HALF_UP to 500.01, and the remaining amount
				// becomes 1000.00 - 500.01 = 499.99.
				person.setRepaidLoanMny(person.getRepaidLoanMny().add(personRepayDetailEntity.getCurRepayMny()).setScale(2, RoundingMode.HALF_UP));
				person.setLeftLoanMny(person.getLoanMny().subtract(person.getRepaidLoanMny()).setScale(2, RoundingMode.HALF_UP));

			}
			personLoanService.saveOrUpdateBatch(new ArrayList<>(personLoanEntities), 10, false);

			List<Long> sourceLoanIds = detailList.stream().map(PersonRepayDetailEntity::getSourceLoanId).collect(Collectors.toList());

			// The status update takes the full id list from the rows, including any id whose loan
			// was not found.
			personLoanService.updateColumnValue(sourceLoanIds, "ref_status", "未引用");

		}
		logger.info("终审审核完回调--end");
		return CommonResponse.success("个人还款 终审回调成功");

	}

	@Override
	public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {

		// Abstaining uses the overload that also reverses the loan amounts.
		return bpmBackCheck(billId, state, billTypeCode);

	}

	private CommonResponse<String> bpmBackCheck(Long billId, Integer state, String billTypeCode) {
		return bpmBackCheck(billId, state, billTypeCode, true);
	}

	private CommonResponse<String> bpmBackCheck(Long billId, Integer state, String billTypeCode, boolean writeBack) {
		//数据校验
		PersonRepayEntity entity = service.selectById(billId);

		//历史单据不允许弃审 检验
		QueryParam queryParam = new QueryParam();
		// Every repayment bill of the same person is fetched, newest effective date first, because
		// the effective date is set at final approval.
		queryParam.getParams().put("repayPersonId", new Parameter("eq", entity.getRepayPersonId()));

		LinkedHashMap<String, String> orderMap = new LinkedHashMap<>();
		orderMap.put("effective_date", "desc");
		queryParam.setOrderMap(orderMap);

		List<PersonRepayEntity> personRepayEntities = service.queryList(queryParam);
		// Only the first result may be rolled back; with bills A and then B approved for one
		// person, B sorts first and abstaining A returns this error.
		if (!personRepayEntities.get(0).getId().equals(entity.getId())) {
			return CommonResponse.error("当前单据不是最新单据，不能撤回或弃审！");
		}

		//是否被引用
		CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
		logger.info("平台返回查询被引用情况" + res.isSuccess() + "----" + res.getMsg());
		// Any non-success reply from the quote check counts as quoted, and the method returns
		// before touching any loan.
		if (!res.isSuccess()) {
			return CommonResponse.error("当前单据已被下游业务引用，不能弃审！");
		}

		//恢复引用记录的状态
		if (writeBack) {
			// The write-back runs only after both checks pass, so a rejected rollback leaves the
			// loans unchanged.
			this.writeBackProjectLoan(entity);
		}

		return CommonResponse.success("弃审/撤回前校验回调成功！");
	}

	//回写引用记录回填引用后的数据
	private void writeBackProjectLoan(PersonRepayEntity entity) {
		List<PersonRepayDetailEntity> detailList = entity.getDetailList();
		if (CollectionUtils.isNotEmpty(detailList)) {
			// The same source-loan-id keying as at approval applies here, including the exception
			// on a repeated id.
			Map<Long, PersonRepayDetailEntity> repayDetailEntityMap = detailList.stream().collect(Collectors.toMap(PersonRepayDetailEntity::getSourceLoanId, Function.identity()));

			Set<Long> projectLoanIds = repayDetailEntityMap.keySet();

			Collection<PersonLoanEntity> personLoanEntities = personLoanService.listByIds(projectLoanIds);

			for (PersonLoanEntity person : personLoanEntities) {
				PersonRepayDetailEntity repayDetail = repayDetailEntityMap.get(person.getId());
				logger.info("修改还 子表实体——————:{}", JSONObject.toJSONString(repayDetail));
				logger.info("修改前实体——————:{}", JSONObject.toJSONString(person));
				// Subtracting the row's current repayment undoes the approval step; for example
				// repaid 500.00 minus 200.00 gives 300.00, and the remaining amount on a 1000.00
				// loan goes back to 700.00.
				person.setRepaidLoanMny(person.getRepaidLoanMny().subtract(repayDetail.getCurRepayMny()).setScale(2, RoundingMode.HALF_UP));
				logger.info("修改后实体——————:{}", JSONObject.toJSONString(person));
				person.setLeftLoanMny(person.getLoanMny().subtract(person.getRepaidLoanMny()).setScale(2, RoundingMode.HALF_UP));
			}
			personLoanService.saveOrUpdateBatch(new ArrayList<>(personLoanEntities), 10, false);

			List<Long> sourceLoanIds = detailList.stream().map(PersonRepayDetailEntity::getSourceLoanId).collect(Collectors.toList());

			// The loans return to the "引用" status, reversing the "未引用" set at final approval.
			personLoanService.updateColumnValue(sourceLoanIds, "ref_status", "引用");
		}
	}
}
