/*
 * Maps the table ejc_promaterial_check_detail with no columns of its own. Every field comes from
 * BaseEntity, so Lombok's equals and hashCode compare only those inherited fields.
 */
package com.lorlalio.business.steelstructure.promaterial.settlement.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * PromaterialCheckDetail: the columns its callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_check_detail")
public class PromaterialCheckDetailEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
}
