/*
 * Receives warning records that other services push, stores or refreshes them with their receiver
 * lists, and sends each receiver a daily digest message. It also resolves which warning setting
 * applies to an org and counts the open warnings of an org. The three receive endpoints share one
 * flow. checkData filters the body, the stored rows of the setting are indexed by a concatenated
 * unique key, each item creates or refreshes a row, receivers are rebuilt through
 * getReceiveEntities or getReceiveEntitiesWithReceive, and stored rows missing from the push are
 * flipped to normal=1. The class keeps no mutable state of its own; everything goes through the
 * injected services and the two configured values.
 */
package com.lorlalio.business.center.controller.api;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.center.bean.EarlyWarnEntity;
import com.lorlalio.business.center.bean.EarlyWarnReceiverEntity;
import com.lorlalio.business.center.service.IEarlyWarnReceiverService;
import com.lorlalio.business.center.service.IEarlyWarnService;
import com.lorlalio.business.center.vo.EarlyWarnTransVO;
import com.lorlalio.business.center.vo.EarlyWarnVO;
import com.lorlalio.business.warn.bean.CusStateEntity;
import com.lorlalio.business.warn.bean.CustomWarnSettingEntity;
import com.lorlalio.business.warn.bean.WarningEntity;
import com.lorlalio.business.warn.bean.WarningReceiveEntity;
import com.lorlalio.business.warn.service.ICusStateService;
import com.lorlalio.business.warn.service.ICustomWarningSettingService;
import com.lorlalio.business.warn.service.IWarningReceiveService;
import com.lorlalio.business.warn.service.IWarningService;
import com.lorlalio.business.warn.vo.CustomWarnSettingVO;
import com.lorlalio.business.warn.vo.WarningDTO;
import com.lorlalio.business.warn.vo.WarningReceiveVO;
import com.lorlalio.foundation.message.api.IPushMessageApi;
import com.lorlalio.foundation.message.vo.PushMsgParameter;
import com.lorlalio.foundation.orgcenter.api.IEmployeeApi;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.permission.api.IRoleApi;
import com.lorlalio.foundation.permission.vo.RoleUserRelationVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.support.idworker.util.IdWorker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description Center业务api
 */

@RestController
@RequestMapping("/api/warnCenter/")
public class WarnCenterApi {

    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Put under template_id in the weixin payload that sendMessage builds for each receiver.
     */
    @Value("${weixin_template.warnnotice_id}")
    private String weixinWarnnoticeTemplateId;

    /**
     * Prefix of the mobile link in sendMessage; the path is appended directly, with no separator
     * added.
     */
    @Value("${common.env.base-host}")
    private String baseHost;

    /**
     * Stores the warning rows that every endpoint here reads or writes, matched by warnSetId,
     * warnSetCode, orgId, state and normal.
     */
    @Autowired
    private IEarlyWarnService earlyWarnService;

    /**
     * Receiver rows tied to a warning row through pid; they are deleted and rebuilt whenever a
     * warning is refreshed.
     */
    @Autowired
    private IEarlyWarnReceiverService earlyWarnReceiverService;

    /**
     * Turns role ids plus a list of org ids into concrete users, for receivers configured by role.
     */
    @Autowired
    private IRoleApi roleApi;

    /**
     * Gives the org record (with its innerCode path) to getWarnSet and the ancestor list of an org
     * to the receiver builders.
     */
    @Autowired
    private IOrgApi orgApi;

    /**
     * Returns the orgs a user holds a job in; the receiver builders drop users whose job orgs miss
     * the warning's org chain.
     */
    @Autowired
    private IEmployeeApi employeeApi;

    /**
     * Receivers configured for a warning setting (warning_id), merged with those sent in the push
     * by getReceiveEntities.
     */
    @Autowired
    private IWarningReceiveService warningReceiveService;

    @Autowired
    private IPushMessageApi pushMessageApi;

    /**
     * Used only by sendToWarnCenterByCode for warnType "2" items, which are messaged at once and
     * never stored.
     */
    @Autowired
    private MsgUtils msgUtils;

    /**
     * Warning setting definitions that getWarnSet looks up by code, both tenant rows and system
     * defaults.
     */
    @Autowired
    private IWarningService warningService;

    /**
     * Parameter rows of a setting (mainWarningId); a setting with none is skipped by getWarnSet.
     */
    @Autowired
    private ICustomWarningSettingService customWarningSettingService;

    /**
     * Per-tenant state override that replaces the state of a non-default setting in getWarnSet.
     */
    @Autowired
    private ICusStateService cusStateService;

