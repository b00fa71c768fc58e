/*
 * Result of a custom ERP call: a primitive success flag that defaults to false, a message, and the
 * standard save result it can wrap.
 */
package com.lorlalio.business.kingdee.vo;

import lombok.Data;

import java.io.Serializable;

/**
 * 金蝶自定义接口的调用结果
 */
@Data
public class KingdeeCustomizeResultVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean success;

    private String message;

    private KingdeeStandardResultVO kingdeeStandardResultVO;
}
