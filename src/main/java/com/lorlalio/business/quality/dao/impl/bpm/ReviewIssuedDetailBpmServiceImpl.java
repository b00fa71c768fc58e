/*
 * Reacts to final approval of a review issuance detail by marking that detail as reported and
 * recomputing the completion status of the issuance it belongs to. Only afterApprovalProcessor has
 * logic. It writes the detail through issuedDetailDao first, then reads the parent through
 * issuedDao, lists the sibling details and writes the parent's completion. The other eight hooks
 * return CommonResponse.success() without touching any data.
 */
package com.lorlalio.business.quality.dao.impl.bpm;

import com.lorlalio.business.quality.dao.ReviewIssuedDao;
import com.lorlalio.business.quality.dao.ReviewIssuedDetailDao;
import com.lorlalio.business.quality.entity.ReviewIssuedDetailEntity;
import com.lorlalio.business.quality.entity.ReviewIssuedEntity;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 管理评审下发明细BPM
 */
@Service("reviewIssuedDetail")
public class ReviewIssuedDetailBpmServiceImpl implements ICommonBusinessService {

    /**
     * Reads and updates the parent issuance record whose completion is recomputed after each
     * detail approval.
     */
    @Autowired
    private ReviewIssuedDao issuedDao;
    /**
     * Loads the approved detail by billId and lists the other details that share its issued id.
     */
    @Autowired
    private ReviewIssuedDetailDao issuedDetailDao;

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
        logger.info("------------管理评审终审后回调------------>");
        // billId is used as the detail's primary key. A missing row is logged and still answered
        // with success, so approval goes on.
        ReviewIssuedDetailEntity reviewIssuedDetail = issuedDetailDao.getById(billId);
        if (Objects.isNull(reviewIssuedDetail)){
            logger.info("------------未查询到审核记录------------>");
            return CommonResponse.success();
        }
        // The detail's update is issued before the parent is looked up, and the early return below
        // does not undo it.
        reviewIssuedDetail.setState("已上报");
        issuedDetailDao.updateById(reviewIssuedDetail);
        Long issuedId = reviewIssuedDetail.getIssuedId();
        ReviewIssuedEntity issued = issuedDao.getById(issuedId);
        // A detail with no issued id, or whose issuance row is not found, ends here with success
        // and no completion change.
        if(Objects.isNull(issued) || Objects.isNull(issuedId)){
            return CommonResponse.success();
        }
        // 其余明细均已上报则下发单已完成，否则部分完成
        List<ReviewIssuedDetailEntity> list = issuedDetailDao.lambdaQuery().eq(ReviewIssuedDetailEntity::getIssuedId, issuedId).ne(BaseEntity::getId, billId).list();
        // Only the exact string "未上报" counts as pending. A sibling whose state is null or any
        // other value is treated as done.
        List<ReviewIssuedDetailEntity> collect = list.stream().filter(e -> "未上报".equals(e.getState())).collect(Collectors.toList());
        if(collect.isEmpty()){
            issued.setCompletion("已完成");
        }else{
            issued.setCompletion("部分完成");
        }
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
