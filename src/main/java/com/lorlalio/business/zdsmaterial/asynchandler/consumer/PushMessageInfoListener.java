package com.lorlalio.business.zdsmaterial.asynchandler.consumer;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdsmaterial.erp.bean.MessageInfoEntity;
import com.lorlalio.business.zdsmaterial.erp.service.IMessageInfoService;
import com.lorlalio.foundation.bpm.api.IBpmApi;
import com.lorlalio.foundation.bpm.vo.EjcBpmThirdTodoErrorVO;
import com.lorlalio.framework.mq.common.MqMessage;
import com.lorlalio.framework.mq.consumer.BaseConsumer;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 待办推送信息MQ 监听
 */
@Component
public class PushMessageInfoListener extends BaseConsumer {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Value("${spring.cloud.config.profile}")
    private String profile;

    @Autowired
    private IMessageInfoService service;

    @Autowired
    private IBpmApi bpmApi;

    @Override
    protected void doConsumeMsg(MqMessage mqMessage) {
        logger.info("接收到代办推送信息数据记录：{}", mqMessage.getBody());
        try {
            MessageInfoEntity entity = JSONObject.parseObject(mqMessage.getBody().toString(), MessageInfoEntity.class);
            service.saveOrUpdate(entity, false);
            // This is reached only after the save returns without throwing.
            sendRecordToBpm(entity);
        } catch (Exception e) {
            logger.error("保存待办推送信息记录异常: ", e);
        }
    }

    private void sendRecordToBpm(MessageInfoEntity entity) {
        try {
            EjcBpmThirdTodoErrorVO data = new EjcBpmThirdTodoErrorVO();
            data.setBillId(entity.getBillId());
            data.setBillTypeCode(entity.getBillTypeCode());
            data.setSourceType("business");
            data.setUserid(entity.getUserId());
            data.setUserCode(entity.getUserCode());
            data.setUserName(entity.getUserName());
            data.setParam(entity.getParam());
            // A call count of 0 is the default for records that carry their own param.
            data.setCallCount(0);
            // A blank param is replaced by the whole entity serialized as JSON, and the call count
            // becomes 999.
            if (StringUtils.isBlank(entity.getParam())) {
                data.setParam(JSONObject.toJSONString(entity));
                data.setCallCount(999);
            }
            data.setMessage(entity.getMessage());
            // A success flag of "1" maps to state "2", and anything else, including null, maps to
            // "0".
            data.setState("1".equals(entity.getSuccessFlag()) ? "2" : "0");
            bpmApi.savehirdTodoError(data);
        } catch (Exception e) {
            logger.error("业务待办/已办推送审批中心异常", e);
        }
    }


    @Override
    protected String[] getQueueNames() {
        // The queue name is built inline from the profile, so a profile of prod gives
        // push_erp_message_info_prod.
        return new String[]{"push_erp_message_info_" + profile};
    }


}
