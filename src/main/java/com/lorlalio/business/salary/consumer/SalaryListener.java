/*
 * Listens on the salarySystemResult queue through BaseConsumer and passes each message body,
 * serialized to a JSON string with fastjson, to the payroll service's handMQMessage.
 */
package com.lorlalio.business.salary.consumer;

import com.alibaba.fastjson.JSON;
import com.lorlalio.business.salary.service.IPayrollService;
import com.lorlalio.framework.mq.common.MqMessage;
import com.lorlalio.framework.mq.consumer.BaseConsumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.core.AcknowledgeMode;
import org.springframework.amqp.core.Message;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SalaryListener extends BaseConsumer {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IPayrollService payrollService;

    @Override
    public void onMessage(Message message) {

    }

    @Override
    public void containerAckMode(AcknowledgeMode acknowledgeMode) {

    }

    @Override
    protected String[] getQueueNames() {
        // The single queue name returned to BaseConsumer for subscription.
        return new String[]{"salarySystemResult"};
    }

    @Override
    protected void doConsumeMsg(MqMessage mqMessage) {

        try{

            logger.info("监听从消息队列中拿到工资支付付款结果消息：{}", JSON.toJSONString(mqMessage.getBody()));
            payrollService.handMQMessage(JSON.toJSONString(mqMessage.getBody()));

        }catch(Exception e){
            // Any exception from serializing, logging or the payroll service is logged and
            // swallowed, so doConsumeMsg returns normally and BaseConsumer never sees the failure.
            logger.error("监听消息异常: ", e);
        }
    }
}
