/*
 * Handles workflow callbacks for a drawing distribution form and keeps the form and its drawing
 * group in step as the form is submitted, approved, withdrawn or abandoned. Each callback loads
 * the form by billId and writes the same flow state code and name to the form row and to the
 * drawing group row it references through drwgrpId. The approval callbacks read the current task's
 * description to tell node pass_a from node pass_b. Node pass_a stamps issue data, while pass_b
 * creates distribution records and sends an asynchronous site message. After approval the form's
 * drawing rows are also topped up from the group's drawings, and the group count can be increased.
 */
package com.lorlalio.business.dc.service.impl;

import cn.hutool.core.thread.NamedThreadFactory;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.basem.bean.ActRuTaskPo;
import com.lorlalio.business.basem.service.impl.ActRuTaskService;
import com.lorlalio.business.prosub.util.ToolUtil;
import com.lorlalio.business.dc.bean.DcDrawInfoEntity;
import com.lorlalio.business.dc.bean.DcDrawdistributeDrawinfoEntity;
import com.lorlalio.business.dc.bean.DcDrawdistributeDrwgrpinfoEntity;
import com.lorlalio.business.dc.bean.DcDrawdistributeInfoEntity;
import com.lorlalio.business.dc.bean.DcDrawdistributeRecordEntity;
import com.lorlalio.business.dc.bean.DcDrwgrpInfoEntity;
import com.lorlalio.business.dc.controller.DcDrawdistributeRecordController;
import com.lorlalio.business.dc.controller.DcDrawrecycleInfoController;
import com.lorlalio.business.dc.controller.DcLssueAddressBookController;
import com.lorlalio.business.dc.enumUtils.DrawTypeEnum;
import com.lorlalio.business.dc.enumUtils.IssueStsEnum;
import com.lorlalio.business.dc.enumUtils.PaperFlagEnum;
import com.lorlalio.business.dc.enumUtils.RecycleEnum;
import com.lorlalio.business.dc.enumUtils.TzFlowStateEnum;
import com.lorlalio.business.dc.mapper.DcDrawdistributeDrwgrpinfoMapper;
import com.lorlalio.business.dc.service.IDcDrawInfoService;
import com.lorlalio.business.dc.service.IDcDrawdistributeDrawinfoService;
import com.lorlalio.business.dc.service.IDcDrawdistributeDrwgrpinfoService;
import com.lorlalio.business.dc.service.IDcDrawdistributeInfoService;
import com.lorlalio.business.dc.service.IDcDrawdistributeRecordService;
import com.lorlalio.business.dc.service.IDcDrwgrpInfoService;
import com.lorlalio.business.dc.util.MessageUtil;
import com.lorlalio.foundation.message.api.IPushMessageApi;
import com.lorlalio.foundation.message.vo.PushMsgParameter;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.refer.util.ReferObjectUtil;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 图纸分发信息-Bpm回调
 *
 */