    @RequestMapping(value = "/sendMessage", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> sendMessage() {
        QueryWrapper<EarlyWarnEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("dr", 0);
        // LIKE with today's yyyy-MM-dd text selects rows whose create_time contains the current
        // date.
        queryWrapper.like("create_time", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        List<EarlyWarnEntity> list = earlyWarnService.list(queryWrapper);
        // With no warnings today nothing is sent, and the method falls through to the success
        // reply.
        if(list != null && list.size() > 0){
            // Indexes today's warnings by id so that each receiver row can find its warning
            // through pid.
            Map<Long, EarlyWarnEntity> map = new HashMap<>();
            List<Long> ids = new ArrayList<>();
            for (EarlyWarnEntity entity : list){
                map.put(entity.getId(), entity);
                ids.add(entity.getId());
            }
            QueryWrapper<EarlyWarnReceiverEntity> wrapper = new QueryWrapper<>();
            wrapper.eq("dr", 0);
            // Only receivers of today's warnings are loaded, so the map lookups below always find
            // the warning.
            wrapper.in("pid", ids);
            List<EarlyWarnReceiverEntity> recriveList = earlyWarnReceiverService.list(wrapper);

            // Keyed by receiverId; each value holds num, the number of warnings, and content, the
            // joined text. Example: receiver 7 on warnings A (bill X) and B (bill Y) ends with num
            // 2 and content "A【X】;B【Y】;".
            Map<Long, JSONObject> object = new HashMap<>();
            for (EarlyWarnReceiverEntity entity : recriveList){
                // The first row of a receiver starts its JSON with num 1, and each later row adds
                // 1 to num and appends its own text.
                if(object.get(entity.getReceiverId()) != null){
                    EarlyWarnEntity earn = map.get(entity.getPid());
                    JSONObject json = object.get(entity.getReceiverId());
                    json.put("num", json.getInteger("num") + 1);
                    json.put("content", json.getString("content") + earn.getEarlywarnName() + "【" + earn.getBillName() +"】;");
                    object.put(entity.getReceiverId(), json);
                }else {
                    EarlyWarnEntity earn = map.get(entity.getPid());
                    JSONObject json = new JSONObject();
                    json.put("num", 1);
                    json.put("content", earn.getEarlywarnName() + "【" + earn.getBillName() +"】;");
                    object.put(entity.getReceiverId(), json);
                }
            }

            // Builds one message per receiver id, so the number of push calls equals the number of
            // distinct receivers.
            for(Long userId : object.keySet()){
                logger.info("发送消息开始！===========");
                PushMsgParameter parameter = new PushMsgParameter();
                List<String> channel = new ArrayList<>();
                channel.add("weixin");
                String [] receivers = new String[1];
                receivers[0] = userId.toString();
                parameter.setReceivers(receivers);
                parameter.setChannel(channel.toArray(new String[channel.size()]));
                parameter.setMsgType("notice");
                parameter.setSubject("您有一条预警任务需要处理");
                parameter.setContent("您有一条预警任务需要处理");
                // Tenant and sender are taken from the current invocation context, not from the
                // warning rows.
                parameter.setTenantId(InvocationInfoProxy.getTenantid().toString());
                parameter.setSendUserId(InvocationInfoProxy.getUserid());

                JSONObject weixinParams = new JSONObject();
                weixinParams.put("template_id",weixinWarnnoticeTemplateId);
                JSONObject wxparams = new JSONObject();

                // The first template line carries the count gathered above, and keyword4 carries
                // the joined warning text.
                wxparams.put("first", "您好，您的项目有" + object.get(userId).getInteger("num") + "条新的风险预警");
                wxparams.put("keyword1", "预警任务");
                wxparams.put("keyword2", "协同平台");
                wxparams.put("keyword3", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                wxparams.put("keyword4", object.get(userId).getString("content"));
                wxparams.put("remark", "请尽快处理");
                weixinParams.put("data", wxparams);
                // The link carries the receiver id as the userid query parameter.
                weixinParams.put("url",baseHost + "ejc-task-mobile/#/warnCenter?userid=" + userId);
                parameter.setWeixinParams(weixinParams);
                // Catching per receiver keeps one failed push from stopping the messages to the
                // remaining receivers.
                try {
                    CommonResponse<String> result = pushMessageApi.pushMessage(parameter);
                    if (result.isSuccess()) {
                        logger.error("消息发送成功---------------->" + result.getMsg());
                    } else {
                        logger.error("消息发送失败---------------->" + result.getMsg());
                    }
                } catch (Exception e) {
                    logger.error("调用消息中心RPC服务异常--------------" + e);
                }
            }
        }
        return CommonResponse.success("发送消息完成");
    }

    @RequestMapping(value = "sendToWarnCenter", method = RequestMethod.POST)
    public CommonResponse<String> sendToWarnCenter(@RequestBody List<EarlyWarnTransVO> list,
                                                   @RequestParam("warnSetId") Long warnSetId) {
        // An empty body is not an error in checkData; only a body in which every item misses a
        // required field is rejected.
        CommonResponse<List<EarlyWarnTransVO>> response = checkData(list);
        boolean success = true;
        if (!response.isSuccess()) {
            return CommonResponse.error(response.getMsg());
        }
        // From here on list holds only the items that passed validation; the dropped ones were
        // only logged.
        list = response.getData();
        // 根据warnSetId 查出那些预警需要必须 回复正常的
        QueryParam param = new QueryParam();
        param.getParams().put("warnSetId", new Parameter("eq", warnSetId));
        // Loads every stored row of the setting regardless of state or normal, because both
        // matching and recovery work on the full set.
        List<EarlyWarnEntity> entities = earlyWarnService.queryList(param, false);
        // An empty push means nothing is alarming, so every stored row of the setting is set to
        // normal=1 with a fresh update time in one batch.
        if (ListUtil.isEmpty(list)) {
            if (ListUtil.isNotEmpty(entities)) {
                entities.forEach(e -> {
                    e.setNormal(1);
                    e.setWarnUpdateTime(new Date());
                });
                earlyWarnService.saveOrUpdateBatch(entities);
            }
            logger.info("处理成功：参数主体为空，认为该预警全部正常！warnSetId--->" + warnSetId);
            return CommonResponse.success("处理成功：参数主体为空，认为该预警全部正常！");
        }

        // 数据库已存组装
        Map<String, EarlyWarnEntity> allUniqueKeys = new HashMap<>();
        if (ListUtil.isNotEmpty(entities)) {
            entities.forEach(e -> {
                allUniqueKeys.put(e.getUniqueKey(), e);
            });
        }

        // 这次需要修改的组装
        Map<String, EarlyWarnEntity> existKeys = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            EarlyWarnTransVO vo = list.get(i);
            // The key is a plain concatenation. Example: tenantId 5, billName "B1", warnSetId 9,
            // orgId 12 gives "5B1912". Two items in one push that share a key not yet stored each
            // create a row, because allUniqueKeys is not updated inside the loop.
            String uniqueKey = vo.getTenantId() + vo.getBillName() + vo.getWarnSetId() + vo.getOrgId();
            EarlyWarnEntity exist = allUniqueKeys.get(uniqueKey);
            if (exist == null) {
                EarlyWarnEntity entity = BeanMapper.map(vo, EarlyWarnEntity.class);
                // New rows get a generated id before the receivers are built, because each
                // receiver takes the entity id as its pid.
                entity.setId(IdWorker.getId());
                entity.setUniqueKey(uniqueKey);
                // normal=0 marks the warning as active, and state=1 is the only state that later
                // pushes refresh.
                entity.setNormal(0);
                entity.setState(1);
                entity.setWarnUpdateTime(new Date());
                List<EarlyWarnReceiverEntity> receiverEntities = new ArrayList<>();
                // &= keeps the flag false once any receiver lookup has failed, while the remaining
                // items are still processed.
                success &= getReceiveEntities(entity, vo, receiverEntities);
                if (ListUtil.isNotEmpty(receiverEntities)) {
                    earlyWarnReceiverService.saveOrUpdateBatch(receiverEntities, 100, false);
                }
                earlyWarnService.saveOrUpdate(entity);
                logger.info("走 新增 逻辑 {}", JSONObject.toJSONString(entity));
            } else {
                // The key is recorded even when the row is not refreshed, so a handled row is
                // never reset to normal by this push.
                existKeys.put(uniqueKey, exist);
                // Only rows still in state 1 take the new level, content and links; rows in any
                // other state keep their data and receivers.
                if (exist.getState() == 1) { // 如果被处理 则不变更
                    exist.setNormal(0);
                    exist.setWarnUpdateTime(new Date());
                    exist.setWarnLevel(vo.getWarnLevel());
                    exist.setEarlywarnContent(vo.getEarlywarnContent());
                    exist.setPcTitle(vo.getPcTitle());
                    exist.setPcUrl(vo.getPcUrl());
                    earlyWarnService.saveOrUpdate(exist);
                    // Deleting the old receivers first makes the rebuild a replacement; without it
                    // each push would add another copy of the same receivers.
                    earlyWarnReceiverService.deleteByPid(exist.getId());
                    List<EarlyWarnReceiverEntity> receiverEntities = new ArrayList<>();
                    success &= getReceiveEntities(exist, vo, receiverEntities);
                    if (ListUtil.isNotEmpty(receiverEntities)) {
                        earlyWarnReceiverService.saveOrUpdateBatch(receiverEntities, 100, false);
                    }
                }
                logger.info("走 更新 逻辑 {}", JSONObject.toJSONString(exist));
            }
        }

        // Stored rows whose key did not appear in this push are set to normal=1; unlike the
        // empty-body branch, their warnUpdateTime is left as it was.
        for (String key : allUniqueKeys.keySet()) {
            if (existKeys.get(key) == null) {
                logger.info("没有报警的 恢复正常 {}", key);
                allUniqueKeys.get(key).setNormal(1);
                earlyWarnService.saveOrUpdate(allUniqueKeys.get(key));
            }
        }

        // Both branches reply with a success status; only the message shows that a receiver lookup
        // failed.
        if (success) {
            logger.info("接收到预警推送数据,操作成功 ！");
            return CommonResponse.success("操作成功！");
        } else {
            logger.info("已处理，但是有错误，具体信息请查询ejc-task工程日志！");
            return CommonResponse.success("已处理，但是有错误，具体信息请查询ejc-task工程日志！");
        }
    }

    //按预警编码接收预警数据
    @RequestMapping(value = "sendToWarnCenterByCode", method = RequestMethod.POST)
    public CommonResponse<String> sendToWarnCenterByCode(@RequestBody List<EarlyWarnTransVO> list,
                                                         @RequestParam("code") String code) {
        CommonResponse<List<EarlyWarnTransVO>> response = checkData(list);
        boolean success = true;
        if (!response.isSuccess()) {
            return CommonResponse.error(response.getMsg());
        }
        list = response.getData();
        // 根据code 查出那些预警需要必须 回复正常的
        QueryParam param = new QueryParam();
        // Rows are matched on warnSetCode, which this endpoint writes onto every row it creates or
        // refreshes.
        param.getParams().put("warnSetCode", new Parameter("eq", code));
        List<EarlyWarnEntity> entities = earlyWarnService.queryList(param, false);
        if (ListUtil.isEmpty(list)) {
            if (ListUtil.isNotEmpty(entities)) {
                entities.forEach(e -> {
                    e.setNormal(1);
                    e.setWarnUpdateTime(new Date());
                });
                earlyWarnService.saveOrUpdateBatch(entities);
            }
            logger.info("处理成功：参数主体为空，认为该预警全部正常！code--->" + code);
            return CommonResponse.success("处理成功：参数主体为空，认为该预警全部正常！");
        }

        // 数据库已存组装
        Map<String, EarlyWarnEntity> allUniqueKeys = new HashMap<>();
        if (ListUtil.isNotEmpty(entities)) {
            entities.forEach(e -> {
                allUniqueKeys.put(e.getUniqueKey(), e);
            });
        }

        // 这次需要修改的组装
        Map<String, EarlyWarnEntity> existKeys = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            EarlyWarnTransVO vo = list.get(i);
            // warnType 为 2 时直接发送消息，不入库
            if ("2".equals(vo.getWarnType())) {
                // The entity only supplies an id and the fields needed to resolve receivers;
                // neither it nor its receiver rows are saved.
                EarlyWarnEntity entity = BeanMapper.map(vo, EarlyWarnEntity.class);
                entity.setId(IdWorker.getId());
                // 外部接口的预警没有归集逻辑
                entity.setNormal(0);
                entity.setState(1);
                entity.setWarnUpdateTime(new Date());
                List<EarlyWarnReceiverEntity> receiverEntities = new ArrayList<>();
                success &= getReceiveEntities(entity, vo, receiverEntities);
                if (ListUtil.isNotEmpty(receiverEntities)) {
                    // 直接调用消息中心发送
                    List<String> userList = receiverEntities.stream().map(EarlyWarnReceiverEntity::getReceiverId).map(Object::toString).collect(Collectors.toList());
                    Map<String, Object> messageParam = new HashMap<>();
                    messageParam.put("userList", userList);
                    messageParam.put("msgType", "textcard");
                    messageParam.put("subject", "预警消息");
                    messageParam.put("content", vo.getEarlywarnContent());
                    messageParam.put("maurl", vo.getMoUrl());
                    messageParam.put("pcurl", vo.getPcUrl());
                    msgUtils.sendMsg(messageParam);
                }
            } else {
                // The code replaces warnSetId in the key. Example: tenantId 5, billName "B1", code
                // "C7", orgId 12 gives "5B1C712".
                String uniqueKey = vo.getTenantId() + vo.getBillName() + code + vo.getOrgId();
                EarlyWarnEntity exist = allUniqueKeys.get(uniqueKey);
                if (exist == null) {
                    EarlyWarnEntity entity = BeanMapper.map(vo, EarlyWarnEntity.class);
                    entity.setId(IdWorker.getId());
                    entity.setUniqueKey(uniqueKey);
                    entity.setNormal(0);
                    entity.setState(1);
                    // Stamping the code makes the row visible to the warnSetCode query of the next
                    // push that uses the same code.
                    entity.setWarnSetCode(code);
                    entity.setWarnUpdateTime(new Date());
                    List<EarlyWarnReceiverEntity> receiverEntities = new ArrayList<>();
                    success &= getReceiveEntities(entity, vo, receiverEntities);
                    if (ListUtil.isNotEmpty(receiverEntities)) {
                        earlyWarnReceiverService.saveOrUpdateBatch(receiverEntities, 100, false);
                    }
                    earlyWarnService.saveOrUpdate(entity);
                    logger.info("走 新增 逻辑 {}", JSONObject.toJSONString(entity));
                } else {
                    existKeys.put(uniqueKey, exist);
                    if (exist.getState() == 1) { // 如果被处理 则不变更
                        exist.setNormal(0);
                        // Refreshed rows are stamped again, so a row stored without a code takes
                        // the current one when it is refreshed.
                        exist.setWarnSetCode(code);
                        exist.setWarnUpdateTime(new Date());
                        exist.setWarnLevel(vo.getWarnLevel());
                        exist.setEarlywarnContent(vo.getEarlywarnContent());
                        exist.setPcTitle(vo.getPcTitle());
                        exist.setPcUrl(vo.getPcUrl());
                        earlyWarnService.saveOrUpdate(exist);
                        earlyWarnReceiverService.deleteByPid(exist.getId());
                        List<EarlyWarnReceiverEntity> receiverEntities = new ArrayList<>();
                        success &= getReceiveEntities(exist, vo, receiverEntities);
                        if (ListUtil.isNotEmpty(receiverEntities)) {
                            earlyWarnReceiverService.saveOrUpdateBatch(receiverEntities, 100, false);
                        }
                    }
                    logger.info("走 更新 逻辑 {}", JSONObject.toJSONString(exist));
                }
            }
        }

        // Same recovery as sendToWarnCenter: stored rows with this code that were not in the push
        // return to normal=1.
        for (String key : allUniqueKeys.keySet()) {
            if (existKeys.get(key) == null) {
                logger.info("没有报警的 恢复正常 {}", key);
                allUniqueKeys.get(key).setNormal(1);
                earlyWarnService.saveOrUpdate(allUniqueKeys.get(key));
            }
        }

        if (success) {
            logger.info("接收到预警推送数据,操作成功 ！");
            return CommonResponse.success("操作成功！");
        } else {
            logger.info("已处理，但是有错误，具体信息请查询ejc-task工程日志！");
            return CommonResponse.success("已处理，但是有错误，具体信息请查询ejc-task工程日志！");
        }
    }

    //接收预警数据，接收人取自推送数据
    @RequestMapping(value = "sendToWarnCenterWithReceive", method = RequestMethod.POST)
    public CommonResponse<String> sendToWarnCenterWithReceive(@RequestBody List<EarlyWarnTransVO> list,
                                                              @RequestParam("warnSetId") Long warnSetId) {
        CommonResponse<List<EarlyWarnTransVO>> response = checkData(list);
        boolean success = true;
        if (!response.isSuccess()) {
            return CommonResponse.error(response.getMsg());
        }
        list = response.getData();
        // 根据warnSetId 查出那些预警需要必须 回复正常的
        QueryParam param = new QueryParam();
        param.getParams().put("warnSetId", new Parameter("eq", warnSetId));
        List<EarlyWarnEntity> entities = earlyWarnService.queryList(param, false);
        if (ListUtil.isEmpty(list)) {
            if (ListUtil.isNotEmpty(entities)) {
                entities.forEach(e -> {
                    e.setNormal(1);
                    e.setWarnUpdateTime(new Date());
                });
                earlyWarnService.saveOrUpdateBatch(entities);
            }
            logger.info("处理成功：参数主体为空，认为该预警全部正常！warnSetId--->" + warnSetId);
            return CommonResponse.success("处理成功：参数主体为空，认为该预警全部正常！");
        }

        // 数据库已存组装
        Map<String, EarlyWarnEntity> allUniqueKeys = new HashMap<>();
        if (ListUtil.isNotEmpty(entities)) {
            entities.forEach(e -> {
                allUniqueKeys.put(e.getUniqueKey(), e);
            });
        }

        // 这次需要修改的组装
        Map<String, EarlyWarnEntity> existKeys = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            EarlyWarnTransVO vo = list.get(i);
            // def1 extends the key, so one bill and org can hold several rows. Example: "5B1912"
            // plus def1 "x" gives "5B1912x"; a null def1 appends the text "null" through string
            // concatenation.
            String uniqueKey = vo.getTenantId() + vo.getBillName() + vo.getWarnSetId() + vo.getOrgId() + vo.getDef1();
            EarlyWarnEntity exist = allUniqueKeys.get(uniqueKey);
            if (exist == null) {
                EarlyWarnEntity entity = BeanMapper.map(vo, EarlyWarnEntity.class);
                entity.setId(IdWorker.getId());
                entity.setUniqueKey(uniqueKey);
                entity.setNormal(0);
                entity.setState(1);
                entity.setWarnUpdateTime(new Date());
                List<EarlyWarnReceiverEntity> receiverEntities = new ArrayList<>();
                // Receivers are resolved against the item's own orgId, not its sendOrgId list.
                success &= getReceiveEntitiesWithReceive(entity, vo, receiverEntities);
                if (ListUtil.isNotEmpty(receiverEntities)) {
                    earlyWarnReceiverService.saveOrUpdateBatch(receiverEntities, 100, false);
                }
                earlyWarnService.saveOrUpdate(entity);
                logger.info("走 新增 逻辑 {}", JSONObject.toJSONString(entity));
            } else {
                existKeys.put(uniqueKey, exist);
                if (exist.getState() == 1) { // 如果被处理 则不变更
                    exist.setNormal(0);
                    exist.setWarnUpdateTime(new Date());
                    exist.setWarnLevel(vo.getWarnLevel());
                    exist.setEarlywarnContent(vo.getEarlywarnContent());
                    exist.setPcTitle(vo.getPcTitle());
                    exist.setPcUrl(vo.getPcUrl());
                    earlyWarnService.saveOrUpdate(exist);
                    earlyWarnReceiverService.deleteByPid(exist.getId());
                    List<EarlyWarnReceiverEntity> receiverEntities = new ArrayList<>();
                    success &= getReceiveEntitiesWithReceive(exist, vo, receiverEntities);
                    if (ListUtil.isNotEmpty(receiverEntities)) {
                        earlyWarnReceiverService.saveOrUpdateBatch(receiverEntities, 100, false);
                    }
                }
                logger.info("走 更新 逻辑 {}", JSONObject.toJSONString(exist));
            }
        }

        for (String key : allUniqueKeys.keySet()) {
            if (existKeys.get(key) == null) {
                logger.info("没有报警的 恢复正常 {}", key);
                allUniqueKeys.get(key).setNormal(1);
                earlyWarnService.saveOrUpdate(allUniqueKeys.get(key));
            }
        }

        if (success) {
            logger.info("接收到预警推送数据,操作成功 ！");
            return CommonResponse.success("操作成功！");
        } else {
            logger.info("已处理，但是有错误，具体信息请查询ejc-task工程日志！");
            return CommonResponse.success("已处理，但是有错误，具体信息请查询ejc-task工程日志！");
        }
    }

