/*
 * Reacts to approval-flow events for a drawing application bill by moving its flow state. The
 * state is a code and name pair from TzFlowStateEnum, set on the undeleted (dr = 0) header row
 * whose id is billId. Submit sets THREE, a task whose node type is pass_a sets FOUR, final
 * approval sets FIVE, and withdrawal or abstention resets it to ZERO. Every before-callback only
 * returns success. Final approval also reads the bill's quantity and, for each drawing group
 * holding a catalogue drawing not flagged as paper, adds that quantity to the group's stored count
 * and copies the new total into the group's distribution rows.
 */
package com.lorlalio.business.dc.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.basem.service.impl.ActRuTaskService;
import com.lorlalio.business.prosub.util.ToolUtil;
import com.lorlalio.business.dc.bean.DcDrawdistributeInfoEntity;
import com.lorlalio.business.dc.bean.DcDrawingApplyForDrwgrpDrawEntity;
import com.lorlalio.business.dc.bean.DcDrawingApplyForDrwgrpEntity;
import com.lorlalio.business.dc.bean.DcDrawingApplyForEntity;
import com.lorlalio.business.dc.bean.DcDrwgrpInfoEntity;
import com.lorlalio.business.dc.enumUtils.DrawTypeEnum;
import com.lorlalio.business.dc.enumUtils.PaperFlagEnum;
import com.lorlalio.business.dc.enumUtils.TzFlowStateEnum;
import com.lorlalio.business.dc.mapper.DcDrawingApplyForDrwgrpDrawMapper;
import com.lorlalio.business.dc.mapper.DcDrawingApplyForDrwgrpMapper;
import com.lorlalio.business.dc.service.IDcDrawdistributeInfoService;
import com.lorlalio.business.dc.service.IDcDrawingApplyForService;
import com.lorlalio.business.dc.service.IDcDrwgrpInfoService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.refer.util.ReferObjectUtil;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Each callback returns CommonResponse.success() when it completes, so none of them reports a
 * failure through its return value.
 */
