package com.lorlalio.business.zdsmaterial.asynchandler;

import com.lorlalio.framework.mq.common.MqMessage;

import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Puts a message (a JSON string) on a queue of the broker, as the body of an {@link MqMessage}, which
 * the module's consumers read back.
 */
@Component
public class QueueUtils {

    @Autowired
    private RabbitTemplate rabbitTemplate;

    public void sendMq(String queueName, String message) {
        MqMessage mqMessage = new MqMessage();
        mqMessage.setBody(message);
        rabbitTemplate.convertAndSend(queueName, mqMessage);
    }
}