    // 获取预警指标参数的方法
    @RequestMapping(value = "getWarnSet", method = RequestMethod.GET)
    CommonResponse<WarningDTO> getWarnSet(@RequestParam("code") String code, @RequestParam("orgId") Long orgId) {
        QueryWrapper<WarningEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("code", code);
        queryWrapper.eq("tenant_id", InvocationInfoProxy.getTenantid());
        List<WarningEntity> t = warningService.list(queryWrapper);

        queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("code", code);
        queryWrapper.eq("system_default", true);
        List<WarningEntity> base = warningService.list(queryWrapper);

        List<WarningEntity> warningEntities = new ArrayList<>();
        // When the tenant query returns exactly the single row that is also the default, that row
        // is kept once; otherwise defaults come first and tenant rows follow, which sets the match
        // order used below.
        if (ListUtil.isNotEmpty(t) && ListUtil.isNotEmpty(base) && t.size() == 1 && base.size() == t.size() && t.get(0).getId().equals(base.get(0).getId())) {
            warningEntities.addAll(base);
        } else {
            if (ListUtil.isNotEmpty(base)) warningEntities.addAll(base);
            if (ListUtil.isNotEmpty(t)) warningEntities.addAll(t);
        }
        logger.info("1 、业务触发预警 code = {}  查询设置结果 = {}", code, JSONObject.toJSONString(warningEntities));
        if (ListUtil.isEmpty(warningEntities)) {
            return CommonResponse.error("没有找到具体预警设置，无需预警");
        }

        CommonResponse<OrgVO> orgResponse = orgApi.getOneById(orgId);
        OrgVO orgVO = orgResponse.getData();
        // A missing org ends the lookup, because the ancestor path is needed to choose among
        // org-specific settings.
        if (orgVO == null) {
            return CommonResponse.error("没有找到该组织信息，无需预警");
        }
        String innerCode = orgVO.getInnerCode();
        // innerCode is split on "|" into org ids, and each segment must parse as a long in the
        // search loop below.
        String[] parentIds = innerCode.split("\\|");
        logger.info("parentIds______" + innerCode);

        List<WarningDTO> list = new ArrayList<>();
        for (WarningEntity warningEntity : warningEntities) {
            WarningDTO warningVo = BeanMapper.map(warningEntity, WarningDTO.class);
            // Non-default settings take the state of the first override row for their id and
            // tenant, when one exists.
            if (!warningVo.getSystemDefault()) {
                QueryParam param = new QueryParam();
                param.getParams().put("warningId", new Parameter("eq", warningVo.getId()));
                param.getParams().put("tenantId", new Parameter("eq", warningVo.getTenantId()));
                List<CusStateEntity> cusStateEntities = cusStateService.queryList(param, false);
                if (ListUtil.isNotEmpty(cusStateEntities)) {
                    warningVo.setState(cusStateEntities.get(0).getState());
                }
            }
            // Only settings in state 1 go on to the parameter lookup; any other state drops the
            // setting.
            if (warningVo.getState() != 1) {
                continue;
            }

            QueryParam param = new QueryParam();
            param.getParams().put("mainWarningId", new Parameter("eq", warningVo.getId()));
            param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
            // Parameters are looked up for the caller's tenant, and a setting with none is not
            // returned at all.
            List<CustomWarnSettingEntity> customWarnSettingEntities = customWarningSettingService.queryList(param);
            if (ListUtil.isNotEmpty(customWarnSettingEntities)) {
                warningVo.setWarningSetings(BeanMapper.mapList(customWarnSettingEntities, CustomWarnSettingVO.class));
                warningVo.setTenantId(InvocationInfoProxy.getTenantid());
                list.add(warningVo);
            } else {
                logger.info("2、没有找到具体预警参数设置，不预警");
            }
        }

        if (ListUtil.isEmpty(list)) {
            return CommonResponse.error("没有找到具体预警设置，无需预警");
        }
        WarningDTO baseVO = null, orgSet = null;
        // If several defaults survive, the last one in the list becomes the fallback.
        for (WarningDTO warningVO : list) {
            if (warningVO.getSystemDefault()) {
                baseVO = warningVO;
            }
        }

        // 从子寻父
        for (int i = parentIds.length - 1; i >= 0; i--) {
            Long pOrgId = Long.parseLong(parentIds[i]);
            for (int j = 0; j < list.size(); j++) {
                WarningDTO warningVO = list.get(j);
                if (pOrgId.equals(warningVO.getOrgId())) {
                    orgSet = warningVO;
                    break;
                }
            }
            if (orgSet != null) break;
        }

        // With no org-specific match, the default setting (if one survived the filters) is used.
        if (orgSet == null && baseVO != null) {
            orgSet = baseVO;
        }
        if (orgSet == null) {
            logger.info("3、没有找到具体预警参数设置，不预警");
            return CommonResponse.error("没有找到具体预警设置，无需预警");
        }

        return CommonResponse.success(orgSet);
    }

