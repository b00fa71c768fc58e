/*
 * Adds no fields to BaseVO and only gives the Xjh demo content its own view type.
 */
package com.lorlalio.business.train.vo.xjh;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * 培训示例内容（Xjh）
 */
@Data
public class TrainDemoContentXjhVO extends BaseVO {

    private static final long serialVersionUID = 1L;

}
