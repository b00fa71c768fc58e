/*
 * Workflow hooks for a budget project change bill. The submit and pre-approval hooks block the
 * bill while any project detail it deletes is still quoted by downstream bills. The after-approval
 * hook applies the change: it stamps the bill's effective time and snapshots the current project
 * and its details as a history record. It then writes the change rows onto the project's detail
 * ids, deletes removed rows, recounts distinct pack codes and resets the project's change header.
 * Last, it fetches the project team over HTTP and notifies selected posts; rollback is refused and
 * the other hooks do nothing.
 */
package com.lorlalio.business.zdscost.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.zdscost.bean.BudgetProjectChangeEntity;
import com.lorlalio.business.zdscost.bean.BudgetProjectDetailChangeEntity;
import com.lorlalio.business.zdscost.bean.BudgetProjectDetailEntity;
import com.lorlalio.business.zdscost.bean.BudgetProjectEntity;
import com.lorlalio.business.zdscost.bean.BudgetProjectRecordEntity;
import com.lorlalio.business.zdscost.service.IBudgetProjectChangeService;
import com.lorlalio.business.zdscost.service.IBudgetProjectDetailService;
import com.lorlalio.business.zdscost.service.IBudgetProjectRecordService;
import com.lorlalio.business.zdscost.service.IBudgetProjectService;
import com.lorlalio.business.zdscost.vo.BudgetProjectVO;
import com.lorlalio.foundation.message.api.IPushMessageApi;
import com.lorlalio.foundation.message.vo.PushMsgParameter;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.QuoteParamsVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.HttpTookit;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service("budgetProjectChange")
public class BudgetProjectChangeBpmServiceImpl implements ICommonBusinessService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Base address used both for the project-team query and for the front-end card link placed in
     * notifications.
     */
    @Value("${common.env.base-host}")
    private String baseHost;

    @Autowired
    private IBudgetProjectChangeService changeService;

    @Autowired
    private IBudgetProjectService service;

    @Autowired
    private IBudgetProjectDetailService detailService;

    @Autowired
    private IBudgetProjectRecordService recordService;

    /**
     * Read only in afterApprovalProcessor, to forward the current caller's "authority" header to
     * the project-team query.
     */
    @Autowired
    private HttpServletRequest request;

    @Autowired
    private IPushMessageApi pushMessageApi;

    @Autowired
    private IBillTypeApi billTypeApi;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        BudgetProjectChangeEntity changeEntity = changeService.selectById(billId);
        //检查删除明细是否都未被引用  (项目清单变更 ->下游采购计划等)
        Map<Long, BudgetProjectDetailChangeEntity> detailDelMap = changeEntity.getBudgetProjectDetailList().stream().filter(t -> "2".equals(t.getChangeType()) && t.getChangeBid() != null).collect(Collectors.toMap(BudgetProjectDetailChangeEntity::getChangeBid, student -> student));
        logger.info("================beforeSubmitProcessor detailDelMap:{}", JSONObject.toJSONString(detailDelMap));
        // detailDelMap keys each row with change type "2" by its changeBid, the id of the live
        // project detail it removes; rows without a changeBid are ignored. Collectors.toMap throws
        // IllegalStateException if two such rows share a changeBid. An empty map skips the remote
        // check and the submit passes.
        if (MapUtils.isNotEmpty(detailDelMap)) {
            QuoteParamsVO quoteParamsVO = new QuoteParamsVO();
            quoteParamsVO.setBillTypeCode("EJCBT202508000001");
            // The ids sent are live detail ids, not change-row ids, so each id the quote service
            // returns can be looked up directly in detailDelMap.
            quoteParamsVO.setBillIds(new ArrayList<>(detailDelMap.keySet()));
            CommonResponse<List<Long>> resp = billTypeApi.checkQuotesAndReturnQuoteBillIds(quoteParamsVO);
            logger.info("================beforeSubmitProcessor 校验参数：{}，结果:{}", JSONObject.toJSONString(quoteParamsVO), JSONObject.toJSONString(resp));
            // A failed or empty response lets the submit pass. Otherwise the first returned id
            // that matches a deleted row stops it with an error naming that row's code and name;
            // for example, returned ids [7, 9] with only 9 deleted give the error for row 9.
            if (resp.isSuccess() && CollectionUtils.isNotEmpty(resp.getData())) {
                for (Long detailId : resp.getData()) {
                    BudgetProjectDetailChangeEntity detailChangeEntity = detailDelMap.get(detailId);
                    if (detailChangeEntity != null) {
                        return CommonResponse.error("清单明细：项目编码【" + detailChangeEntity.getCode() + "】项目名称【" + detailChangeEntity.getName() + "】已被下游采购计划/总控计划引用，不允许删除！");
                    }
                }
            }
        }
        return CommonResponse.success();
    }

    /**
     * These hooks have no checks or side effects and always return success.
     */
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
        BudgetProjectChangeEntity changeEntity = changeService.selectById(billId);
        //检查删除明细是否都未被引用  (项目清单变更 ->下游采购计划等)
        Map<Long, BudgetProjectDetailChangeEntity> detailDelMap = changeEntity.getBudgetProjectDetailList().stream().filter(t -> "2".equals(t.getChangeType()) && t.getChangeBid() != null).collect(Collectors.toMap(BudgetProjectDetailChangeEntity::getChangeBid, student -> student));
        logger.info("================beforeApprovalProcessor detailDelMap:{}", JSONObject.toJSONString(detailDelMap));
        // Same quote check as beforeSubmitProcessor, run again in the pre-approval hook so a quote
        // added after submission still blocks the deletion.
        if (MapUtils.isNotEmpty(detailDelMap)) {
            QuoteParamsVO quoteParamsVO = new QuoteParamsVO();
            quoteParamsVO.setBillTypeCode("EJCBT202508000001");
            quoteParamsVO.setBillIds(new ArrayList<>(detailDelMap.keySet()));
            CommonResponse<List<Long>> resp = billTypeApi.checkQuotesAndReturnQuoteBillIds(quoteParamsVO);
            logger.info("================beforeSubmitProcessor 校验参数：{}，结果:{}", JSONObject.toJSONString(quoteParamsVO), JSONObject.toJSONString(resp));
            if (resp.isSuccess() && CollectionUtils.isNotEmpty(resp.getData())) {
                for (Long detailId : resp.getData()) {
                    BudgetProjectDetailChangeEntity detailChangeEntity = detailDelMap.get(detailId);
                    if (detailChangeEntity != null) {
                        return CommonResponse.error("清单明细：项目编码【" + detailChangeEntity.getCode() + "】项目名称【" + detailChangeEntity.getName() + "】已被下游采购计划/总控计划引用，不允许删除！");
                    }
                }
            }
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // The effective time is written straight to the database; changeEntity keeps the values it
        // was loaded with.
        BudgetProjectChangeEntity changeEntity = changeService.selectById(billId);
        LambdaUpdateWrapper<BudgetProjectChangeEntity> updateWrapper = new LambdaUpdateWrapper<BudgetProjectChangeEntity>();
        updateWrapper.set(BudgetProjectChangeEntity::getEffectiveTime, new Date());
        updateWrapper.eq(BudgetProjectChangeEntity::getId, changeEntity.getId());
        changeService.update(updateWrapper);

        // The change bill is mapped onto a project entity so its change rows can be handled as
        // project details. Each row's changeBid is the id of the live detail it overwrites, null
        // for an added row.
        BudgetProjectEntity contractChangeEntity = BeanMapper.map(changeEntity, BudgetProjectEntity.class);
        List<BudgetProjectDetailEntity> budgetProjectDetailList = contractChangeEntity.getBudgetProjectDetailList();
        List<Long> sourceItemIds = budgetProjectDetailList.stream().filter(t -> t.getChangeBid() != null).map(BudgetProjectDetailEntity::getChangeBid).collect(Collectors.toList());
        // 2. 保存历史
        BudgetProjectEntity budgetProjectEntity = service.selectById(changeEntity.getChangeId());
        // contIdVersionMap records each live detail's version by id before the history copies
        // clear it, so step 3 can give every rewritten detail its current version back.
        Map<Long, Integer> contIdVersionMap = new HashMap<>();
        BudgetProjectRecordEntity recordEntity = BeanMapper.map(budgetProjectEntity, BudgetProjectRecordEntity.class);
        // The history bill code is the project bill code plus its pre-change version, e.g. "P001"
        // at version 2 gives "P001-2".
        recordEntity.setBillCode(budgetProjectEntity.getBillCode() + "-" + budgetProjectEntity.getChangeVersion());
        recordEntity.setChangeId(changeEntity.getId());
        recordEntity.setChangeCode(changeEntity.getBillCode());
        recordEntity.setChangeReason(changeEntity.getChangeReason());
        recordEntity.setEffectiveTime(new Date());
        recordEntity.setCreateTime(changeEntity.getCreateTime());
        // Clearing the id makes saveOrUpdate insert a new history record; originBudgetId keeps the
        // link to the project.
        recordEntity.setId(null);
        recordEntity.setOriginBudgetId(budgetProjectEntity.getId());
        recordEntity.setOptType(changeEntity.getOptType());
        Set<String> engineeringPackNum = new HashSet<>();//工程包编码数量
        Set<String> materialPackNum = new HashSet<>();//材料包编码数量
        // Pack codes go into sets so each distinct code counts once. A live detail that no change
        // row points at stays as it is and is counted here. One that a change row points at is
        // counted from that row in step 3 instead, unless the row deletes it.
        if(CollectionUtils.isNotEmpty(recordEntity.getBudgetProjectDetailList())) {
            recordEntity.getBudgetProjectDetailList().forEach(vo -> {
                contIdVersionMap.put(vo.getId(), vo.getVersion());
                if (!sourceItemIds.contains(vo.getId())) {
                    if (StringUtils.isNotBlank(vo.getMaterialPackCode())){
                        materialPackNum.add(vo.getMaterialPackCode());
                    }
                    if (StringUtils.isNotBlank(vo.getEngineeringPackCode())){
                        engineeringPackNum.add(vo.getEngineeringPackCode());
                    }
                }
                // The map entry must be taken before id and version are cleared. The copies point
                // back through changeBid and changeId and are inserted as new rows.
                vo.setChangeBid(vo.getId());
                vo.setChangeId(vo.getBudgetId());
                vo.setId(null);
                vo.setVersion(null);
            });
        }
        recordService.saveOrUpdate(recordEntity, false);

        // 3.更新项目清单数据为最新版本数据
        List<Long> delIds = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(budgetProjectDetailList)) {
            budgetProjectDetailList.forEach(contractDetailEntity -> {
                // The original changeBid is captured before the row's own id is moved into
                // changeBid.
                Long changeBid = contractDetailEntity.getChangeBid();
                // Swaps ids: the row takes the live detail's id (null for an added row, so it is
                // inserted) and keeps its change-row id in changeBid, linking the live detail to
                // this change.
                contractDetailEntity.setBudgetId(changeEntity.getChangeId());
                contractDetailEntity.setChangeBid(contractDetailEntity.getId());
                contractDetailEntity.setChangeId(changeEntity.getId());
                contractDetailEntity.setId(changeBid);
                // Added rows have a null changeBid and so get a null version.
                contractDetailEntity.setVersion(contIdVersionMap.get(changeBid));
                // Type "2" rows are still saved in the batch and then removed by id below; their
                // pack codes are left out of the counts.
                if ("2".equals(contractDetailEntity.getChangeType())) {
                    if (changeBid != null) {
                        delIds.add(changeBid);
                    }
                }else {
                    if (StringUtils.isNotBlank(contractDetailEntity.getMaterialPackCode())) {
                        materialPackNum.add(contractDetailEntity.getMaterialPackCode());
                    }
                    if (StringUtils.isNotBlank(contractDetailEntity.getEngineeringPackCode())) {
                        engineeringPackNum.add(contractDetailEntity.getEngineeringPackCode());
                    }
                }
            });
            // One batch sized to the whole list: rows with an id update live details, rows without
            // one are inserted.
            detailService.saveOrUpdateBatch(budgetProjectDetailList, budgetProjectDetailList.size(), false);
        }
        if (CollectionUtils.isNotEmpty(delIds)) {
            // Removal runs after the batch save, so deleted rows are written first and then
            // dropped.
            detailService.removeByIds(delIds);
        }
        //更新表头生效状态
        LambdaQueryWrapper<BudgetProjectChangeEntity> changeQueryWrapper = new LambdaQueryWrapper<>();
        // Looks for other change bills of the same project, excluding this one, whose state is
        // neither committed nor passed, newest first.
        changeQueryWrapper.eq(BudgetProjectChangeEntity::getChangeId, changeEntity.getChangeId());
        changeQueryWrapper.ne(changeEntity.getId() != null, BudgetProjectChangeEntity::getId, changeEntity.getId());
        changeQueryWrapper.notIn(BudgetProjectChangeEntity::getBillState, Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode()));
        changeQueryWrapper.orderByDesc(BaseEntity::getCreateTime);
        List<BudgetProjectChangeEntity> list = changeService.list(changeQueryWrapper);
        LambdaUpdateWrapper<BudgetProjectEntity> updateWr = new LambdaUpdateWrapper<>();
        updateWr.eq(BudgetProjectEntity::getId, budgetProjectEntity.getId());
        // If one remains, the project points at the newest such bill and keeps the changing
        // status. Otherwise its change link is cleared and it is marked changed.
        if (CollectionUtils.isNotEmpty(list)) {
            updateWr.set(BudgetProjectEntity::getChangeId, list.get(0).getId());
            updateWr.set(BudgetProjectEntity::getChangeCode, list.get(0).getBillCode());
            updateWr.set(BudgetProjectEntity::getChangeStatus, BudgetProjectVO.CHANGE_STATE_CHANGING);
        } else {
            updateWr.set(BudgetProjectEntity::getChangeId, null);
            updateWr.set(BudgetProjectEntity::getChangeCode, null);
            updateWr.set(BudgetProjectEntity::getChangeStatus, BudgetProjectVO.CHANGE_STATE_CHANGED);
        }
        // The project takes the change bill's version, which the next history record's bill code
        // will use.
        updateWr.set(BudgetProjectEntity::getChangeVersion, changeEntity.getChangeVersion());
        updateWr.set(BudgetProjectEntity::getEffectiveTime, new Date());//生效时间
        // Example: live details A (pack M1) and B (pack M2), a row deleting A, and a new row C
        // (pack M3). B is counted in the record loop, the deleting row is skipped, and C is
        // counted, so the material pack count is 2.
        updateWr.set(BudgetProjectEntity::getMaterialPackNum, materialPackNum.size());//材料包数量
        updateWr.set(BudgetProjectEntity::getEngineeringPackNum, engineeringPackNum.size());//工程包数量
        service.update(updateWr);

        //向项目人员发送消息通知
        String result = null;
        JSONObject jsonObject = new JSONObject();
        // The team is looked up by the project's org id.
        jsonObject.put("projectDepartmentId",budgetProjectEntity.getOrgId());
        Map<String, String> headers = new HashMap<>();
        String authority = request.getHeader("authority");
        headers.put("authority", authority);
        // Any request failure aborts with BusinessException; by then the project, detail and
        // history writes above have already been issued in this call.
        try {
            result = HttpTookit.get(baseHost + "/ejc-share-web/projectTeam/queryList?=", jsonObject, headers);
        } catch (Exception e) {
            logger.error("获取项目人员任职失败：" + e.getMessage());
            e.printStackTrace();
            throw new BusinessException("获取项目人员任职失败!");
        }
        CommonResponse<List<Map<String, Object>>> resp =
                JSONObject.parseObject(result,
                        new TypeReference<CommonResponse<List<Map<String, Object>>>>() {});
        if (resp.isSuccess() && CollectionUtils.isNotEmpty(resp.getData())) {
            // A member becomes a receiver only if their post equals one of three listed posts and
            // they have a userId. A failed or empty response sends nothing, and approval still
            // succeeds.
            List<String> reccIds = new ArrayList<>();
            for (Map<String, Object> datum : resp.getData()) {
                Object projectPost = datum.get("projectPost");
                // A post matches only if its whole value equals one of the listed posts, for
                // example "项目经理".
                if (projectPost != null && Arrays.asList("项目商务工程师", "项目商务经理", "项目经理").contains(projectPost.toString())){
                    Object userId = datum.get("userId");
                    if (userId != null) {
                        reccIds.add(userId.toString());
                    }
                }
            }
            logger.info("切包清单变更id-{},发送消息接收人：{}！", changeEntity.getId().toString(), JSONObject.toJSONString(reccIds, SerializerFeature.PrettyFormat,SerializerFeature.WriteMapNullValue));
            // No message is built when no member matched.
            if (!reccIds.isEmpty()) {
                PushMsgParameter pushMsgParameter = new PushMsgParameter();
                // The subject names the project and the current time formatted to the second.
                String subject = "【" + budgetProjectEntity.getProjectCode() + "，" + budgetProjectEntity.getProjectName() + "】，于" + DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss",new Date())+ "发生了切包清单的变化，需要您查看和处理！";
                pushMsgParameter.setSubject(subject);
                StringBuilder content = new StringBuilder();

                content.append("【" + budgetProjectEntity.getBillCode() + "】，" +
                        "【" + budgetProjectEntity.getProjectCode() + "，" + budgetProjectEntity.getProjectName() + "】，" +
                        "项目清单发生变化，请及时对费用包预算进行调整，以保证限价与询价范围一致。\n"
                );
                pushMsgParameter.setContent(content.toString());
                // The link opens the project card by the project's id, not the change bill's.
                pushMsgParameter.setPcUrl(baseHost + "ejc-zdscost-frontend/#/budgetProject/card?id=" + budgetProjectEntity.getId().toString());
                pushMsgParameter.setReceivers(reccIds.toArray(new String[reccIds.size()]));
                pushMsgParameter.setSaveFlag(true);
                pushMsgParameter.setTenantId(InvocationInfoProxy.getTenantid().toString());
                pushMsgParameter.setMsgType("notice");//系统消息
                // The message goes out as a notice on both the system and email channels; the
                // email extension carries a "comeFrom" line with today's date.
                pushMsgParameter.setChannel(new String[] {"sys","email"});
                JSONObject params = new JSONObject();
                params.put("comeFrom", "工程管理中心 " + DateFormatUtil.formatDate("yyyy/MM/dd",new Date()));
                pushMsgParameter.setZdsExtEmailParams(params);
                CommonResponse<String> sendResp = pushMessageApi.pushMessage(pushMsgParameter);
                // A send failure is only logged, so the approval hook still returns success.
                if (!sendResp.isSuccess()) {
                    logger.error("切包清单变更id-{},发送消息失败，{}", changeEntity.getId().toString(), JSONObject.toJSONString(sendResp, SerializerFeature.PrettyFormat,SerializerFeature.WriteMapNullValue));
                }else{
                    logger.info("切包清单变更id-{},发送消息成功！", changeEntity.getId().toString());
                }
            }
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Always returns an error, so rollback of a change bill stops at this hook.
        return CommonResponse.error("变更单暂不支持回退功能!");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
