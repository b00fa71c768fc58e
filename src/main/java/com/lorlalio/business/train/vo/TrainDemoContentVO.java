/*
 * Adds a bill state to the BaseVO fields of a training demo content record; Lombok generates the
 * accessors.
 */
package com.lorlalio.business.train.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * 培训示例内容
 */
@Data
public class TrainDemoContentVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer billState;
}
