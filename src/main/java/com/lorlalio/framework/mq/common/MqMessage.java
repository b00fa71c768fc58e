package com.lorlalio.framework.mq.common;

import lombok.Data;

/**
 * A message on the broker's queues: what the producer sends, as JSON.
 */
@Data
public class MqMessage {

    private Object body;
}
