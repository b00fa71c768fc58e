/*
 * After a detail record's final approval, marks that detail as reported with the current time. It
 * then recomputes the completion value of the parent record that the detail's issuedId points to.
 * afterApprovalProcessor is the only hook with an effect; the other eight return success at once.
 * Every path returns success, including a missing detail or a missing parent, so approval is never
 * refused here.
 */
package com.lorlalio.business.quality.dao.impl.bpm;

import com.lorlalio.business.quality.dao.ExpFeedbackIssuedDao;
import com.lorlalio.business.quality.dao.ExpFeedbackIssuedDetailDao;
import com.lorlalio.business.quality.entity.ExperienceFeedbackIssuedDetailEntity;
import com.lorlalio.business.quality.entity.ExperienceFeedbackIssuedEntity;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.sql.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name experienceFeedbackIssuedDetail.
 */
@Service("experienceFeedbackIssuedDetail")
public class ExpFeedbackIssuedDetailBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private ExpFeedbackIssuedDao issuedDao;

    @Autowired
    private ExpFeedbackIssuedDetailDao issuedDetailDao;

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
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

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("------------经验反馈终审后回调------------>");
        ExperienceFeedbackIssuedDetailEntity issuedDetail = issuedDetailDao.getById(billId);
        // A missing detail is logged and treated as success, so nothing is written for an unknown
        // billId.
        if (Objects.isNull(issuedDetail)) {
            logger.info("------------未查询到记录------------>");
            return CommonResponse.success();
        }
        // The state must be set before the sibling filter below, because that filter compares
        // against issuedDetail.getState(). Set later, the filter would compare against the old
        // state.
        issuedDetail.setState("已上报");
        // The upload time comes from the system clock and is stored as a java.sql.Date.
        issuedDetail.setUploadTime(new Date(System.currentTimeMillis()));
        // The detail is saved before the parent is checked, so it stays "已上报" even when the parent
        // lookup fails.
        issuedDetailDao.updateById(issuedDetail);
        Long issuedId = issuedDetail.getIssuedId();
        ExperienceFeedbackIssuedEntity issued = issuedDao.getById(issuedId);
        // When there is no issuedId or no parent, the completion value is left as it was.
        if (Objects.isNull(issued) || Objects.isNull(issuedId)) {
            return CommonResponse.success();
        }
        // 查询同一下发单下的其他明细
        List<ExperienceFeedbackIssuedDetailEntity> list = issuedDetailDao.lambdaQuery()
                .eq(ExperienceFeedbackIssuedDetailEntity::getIssuedId, issuedId)
                .ne(BaseEntity::getId, billId)
                .list();
        // Keeps the other details whose state differs from "已上报". For example, if a parent has
        // details 5, 6 and 7, approving 5 while 6 is "已上报" and 7 is in another state leaves [7].
        List<ExperienceFeedbackIssuedDetailEntity> collect = list.stream()
                .filter(e -> !e.getState().equals(issuedDetail.getState())).collect(Collectors.toList());
        // An empty list, including a parent whose only detail is this one, gives "已完成". In the
        // example, [7] gives "部分完成".
        if (collect.isEmpty())
            issued.setCompletion("已完成");
        else
            issued.setCompletion("部分完成");
        issuedDao.updateById(issued);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
