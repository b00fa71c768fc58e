/*
 * Adds a bill code and a bill state to the BaseVO fields of a training demo bill; Lombok generates
 * the accessors.
 */
package com.lorlalio.business.train.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * 培训示例单据（XNL）
 */
@Data
public class TrainDemoXNLVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;
}
