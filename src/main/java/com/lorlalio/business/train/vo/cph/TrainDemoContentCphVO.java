/*
 * Adds a bill state to the BaseVO fields of the Cph training demo content; Lombok generates the
 * accessors.
 */
package com.lorlalio.business.train.vo.cph;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * 培训示例内容（Cph）
 */
@Data
public class TrainDemoContentCphVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer billState;
}
