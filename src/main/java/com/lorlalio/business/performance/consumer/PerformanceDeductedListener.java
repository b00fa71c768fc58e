/*
 * Reads messages from the queue named "performanceResult" through the BaseConsumer framework. It
 * turns each message body back into JSON text and passes that text to
 * IPerformanceDeductedService.handMQMessageDeducted. Any exception thrown while handling is logged
 * and not rethrown. The onMessage and containerAckMode overrides have empty bodies.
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
public class PerformanceDeductedListener extends BaseConsumer {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IPerformanceDeductedService performanceDeductedService;


    @Override
    protected void doConsumeMsg(MqMessage mqMessage) {
        // Exceptions are caught and only logged, so a message that fails to process is not passed
        // back to the consumer framework as a failure.
        try {
            // The body is serialised once for this log line and again for the service call, so
            // both see the same JSON text.
            logger.info("监听从消息队列中拿到收款结果消息：{}", JSON.toJSONString(mqMessage.getBody()));
            performanceDeductedService.handMQMessageDeducted(JSON.toJSONString(mqMessage.getBody()));
        } catch (Exception e) {
            logger.error("监听消息异常: ", e);
        }
    }

    @Override
    protected String[] getQueueNames() {
        return new String[]{"performanceResult"};
    }

    @Override
    public void onMessage(Message message) {

    }

    @Override
    public void containerAckMode(AcknowledgeMode mode) {

    }
}
