/*
 * Maps one row of ejc_honesty_qualification_item, a named and coded entry under a category. Lombok
 * @Data generates the accessors.
 */
package com.lorlalio.business.honesty.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;


/**
 * 执业资格档案：分类（categoryId）下的明细，enabled 为启用状态
 */
@Data
@TableName("ejc_honesty_qualification_item")
public class QualificationItemEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long categoryId;

    private String trawlingName;

    private String trawlingCode;

    private String remarks;

    /**
     * An Integer rather than a boolean, so it can also be null.
     */
    private Integer enabled;
}
