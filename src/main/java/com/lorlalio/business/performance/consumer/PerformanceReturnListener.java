/*
 * Reads messages from the queue named "performanceReturnResult" through BaseConsumer. It
 * serialises each message body to JSON text and passes it to
 * IPerformanceReturnService.handMQMessageReturn. Any exception from handling is logged and not
 * rethrown. The onMessage and containerAckMode overrides have empty bodies.
 */
package com.lorlalio.business.performance.consumer;

import com.alibaba.fastjson.JSON;
import com.lorlalio.business.performance.service.IPerformanceReturnService;
import com.lorlalio.framework.mq.common.MqMessage;
import com.lorlalio.framework.mq.consumer.BaseConsumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.core.AcknowledgeMode;
import org.springframework.amqp.core.Message;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class PerformanceReturnListener extends BaseConsumer {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IPerformanceReturnService performanceReturnService;


    @Override
    protected void doConsumeMsg(MqMessage mqMessage) {
        // Exceptions are caught and only logged, so a failed message does not surface to the
        // consumer framework as an error.
        try {
            logger.info("监听从消息队列中拿到结果消息：{}", JSON.toJSONString(mqMessage.getBody()));
            performanceReturnService.handMQMessageReturn(JSON.toJSONString(mqMessage.getBody()));
        } catch (Exception e) {
            logger.error("监听消息异常: ", e);
        }
    }

    @Override
    protected String[] getQueueNames() {
        return new String[]{"performanceReturnResult"};
    }

    @Override
    public void onMessage(Message message) {

    }

    @Override
    public void containerAckMode(AcknowledgeMode mode) {

    }
}
