/*
 * Handles workflow callbacks for the answer bill under the bean name "answer". When the bill is
 * approved, it copies the answer and its detail lines into a new reply record and carries each
 * detail's attachments across. A withdrawal is refused once that reply has reached status 2. After
 * a withdrawal, the reply and its detail rows are deleted again. Both abstaining hooks find the
 * reply through the answer id stamped on it at approval time.
 */
package com.lorlalio.business.procurement.plan.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.procurement.plan.bean.AnswerDetailEntity;
import com.lorlalio.business.procurement.plan.bean.AnswerEntity;
import com.lorlalio.business.procurement.plan.bean.ReplyDetailEntity;
import com.lorlalio.business.procurement.plan.bean.ReplyEntity;
import com.lorlalio.business.procurement.plan.service.IAnswerService;
import com.lorlalio.business.procurement.plan.service.IReplyDetailService;
import com.lorlalio.business.procurement.plan.service.IReplyService;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @ClassName: 招标立项-答疑会流程服务层类
 */
@Service("answer")
public class AnswerBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IAnswerService answerService;
    @Autowired
    private IReplyService replyService;
    @Autowired
    private IReplyDetailService replyDetailService;
    @Autowired
    private IAttachmentApi attachmentApi;
    private static final String HW_BILL_CODE = "BT202512000002";//会外会议标准附件表单id

    private static final String REPLY_HW_BILL_CODE = "BT202512000010";//回复 会外会议标准附件表单id

    /**
     * Each hook up to beforeApprovalProcessor returns success without reading or changing
     * anything.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer state, String billTypeCode) {
        //审批通过后自动生成一份同样的答疑回复信息
        AnswerEntity answerEntity = answerService.selectById(id);
        // The mapping copies matching properties, the answer's id among them, so the id is
        // replaced on the next line before saving.
        ReplyEntity replyEntity = BeanMapper.map(answerEntity, ReplyEntity.class);
        replyEntity.setId(IdWorker.getId());
        replyEntity.setBillState(0);
        // A new reply starts at replyStatus 1, which beforeAbstainingProcessor lets through; only
        // 2 blocks a withdrawal.
        replyEntity.setReplyStatus(1);
        // This back-reference is the key that both abstaining hooks use to find and delete the
        // reply.
        replyEntity.setSourceAnswerId(id);
        //保存答疑回复数据
        replyService.save(replyEntity);
        List<AnswerDetailEntity> answerDetailList = answerEntity.getAnswerDetailList();
        List<ReplyDetailEntity> replyDetailEntities = BeanMapper.mapList(answerDetailList, ReplyDetailEntity.class);
        for (ReplyDetailEntity replyDetailEntity : replyDetailEntities) {
            //记录答疑明细表id 方便后续显示附件
            replyDetailEntity.setSourceDetailId(replyDetailEntity.getId());
            replyDetailEntity.setId(IdWorker.getId());
            // midId ties the detail to the reply just saved, while sourceId keeps the answer id
            // that afterAbstainingProcessor deletes by.
            replyDetailEntity.setMidId(replyEntity.getId());
            replyDetailEntity.setSourceId(answerEntity.getId());
            // Files attached to the answer detail under the answerYwFile field are copied onto the
            // new reply detail under replyYwFile. The copy is made between the two form codes held
            // in the constants above.
            CommonResponse<String> responseCopy = attachmentApi.copyFilesFromSourceBillToTargetBill(
                    replyDetailEntity.getSourceDetailId().toString(), HW_BILL_CODE, "answerYwFile"
                    , replyDetailEntity.getId().toString(), REPLY_HW_BILL_CODE, "replyYwFile");
            if (!responseCopy.isSuccess()) {
                // A failed copy throws before saveBatch, so no reply details are saved for that
                // run.
                throw new BusinessException("招标立项向招标文件附件复制失败:" + responseCopy.getMsg());
            }
        }
        //保存回复会议清单明细数据
        replyDetailService.saveBatch(replyDetailEntities);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer state, String billTypeCode) {
        LambdaQueryWrapper<ReplyEntity> lambdaReply = Wrappers.lambdaQuery();
        lambdaReply.eq(ReplyEntity::getSourceAnswerId, id);
        // Exactly one reply is expected per answer, the one created in afterApprovalProcessor.
        ReplyEntity replyEntity = replyService.getOne(lambdaReply);
        // The Integer status is unboxed for this comparison; status 2 returns an error response
        // that stops the withdrawal.
        if (replyEntity.getReplyStatus() == 2) {
            return CommonResponse.error("下游已回复,不能撤回!");
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer state, String billTypeCode) {
        //删除答疑回复数据
        LambdaQueryWrapper<ReplyEntity> lambdaReply = Wrappers.lambdaQuery();
        lambdaReply.eq(ReplyEntity::getSourceAnswerId, id);
        // The reply is removed by its sourceAnswerId and the details by their sourceId, since both
        // were set to the answer id at approval.
        replyService.remove(lambdaReply);
        LambdaQueryWrapper<ReplyDetailEntity> lambdaReplyDetail = Wrappers.lambdaQuery();
        lambdaReplyDetail.eq(ReplyDetailEntity::getSourceId, id);
        replyDetailService.remove(lambdaReplyDetail);

        return CommonResponse.success();
    }
}
