/*
 * Maps ejc_rmat_calculate_scrap rows. There are no columns beyond those inherited from BaseEntity,
 * and equality includes those inherited fields.
 */
package com.lorlalio.business.rmat.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * ejc_rmat_calculate_scrap rows, with the columns their callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_rmat_calculate_scrap")
public class CalculateScrapEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
