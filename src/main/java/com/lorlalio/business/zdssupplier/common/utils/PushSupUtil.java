package com.lorlalio.business.zdssupplier.common.utils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.toolkit.Db;
import com.lorlalio.business.zdssupbusiness.common.utils.PushUtil;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.message.api.IPushMessageApi;
import com.lorlalio.foundation.message.api.ISmsMessageApi;
import com.lorlalio.foundation.message.vo.PushMsgParameter;
import com.lorlalio.foundation.message.vo.SmsMsgSendParam;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.EnvironmentTools;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * The suppliers' side (each link, the eachLink.* settings) as the supplier module reaches it: bills pushed there and
 * their status written back, bills it syncs here, its files taken over (PushUtil's upload), mails and SMS.
 */
@Component
public class PushSupUtil extends PushUtil {

    private static final Logger logger = LoggerFactory.getLogger(PushSupUtil.class);

    /** The sender's tenant, version and audit stamps, which a synced bill does not keep. */
    private static final List<String> AUDIT_FIELDS = Arrays.asList("tenantId", "version", "createUserCode", "createTime", "updateUserCode", "updateTime");

    @Value("${eachLink.host}")
    private String host;
    @Value("${eachLink.appId}")
    private String appId;
    @Value("${eachLink.secret}")
    private String secret;
    @Value("${gysUrl.appHost}")
    private String loginUrl;

    @Autowired
    private ISystemDataPushService systemDataPushService;
    @Autowired
    private IPushMessageApi pushMessageApi;
    @Autowired
    private ISmsMessageApi smsMessageApi;
    @Autowired
    private EnvironmentTools environmentTools;

    /** Mail to the addresses in params (userEmails, userNames); tenantId null is the caller's tenant. */
    public String sendEmail(String[] receivers, String msgType, String subject, String content, JSONObject params, String pcUrl, Long tenantId) {
        PushMsgParameter parameter = new PushMsgParameter();
        parameter.setReceivers(receivers);
        parameter.setZdsExtEmailParams(params);
        parameter.setContent(content);
        parameter.setSubject(subject);
        parameter.setMsgType(msgType);
        parameter.setPcUrl(environmentTools.getBaseHost() + pcUrl);
        parameter.setTenantId(String.valueOf(tenantId != null ? tenantId : InvocationInfoProxy.getTenantid()));
        parameter.setSaveFlag(true);
        parameter.setSendUserId(InvocationInfoProxy.getUserid());
        parameter.setChannel(new String[]{"email"});
        CommonResponse<String> result = pushMessageApi.pushMessage(parameter);
        if (!result.isSuccess()) {
            logger.error("邮件发送失败：{}", result.getMsg());
        }
        return result.getMsg();
    }

    /** SMS by template to a phone that has no account yet; a failure is logged, not thrown. */
    public String sendSmsNoAuth(String phone, String templateCode, String signName, Map<String, String> params) {
        SmsMsgSendParam param = new SmsMsgSendParam();
        param.setPhone(phone);
        param.setTemplateCode(templateCode);
        param.setSignName(signName);
        param.setParams(params);
        CommonResponse<String> result = smsMessageApi.sendMessage(param);
        if (!result.isSuccess()) {
            logger.error("短信发送失败！{}----{}", phone, result.getMsg());
        }
        return result.getMsg();
    }

    /** Where a supplier signs in to the suppliers' side. */
    public String getLoginUrl() {
        return loginUrl;
    }

    /** The file fileId that a synced bill brought, stored again under the bill (billType, billId) in slot sourceType. */
    public Long getFileId(Long billId, String billType, String sourceType, Long fileId) {
        return uploadFileFormNet(billType, billId, sourceType, fileId);
    }

    /** Pushes the bill (transData) to the suppliers' side at url; the id it got there, null when the push failed. */
    public Long pushBillToSupCenter(JSONObject bill, String systemId, String billType, String billName, String url) {
        CommonResponse<String> response = exchangeDataAndFilesWithUniversal(url, Collections.singletonMap("transData", bill.toJSONString()));
        CommonResponse<?> answer = response.isSuccess() ? JSONObject.parseObject(response.getData(), CommonResponse.class) : null;
        if (answer == null || !answer.isSuccess() || answer.getData() == null) {
            logger.error("{}-{}推送供方失败：{}", billName, bill.getString("id"), answer == null ? response.getMsg() : answer.getMsg());
            return null;
        }
        return Long.valueOf(String.valueOf(answer.getData()));
    }

    /** Writes the bill's field (e.g. status) back to the suppliers' side at url (transData); false when it failed. */
    public Boolean updateBillStatus(JSONObject bill, String field, String systemId, String billType, String billName, String url, String remark) {
        JSONObject data = new JSONObject();
        data.put("id", bill.get("sourceId"));
        data.put(field, bill.get(field));
        data.put("remark", remark);
        CommonResponse<String> response = exchangeDataAndFilesWithUniversal(url, Collections.singletonMap("transData", data.toJSONString()));
        CommonResponse<?> answer = response.isSuccess() ? JSONObject.parseObject(response.getData(), CommonResponse.class) : null;
        if (answer == null || !answer.isSuccess()) {
            logger.error("{}-{}状态回写供方失败：{}", billName, bill.getString("id"), answer == null ? response.getMsg() : answer.getMsg());
            return false;
        }
        return true;
    }

    /** Stores the bill (transData) that the suppliers' side synced here as a new bill; its id, sourceId the sender's. */
    public <T> Long saveSyncBill(HttpServletRequest request, Class<T> entityClass, String billType, String billName) {
        JSONObject data = JSONObject.parseObject(request.getParameter("transData"));
        if (data == null) {
            throw new BusinessException(billName + "同步失败，单据内容为空！");
        }
        data.put("sourceId", data.remove("id"));
        data.remove("version");
        T entity = data.toJavaObject(entityClass);
        ((BaseEntity) entity).setTenantId(InvocationInfoProxy.getTenantid());
        return Db.save(entity) ? ((BaseEntity) entity).getId() : null;
    }

    /**
     * Stores a bill that the suppliers' side synced here (transData) with its rows through the bill's service, in the
     * caller's tenant: the sender's ids become the bill's sourceId and its rows' sourceDetailId, and the files it
     * brought (fileList) are stored again under the new bill and rows of billType, each in its own slot.
     */
    public <T extends BaseEntity> T saveSyncBillWithRows(HttpServletRequest request, Class<T> entityClass, IBaseService<T> service, String billType) {
        JSONObject data = JSONObject.parseObject(request.getParameter("transData"));
        if (data == null) {
            throw new BusinessException("单据同步失败，单据内容为空！");
        }
        Long sourceId = data.getLong("id");
        data.put("sourceId", data.remove("id"));
        List<JSONObject> rows = data.values().stream().filter(JSONArray.class::isInstance).flatMap(list -> ((JSONArray) list).stream())
                .filter(JSONObject.class::isInstance).map(JSONObject.class::cast).collect(Collectors.toList());
        rows.forEach(row -> {
            row.put("sourceDetailId", row.remove("id"));
            AUDIT_FIELDS.forEach(row::remove);
        });
        AUDIT_FIELDS.forEach(data::remove);
        T entity = data.toJavaObject(entityClass);
        service.saveOrUpdate(entity, false);
        Map<Long, Long> owners = new HashMap<>();
        owners.put(sourceId, entity.getId());
        JSONObject saved = (JSONObject) JSONObject.toJSON(entity);
        saved.values().stream().filter(JSONArray.class::isInstance).flatMap(list -> ((JSONArray) list).stream())
                .filter(JSONObject.class::isInstance).map(JSONObject.class::cast)
                .filter(row -> row.getLong("sourceDetailId") != null).forEach(row -> owners.put(row.getLong("sourceDetailId"), row.getLong("id")));
        List<AttachmentVO> files = JSONObject.parseArray(request.getParameter("fileList"), AttachmentVO.class);
        if (files != null) {
            files.stream().filter(file -> owners.containsKey(file.getSourceId()))
                    .forEach(file -> uploadFileFormNet(billType, owners.get(file.getSourceId()), file.getSourceType(), file.getId()));
        }
        return entity;
    }

    /** A bill that is closed (approved "6" or voided "5") or already in the requested status takes no change. */
    public void validateStatus(String status, String oldStatus) {
        if ("5".equals(oldStatus) || "6".equals(oldStatus) || (status != null && status.equals(oldStatus))) {
            throw new BusinessException("单据状态已变更，请刷新后重试！");
        }
    }

    /** Posts the form fields to the suppliers' side at url; the answer's data is that side's own answer. */
    public CommonResponse<String> exchangeDataAndFilesWithUniversal(String url, Map<String, String> params) {
        return systemDataPushService.exchangeDataAndFilesWithUniversal(url, params, Collections.emptyMap(), appId, secret, host);
    }
}
