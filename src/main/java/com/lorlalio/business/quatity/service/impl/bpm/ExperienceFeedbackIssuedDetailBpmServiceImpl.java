/*
 * Keeps an issued (parent) bill's completion text in step with its detail bills; of all the hooks,
 * only afterSubmitProcessor does work. After a detail bill is submitted, it loads that detail and
 * then the parent through issuedId. It collects the sibling details whose billStatus differs from
 * the passed state and writes 已完成 to the parent when there are none, 部分完成 otherwise. The other
 * hooks return success without touching data.
 */
package com.lorlalio.business.quatity.service.impl.bpm;

import com.lorlalio.business.quatity.dao.ExperienceFeedbackIssuedDao;
import com.lorlalio.business.quatity.dao.ExperienceFeedbackIssuedDetailDao;
import com.lorlalio.business.quatity.entity.ExperienceFeedbackIssuedDetailEntity;
import com.lorlalio.business.quatity.entity.ExperienceFeedbackIssuedEntity;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("experienceFeedbackIssuedDetail")
public class ExperienceFeedbackIssuedDetailBpmServiceImpl implements ICommonBusinessService {
	private static final Logger log = LoggerFactory.getLogger(ExperienceFeedbackIssuedDetailBpmServiceImpl.class);
	@Qualifier("com.lorlalio.foundation.support.api.IBillTypeApi")
	private final IBillTypeApi billTypeApi;
	private final ExperienceFeedbackIssuedDao issuedDao;
	private final ExperienceFeedbackIssuedDetailDao issuedDetailDao;

	@Override
	public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
		log.info("------------被下达单位上报后后回调------------>");
		// getById yields null for a missing id, so the getIssuedId call on the next line would
		// then throw NullPointerException.
		ExperienceFeedbackIssuedDetailEntity issuedDetail = issuedDetailDao.getById(billId);

		Long issuedId = issuedDetail.getIssuedId();
		ExperienceFeedbackIssuedEntity issued = issuedDao.getById(issuedId);

		// Loads only the details with the same issuedId and leaves out this bill itself, so only
		// the other details decide the outcome.
		List<ExperienceFeedbackIssuedDetailEntity> list = issuedDetailDao.lambdaQuery()
				.eq(ExperienceFeedbackIssuedDetailEntity::getIssuedId, issuedId)
				.ne(BaseEntity::getId, billId)
				.list();
		// 除开当前保存的单据，获取该下达单内其他单据未上报的数量；未上报的数量为0的情况，说明该下达单上报单位已全部上报
		List<ExperienceFeedbackIssuedDetailEntity> collect = list.stream()
				.filter(e -> !e.getBillStatus().equals(state))
				.collect(Collectors.toList());
		// Example: details A (this bill), B and C, where state is the submitted status. If B and C
		// both carry that status, collect is empty and completion becomes 已完成; if C does not, it
		// becomes 部分完成. A parent with no siblings is marked 已完成.
		if (collect.isEmpty()) {
			issued.setCompletion("已完成");
		} else {
			issued.setCompletion("部分完成");
		}
		// Persists the changed completion on the parent row by id. The method then returns success
		// whatever the update result is.
		issuedDao.updateById(issued);
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
		return CommonResponse.success();
	}

	/**
	 * 审批前处理方法
	 */
	@Override
	public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	/**
	 * @Description 管理信息系统详情里 审批后业务处理方法（可以实现数据处理逻辑）
	 */
	@Override
	public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}


	/**
	 * @Description 管理信息系统详情里 弃审前业务处理方法（可以实现数据处理逻辑）
	 */
	@Override
	public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	/**
	 * @Description 管理信息系统详情里 弃审后业务处理方法（可以实现数据处理逻辑）
	 */
	@Override
	public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}


	/**
	 * Spring injects all three dependencies through this single constructor.
	 */
	public ExperienceFeedbackIssuedDetailBpmServiceImpl(IBillTypeApi billTypeApi, ExperienceFeedbackIssuedDao issuedDao, ExperienceFeedbackIssuedDetailDao issuedDetailDao) {
		this.billTypeApi = billTypeApi;
		this.issuedDao = issuedDao;
		this.issuedDetailDao = issuedDetailDao;
	}

}
