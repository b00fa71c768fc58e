/*
 * Maps one row of ejc_market_business_opportunity through MyBatis-Plus. Lombok @Data writes the
 * accessors, and equality also compares the fields inherited from BaseEntity.
 */
package com.lorlalio.business.market.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 商机：所属项目、结果分析定下的中标结果（resultState）与是否已被项目立项使用
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_market_business_opportunity")
public class BusinessOpportunityEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("project_id")
    private Long projectId;

    @TableField("result_state")
    private Integer resultState;

    /**
     * Declared as Boolean rather than boolean, so a row can hold null as well as true and false.
     */
    @TableField("project_is_set")
    private Boolean projectIsSet;
}