@Service("dcDrawdistributeInfo")
public class DcDrawdistributeInfoBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    ActRuTaskService actRuTaskService;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IDcDrawdistributeRecordService dcDrawdistributeRecordService;

    @Autowired
    private DcDrawdistributeRecordController dcDrawdistributeRecordController;
    @Autowired
    private IDcDrwgrpInfoService dcDrwgrpInfoService;
    @Autowired
    private IDcDrawdistributeInfoService dcDrawdistributeInfoService;
    @Autowired
    private IDcDrawdistributeDrwgrpinfoService dcDrawdistributeDrwgrpinfoService;

    @Autowired
    private IDcDrawInfoService dcDrawInfoService;
    @Autowired
    private IDcDrawdistributeDrawinfoService dcDrawdistributeDrawinfoService;
    @Autowired
    private DcDrawrecycleInfoController dcDrawrecycleInfoController;

    @Autowired
    private IPushMessageApi pushMessageApi;

    @Autowired
    private DcLssueAddressBookController dcLssueAddressBookController;

    @Autowired
    private DcDrawdistributeDrwgrpinfoMapper dcDrawdistributeDrwgrpinfoMapper;

    /**
     * Host prefix that is joined with the form card path to build the link sent in the
     * distribution message.
     */
    @Value("${common.env.base-host}")
    private String baseHost;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * One static pool shared by all instances and used only for message pushes: 5 core and 10 max
     * threads, a queue of 100, and non-daemon named threads. When the queue is full and all 10
     * threads are busy, CallerRunsPolicy runs the push on the approval thread, so the callback
     * waits for it.
     */
    private static final ExecutorService executor = new ThreadPoolExecutor(5, 10, 60,
            TimeUnit.SECONDS, new LinkedBlockingQueue<>(100),
            new NamedThreadFactory("dc-drawdistribute-info-bpm-service-pool-", false),
            new ThreadPoolExecutor.CallerRunsPolicy());

    /**
     * Accepts every submit without checks; the state changes happen in the after-submit callback.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Moves a submitted form and its drawing group to flow state THREE. It returns an error
     * response when the form id does not resolve.
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        //编辑和提交
        logger.info("提交完回调-----------billId:{}, state:{}, billTypeCode:{}", billId, state, billTypeCode);
        // 单据
        DcDrawdistributeInfoEntity dcDrawdistributeInfo = dcDrawdistributeInfoService.getById(billId);
        // A missing form is reported as an error before any write, so no group row is touched for
        // an unknown billId.
        if (ToolUtil.isEmpty(dcDrawdistributeInfo)) {
            return CommonResponse.error("单据不存在！");
        }
        dcDrawdistributeInfo.setFlowState(TzFlowStateEnum.THREE.getCode());
        dcDrawdistributeInfo.setFlowStateName(TzFlowStateEnum.THREE.getName());
        // The whole form entity is saved with its new state, while the group below is changed
        // through a wrapper that sets only the two state columns.
        dcDrawdistributeInfoService.saveOrUpdate(dcDrawdistributeInfo, false);
        // The group row is matched only by the drwgrpId stored on the form; if no row has that id,
        // the update changes nothing and no error is raised.
        dcDrwgrpInfoService.update(new UpdateWrapper<DcDrwgrpInfoEntity>().lambda()
                .eq(BaseEntity::getId, dcDrawdistributeInfo.getDrwgrpId())
                .set(DcDrwgrpInfoEntity::getFlowState, TzFlowStateEnum.THREE.getCode())
                .set(DcDrwgrpInfoEntity::getFlowStateName, TzFlowStateEnum.THREE.getName()));
        return CommonResponse.success();

    }

    /**
     * 有审批流的撤回前回调
     *
     * @param billId       单据ID
     * @param state        单据状态
     * @param billTypeCode 单据编码规则类型
     * @return CommonResponse<String>
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 有审批流的撤回后回调
     *
     * @param billId       单据ID
     * @param state        单据状态
     * @param billTypeCode 单据编码规则类型
     * @return CommonResponse<String>
     * @description 有审批流的撤回
     */
    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        // A withdrawal while under approval returns both the group and the form to flow state TWO,
        // the same state the abandon callback writes.
        logger.info("有审批流的撤回后回调-----------billId:{}, state:{}, billTypeCode:{}", billId, state, billTypeCode);
        // 单据
        DcDrawdistributeInfoEntity dcDrawdistributeInfo = dcDrawdistributeInfoService.getById(billId);
        if (ToolUtil.isEmpty(dcDrawdistributeInfo)) {
            return CommonResponse.error("单据不存在！");
        }
        dcDrwgrpInfoService.update(new UpdateWrapper<DcDrwgrpInfoEntity>().lambda()
                .eq(BaseEntity::getId, dcDrawdistributeInfo.getDrwgrpId())
                .set(DcDrwgrpInfoEntity::getFlowState, TzFlowStateEnum.TWO.getCode())
                .set(DcDrwgrpInfoEntity::getFlowStateName, TzFlowStateEnum.TWO.getName()));
        // Updates the form by wrapper rather than saving the loaded entity, so only the state
        // columns are written.
        dcDrawdistributeInfoService.update(new UpdateWrapper<DcDrawdistributeInfoEntity>().lambda()
                .eq(DcDrawdistributeInfoEntity::getId, dcDrawdistributeInfo.getId())
                .set(DcDrawdistributeInfoEntity::getFlowState, TzFlowStateEnum.TWO.getCode())
                .set(DcDrawdistributeInfoEntity::getFlowStateName, TzFlowStateEnum.TWO.getName()));
        return CommonResponse.success();
    }


    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    /**
     * Runs after each intermediate approval step. Node pass_a records the current user and time as
     * issuer. The sign value then picks the flow state written to both rows: "3" gives FOUR, "4"
     * gives FIVE, and any other sign leaves the state as it was.
     */
    @Override
    public CommonResponse<String> afterInApprovalBack(Long billId, Integer state, String billTypeCode, String taskId,
                                                      Boolean isEnd, String sign, Map<String, Object> other) {
        String nodeType;
        // The node type comes from the description of the first running task of this bill; any
        // other running tasks are ignored.
        List<ActRuTaskPo> actRuTaskPos = actRuTaskService.getNodeTypes(String.valueOf(billId));
        if (ToolUtil.isNotEmpty(actRuTaskPos)) {
            nodeType = actRuTaskPos.get(0).getDescription();
        } else {
            // The placeholder "ERROR" matches no node name below, so with no running task neither
            // node branch runs, and later string comparisons need no null check.
            nodeType = "ERROR";
        }
        logger.info("审批节点审批中时节点审批后回调-----------billId:{}, state:{}, billTypeCode:{}, taskId:{}, isEnd:{}, sign:{}, other:{}, nodeType:{}", billId, state, billTypeCode, taskId, isEnd, sign, other, nodeType);
        // A form that no longer exists is skipped silently, and success is still returned.
        DcDrawdistributeInfoEntity entity = dcDrawdistributeInfoService.getById(billId);

        if (null != entity) {
            //A处理节点
            if ("pass_a".equals(nodeType)) {
                //发放信息
                dcDrawdistributeInfoService.update(new UpdateWrapper<DcDrawdistributeInfoEntity>().lambda()
                        .eq(DcDrawdistributeInfoEntity::getId, billId)
                        .set(DcDrawdistributeInfoEntity::getIssueDate, new Date())
                        .set(DcDrawdistributeInfoEntity::getIssueUserCode, sessionManager.getUserContext().getUserCode())
                        .set(DcDrawdistributeInfoEntity::getIssueUserName, sessionManager.getUserContext().getUserName())
                );
                //将发放信息回写到图纸组上
                dcDrwgrpInfoService.update(new UpdateWrapper<DcDrwgrpInfoEntity>().lambda()
                        .eq(BaseEntity::getId, entity.getDrwgrpId())
                        .set(DcDrwgrpInfoEntity::getIssueDate, new Date())
                        .set(DcDrwgrpInfoEntity::getIssueUserCode, sessionManager.getUserContext().getUserCode())
                        .set(DcDrwgrpInfoEntity::getIssueUserName, sessionManager.getUserContext().getUserName())
                );
            }
            //根据审批标识同步图纸组和分发单的流程状态
            if ("3".equals(sign)) {
                // The group is written before the form in both sign branches; each update is a
                // separate statement, so a failure between them leaves the two states different.
                dcDrwgrpInfoService.update(new UpdateWrapper<DcDrwgrpInfoEntity>().lambda()
                        .eq(BaseEntity::getId, entity.getDrwgrpId())
                        .set(DcDrwgrpInfoEntity::getFlowState, TzFlowStateEnum.FOUR.getCode())
                        .set(DcDrwgrpInfoEntity::getFlowStateName, TzFlowStateEnum.FOUR.getName()));
                dcDrawdistributeInfoService.update(new UpdateWrapper<DcDrawdistributeInfoEntity>().lambda()
                        .eq(DcDrawdistributeInfoEntity::getId, entity.getId())
                        .set(DcDrawdistributeInfoEntity::getFlowState, TzFlowStateEnum.FOUR.getCode())
                        .set(DcDrawdistributeInfoEntity::getFlowStateName, TzFlowStateEnum.FOUR.getName()));

            } else if ("4".equals(sign)) {
                dcDrwgrpInfoService.update(new UpdateWrapper<DcDrwgrpInfoEntity>().lambda()
                        .eq(BaseEntity::getId, entity.getDrwgrpId())
                        .set(DcDrwgrpInfoEntity::getFlowState, TzFlowStateEnum.FIVE.getCode())
                        .set(DcDrwgrpInfoEntity::getFlowStateName, TzFlowStateEnum.FIVE.getName()));
                dcDrawdistributeInfoService.update(new UpdateWrapper<DcDrawdistributeInfoEntity>().lambda()
                        .eq(DcDrawdistributeInfoEntity::getId, entity.getId())
                        .set(DcDrawdistributeInfoEntity::getFlowState, TzFlowStateEnum.FIVE.getCode())
                        .set(DcDrawdistributeInfoEntity::getFlowStateName, TzFlowStateEnum.FIVE.getName()));
            }
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Runs after an approval completes. At node pass_b it stamps distribution data, resets the
     * group issue status, inserts the missing distribution records, moves both rows to FIVE and
     * queues a message. For any existing form, whatever the node, it then syncs drawing rows and
     * may add to the group count.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        String nodeType;
        List<ActRuTaskPo> actRuTaskPos = actRuTaskService.getNodeTypes(String.valueOf(billId));
        if (ToolUtil.isNotEmpty(actRuTaskPos)) {
            nodeType = actRuTaskPos.get(0).getDescription();
        } else {
            nodeType = "ERROR";
        }
        logger.info("终审审核完回调-----------billId:{}, state:{}, billTypeCode:{}, nodeType:{}", billId, state, billTypeCode, nodeType);
        //B处理节点执行图纸分发
        DcDrawdistributeInfoEntity entity = dcDrawdistributeInfoService.getById(billId);

        // Only pass_b performs the distribution; other nodes skip this block but still reach the
        // drawing sync after it.
        if (null != entity && "pass_b".equals(nodeType)) {
            // The form's non-deleted group lines (dr = 0); each line pairs a drawing group with a
            // receiving user.
            List<DcDrawdistributeDrwgrpinfoEntity> dcDrawdistributeDrwgrpinfoEntityList = dcDrawdistributeDrwgrpinfoService.list(new QueryWrapper<DcDrawdistributeDrwgrpinfoEntity>().lambda().eq(DcDrawdistributeDrwgrpinfoEntity::getPid, billId)
                    .eq(BaseEntity::getDr, 0));

            dcDrawdistributeInfoService.update(new UpdateWrapper<DcDrawdistributeInfoEntity>().lambda()
                    .eq(DcDrawdistributeInfoEntity::getId, billId)
                    .set(DcDrawdistributeInfoEntity::getDistDate, new Date())
                    .set(DcDrawdistributeInfoEntity::getDistUserCode, sessionManager.getUserContext().getUserCode())
                    .set(DcDrawdistributeInfoEntity::getDistUserName, sessionManager.getUserContext().getUserName())
            );
            // The group issue status is set to NOT_ISSUE whenever distribution runs, regardless of
            // its previous value.
            dcDrwgrpInfoService.update(new UpdateWrapper<DcDrwgrpInfoEntity>().lambda()
                    .eq(BaseEntity::getId, entity.getDrwgrpId())
                    .set(DcDrwgrpInfoEntity::getIssueSts, IssueStsEnum.NOT_ISSUE.getCode()));

            // 获取所有需要查询的drwgrpId和receiveUserCode组合
            List<Long> drwgrpIds = dcDrawdistributeDrwgrpinfoEntityList.stream()
                    .map(DcDrawdistributeDrwgrpinfoEntity::getDrwgrpId)
                    .collect(Collectors.toList());
            List<String> receiveUserCodes = dcDrawdistributeDrwgrpinfoEntityList.stream()
                    .map(DcDrawdistributeDrwgrpinfoEntity::getReceiveUserCode)
                    .collect(Collectors.toList());

            // 执行批量查询，一次性获取所有相关记录
            List<DcDrawdistributeRecordEntity> existingRecords = null;
            // With no lines, the IN query below is skipped, because an empty IN list cannot be
            // queried. An empty list then yields an empty key set.
            if (ToolUtil.isEmpty(drwgrpIds) || ToolUtil.isEmpty(receiveUserCodes)) {
                existingRecords = new ArrayList<>();
            } else {
                // The two IN filters work separately, so they can return pairs the form never
                // listed. For example, lines (7,u1), (7,u2) and (8,u1) can also fetch an existing
                // (8,u2). Matching on the exact "drwgrpId_userCode" key afterwards removes only
                // lines whose own pair already has a live record.
                existingRecords = dcDrawdistributeRecordService.list(new QueryWrapper<DcDrawdistributeRecordEntity>().lambda()
                                .in(DcDrawdistributeRecordEntity::getDrwgrpId, drwgrpIds)
                                .in(DcDrawdistributeRecordEntity::getReceiveUserCode, receiveUserCodes)
                                .eq(BaseEntity::getDr, 0)   //单据是有效状态
                );
            }
            // 构建已存在记录的唯一标识Set
            Set<String> existingKeys = existingRecords.stream()
                    .map(record -> record.getDrwgrpId() + "_" + record.getReceiveUserCode())
                    .collect(Collectors.toSet());

            // 处理数据，过滤出不存在的记录
            List<DcDrawdistributeRecordEntity> recordList = dcDrawdistributeDrwgrpinfoEntityList.stream()
                    .filter(e -> !existingKeys.contains(e.getDrwgrpId() + "_" + e.getReceiveUserCode()))
                    .map(dcDrawdistributeDrwgrpinfoEntity -> {
                        // 转换为记录实体
                        DcDrawdistributeRecordEntity drawdistributeRecordEntity = BeanMapper.map(dcDrawdistributeDrwgrpinfoEntity, DcDrawdistributeRecordEntity.class);
                        // The copied line id is cleared, so saveOrUpdateBatch inserts a new record
                        // instead of overwriting a row that shares the line's id.
                        drawdistributeRecordEntity.setId(null);
                        // The issuer, source unit, system and arrival date come from the form
                        // header, not the line, so every record from one approval shares them.
                        drawdistributeRecordEntity.setIssueDate(entity.getIssueDate());
                        drawdistributeRecordEntity.setIssueUserCode(entity.getIssueUserCode());
                        drawdistributeRecordEntity.setIssueUserName(entity.getIssueUserName());
                        drawdistributeRecordEntity.setSourceUnitid(entity.getSourceUnitid());
                        drawdistributeRecordEntity.setSourceUnitname(entity.getSourceUnitname());
                        drawdistributeRecordEntity.setSys(entity.getSys());
                        drawdistributeRecordEntity.setDrawArriveDate(entity.getDrawArriveDate());
                        //不能复制租户、创建人、创建时间值
                        drawdistributeRecordEntity.setTenantId(null);
                        // The audit columns are left null so that the persistence layer can fill
                        // them for the new row, instead of keeping the line's values.
                        drawdistributeRecordEntity.setCreateTime(null);
                        drawdistributeRecordEntity.setCreateUserCode(null);
                        drawdistributeRecordEntity.setUpdateTime(null);
                        drawdistributeRecordEntity.setUpdateUserCode(null);
                        //发放后，回收状态设置为N
                        drawdistributeRecordEntity.setRecycleSts(RecycleEnum.N.getCode());

                        return drawdistributeRecordEntity;
                    })
                    .collect(Collectors.toList());
            //执行分发记录添加，此处已拦住重复数据
            if (ToolUtil.isNotEmpty(recordList)) {
                // Skipping an empty batch avoids a call with nothing to save. Because of the key
                // filter, approving the same form twice adds no second record for a pair that
                // already has a live one.
                dcDrawdistributeRecordService.saveOrUpdateBatch(recordList);
            }
            //更新流程状态
            dcDrwgrpInfoService.update(new UpdateWrapper<DcDrwgrpInfoEntity>().lambda()
                    .eq(BaseEntity::getId, entity.getDrwgrpId())
                    .set(DcDrwgrpInfoEntity::getFlowState, TzFlowStateEnum.FIVE.getCode())
                    .set(DcDrwgrpInfoEntity::getFlowStateName, TzFlowStateEnum.FIVE.getName())
            );
            // Both rows end in FIVE after distribution, the same code the sign "4" branch writes.
            dcDrawdistributeInfoService.update(new UpdateWrapper<DcDrawdistributeInfoEntity>().lambda()
                    .eq(DcDrawdistributeInfoEntity::getId, entity.getId())
                    .set(DcDrawdistributeInfoEntity::getFlowState, TzFlowStateEnum.FIVE.getCode())
                    .set(DcDrawdistributeInfoEntity::getFlowStateName, TzFlowStateEnum.FIVE.getName())
            );

            // 发布站内信,异步
            executor.submit(() -> {
                // The push runs on the pool after the callback has moved on, so an exception
                // inside it is held by the discarded Future and does not reach the callback's
                // response.
                String[] channel = {"sys"};
                // Every group line yields one receiver by user id, including lines whose records
                // were skipped as duplicates, so those users are notified again.
                String[] receivers = dcDrawdistributeDrwgrpinfoEntityList.stream().map(a -> a.getReceiveUserId().toString()).toArray(String[]::new);
                String msgType = "bpmcc";
                // Subject and content are the same text, built from the group code, name and
                // version stored on the form.
                String subject = "【图纸签发----卷册编号："+entity.getDrwgrpCode()+"，卷册名称："+entity.getDrwgrpName()+"，卷册版本："+entity.getDrwgrpVsn()+"】，已分发";
                String content = "【图纸签发----卷册编号："+entity.getDrwgrpCode()+"，卷册名称："+entity.getDrwgrpName()+"，卷册版本："+entity.getDrwgrpVsn()+"】，已分发";
                // The link opens this form's card page under baseHost; baseHost needs its own
                // trailing separator, because none is added here.
                String pcUrl = baseHost + "ejc-ztpcdc-frontend/#/dcDrawdistributeInfo/card?id=" + entity.getId();
                // Tenant and sender are read from the invocation context inside the pool thread,
                // not on the callback thread.
                String tenantId = InvocationInfoProxy.getTenantid().toString();
                Long sendUserId = InvocationInfoProxy.getUserid();
                PushMsgParameter msgParameter = MessageUtil.getPushMsgParameter(channel, receivers, msgType, subject, content, pcUrl, tenantId, sendUserId);
                pushMessageApi.pushMessage(msgParameter);
            });
        }

        // This check also covers the non-pass_b case, so only a missing form stops the drawing
        // sync below.
        if (null == entity) {
            return CommonResponse.success();
        }
        // 查询本分发单下的图号信息
        List<DcDrawdistributeDrawinfoEntity> dcDrawdistributeDrawinfoList = dcDrawdistributeDrawinfoService.list(new QueryWrapper<DcDrawdistributeDrawinfoEntity>().lambda()
                .eq(BaseEntity::getDr, "0")
                .eq(DcDrawdistributeDrawinfoEntity::getPid,billId));
        // 从图纸信息表中获取图号信息
        List<DcDrawInfoEntity> dcDrawInfoList = dcDrawInfoService.list(new QueryWrapper<DcDrawInfoEntity>().lambda()
                .eq(BaseEntity::getDr, "0")
                .eq(DcDrawInfoEntity::getDrwgrpId, entity.getDrwgrpId()));

        // Converts group drawings into form drawing rows by field mapping; the id and pid are then
        // overwritten.
        List<DcDrawdistributeDrawinfoEntity> allDcDrawdistributeDrawinfoList = BeanMapper.mapList(dcDrawInfoList, DcDrawdistributeDrawinfoEntity.class);

        // 过滤出需要新增的图号信息
        List<DcDrawdistributeDrawinfoEntity> newDcDrawdistributeDrawinfoList = allDcDrawdistributeDrawinfoList.stream()
                .filter(a -> dcDrawdistributeDrawinfoList.stream()
                        .noneMatch(b -> a.getDrawCode().equals(b.getDrawCode())))
                .peek(a -> {
                    a.setId(null); // 清空ID，确保保存时生成新的ID
                    a.setPid(billId); // 关联到当前分发单
                })
                .collect(Collectors.toList());

        // 批量保存到分发图号信息表
        dcDrawdistributeDrawinfoService.saveBatch(newDcDrawdistributeDrawinfoList);

        // 判断图号信息中是否存在绘图种类为图纸目录且纸质标识为否的记录
        boolean paperFlag = dcDrawdistributeDrawinfoList.stream()
                .anyMatch(a -> {
                    try {
                        // Resolves the drawing type id against the "support-defdoc" reference and
                        // compares the code of the first returned element.
                        JSONArray specialtyReferValue = ReferObjectUtil.getReferEntityValue(a.getDrawType() + "", "support-defdoc");
                        return DrawTypeEnum.CATALOGUE.getCode().equals(((JSONObject) specialtyReferValue.get(0)).get("code")) &&
                                PaperFlagEnum.NO.getCode().equals(a.getPaperFlag());
                    } catch (Exception e) {
                        // Any lookup failure, including an empty result or a missing code, counts
                        // as no match rather than aborting the callback.
                        return false;
                    }
                });

        // 存在上述记录时累加图纸组的数量
        if (paperFlag) {
            // LIMIT 1 keeps getOne to at most one row even if several live rows carry the same id.
            DcDrwgrpInfoEntity dcDrwgrpInfo = dcDrwgrpInfoService.getOne(new LambdaQueryWrapper<DcDrwgrpInfoEntity>()
                    .eq(BaseEntity::getDr, 0)
                    .eq(BaseEntity::getId, entity.getDrwgrpId())
                    .last("LIMIT 1"));

            // Reloads the form's live group lines through the mapper to sum their quantities.
            List<DcDrawdistributeDrwgrpinfoEntity> dcDrawdistributeDrwgrpinfoList = dcDrawdistributeDrwgrpinfoMapper.selectList(new LambdaQueryWrapper<DcDrawdistributeDrwgrpinfoEntity>()
                    .eq(BaseEntity::getDr, 0)
                    .eq(DcDrawdistributeDrwgrpinfoEntity::getPid,billId));
            // Adds up num over all live lines; for example, quantities 2 and 3 give 5.
            int num = dcDrawdistributeDrwgrpinfoList.stream().mapToInt(DcDrawdistributeDrwgrpinfoEntity::getNum).sum();

            // A missing count starts from 0. For example, a stored count of 10 plus 5 gives 15,
            // and that total is written to the group and copied to the form.
            int drwgrpNum = (ToolUtil.isNotEmpty(dcDrwgrpInfo.getDrwgrpNum())) ? dcDrwgrpInfo.getDrwgrpNum().intValue() : 0;
            // The count is read, added to and written back in separate steps, so each approval
            // that reaches this point adds the sum again.
            drwgrpNum += num;
            // 进行图纸组数量相加
            dcDrwgrpInfoService.update(new UpdateWrapper<DcDrwgrpInfoEntity>()
                    .lambda()
                    .set(DcDrwgrpInfoEntity::getDrwgrpNum, drwgrpNum)
                    .eq(BaseEntity::getId, dcDrwgrpInfo.getId())
                    .eq(BaseEntity::getDr, 0));
            // Copies the new group total onto the form so both rows show the same figure.
            dcDrawdistributeInfoService.update(new UpdateWrapper<DcDrawdistributeInfoEntity>()
                    .lambda()
                    .set(DcDrawdistributeInfoEntity::getDrwgrpNum, drwgrpNum)
                    .eq(DcDrawdistributeInfoEntity::getId, billId)
                    .eq(BaseEntity::getDr, 0));
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * @param billId       单据ID
     * @param state        单据状态
     * @param billTypeCode 单据编码规则类型
     * @return CommonResponse<String>
     * @description 流程被驳回到的节点为弃审时
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Runs when the flow is sent back to the abandon step, returning both rows to flow state
        // TWO. It returns an error response if the form is missing.
        logger.info("弃审后事件回调-----------billId:{}, state:{}, billTypeCode:{}", billId, state, billTypeCode);
        // 单据
        DcDrawdistributeInfoEntity dcDrawdistributeInfo = dcDrawdistributeInfoService.getById(billId);
        if (ToolUtil.isEmpty(dcDrawdistributeInfo)) {
            return CommonResponse.error("单据不存在！");
        }
        // The group is reset before the form, matching the order used by the withdrawal callback.
        dcDrwgrpInfoService.update(new UpdateWrapper<DcDrwgrpInfoEntity>().lambda()
                .eq(BaseEntity::getId, dcDrawdistributeInfo.getDrwgrpId())
                .set(DcDrwgrpInfoEntity::getFlowState, TzFlowStateEnum.TWO.getCode())
                .set(DcDrwgrpInfoEntity::getFlowStateName, TzFlowStateEnum.TWO.getName()));
        dcDrawdistributeInfoService.update(new UpdateWrapper<DcDrawdistributeInfoEntity>().lambda()
                .eq(DcDrawdistributeInfoEntity::getId, dcDrawdistributeInfo.getId())
                .set(DcDrawdistributeInfoEntity::getFlowState, TzFlowStateEnum.TWO.getCode())
                .set(DcDrawdistributeInfoEntity::getFlowStateName, TzFlowStateEnum.TWO.getName()));

        return CommonResponse.success();
    }
}
