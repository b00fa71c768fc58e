/*
 * Sends a feedback bill to a project-side system and handles that system's reply when it is synced
 * back, then notifies the feedback's creator. pushBillToSupCenter takes a per-bill lock from
 * BillLockUtil, posts the bill as FeedbackVO JSON through ISystemDataPushService to the system
 * named by the systemId property, and releases the lock in finally. syncBill is the receiving
 * side: it reads the same transData form field, finds the local row by sourceId, copies the reply
 * onto it and saves it, then calls sendMsg. sendMsg fills the fixed message settings and only logs
 * the push outcome.
 */
package com.lorlalio.business.zdssupbusiness.sub.feedback.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.lorlalio.business.zdssupbusiness.common.cons.BillTypeEnum;
import com.lorlalio.business.zdssupbusiness.common.utils.BillLockUtil;
import com.lorlalio.business.zdssupbusiness.sub.feedback.bean.FeedbackEntity;
import com.lorlalio.business.zdssupbusiness.sub.feedback.mapper.FeedbackMapper;
import com.lorlalio.business.zdssupbusiness.sub.feedback.service.IFeedbackService;
import com.lorlalio.business.zdssupbusiness.sub.feedback.vo.FeedbackVO;
import com.lorlalio.foundation.message.api.IPushMessageApi;
import com.lorlalio.foundation.message.vo.PushMsgParameter;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.RequestMethod;

@Service("feedbackService")
public class FeedbackServiceImpl extends BaseServiceImpl<FeedbackMapper, FeedbackEntity> implements IFeedbackService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IPushMessageApi pushMessageApi;

    @Autowired
    private FeedbackMapper mapper;

    /**
     * Id of the target system; it tells exchangeDataWithThirdSystem where to send the bill and is
     * also written into every log line.
     */
    @Value("${systemId}")
    private String systemId;

    @Autowired
    private ISystemDataPushService systemDataPushService;

    /**
     * Relative path on the remote system that accepts the bill. It is passed together with
     * systemId rather than as a full URL.
     */
    private static final String PUSH_BILL_SERVER_URL = "/ejc-zdsmaterial-web/openapi/feedback/saveSyncBill";
    @Override
    public boolean pushBillToSupCenter(FeedbackEntity entity) {
        try {
            // The lock key is the feedback bill type code plus the entity id. The finally block
            // releases the same key on every exit path, including early returns and exceptions.
            BillLockUtil.getLock(BillTypeEnum.意见反馈.getCode(), entity.getId());
            Map<String, String> paramMap = new HashMap<>();
            // The remote side reads one form field, transData, that holds the VO JSON. This is the
            // same field name syncBill reads when a bill arrives here.
            paramMap.put("transData", JSONObject.toJSONString(BeanMapper.map(entity, FeedbackVO.class)));
            logger.info("向项目方-{}推送意见反馈单据参数-{}", systemId, JSONObject.toJSONString(paramMap, SerializerFeature.PrettyFormat));
            CommonResponse<String> syncResp = systemDataPushService.exchangeDataWithThirdSystem(PUSH_BILL_SERVER_URL, RequestMethod.POST, JSONObject.toJSONString(paramMap), systemId);
            // There are two levels of success. syncResp says whether the exchange itself worked.
            // Its data is another CommonResponse JSON that says whether the remote side accepted
            // the bill. True is returned only when both succeed.
            if(syncResp.isSuccess()) {
                CommonResponse<JSONObject> resp = JSONObject.parseObject(syncResp.getData(), CommonResponse.class);
                if(resp.isSuccess()) {
                    return true;
                } else {
                    logger.error("项目方id-{}处理推意见反馈送单据id-{}失败, {}", systemId, entity.getId(), JSONObject.toJSONString(resp, SerializerFeature.PrettyFormat));
                    return false;
                }
            } else {
                logger.error("发送请求推意见反馈送单据id-{}给项目方id-{}失败, {}", entity.getId(), systemId, JSONObject.toJSONString(syncResp, SerializerFeature.PrettyFormat));
                return false;
            }
        } catch (Exception e) {
            logger.error("推送意见反馈单据id-{}给项目方systemId-{} 异常，", entity.getId(), systemId, e);
            return false;
        } finally {
            BillLockUtil.releaseLock(BillTypeEnum.意见反馈.getCode(), entity.getId());
        }
    }

    @Override
    public CommonResponse<String> syncBill(HttpServletRequest request) {
        String transData = request.getParameter("transData");
        logger.info("接收到同步意见反馈单信息: {}", transData);
        if(StringUtils.isBlank(transData)) {
            return CommonResponse.error("单据同步失败，单据内容为空！");
        }
        FeedbackEntity entity = JSONObject.parseObject(transData, FeedbackEntity.class);
        // sourceId in the incoming payload is the id of the local row. When no such row exists,
        // nothing is saved and no message is sent.
        FeedbackEntity saveDate = super.selectById(entity.getSourceId());
        if (saveDate == null) {
            return CommonResponse.error("当前单据不存在，无法更新状态！", null);
        }
        // Only the reply flag and reply content come from the payload. Every other stored field
        // keeps its local value.
        saveDate.setReplyFlag(entity.getReplyFlag());
        saveDate.setReplyContent(entity.getReplyContent());
        super.saveOrUpdate(saveDate);

        PushMsgParameter parameter = new PushMsgParameter();
        parameter.setContent("意见反馈" + entity.getBillCode() + "已回复，请知悉！");
        parameter.setSubject("意见反馈回复通知");
        // The only receiver is the payload's creatorSupId. If it is null, toString throws after
        // the row has already been saved.
        parameter.setReceivers(new String[]{entity.getCreatorSupId().toString()});
        // entity.getId() is the payload's id, not the local row's id. sendMsg uses it only in its
        // log lines.
        sendMsg(parameter, entity.getId(), "意见反馈回复发送消息");

        return CommonResponse.success("单据同步成功！", null);
    }

    /**
     * Sets the fields shared by every notice: saved, tenant taken from the current invocation
     * context, type notice, and channels sys and email. A failed push is logged and not thrown, so
     * syncBill still reports success.
     */
    public void sendMsg(PushMsgParameter parameter, Long allotOrderId, String oprMsg) {
        parameter.setSaveFlag(true);
        parameter.setTenantId(InvocationInfoProxy.getTenantid().toString());
        parameter.setMsgType("notice");
        parameter.setChannel(new String[]{"sys", "email"});
        CommonResponse<String> sendResp = pushMessageApi.pushMessage(parameter);
        if(!sendResp.isSuccess()) {
            logger.error("意见反馈-{}{}失败，{}", allotOrderId, oprMsg, JSONObject.toJSONString(sendResp, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        } else {
            logger.info("意见反馈-{}意见反馈回复发送消息成功！", allotOrderId, oprMsg);
        }
    }
}
