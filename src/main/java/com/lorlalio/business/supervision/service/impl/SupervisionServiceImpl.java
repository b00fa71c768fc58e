/*
 * Keeps the item counts and status of supervision records in step with their sub-items and sends
 * overdue reminders. updateItemStateByTaskId handles a single task change: it sets the new handle
 * state on one item and recounts that item's parent. refreshSupervisionInfo scans every
 * unfinished, committed or passed, undeleted record, optionally narrowed by tenant or id, and
 * recounts each one from its sub-items in one pass. It then saves the changed parents, flags
 * overdue items and messages the responsible users through sendMessages. An item counts as
 * finished when its state is "finish" or "close", and as overdue when it is "running" with an
 * estimated finish date before midnight today.
 */
package com.lorlalio.business.supervision.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.PropertyFilter;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.supervision.bean.SupervisionEntity;
import com.lorlalio.business.supervision.bean.SupervisionSubEntity;
import com.lorlalio.business.supervision.mapper.SupervisionMapper;
import com.lorlalio.business.supervision.service.ISupervisionService;
import com.lorlalio.business.supervision.service.ISupervisionSubService;
import com.lorlalio.business.supervision.vo.SupervisionSubVO;
import com.lorlalio.business.supervision.vo.SupervisionVO;
import com.lorlalio.foundation.message.api.IPushMessageApi;
import com.lorlalio.foundation.message.vo.PushMsgParameter;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("supervisionService")
public class SupervisionServiceImpl extends BaseServiceImpl<SupervisionMapper, SupervisionEntity> implements ISupervisionService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private ISupervisionSubService supervisionSubService;

    /**
     * The agent id and secret are sent as "agentid" and "secret" in the weixinee parameters of
     * every message.
     */
    @Value(value = "${weixinEE.agentid}")
    private String cgddAgentid;
    @Value(value = "${weixinEE.secret}")
    private String cgddSecret;

    @Autowired
    private IPushMessageApi pushMessageApi;
    /**
     * Joined with the PC and mobile list paths to build the links in the message content and in
     * the card url.
     */
    @Value(value = "${common.env.base-host}")
    private String BASE_HOST;
    @Value(value = "${taskConfig.listPcUrl}")
    private String SUPERVISION_PC_LIST_URL;
    @Value(value = "${taskConfig.listMaUrl}")
    private String SUPERVISION_MA_LIST_URL;

    /**
     * Recounts the whole parent after one task changes, so the finished and overdue numbers always
     * come from the full item list rather than from increments.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateItemStateByTaskId(Long taskId, String taskState) {
        SupervisionSubEntity subEntity = supervisionSubService.selectByTaskId(taskId);
        SupervisionEntity mainEntity = super.selectById(subEntity.getSupervisionId());
        List<SupervisionSubEntity> itemList = mainEntity.getSupervisionItemList();
        int finish = 0;
        int overdueNum = 0;
        // Formatting and reparsing drops the time of day, so today is midnight and before(today)
        // only matches items due on an earlier day; an item due today is not overdue.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date today = null;
        try {
            today = sdf.parse(sdf.format(new Date()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The new state is written onto the matching in-memory item before it is counted, so the
        // recount below already sees the task's change.
        for (SupervisionSubEntity sub : itemList) {
            if (taskId.equals(sub.getTaskId())) {
                sub.setHandleState(taskState);
            }
            if ("running".equals(sub.getHandleState())) {
                if (sub.getItemEstimatedFinishDate().before(today)) {
                    overdueNum++;
                }
            } else if ("finish".equals(sub.getHandleState()) || "close".equals(sub.getHandleState())) {
                finish++;
            }
        }
        mainEntity.setFinishItemNum(finish);
        mainEntity.setOverdueItemNum(overdueNum);
        // Compares against the stored total, not the list size; with total 5, five finished items
        // give status 1 and four give status 0.
        if (mainEntity.getTotalItemNum().intValue() == finish){ // 已完成
            mainEntity.setStatus(1);
        } else {
            mainEntity.setStatus(0);
        }
        super.saveOrUpdate(mainEntity, false);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void refreshSupervisionInfo(JSONObject jsonParam) throws Exception{
        QueryWrapper query = new QueryWrapper();
        List<SupervisionSubEntity> subUpdateList = new ArrayList<>();
        List<SupervisionEntity> mainUpdateList = new ArrayList<>();
        List<SupervisionEntity> messageList = new ArrayList<>();
        if (null != jsonParam){
            if (null != jsonParam.get("tenantId")){
                query.eq("tenant_id", jsonParam.getLong("tenantId"));
            }
            if (null != jsonParam.get("supervisionId")){
                query.eq("id", jsonParam.getLong("supervisionId"));
            }
        }
        // Only records still being handled are recounted, so finished ones are never reopened by
        // this refresh.
        query.eq("status", SupervisionVO.SUPERVISION_STATE_HANDLING); //查询所有未完成的
        query.in("bill_state", new Integer[]{BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode()});
        query.eq("dr", BaseVO.DR_UNDELETE);
        List<SupervisionEntity> supervisionList = super.list(query);
        if (CollectionUtils.isNotEmpty(supervisionList)){
            // Lets check fetch the parent entity by the supervision id of each group of items.
            Map<Long, SupervisionEntity> dataMap = new HashMap<>(subUpdateList.size());
            List<Long> supervisionIds = new ArrayList<>();
            for (SupervisionEntity s : supervisionList){
                dataMap.put(s.getId(), s);
                supervisionIds.add(s.getId());
            }
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date today = sdf.parse(sdf.format(new Date()));
            // The items are grouped by runs of equal supervisionId, so rows for one supervision
            // must arrive next to each other; supervisions with no items never reach check.
            List<SupervisionSubEntity> subList = supervisionSubService.getBySupervisionIds(supervisionIds);
            Long curSupervisionId = null;
            int total = 0;
            int finish = 0;
            int overdue = 0;
            for (SupervisionSubEntity sub : subList){
                // When the id changes, the previous group is closed; for ids A, A, B, the first B
                // row checks A with total 2 and then resets the counters.
                if (null != curSupervisionId && !curSupervisionId.equals(sub.getSupervisionId())){
                    check(dataMap.get(curSupervisionId), mainUpdateList, total, finish, overdue);
                    total = 0;
                    finish = 0;
                    overdue = 0;
                }
                curSupervisionId = sub.getSupervisionId();
                if ("finish".equals(sub.getHandleState()) || "close".equals(sub.getHandleState())) {
                    finish++;
                } else if ("running".equals(sub.getHandleState()) && sub.getItemEstimatedFinishDate().before(today)) {
                    overdue++;
                    sub.setOverdueFlag(SupervisionSubVO.OVERDUE_FLAG_TRUE);
                    subUpdateList.add(sub);
                }
                total++;
            }
            // Flushes the last group, which the loop never closes; curSupervisionId is still null
            // only when no items came back.
            if (null != curSupervisionId){
                check(dataMap.get(curSupervisionId), mainUpdateList, total, finish, overdue);
            }
            //所有存在逾期未处理的事项数大于0，同时状态为待处理的，给负责人发送消息提醒
            messageList = supervisionList.stream().filter(s1->null!=s1.getStatus() && s1.getStatus().intValue()==0 &&
                    null != s1.getOverdueItemNum() && s1.getOverdueItemNum()>0).collect(Collectors.toList());;
            // messageList is built after every check, and check updates the same objects held in
            // supervisionList, so the filter sees the recounted overdue numbers, including for
            // records that were not queued for saving.
            if (CollectionUtils.isNotEmpty(mainUpdateList)){
                super.saveOrUpdateBatch(mainUpdateList, mainUpdateList.size(), false);
            }
            if (CollectionUtils.isNotEmpty(messageList)){
                //给负责人发消息
                sendMessages(messageList);
            }
            if (CollectionUtils.isNotEmpty(subUpdateList)){
                supervisionSubService.saveOrUpdateBatch(subUpdateList, subUpdateList.size(), false);
            }
        }
    }

    @Override
    public void sendMessages(List<SupervisionEntity> mainUpdateList) {
        String pcUlrPrefix = " <a href='" + BASE_HOST + SUPERVISION_PC_LIST_URL;
        String maUlrPrefix = " <a href='" + BASE_HOST + SUPERVISION_MA_LIST_URL;
        String ulrSurfix = "'>点击前往</a>";
        JSONObject weixineeParams = null;
        for (SupervisionEntity supervision : mainUpdateList){
            // Repeats the overdue test, so a direct caller can pass entities with zero overdue
            // items and nothing is sent for them.
            if (supervision.getOverdueItemNum().intValue()>0){
                // A fresh parameter object is made for each message, so no card fields carry over
                // between receivers.
                weixineeParams = new JSONObject();
                //需要发送消息
                //发送消息
                PushMsgParameter msg = new PushMsgParameter();
                msg.setChannel(new String[] {"sys", "weixinee"});
                msg.setTenantId(supervision.getTenantId().toString());
                // 消息类型  task--任务通知
                msg.setMsgType("task");
                // 消息标题
                msg.setSubject("【" + supervision.getTitle() + "】" +  "存在" + supervision.getOverdueItemNum() + "项逾期协调事项，请立即处理。");
                // The sys content links to the PC list, while the weixinee card below links to the
                // mobile list.
                msg.setContent(msg.getSubject() + pcUlrPrefix + ulrSurfix);
                msg.setReceivers(new String[]{supervision.getResponsibleUserId().toString()});
                weixineeParams.put("agentid", cgddAgentid);
                weixineeParams.put("secret", cgddSecret);
                weixineeParams.put("msgtype", "textcard");
                weixineeParams.put("title", "消息提醒");
                weixineeParams.put("description", msg.getSubject());
                weixineeParams.put("url", maUlrPrefix + ulrSurfix);
                weixineeParams.put("btntxt", "点击查看");
                msg.setWeixineeParams(weixineeParams);
                // 日志中不输出密钥
                logger.info("发送信息{}", JSONObject.toJSONString(msg,
                        (PropertyFilter) (object, name, value) -> !"secret".equals(name)));
                // A failed result is only logged; the loop goes on to the remaining entities and
                // nothing is thrown.
                CommonResponse<String> result = pushMessageApi.pushMessage(msg);
                if (result.isSuccess()) {
                    logger.error("消息发送成功---------------->" + result.getMsg());
                } else {
                    logger.error("消息发送失败---------------->" + result.getMsg());
                }
            }
        }
    }

    /**
     * Writes the recounted numbers and queues the entity when any count differs or all items are
     * done. Status only moves to finished here, so unfinished records keep their current status.
     * For example, stored 3/2/1 (total/finished/overdue) against a recount of 3/3/0 is queued and
     * marked finished. Total is at least 1, because a group only exists once it has an item.
     */
    private void check(SupervisionEntity mainEntity, List<SupervisionEntity> mainUpdateList, int total, int finish, int overdue){
        if (mainEntity.getTotalItemNum().intValue() != total || mainEntity.getFinishItemNum().intValue() != finish ||
                mainEntity.getOverdueItemNum().intValue() != overdue || total == finish){ //状态有变化，更新
            mainEntity.setTotalItemNum(total);
            mainEntity.setOverdueItemNum(overdue);
            mainEntity.setFinishItemNum(finish);
            if (total == finish){ //已全部完成，更新状态为 已完成
                mainEntity.setStatus(SupervisionVO.SUPERVISION_STATE_FINISHED);
            }
            mainUpdateList.add(mainEntity);
        }
    }
}