    //获取接受者
    private boolean getReceiveEntities(EarlyWarnEntity entity, EarlyWarnTransVO vo, List<EarlyWarnReceiverEntity> receiverEntities) {
        boolean success = true;
        QueryWrapper<WarningReceiveEntity> queryReceiveWrapper = new QueryWrapper<>();
        queryReceiveWrapper.eq("warning_id", vo.getWarnSetParamId());
        queryReceiveWrapper.eq("tenant_id", vo.getTenantId());
        queryReceiveWrapper.eq("dr", 0);
        Map<Long, EarlyWarnReceiverEntity> map = new HashMap<>();
        // Starts from the receivers configured for the setting (warnSetParamId) within the item's
        // tenant; the item's own receiveList is appended to them.
        List<WarningReceiveEntity> fields = warningReceiveService.querylist(queryReceiveWrapper);
        List<Long> roleIds = new ArrayList<>();
        if (ListUtil.isNotEmpty(vo.getReceiveList())) {
            fields.addAll(BeanMapper.mapList(vo.getReceiveList(), WarningReceiveEntity.class));
        }
        if (ListUtil.isNotEmpty(fields)) {
            List<WarningReceiveVO> receiveVos = BeanMapper.mapList(fields, WarningReceiveVO.class);
            receiveVos.forEach(receive -> {
                // Only "user" and "role" types are used; entries of any other type are ignored.
                if (receive.getType().equals("user")) {
                    EarlyWarnReceiverEntity receiverEntity = new EarlyWarnReceiverEntity();
                    receiverEntity.setPid(entity.getId());
                    receiverEntity.setTenantId(vo.getTenantId());
                    receiverEntity.setReceiverId(receive.getNameId());
                    receiverEntity.setReceiverName(receive.getName());
                    // 按用户去重
                    if (map.get(receive.getNameId()) == null) {
                        receiverEntities.add(receiverEntity);
                        map.put(receive.getNameId(), receiverEntity);
                    }
                } else if (receive.getType().equals("role")) {
                    roleIds.add(receive.getNameId());
                }
            });
        }

        // sendOrgId is a comma list of org ids, for example "12,15"; each is handled in turn and
        // must parse as a long.
        String[] findUserOrgIds = vo.getSendOrgId().split(",");
        // 过滤不属于任一发送组织的人员
        List<EarlyWarnReceiverEntity> removeUserIds = new ArrayList<>();
        Set<Long> keptUserIds = new HashSet<>();
        for (String orgId : findUserOrgIds) {
            CommonResponse<List<OrgVO>> orgResponse = orgApi.findParentsByOrgId(Long.parseLong(orgId));
            // Role users are resolved against every send org's ancestors, so one role can bring in
            // users from several chains.
            if (ListUtil.isNotEmpty(roleIds)) {
                if (orgResponse.isSuccess()) {
                    if (ListUtil.isNotEmpty(orgResponse.getData())) {
                        CommonResponse<List<RoleUserRelationVO>> response = roleApi.getRoleUser(roleIds, orgResponse.getData().stream().map(BaseVO::getId).collect(Collectors.toList()));
                        if (response.isSuccess()) {
                            if (ListUtil.isNotEmpty(response.getData())) {
                                response.getData().forEach(receive -> {
                                    EarlyWarnReceiverEntity receiverEntity = new EarlyWarnReceiverEntity();
                                    receiverEntity.setPid(entity.getId());
                                    receiverEntity.setTenantId(vo.getTenantId());
                                    receiverEntity.setReceiverId(receive.getUserId());
                                    receiverEntity.setReceiverName(receive.getUserName());
                                    // 按用户去重
                                    if (map.get(receive.getUserId()) == null) {
                                        receiverEntities.add(receiverEntity);
                                        map.put(receive.getUserId(), receiverEntity);
                                    }

                                });
                            }
                        } else {
                            // A failed role lookup marks the result false but does not stop the
                            // other send orgs.
                            success = false;
                            logger.error("根据roleIds,orgId本上,查询角色用户关系失败！roleIds->" + JSONObject.toJSONString(roleIds) + ",cause by "
                                    + response.getMsg() + ",预警参数：" + JSONObject.toJSONString(vo));
                        }
                    }
                } else {
                    success = false;
                    logger.error("根据orgId查询本上失败！orgId->" + vo.getOrgId() + ",cause by "
                            + orgResponse.getMsg() + ",预警参数：" + JSONObject.toJSONString(vo));
                }
            }
            if (orgResponse.isSuccess() && ListUtil.isNotEmpty(orgResponse.getData())) {
                List<Long> orgIds = orgResponse.getData().stream().map(BaseVO::getId).collect(Collectors.toList());
                // The warning's own org is added, so a user with a job there passes even if it is
                // missing from the ancestor list.
                orgIds.add(vo.getOrgId());
                // Every user gathered so far is checked again for each send org, including users
                // added by earlier orgs.
                for (Long userId : map.keySet()) {
                    logger.info("查询任职组织,参数：userId-{}，tenantId-{}", userId, vo.getTenantId());
                    CommonResponse<List<Long>> jobResponse = employeeApi.getJobOrgIdsByUserId(userId, vo.getTenantId());
                    // If the job lookup fails, the user is neither removed nor kept by this org;
                    // it is only logged.
                    if (jobResponse.isSuccess()) {
                        List<Long> jobOrgIds = jobResponse.getData();
                        logger.info(vo.getOrgName() + "---" + map.get(userId).getReceiverName() + "  组织本上id：" + JSONObject.toJSONString(orgIds) + "  用户任职组织id：" + JSONObject.toJSONString(jobOrgIds));
                        // A user with no job orgs becomes a removal candidate for this org.
                        if (ListUtil.isEmpty(jobOrgIds)) {
                            removeUserIds.add(map.get(userId));
                            continue;
                        }
                        Collection result = CollectionUtils.intersection(orgIds, jobOrgIds);
                        if (result.size() == 0) {
                            removeUserIds.add(map.get(userId));
                        } else {
                            keptUserIds.add(userId);
                        }
                    } else {
                        logger.error(jobResponse.getMsg());
                    }
                }
            } else {
                logger.error("查询本上失败-" + JSONObject.toJSONString(orgResponse));
            }
        }
        // Entries in removeUserIds and receiverEntities are the same objects taken from map, so
        // removeAll takes out exactly the candidates left after this step.
        removeUserIds.removeIf(receiver -> keptUserIds.contains(receiver.getReceiverId()));
        receiverEntities.removeAll(removeUserIds);
        return success;
    }

