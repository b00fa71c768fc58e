package com.lorlalio.framework.mq.consumer;

import com.alibaba.fastjson.JSON;
import com.lorlalio.framework.mq.common.MqMessage;

import com.rabbitmq.client.Channel;
import org.springframework.amqp.core.AmqpAdmin;
import org.springframework.amqp.core.Message;
import org.springframework.amqp.core.Queue;
import org.springframework.amqp.rabbit.connection.ConnectionFactory;
import org.springframework.amqp.rabbit.listener.SimpleMessageListenerContainer;
import org.springframework.amqp.rabbit.listener.api.ChannelAwareMessageListener;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.SmartLifecycle;

/**
 * A consumer of the broker's queues: when its service starts, it declares its queues and listens
 * on them, and hands each message on to {@link #doConsumeMsg(MqMessage)}. A message whose
 * handling fails is not put back on the queue.
 */
public abstract class BaseConsumer implements ChannelAwareMessageListener, SmartLifecycle {

    @Autowired
    private ConnectionFactory connectionFactory;

    @Autowired
    private AmqpAdmin amqpAdmin;

    private SimpleMessageListenerContainer container;

    protected abstract void doConsumeMsg(MqMessage mqMessage);

    protected abstract String[] getQueueNames();

    @Override
    public void onMessage(Message message, Channel channel) {
        doConsumeMsg(JSON.parseObject(message.getBody(), MqMessage.class));
    }

    @Override
    public void start() {
        for (String queueName : getQueueNames()) {
            amqpAdmin.declareQueue(new Queue(queueName));
        }
        container = new SimpleMessageListenerContainer(connectionFactory);
        container.setQueueNames(getQueueNames());
        container.setMessageListener(this);
        container.setDefaultRequeueRejected(false);
        container.start();
    }

    @Override
    public void stop() {
        container.stop();
    }

    @Override
    public boolean isRunning() {
        return container != null && container.isRunning();
    }
}
