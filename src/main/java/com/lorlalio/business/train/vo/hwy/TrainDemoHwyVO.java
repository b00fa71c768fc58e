/*
 * Adds a bill code and a bill state to the BaseVO fields of the Hwy training demo bill; Lombok
 * generates the accessors.
 */
package com.lorlalio.business.train.vo.hwy;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * 培训示例单据（Hwy）
 */
@Data
public class TrainDemoHwyVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;
}