    //仅根据推送数据中的接收人获取接受者
    private boolean getReceiveEntitiesWithReceive(EarlyWarnEntity entity, EarlyWarnTransVO vo, List<EarlyWarnReceiverEntity> receiverEntities) {
        boolean success = true;
        if (CollectionUtils.isEmpty(vo.getReceiveList())) {
            return success;
        }

        Map<Long, EarlyWarnReceiverEntity> map = new HashMap<>();
        List<WarningReceiveEntity> fields = BeanMapper.mapList(vo.getReceiveList(), WarningReceiveEntity.class);
        List<Long> roleIds = new ArrayList<>();
        if (ListUtil.isNotEmpty(fields)) {
            List<WarningReceiveVO> receiveVos = BeanMapper.mapList(fields, WarningReceiveVO.class);
            receiveVos.forEach(receive -> {
                if (receive.getType().equals("user")) {
                    EarlyWarnReceiverEntity receiverEntity = new EarlyWarnReceiverEntity();
                    receiverEntity.setPid(entity.getId());
                    receiverEntity.setTenantId(vo.getTenantId());
                    receiverEntity.setReceiverId(receive.getNameId());
                    receiverEntity.setReceiverName(receive.getName());
                    // 按用户去重
                    if (map.get(receive.getNameId()) == null) {
                        receiverEntities.add(receiverEntity);
                        map.put(receive.getNameId(), receiverEntity);
                    }
                } else if (receive.getType().equals("role")) {
                    roleIds.add(receive.getNameId());
                }
            });
        }

        // The ancestor lookup is made even when there are no roles, because the job-org filter
        // below needs it too.
        CommonResponse<List<OrgVO>> orgResponse = orgApi.findParentsByOrgId(vo.getOrgId());
        if (ListUtil.isNotEmpty(roleIds)) {
            if (orgResponse.isSuccess()) {
                if (ListUtil.isNotEmpty(orgResponse.getData())) {
                    CommonResponse<List<RoleUserRelationVO>> response = roleApi.getRoleUser(roleIds, orgResponse.getData().stream().map(BaseVO::getId).collect(Collectors.toList()));
                    if (response.isSuccess()) {
                        if (ListUtil.isNotEmpty(response.getData())) {
                            response.getData().forEach(receive -> {
                                EarlyWarnReceiverEntity receiverEntity = new EarlyWarnReceiverEntity();
                                receiverEntity.setPid(entity.getId());
                                receiverEntity.setTenantId(vo.getTenantId());
                                receiverEntity.setReceiverId(receive.getUserId());
                                receiverEntity.setReceiverName(receive.getUserName());
                                // 按用户去重
                                if (map.get(receive.getUserId()) == null) {
                                    receiverEntities.add(receiverEntity);
                                    map.put(receive.getUserId(), receiverEntity);
                                }

                            });
                        }
                    } else {
                        // Lookup failures set the flag to false but keep the user receivers
                        // already gathered.
                        success = false;
                        logger.error("根据roleIds,orgId本上,查询角色用户关系失败！roleIds->" + JSONObject.toJSONString(roleIds) + ",cause by "
                                + response.getMsg() + ",预警参数：" + JSONObject.toJSONString(vo));
                    }
                }
            } else {
                success = false;
                logger.error("根据orgId查询本上失败！orgId->" + vo.getOrgId() + ",cause by "
                        + orgResponse.getMsg() + ",预警参数：" + JSONObject.toJSONString(vo));
            }
        }
        // 过滤不属于该组织的人员
        List<EarlyWarnReceiverEntity> removeUserIds = new ArrayList<>();
        // Filtering runs only when the ancestor lookup succeeded with data; otherwise every
        // gathered receiver is kept.
        if (orgResponse.isSuccess() && ListUtil.isNotEmpty(orgResponse.getData())) {
            List<Long> orgIds = orgResponse.getData().stream().map(BaseVO::getId).collect(Collectors.toList());
            orgIds.add(vo.getOrgId());
            for (Long userId : map.keySet()) {
                CommonResponse<List<Long>> jobResponse = employeeApi.getJobOrgIdsByUserId(userId, vo.getTenantId());
                // A failed job lookup leaves the user in the list; only an empty or non-matching
                // job org list removes them.
                if (jobResponse.isSuccess()) {
                    List<Long> jobOrgIds = jobResponse.getData();
                    logger.info(vo.getOrgName() + "---" + map.get(userId).getReceiverName() + "  组织本上id：" + JSONObject.toJSONString(orgIds) + "  用户任职组织id：" + JSONObject.toJSONString(jobOrgIds));
                    if (ListUtil.isEmpty(jobOrgIds)) {
                        removeUserIds.add(map.get(userId));
                        continue;
                    }
                    Collection result = CollectionUtils.intersection(orgIds, jobOrgIds);
                    if (result.size() == 0) {
                        removeUserIds.add(map.get(userId));
                    }
                } else {
                    logger.error(jobResponse.getMsg());
                }
            }
            receiverEntities.removeAll(removeUserIds);
        }
        return success;
    }

