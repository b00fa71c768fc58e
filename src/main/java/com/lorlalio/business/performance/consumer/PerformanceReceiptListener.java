/*
 * Reads messages from the queue named "performanceReceiptResult" through BaseConsumer. It
 * serialises each message body to JSON text and passes it to
 * IPerformanceDeductedService.handMQMessageReceipt. Any exception from handling is logged and not
 * rethrown. The onMessage and containerAckMode overrides have empty bodies.
 */
package com.lorlalio.business.performance.consumer;

import com.alibaba.fastjson.JSON;
import com.lorlalio.business.performance.service.IPerformanceDeductedService;
import com.lorlalio.framework.mq.common.MqMessage;
import com.lorlalio.framework.mq.consumer.BaseConsumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.core.AcknowledgeMode;
import org.springframework.amqp.core.Message;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class PerformanceReceiptListener extends BaseConsumer {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IPerformanceDeductedService performanceDeductedService;


    @Override
    protected void doConsumeMsg(MqMessage mqMessage) {
        // Exceptions are caught and only logged, so a failed message does not surface to the
        // consumer framework as an error.
        try {
            logger.info("监听从消息队列中拿到收款结果消息：{}", JSON.toJSONString(mqMessage.getBody()));
            // The receipt handler lives on the deducted service, the same service used by
            // PerformanceDeductedListener, and not on a service of its own.
            performanceDeductedService.handMQMessageReceipt(JSON.toJSONString(mqMessage.getBody()));
        } catch (Exception e) {
            logger.error("监听消息异常: ", e);
        }
    }

    @Override
    protected String[] getQueueNames() {
        return new String[]{"performanceReceiptResult"};
    }

    @Override
    public void onMessage(Message message) {

    }

    @Override
    public void containerAckMode(AcknowledgeMode mode) {

    }
}
