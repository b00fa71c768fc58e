/*
 * Pushes pending and completed task tickets to an ERP endpoint and records every attempt by
 * sending the message record as JSON to a queue named with the active profile, instead of saving
 * it here. sendTodo and reviewSendMessage both call sendTodoMessage. That method resolves the
 * users, builds the tickets, posts them with signed headers from getErpHeaders, and queues the
 * outcome. thirdTaskReSend re-posts the stored payload of failed records, and scanThirdFailTask
 * counts them and sends one summary warning through sendWarnMsg. Both take their failed work from
 * getUnHandleList: non-deleted records whose success_flag is "0".
 */
package com.lorlalio.business.zdsmaterial.erp.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.zdsmaterial.asynchandler.QueueUtils;
import com.lorlalio.business.zdsmaterial.erp.bean.MessageInfoEntity;
import com.lorlalio.business.zdsmaterial.erp.mapper.MessageInfoMapper;
import com.lorlalio.business.zdsmaterial.erp.service.IMessageInfoService;
import com.lorlalio.business.zdsmaterial.erp.vo.MessageInfoVO;
import com.lorlalio.framework.core.util.HttpTookit;
import com.lorlalio.foundation.bpm.vo.EjcBpmThirdTodoErrorVO;
import com.lorlalio.foundation.message.api.IPushMessageApi;
import com.lorlalio.foundation.message.vo.PushMsgParameter;
import com.lorlalio.foundation.orgcenter.api.IUserApi;
import com.lorlalio.foundation.usercenter.vo.UserVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.EnvironmentTools;
import com.lorlalio.framework.skeleton.refer.util.ReferObjectUtil;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import jodd.util.StringUtil;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * Spring service bean that extends the MyBatis-Plus base service, so selectById, getOne and list
 * read the message table directly, while every write goes out through queueUtils.
 */