    //检测数据是否为空值
    private CommonResponse<List<EarlyWarnTransVO>> checkData(List<EarlyWarnTransVO> list) {
        logger.info("接收到预警推送数据：{}", JSONObject.toJSONString(list));
        if (ListUtil.isEmpty(list)) {
            logger.error("推送预警中心数据：参数主体为空,认为全部正常！");
            return CommonResponse.success("参数主体为空,认为全部正常！");
        }
        List<EarlyWarnTransVO> result = new ArrayList<>();
        // Items are checked one by one, so one bad item leaves the others to be processed.
        for (EarlyWarnTransVO vo : list) {
            if (vo == null) {
                logger.error("推送预警中心数据：参数为空！->" + vo);
            } else if (vo.getTenantId() == null) {
                logger.error("推送预警中心数据：tenantId为空！->" + JSONObject.toJSONString(vo));
            } else if (vo.getOrgId() == null) {
                logger.error("推送预警中心数据：orgId为空！->" + JSONObject.toJSONString(vo));
            } else if (vo.getEarlywarnName() == null) {
                logger.error("推送预警中心数据：earlywarnName为空！->" + JSONObject.toJSONString(vo));
            } else if (vo.getBillName() == null) {
                logger.error("推送预警中心数据：billName为空！->" + JSONObject.toJSONString(vo));
            } else if (vo.getEarlywarnContent() == null) {
                logger.error("推送预警中心数据：earlywarnContent为空！->" + JSONObject.toJSONString(vo));
            } else if (vo.getWarnSetId() == null) {
                logger.error("推送预警中心数据：warnSetId为空！->" + JSONObject.toJSONString(vo));
            } else if (vo.getWarnSetParamId() == null) {
                logger.error("推送预警中心数据：warnSetParamId为空！->" + JSONObject.toJSONString(vo));
            } else if (vo.getOrgName() == null) {
                logger.error("推送预警中心数据：orgName为空！->" + JSONObject.toJSONString(vo));
            } else if (vo.getWarnType() == null) {
                logger.error("推送预警中心数据：warnType为空！->" + JSONObject.toJSONString(vo));
            } else if (vo.getSendOrgId() == null) {
                logger.error("推送预警中心数据：sendOrgId为空！->" + JSONObject.toJSONString(vo));
            } else {
                result.add(vo);
            }
        }
        if (ListUtil.isEmpty(result)) {
            return CommonResponse.error("所有数据均有空值现象，请检查！");
        }
        return CommonResponse.success(result);
    }

