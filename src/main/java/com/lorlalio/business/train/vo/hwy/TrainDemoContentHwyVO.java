/*
 * Adds a bill state to the BaseVO fields of the Hwy training demo content; Lombok generates the
 * accessors.
 */
package com.lorlalio.business.train.vo.hwy;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * 培训示例内容（Hwy）
 */
@Data
public class TrainDemoContentHwyVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer billState;
}