@Service("messageInfoService")
public class MessageInfoServiceImpl extends BaseServiceImpl<MessageInfoMapper, MessageInfoEntity> implements IMessageInfoService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Base address of the ERP host; "/cefoc/yql/getTaskTicketNew" is appended to it for both first
     * sends and resends.
     */
    @Value("${zds.erp.reqHost:http://192.168.201.55:8001}")
    private String reqHost;

    @Autowired
    private IUserApi usersApi;

    @Autowired
    private EnvironmentTools environmentTools;

    /**
     * HTML escaping is disabled so characters such as & and = inside the approval URLs are written
     * literally in the request body rather than as unicode escapes.
     */
    private Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    /**
     * appId and secret are only used by getErpHeaders to build the MD5 signature headers.
     */
    @Value("${zds.erp.appId:YOUR_APP_ID}")
    private String appId;

    @Value("${zds.erp.secret:YOUR_SECRET}")
    private String secret;

    @Autowired
    private QueueUtils queueUtils;

    /**
     * Appended to "push_erp_message_info_" so each environment publishes its records to its own
     * queue.
     */
    @Value("${spring.cloud.config.profile}")
    private String profile;

    // 第三方待办页面路径
    private final String THIRD_TODO_PAGE = "ejc-bpm-frontend/#/thirdTodo";

    /**
     * Comma-separated user ids; sendWarnMsg splits this value and sends every warning to those
     * receivers.
     */
    @Value("${thirdTask.warnUserIds:303581417601122400}")
    private String warnUserIds;

    @Autowired
    private IPushMessageApi pushMessageApi;

    /**
     * Joined with THIRD_TODO_PAGE to form the link in the warning message, so it must end with a
     * path separator.
     */
    @Value("${common.env.base-host}")
    private String BASE_HOST;

    /***
     * 重发 id 对应的代办
     * @param id 消息id
     */
    @Override
    public void reviewSendMessage(Long id) {
        // An unknown id is rejected before anything is sent.
        MessageInfoEntity entity = super.selectById(id);
        if (null == entity) {
            throw new BusinessException("请传入正确的消息id");
        }
        // The record is mapped to a VO only to read its fields; sendTodoMessage reloads the same
        // record by id.
        MessageInfoVO vo = BeanMapper.map(entity, MessageInfoVO.class);
        // 必填数据判空
        if (StringUtils.isAnyBlank(vo.getUserId(), vo.getProcessState(), vo.getProcessStateCode())
                || null == vo.getBillId()) {
            throw new BusinessException("必填数据为空");
        }
        // The stored user ids are a comma-joined string, so they are split back into a list.
        // Passing the record id makes sendTodoMessage reuse this record and its id, so the
        // regenerated ticket ids match the first send.
        sendTodoMessage(Arrays.asList(vo.getUserId().split(",")), vo.getBillId().toString(), vo.getBillTypeCode(), vo.getTitle(),
                vo.getStartUserId(), vo.getFormUrl(), vo.getMaUrl(), vo.getProcessState(), vo.getProcessStateCode(), vo.getTaskName(),
                vo.getIdea(), vo.getIdeaCode(), id);
    }

    /**
     * 重发代办/已办
     *
     * @param ids 消息id集合
     * @return 操作结果描述
     */
    @Override
    public String thirdTaskReSend(List<Long> ids) {
        // A null or empty ids list adds no id filter, so every unsuccessful record is resent.
        List<MessageInfoEntity> todoList = getUnHandleList(ids);
        // Same endpoint that sendTodoMessage uses; the stored param is already in the body format
        // it accepts.
        String serverUrl = reqHost + "/cefoc/yql/getTaskTicketNew";
        // Records skipped for an empty param are counted in neither total.
        Integer sucNum = 0, failNum = 0;
        JSONObject sendRsJson = null;
        for (MessageInfoEntity messageInfoVO : todoList) {
            try {
                logger.info("*******待办/已办消息id-{}重发*******", messageInfoVO.getId());
                if (StringUtils.isBlank(messageInfoVO.getParam())) {
                    logger.info("******注意*****待办/已办消息id-{}参数为空，重发跳过****注意***", messageInfoVO.getId());
                    continue;
                }
                String paramterStr = messageInfoVO.getParam();
                // Headers are rebuilt for each record, so each post carries a fresh timestamp
                // ticket and signature.
                Map<String, String> header = getErpHeaders();
                // The stored JSON array is posted unchanged, with the tickets exactly as they were
                // built or last updated.
                String resultResp = HttpTookit.postByJson(serverUrl, paramterStr, header);
                logger.info("发送代办/已办id-{}调用ERP接口调用成功，返回结果：{}！！！++++++++++++", messageInfoVO.getId(), resultResp);
                // Any exception here or in the status check, including an unparsable or empty
                // response, falls into the catch and counts as a failure.
                sendRsJson = JSONObject.parseObject(resultResp);
                // Only a "Status" of exactly "ok" counts as success; any other reply is stored as
                // the message text and the record stays flagged for retry.
                if (StringUtils.equals("ok", sendRsJson.getString("Status"))) {
                    messageInfoVO.setSuccessFlag("1");
                    messageInfoVO.setMessage(resultResp);
                    // On success the state is cleared to null, so the record is no longer marked
                    // as unprocessed.
                    messageInfoVO.setState(null);
                    sucNum++;

                } else {
                    messageInfoVO.setSuccessFlag("0");
                    messageInfoVO.setMessage(resultResp);
                    messageInfoVO.setState("未处理");
                    failNum++;
                }
                // The updated record is persisted through the queue rather than by a direct
                // update.
                queueUtils.sendMq("push_erp_message_info_" + profile, JSONObject.toJSONString(messageInfoVO));
            } catch (Exception e) {
                messageInfoVO.setSuccessFlag("0");
                messageInfoVO.setMessage("消息推送EPR异常");
                messageInfoVO.setState("未处理");
                queueUtils.sendMq("push_erp_message_info_" + profile, JSONObject.toJSONString(messageInfoVO));
                failNum++;
            }
        }
        // For example, 3 successes and 1 failure give "…成功发送事项：3条，失败：1条". When nothing succeeded,
        // including when no records matched, the failure text is returned.
        if (sucNum > 0) {
            return "操作成功，成功发送事项：" + sucNum + (failNum == 0 ? "条！" : "条，失败：" + failNum + "条");
        } else {
            return "操作失败，事项重新推送ERP,ERP处理失败！";
        }
    }

    @Override
    public void scanThirdFailTask() {
        logger.info("********************************第三方失败代办预警任务  START ********************************");
        // 统计所有未处理的代办、已办消息
        List<MessageInfoEntity> toHandleList = getUnHandleList(null);
        logger.info("查询到待预警 第三方代办数据：{}条", toHandleList.size());
        if (CollectionUtils.isEmpty(toHandleList)) {
            logger.info("查询到待预警 第三方代办数据为空，预警任务执行结束 END ********************************", toHandleList.size());
            return;
        }
        // All records are reported together as one count rather than one message per record.
        sendWarn(toHandleList);
        logger.info("********************************第三方失败代办预警任务  END ********************************");
    }

    /**
     * 发送预警消息给责任人（汇总为一条消息）
     *
     * @param toHandleList 未处理的消息
     */
    private void sendWarn(List<MessageInfoEntity> toHandleList) {
        sendWarnMsg("ERP处理失败代办、已办消息预警",
                "【代办、已办消息ERP处理失败预警】：【"
                        + DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", new Date())
                        + "】检测到有【" + toHandleList.size() + "】条代办、已办任务推送ERP失败，请尽快处理！",
                BASE_HOST + THIRD_TODO_PAGE);

    }

    @Override
    public boolean sendWarnMsg(String title, String content, String pcUrl) {
        try {
            // Any exception while building or sending the push, such as a missing tenant in the
            // invocation context, is logged in the catch and yields false.
            PushMsgParameter parameter = new PushMsgParameter();
            parameter.setSubject(title);
            parameter.setContent(content);
            parameter.setPcUrl(pcUrl);
            // The mobile link reuses the PC link.
            parameter.setMobileUrl(pcUrl);
            String[] recIds = warnUserIds.split(",");
            parameter.setReceivers(recIds);
            parameter.setSaveFlag(true);
            parameter.setTenantId(InvocationInfoProxy.getTenantid().toString());
            parameter.setMsgType("notice");
            // Delivered both in the system and by email, and saved because saveFlag is true.
            parameter.setChannel(new String[]{"sys", "email"});

            CommonResponse<String> sendResp = pushMessageApi.pushMessage(parameter);
            // A response that is not successful is logged with the full request and a
            // pretty-printed response, then reported as false.
            if (!sendResp.isSuccess()) {
                logger.error("发送代办、已办预警消息失败，消息-{}，发送消息结果-{}",
                        JSONObject.toJSONString(parameter),
                        JSONObject.toJSONString(sendResp, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
                return false;
            }
            logger.info("发送代办、已办预警消息成功！");
            return true;
        } catch (Exception e) {
            logger.error("发送代办、已办预警消息异常！！！", e);
        }
        return false;
    }

    /**
     * 查询未处理数据
     *
     * @param ids 查询条件
     * @return 未处理的消息
     */
    private List<MessageInfoEntity> getUnHandleList(List<Long> ids) {
        // Column names are given as strings, so they must match the table columns "dr",
        // "success_flag" and "id".
        QueryWrapper<MessageInfoEntity> query = new QueryWrapper<>();
        query.eq("dr", BaseVO.DR_UNDELETE);
        query.eq("success_flag", "0");
        // A null or empty list leaves the query unfiltered by id.
        if (CollectionUtils.isNotEmpty(ids)) {
            query.in("id", ids);
        }
        return super.list(query);
    }

    @Override
    public void sendTodo(List<String> userId, String billId, String billTypeCode, String title, String startUserId, String formUrl, String maUrl, String processState,
                         String processStateCode, String taskName, String idea, String ideaCode) {
        // A null id tells sendTodoMessage to create a new record with a generated id.
        sendTodoMessage(userId, billId, billTypeCode, title, startUserId, formUrl, maUrl, processState,
                processStateCode, taskName, idea, ideaCode, null);
    }

    public void sendTodoMessage(List<String> userId, String billId, String billTypeCode, String title, String startUserId, String formUrl, String maUrl,
                                String processState, String processStateCode, String taskName, String idea, String ideaCode, Long id) {
        if (userId == null || userId.size() == 0) {
            logger.info("用户信息为空--------");
            logger.error("发送代办已办消息失败，用户信息为空");
        }
        if (StringUtils.isAnyBlank(billId, processState, processStateCode)) {
            logger.error("发送代办已办消息失败，必填参数【billId,processState,processStateCode】为空");
        }
        MessageInfoVO messageInfoVO = new MessageInfoVO();
        if (null == id) {
            // For a new record, billId must parse as a long. A non-numeric value throws here,
            // before the try, so it reaches the caller and nothing is queued.
            messageInfoVO.setBillId(Long.valueOf(billId));
            messageInfoVO.setBillTypeCode(billTypeCode);
            messageInfoVO.setUserId(StringUtil.join(userId, ','));
            messageInfoVO.setTitle(title);
            messageInfoVO.setStartUserId(startUserId);
            messageInfoVO.setFormUrl(formUrl);
            messageInfoVO.setMaUrl(maUrl);
            messageInfoVO.setProcessState(processState);
            messageInfoVO.setProcessStateCode(processStateCode);
            messageInfoVO.setTaskName(taskName);
            messageInfoVO.setId(IdWorker.getId());
        } else {
            // With an id, the stored record replaces the arguments as the record to persist, but
            // the ERP payload is still built from the call arguments.
            messageInfoVO = BeanMapper.map(super.selectById(id), MessageInfoVO.class);
        }
        try {
            logger.info("调用示例ERP 接口：发送消息接口start------------------");

            String serverUrl = reqHost + "/cefoc/yql/getTaskTicketNew";
            // Sized to the user list only so toArray can fill it for the user lookup.
            String[] userIds = new String[userId.size()];
            // When the reference lookup finds the start user, its code and name are used;
            // otherwise the raw id serves as both.
            JSONObject json = getUser(startUserId);
            String startUserCode = startUserId;
            String startUserName = startUserId;
            if(json != null){
                startUserCode = json.get("code").toString();
                startUserName = json.get("name").toString();
            }
            JSONArray data = new JSONArray();
            // Encoded because formUrl is nested as the targeturl query value of the SSO jump link.
            if (StringUtils.isNotBlank(formUrl)) {
                formUrl = URLEncoder.encode(formUrl, "utf-8");
            }
            // Recipients are resolved by id; failures of this call are recorded and no post is
            // made, because data stays empty.
            CommonResponse<List<UserVO>> userBack = usersApi.queryListByIds(userId.toArray(userIds));
            if (userBack.isSuccess()) {
                if (userBack.getData() != null && userBack.getData().size() > 0) {
                    List<UserVO> userList = userBack.getData();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Set<Long> userIdSet = new HashSet<>();
                    Set<String> userCodeSet = new HashSet<>();
                    Set<String> userNameSet = new HashSet<>();
                    List<EjcBpmThirdTodoErrorVO> errorVOList = new ArrayList<>();
                    EjcBpmThirdTodoErrorVO tmpRecord = null;
                    if ("0".equals(processStateCode)) {
                        for (UserVO userVO : userList) {
                            // 由消息id与用户编码生成固定的待办标识
                            String modelId = messageInfoVO.getId().toString() + '-' + userVO.getUserCode();
                            // A name-based (MD5, version 3) UUID of "messageId-userCode" is the
                            // same on every resend. For example, message 42 and user code U1 give
                            // the same UUID on each call, so the ticket id, InstanceID and YQL_SID
                            // stay stable.
                            modelId = UUID.nameUUIDFromBytes(modelId.getBytes(StandardCharsets.UTF_8)).toString();
                            logger.info("发送代办：" + userVO.getUserName() + "-----------" + modelId);
                            // The user id is appended with "&", so maUrl is expected to already
                            // contain a query string.
                            String ApprovalURL = maUrl + "&userid=" + userVO.getId();
                            String jumpUrl = environmentTools.getBaseHost() + "portal/sso/index?usercode=" + userVO.getUserCode() + "&targeturl=" + formUrl;

                            JSONObject param = new JSONObject();
                            param.put("YQLTaskTicketOID", modelId);
                            param.put("InstanceID", modelId);
                            param.put("BusiField", title);
                            param.put("ProcessState", processState);
                            param.put("ProcessStateCode", processStateCode);
                            param.put("ActivityChineseName", taskName);
                            param.put("Sys_Created", DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", new Date()));
                            param.put("Sys_LAST_UPD", DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", new Date()));
                            param.put("PersonName", userVO.getUserName());
                            param.put("PersonOID", userVO.getSourceId());
                            param.put("WorkCode", userVO.getUserCode());
                            param.put("ApprovalURL", ApprovalURL);
                            param.put("WebApprovalURL", jumpUrl);
                            // When the start user's name or code is blank, the recipient's own
                            // name or code is used as the originator.
                            param.put("OriginatorName", StringUtils.isNotBlank(startUserName) ? startUserName : userVO.getUserName());
                            param.put("OriginatorCode", StringUtils.isNotBlank(startUserCode) ? startUserCode : userVO.getUserCode());
                            param.put("OriginatorTime", DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", new Date()));
                            param.put("Idea", "");
                            param.put("IdeaCode", "0");
                            param.put("SYS_Deleted", 0);
                            param.put("YQL_SID", modelId);
                            data.add(param);
                            // The sets drop duplicate ids, codes and names, and the record's user
                            // fields are rewritten from them in HashSet order, replacing the ids
                            // passed in.
                            userIdSet.add(userVO.getId());
                            userCodeSet.add(userVO.getUserCode());
                            userNameSet.add(userVO.getUserName());
                        }
                        messageInfoVO.setUserId(StringUtil.join(userIdSet, ','));
                        messageInfoVO.setUserCode(StringUtil.join(userCodeSet, ','));
                        messageInfoVO.setUserName(StringUtil.join(userNameSet, ','));
                    } else {
                        LambdaQueryWrapper<MessageInfoEntity> qw = Wrappers.lambdaQuery();
                        // Picks the newest non-deleted record for the bill, by creation time and
                        // then id, as the one whose tickets are completed.
                        qw.eq(MessageInfoEntity::getBillId, billId).eq(BaseEntity::getDr, 0).orderByDesc(BaseEntity::getCreateTime).orderByDesc(BaseEntity::getId).last("limit 1");
                        MessageInfoEntity entity = super.getOne(qw);
                        // With no earlier record, a failure is queued and data stays empty, so
                        // nothing is posted.
                        if (null == entity) {
                            logger.info("根据billId：{}获取代办信息失败", billId);
                            messageInfoVO.setSuccessFlag("0");
                            messageInfoVO.setMessage("根据billId：" + billId + "获取代办信息失败");
                            messageInfoVO.setState("未处理");
                            queueUtils.sendMq("push_erp_message_info_" + profile, JSONObject.toJSONString(messageInfoVO));
                        } else {
                            // The found record replaces the working one, so the done update is
                            // persisted onto that earlier record and its id.
                            messageInfoVO = BeanMapper.map(entity, MessageInfoVO.class);
                            String param = messageInfoVO.getParam();
                            // Each element of the parsed array is already a JSONObject, and toJSON
                            // returns the same instance, so the edits below change data in place
                            // while keeping the original ticket ids.
                            data = JSONObject.parseArray(param);
                            for (Object o : data) {
                                JSONObject map = (JSONObject) JSONObject.toJSON(o);
                                map.put("ProcessState", "已办");
                                map.put("ProcessStateCode", "1");
                                map.put("Sys_LAST_UPD", DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", new Date()));
                                map.put("Idea", idea);
                                map.put("IdeaCode", ideaCode);
                            }
                        }
                    }
                    // The payload is stored so thirdTaskReSend can post it again unchanged; an
                    // empty data array is stored as "[]".
                    messageInfoVO.setParam(JSONObject.toJSONString(data));
                } else {
                    // An empty lookup result means no recipient matched; the failure is queued and
                    // no post is made.
                    logger.info("根据id：{}获取用户信息失败，未查询到该用户数据", userId.toString());
                    messageInfoVO.setSuccessFlag("0");
                    messageInfoVO.setMessage("根据id：" + userId.toString() + "获取用户信息失败，未查询到该用户数据");
                    messageInfoVO.setState("未处理");
                    queueUtils.sendMq("push_erp_message_info_" + profile, JSONObject.toJSONString(messageInfoVO));
                }
            } else {
                logger.info("根据id：{}获取用户信息失败，调用接口userApi.queryListByIds失败", userId.toString());
                messageInfoVO.setSuccessFlag("0");
                messageInfoVO.setMessage("根据id：" + userId.toString() + "获取用户信息失败，调用接口userApi.queryListByIds失败");
                messageInfoVO.setState("未处理");
                queueUtils.sendMq("push_erp_message_info_" + profile, JSONObject.toJSONString(messageInfoVO));
            }

            // The post happens only when at least one ticket was built or loaded.
            if (data != null && data.size() > 0) {
                logger.info("发送用户{}传递的参数：{}---------------", "0".equals(processStateCode) ? "代办" : "已办", data.toJSONString());
                // Serialized with Gson, which leaves URL characters unescaped, rather than with
                // the fastjson string used for logging.
                String paramterStr = gson.toJson(data);
                Map<String, String> header = getErpHeaders();
                String resultResp = HttpTookit.postByJson(serverUrl, paramterStr, header);
                logger.info("billId-{},发送代办/已办调用ERP接口调用成功，返回结果：{}！！！++++++++++++", billId, resultResp);
                JSONObject sendRsJson = JSONObject.parseObject(resultResp);
                // Same rule as the resend: only "Status" equal to "ok" counts as success.
                if (StringUtils.equals("ok", sendRsJson.getString("Status"))) {
                    messageInfoVO.setSuccessFlag("1");
                    messageInfoVO.setMessage(resultResp);
                    messageInfoVO.setState(null);

                } else {
                    messageInfoVO.setSuccessFlag("0");
                    messageInfoVO.setMessage(resultResp);
                    messageInfoVO.setState("未处理");
                }
                queueUtils.sendMq("push_erp_message_info_" + profile, JSONObject.toJSONString(messageInfoVO));

            }

            logger.info("调用示例ERP 接口：发送消息接口end------------------");
        } catch (Exception e) {
            logger.info("调用示例ERP 接口：发送代办/已办消息异常：", e);
            messageInfoVO.setSuccessFlag("0");
            messageInfoVO.setMessage("调用示例ERP 接口：发送消息接口失败！");
            messageInfoVO.setState("未处理");
            queueUtils.sendMq("push_erp_message_info_" + profile, JSONObject.toJSONString(messageInfoVO));
        }
    }

    /**
     * Returns the first "idm-user" reference row for the id, or null for a null id, an empty
     * result or any exception; the caller then falls back to the raw id.
     */
    public JSONObject getUser(String userId) {
        try {
            if (userId == null) {
                return null;
            }
            JSONArray jArray = ReferObjectUtil.getReferEntityValue(userId, "idm-user");
            if (jArray == null || jArray.size() <= 0) {
                return null;
            }
            return (JSONObject) jArray.get(0);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 返回调用ERP接口对应的请求头
     *
     * @return 请求头
     */
    public Map<String, String> getErpHeaders() throws Exception {
        // Produces appid = MD5(appId), ticket = the current time to the second, and sign =
        // MD5(secret + MD5(appId) + MD5(ticket)). Each call therefore carries a fresh ticket.
        Map<String, String> headers = new HashMap<>();
        String nowStr = DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", new Date());
        logger.info("-------------appId:{}", appId);
        headers.put("appid", toMD5(appId));
        headers.put("ticket", nowStr);
        headers.put("sign", toMD5(secret + toMD5(appId) + toMD5(nowStr)));
        return headers;
    }

    /**
     * 计算MD5，返回小写十六进制串
     */
    public String toMD5(String plainText) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        // getBytes() uses the platform default charset, so non-ASCII input hashes differently on
        // hosts with different defaults.
        byte[] hashBytes = digest.digest(plainText.getBytes());
        StringBuilder sb = new StringBuilder();
        for (byte b : hashBytes) {
            // Adding 0x100 forces three hex digits, and dropping the first keeps a zero-padded
            // pair; for example, byte 0x0a becomes "10a" and then "0a".
            sb.append(Integer.toString((b & 0xff) + 0x100, 16).substring(1));
        }
        return sb.toString().toLowerCase();
    }

    /**
     * Standalone check of the done-state rewrite: parses a stored param, edits each element in
     * place and prints the array with the new state.
     */
    public static void main(String[] args) {
        MessageInfoVO vo = new MessageInfoVO();
        vo.setParam("[{\"BusiField\":\"待办测试11\",\"Sys_LAST_UPD\":1737539451259,\"PersonName\":\"张三\",\"InstanceID\":\"123-100000001-1778837995772710913-7038\",\"Sys_Created\":1737539451259,\"OriginatorTime\":1737539451259,\"ProcessStateCode\":\"0\",\"OriginatorName\":\"李四\",\"WebApprovalURL\":\"https://erp-test.example/portal/sso/index?usercode=100000001&targeturl=url\",\"YQLTaskTicketOID\":\"123-100000001-1778837995772710913-7038\",\"ApprovalURL\":\"url&userid=1778837995772710913\",\"OriginatorCode\":\"13800000000\",\"ProcessState\":\"待办\",\"IdeaCode\":\"0\",\"Idea\":\"\",\"SYS_Deleted\":0,\"WorkCode\":\"100000001\",\"PersonOID\":\"000078a6-0000-0000-0000-000060f6d999\",\"ActivityChineseName\":\"分包\",\"YQL_SID\":\"123-100000001-1778837995772710913-7038\"}]");
        JSONArray array = JSONObject.parseArray(vo.getParam());
        for (Object o : array) {
            JSONObject map = (JSONObject) JSONObject.toJSON(o);
            map.put("ProcessState", "已办");
            map.put("ProcessStateCode", "1");
        }
        System.out.println(array);
    }
}
