package com.lorlalio.foundation.ai.api.param;

import java.io.Serializable;

import lombok.Data;

/**
 * Stand-in for the platform's AI chat request: the agent asked and the user's message.
 */
@Data
public class ChatParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private String agentId;

    private String message;
}
