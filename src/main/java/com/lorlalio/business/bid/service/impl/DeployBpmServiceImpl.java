package com.lorlalio.business.bid.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.bid.bean.DeployEntity;
import com.lorlalio.business.bid.bean.InfoTrackEntity;
import com.lorlalio.business.bid.bean.RecordEntity;
import com.lorlalio.business.bid.consts.BidCommonConsts;
import com.lorlalio.business.bid.consts.BidStageEnum;
import com.lorlalio.business.bid.service.IDeployService;
import com.lorlalio.business.bid.service.IEnrollService;
import com.lorlalio.business.bid.service.IRecordService;
import com.lorlalio.business.bid.vo.DeployVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The bean name "deploy" identifies this handler; the change bill uses the separate "deployChange"
 * handler.
 */
@Service("deploy")
public class DeployBpmServiceImpl implements ICommonBusinessService {
    @Autowired
    private IDeployService service;

    @Autowired
    private IEnrollService enrollService;

    @Autowired
    private IRecordService recordService;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private InfoTrackServiceImpl infoTrackService;


    /**
     * <p>
     * 提交前处理
     * </p>
     *
     * @param billId   :单据ID
     * @param state    :当前单据状态
     * @param billType :表单类型
     * @return com.lorlalio.framework.core.response.CommonResponse<java.lang.String>
     * @Method beforeSubmitProcessor
     */
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billType) {
        return CommonResponse.success();
    }

    /**
     * <p>
     * 提交后处理
     * </p>
     *
     * @param billId   :单据ID
     * @param state    :当前单据状态
     * @param billType :表单类型
     * @return com.lorlalio.framework.core.response.CommonResponse<java.lang.String>
     * @Method afterSubmitProcessor
     */
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billType) {
        logger.info("投标部署数据提交回调,billId:" + billId);
        return CommonResponse.success();
    }

    /**
     * <p>
     * bpm回退前处理
     * </p>
     *
     * @param billId   :单据ID
     * @param state    :当前单据状态
     * @param billType :表单类型
     * @return com.lorlalio.framework.core.response.CommonResponse<java.lang.String>
     * @Method beforeHasBpmBack
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billType) {
        return CommonResponse.success();
    }

    /**
     * <p>
     * bpm回退后处理
     * </p>
     *
     * @param billId   :单据ID
     * @param state    :当前单据状态
     * @param billType :表单类型
     * @return com.lorlalio.framework.core.response.CommonResponse<java.lang.String>
     * @Method afterHasBpmBack
     */
    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billType) {
        return CommonResponse.success();
    }

    /**
     * <p>
     * 审批中回调前处理
     * </p>
     *
     * @param billId   :单据ID
     * @param state    :当前单据状态
     * @param billType :表单类型
     * @param sign     :审批标识
     * @return com.lorlalio.framework.core.response.CommonResponse<java.lang.String>
     * @Method beforeInApprovalBack
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billType, String sign) {
        return CommonResponse.success();
    }

    /**
     * <p>
     * 审批中回调后处理
     * </p>
     *
     * @param billId   :单据ID
     * @param state    :当前单据状态
     * @param billType :表单类型
     * @param taskId   :当前审批任务ID
     * @param isEnd    :是否结束
     * @param sign     :审批标识
     * @param other    :其他参数
     * @return com.lorlalio.framework.core.response.CommonResponse<java.lang.String>
     * @Method afterInApprovalBack
     */
    @Override
    public CommonResponse<String> afterInApprovalBack(Long billId, Integer state, String billType, String taskId,
                                                      Boolean isEnd, String sign, Map<String, Object> other) {
        return CommonResponse.success();
    }

    /**
     * <p>
     * 审批结束处理前处理
     * </p>
     *
     * @param billId   :单据ID
     * @param state    :当前单据状态
     * @param billType :表单类型
     * @return com.lorlalio.framework.core.response.CommonResponse<java.lang.String>
     * @Method beforeApprovalProcessor
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billType) {
        return CommonResponse.success();
    }

    /**
     * <p>
     * 审批结束处理后
     * </p>
     *
     * @param billId   :单据ID
     * @param state    :当前单据状态
     * @param billType :表单类型
     * @return com.lorlalio.framework.core.response.CommonResponse<java.lang.String>
     * @Method afterApprovalProcessor
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billType) {
        // Assumes the bill exists. The stage record is saved before the info track flag is set.
        DeployEntity entity = service.getById(billId);

        // Records that the project has reached the bid deploy stage, keyed by this bill and its
        // project code.
        recordService.saveRecord(BidStageEnum.TOU_BIAO_BU_SHU, billId, entity.getProjectCode());


        Long projectId = entity.getProjectId();


        // The info track is matched on its own id, so the deploy's projectId holds the info track
        // id.
        LambdaQueryWrapper<InfoTrackEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(BaseEntity::getId, projectId);

        InfoTrackEntity infoTrack = infoTrackService.getOne(wrapper);
        logger.info("infoTrack:对象值{}", infoTrack);

        // With no matching info track, approval still succeeds and only the deploy flag is
        // skipped.
        if (infoTrack != null) {
            infoTrack.setIsDeploy(BidCommonConsts.YES);
            infoTrackService.saveOrUpdate(infoTrack);
        }
        return CommonResponse.success();
    }

    /**
     * <p>
     * 弃审前处理
     * </p>
     *
     * @param billId   :单据ID
     * @param billType :表单类型
     * @param state    :当前单据状态
     * @return com.lorlalio.framework.core.response.CommonResponse<java.lang.String>
     * @Method beforeAbstainingProcessor
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billType) {
        DeployEntity masterPlanEntity = service.selectById(billId);
        if (masterPlanEntity != null) {
            // A deploy that is under change or already changed cannot be withdrawn; the error
            // response stops the withdrawal.
            if (masterPlanEntity.getChangeState() == DeployVO.PLAN_CHANGE_STATE_CHANGING) {
                return CommonResponse.error("变更中单据无法撤回");
            }
            if (masterPlanEntity.getChangeState() == DeployVO.PLAN_CHANGE_STATE_CHANGED) {
                return CommonResponse.error("已变更单据无法撤回");
            }
        }
        LambdaQueryWrapper<RecordEntity> updateWrapper = new LambdaQueryWrapper<>();
        updateWrapper.eq(RecordEntity::getBillId, billId);
        recordService.remove(updateWrapper);
        DeployEntity entity = service.getById(billId);
        Long projectId = entity.getProjectId();

        // Clears the deploy flag that afterApprovalProcessor set on the info track.
        LambdaQueryWrapper<InfoTrackEntity> wrapper = new LambdaQueryWrapper<InfoTrackEntity>().eq(BaseEntity::getId, projectId);
        InfoTrackEntity infoTrack = infoTrackService.getOne(wrapper);
        logger.info("infoTrack:对象值{}", infoTrack);

        if (infoTrack != null) {
            infoTrack.setIsDeploy(BidCommonConsts.NO);
            infoTrackService.saveOrUpdate(infoTrack);
        }

        return CommonResponse.success();
    }

    /**
     * <p>
     * 弃审后处理
     * </p>
     *
     * @param billId   :单据ID
     * @param billType :表单类型
     * @param state    :当前单据状态
     * @return com.lorlalio.framework.core.response.CommonResponse<java.lang.String>
     * @Method afterAbstainingProcessor
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billType) {
        return CommonResponse.success();
    }
}
