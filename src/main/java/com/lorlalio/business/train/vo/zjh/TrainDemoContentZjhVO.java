/*
 * A Lombok @Data value object that adds an orgId to the fields it inherits from BaseVO.
 */
package com.lorlalio.business.train.vo.zjh;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * 培训示例内容（Zjh）
 */
@Data
public class TrainDemoContentZjhVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long orgId;
}