@Service("dcDrawingApplyFor")
public class DcDrawingApplyForBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IDcDrawingApplyForService service;
    /**
     * Used only to read the current task's node type for the bill in afterInApprovalBack.
     */
    @Autowired
    private ActRuTaskService actRuTaskService;
    /**
     * Reads the drawing-group rows whose pid is the bill id.
     */
    @Autowired
    private DcDrawingApplyForDrwgrpMapper dcDrawingApplyForDrwgrpMapper;
    /**
     * Reads the drawing rows whose pid is a drawing-group row id, so drawings hang under groups
     * and groups hang under the bill.
     */
    @Autowired
    private DcDrawingApplyForDrwgrpDrawMapper dcDrawingApplyForDrwgrpDrawMapper;
    /**
     * Holds the per-group count that final approval increases.
     */
    @Autowired
    private IDcDrwgrpInfoService dcDrwgrpInfoService;
    /**
     * Distribution rows are matched by group id and receive the same count as the group.
     */
    @Autowired
    private IDcDrawdistributeInfoService dcDrawdistributeInfoService;

    /**
     * 提交之前回调
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 提交完回调
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        if(logger.isInfoEnabled()){
            logger.info("图纸申请-提交完回调，[billId:{},state:{},billTypeCode:{}]", billId, state, billTypeCode);
        }
        //提交完成 变为  三级审核中
        service.update(new UpdateWrapper<DcDrawingApplyForEntity>().lambda()
                .set(DcDrawingApplyForEntity::getFlowState, TzFlowStateEnum.THREE.getCode())
                .set(DcDrawingApplyForEntity::getFlowStateName, TzFlowStateEnum.THREE.getName())
                .eq(BaseEntity::getDr, 0)
                .eq(BaseEntity::getId, billId)
        );
        return CommonResponse.success();
    }

    /**
     * 有审批流的撤回前回调
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 有审批流的撤回完回调
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        // Withdrawal returns the bill to ZERO, so a later submit moves it to THREE again through
        // afterSubmitProcessor.
        if(logger.isInfoEnabled()){
            logger.info("图纸申请-有审批流的撤回后回调，[billId:{},state:{},billTypeCode:{}]", billId, state, billTypeCode);
        }
        //撤回后 变为  新建
        service.update(new UpdateWrapper<DcDrawingApplyForEntity>().lambda()
                .set(DcDrawingApplyForEntity::getFlowState, TzFlowStateEnum.ZERO.getCode())
                .set(DcDrawingApplyForEntity::getFlowStateName, TzFlowStateEnum.ZERO.getName())
                .eq(BaseEntity::getDr, 0)
                .eq(BaseEntity::getId, billId)
        );
        return CommonResponse.success();
    }

    /**
     * 审批节点-审批中时的节点审批前回调
     * @param billId
     * @param state
     * @param billTypeCode
     * @param sign
     * @return
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    /**
     * 审批节点-审批中时的节点审批后回调
     * @param billId
     * @param state
     * @param billTypeCode
     * @param taskId
     * @param isEnd
     * @param sign
     * @param other
     * @return
     */
    @Override
    public CommonResponse<String> afterInApprovalBack(Long billId, Integer state, String billTypeCode, String taskId, Boolean isEnd, String sign, Map<String, Object> other) {
        if(logger.isInfoEnabled()){
            logger.info("图纸申请-审批节点审批中时节点审批后回调，[billId:{},state:{},billTypeCode:{},taskId:{},isEnd:{},sign:{},other:{}]", billId, state, billTypeCode, taskId, isEnd, sign, other);
        }
        //节点类型为 pass_a 时 变为 四级审核中
        String nodeType = actRuTaskService.getNodeType(String.valueOf(billId));
        // Only the pass_a node advances the state; any other node type, including null, leaves the
        // bill where it was. isEnd, sign and other are only logged.
        if("pass_a".equals(nodeType)){
            service.update(new UpdateWrapper<DcDrawingApplyForEntity>().lambda()
                    .set(DcDrawingApplyForEntity::getFlowState, TzFlowStateEnum.FOUR.getCode())
                    .set(DcDrawingApplyForEntity::getFlowStateName, TzFlowStateEnum.FOUR.getName())
                    .eq(BaseEntity::getDr, 0)
                    .eq(BaseEntity::getId, billId)
            );
        }
        return CommonResponse.success();
    }

    /**
     * 终审审核完-审批前回调
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 终审审核完-审批后回调
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        if(logger.isInfoEnabled()){
            logger.info("图纸申请-终审审核完回调，[billId:{},state:{},billTypeCode:{}]", billId, state, billTypeCode);
        }
        //终审结束 变为 流程结束
        service.update(new UpdateWrapper<DcDrawingApplyForEntity>().lambda()
                .set(DcDrawingApplyForEntity::getFlowState, TzFlowStateEnum.FIVE.getCode())
                .set(DcDrawingApplyForEntity::getFlowStateName, TzFlowStateEnum.FIVE.getName())
                .eq(BaseEntity::getDr, 0)
                .eq(BaseEntity::getId, billId)
        );
        // 申请数量在更新图组数量时用到
        DcDrawingApplyForEntity drawingApplyFor =  service.getById(billId);
        // 查询图纸组数据
        List<DcDrawingApplyForDrwgrpEntity> drwgrpList = dcDrawingApplyForDrwgrpMapper.selectList(new QueryWrapper<DcDrawingApplyForDrwgrpEntity>().lambda().eq(BaseEntity::getDr, 0).eq(DcDrawingApplyForDrwgrpEntity::getPid, billId));
        // The header already carries FIVE at this point, so returning early for a bill without
        // groups only skips the count work. The quantity read above is shared by every group in
        // the loop.
        if (ToolUtil.isEmpty(drwgrpList)) {
            return CommonResponse.success();
        }
        // Each group row is handled on its own: its drawings are loaded and tested, and its count
        // is raised at most once.
        for (DcDrawingApplyForDrwgrpEntity drwgrp : drwgrpList) {
            // 查询图纸明细数据
            List<DcDrawingApplyForDrwgrpDrawEntity> drawList = dcDrawingApplyForDrwgrpDrawMapper.selectList(new QueryWrapper<DcDrawingApplyForDrwgrpDrawEntity>().lambda().eq(BaseEntity::getDr, 0).eq(DcDrawingApplyForDrwgrpDrawEntity::getPid, drwgrp.getId()));
            if (ToolUtil.isEmpty(drawList)) {
                // A group without drawings cannot hold a catalogue drawing, so its count is left
                // unchanged.
                continue;
            }
            //如果图纸明细为目录，并且是否纸质版为否
            boolean paperFlag = drawList.stream().anyMatch(item -> {
                try {
                    //判断图纸类型是否为目录
                    JSONArray specialtyReferValue = ReferObjectUtil.getReferEntityValue(item.getDrawType() + "", "support-defdoc");
                    return DrawTypeEnum.CATALOGUE.getCode().equals(((JSONObject)specialtyReferValue.get(0)).get("code")) && PaperFlagEnum.NO.getCode().equals(item.getPaperFlag());
                } catch (Exception e) {
                    // Any lookup error counts the drawing as not a catalogue, so one bad reference
                    // cannot abort the approval callback. This includes an empty result, where
                    // get(0) throws.
                    return false;
                }
            });
            //更新相同图组的数量字段
            if(paperFlag){
                // last appends LIMIT 1 to the SQL, so getOne sees at most one row for the group
                // id.
                DcDrwgrpInfoEntity dcDrwgrpInfo = dcDrwgrpInfoService.getOne(new LambdaQueryWrapper<DcDrwgrpInfoEntity>().eq(BaseEntity::getDr, 0).eq(BaseEntity::getId, drwgrp.getDrwgrpId()).last("LIMIT 1"));
                int num = drawingApplyFor.getNum();
                // A missing stored count is treated as zero.
                int drwgrpNum = ToolUtil.isNotEmpty(dcDrwgrpInfo.getDrwgrpNum()) ? dcDrwgrpInfo.getDrwgrpNum() : 0;
                // Example: a stored count of 5 and a bill quantity of 3 give 8; with no stored
                // count the result is 3. The total is written to the group row and then to every
                // undeleted distribution row with the same group id, which keeps the two counts
                // equal.
                drwgrpNum += num;
                //更新图组管理
                dcDrwgrpInfoService.update(new UpdateWrapper<DcDrwgrpInfoEntity>().lambda().set(DcDrwgrpInfoEntity::getDrwgrpNum, drwgrpNum).eq(BaseEntity::getId, dcDrwgrpInfo.getId()).eq(BaseEntity::getDr, 0));
                //更新图纸发放
                dcDrawdistributeInfoService.update(new UpdateWrapper<DcDrawdistributeInfoEntity>().lambda().set(DcDrawdistributeInfoEntity::getDrwgrpNum, drwgrpNum).eq(DcDrawdistributeInfoEntity::getDrwgrpId, drwgrp.getDrwgrpId()).eq(BaseEntity::getDr, 0));
            }
        }
        return CommonResponse.success();
    }

    /**
     * 弃审前回调
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // No check is needed before abstention; the state reset happens in
        // afterAbstainingProcessor.
        return CommonResponse.success();
    }

    /**
     * 弃审后事件回调
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Abstention resets the bill to ZERO, as withdrawal does, whichever state it had reached.
        if(logger.isInfoEnabled()){
            logger.info("图纸申请-弃审后事件回调，[billId:{},state:{},billTypeCode:{}]", billId, state, billTypeCode);
        }
        //弃审后 变为 新建
        service.update(new UpdateWrapper<DcDrawingApplyForEntity>().lambda()
                .set(DcDrawingApplyForEntity::getFlowState, TzFlowStateEnum.ZERO.getCode())
                .set(DcDrawingApplyForEntity::getFlowStateName, TzFlowStateEnum.ZERO.getName())
                .eq(BaseEntity::getDr, 0)
                .eq(BaseEntity::getId, billId)
        );
        return CommonResponse.success();
    }
}