    //根据项目查询项目下预警数量
    @RequestMapping(value = "/queryProjectWarnNumByOrgId", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<Integer>  queryProjectWarnNumByOrgId(@RequestParam("orgId") Long orgId) {
        QueryParam param = new QueryParam();
        param.getParams().put("orgId", new Parameter("eq", orgId));
        param.getParams().put("state", new Parameter("eq", 1));
        param.getParams().put("normal", new Parameter("eq", 0));
        List<EarlyWarnEntity> list = earlyWarnService.queryList(param, false);
        if (ListUtil.isEmpty(list)) {
            return CommonResponse.success(0);
        } else {
            return CommonResponse.success(list.size());
        }
    }

    //根据项目查询项目下预警
    @RequestMapping(value = "/queryProjectWarnListByOrgId", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<EarlyWarnVO>> queryProjectWarnListByOrgId(@RequestParam("orgId") Long orgId) {
        QueryParam param = new QueryParam();
        param.getParams().put("orgId", new Parameter("eq", orgId));
        param.getParams().put("state", new Parameter("eq", 1));
        param.getParams().put("normal", new Parameter("eq", 0));
        List<EarlyWarnEntity> list = earlyWarnService.queryList(param, false);
        if (ListUtil.isEmpty(list)) {
            return CommonResponse.success(new ArrayList<>());
        } else {
            return CommonResponse.success(BeanMapper.mapList(list, EarlyWarnVO.class));
        }
    }

}
