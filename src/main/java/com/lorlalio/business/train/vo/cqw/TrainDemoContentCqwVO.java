/*
 * Adds a bill state to the BaseVO fields of the Cqw training demo content; Lombok generates the
 * accessors.
 */
package com.lorlalio.business.train.vo.cqw;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * 培训示例内容（Cqw）
 */
@Data
public class TrainDemoContentCqwVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer billState;
}
