/*
 * Consumes the payresult queue and passes each message body, serialized to a JSON string, to
 * IPMPayService.handPayResult. Any exception from serializing or from the service is logged at
 * error level and swallowed, so a failed payment result does not propagate out of the consumer.
 */
package com.lorlalio.business.profinance.consumer;

import com.alibaba.fastjson.JSON;
import com.lorlalio.business.profinance.service.IPMPayService;
import com.lorlalio.framework.mq.common.MqMessage;
import com.lorlalio.framework.mq.consumer.BaseConsumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.core.AcknowledgeMode;
import org.springframework.amqp.core.Message;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class PaymentResultListener extends BaseConsumer {
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IPMPayService pMPayService;

    @Override
    protected void doConsumeMsg(MqMessage mqMessage) {
        try {
            logger.info("监听从消息队列中拿到付款结果消息：{}",JSON.toJSONString(mqMessage.getBody()));
            // The service receives JSON text rather than a typed object.
            pMPayService.handPayResult(JSON.toJSONString(mqMessage.getBody()));
        } catch (Exception e) {
            logger.error("监听消息异常: ", e);
        }
    }

    @Override
    protected String[] getQueueNames() {
        // Only messages on the queue with this exact name reach this consumer.
        return new String[]{"payresult"};
    }


    /**
     * Both this method and containerAckMode have empty bodies, so calling them changes nothing.
     */
    public void onMessage(Message message) {
    }

    public void containerAckMode(AcknowledgeMode mode) {
    }
}
