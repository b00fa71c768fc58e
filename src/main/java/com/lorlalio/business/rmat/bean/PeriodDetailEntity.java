/*
 * Maps ejc_rmat_period_detail, one material row of an opening bill linked by periodId. It records
 * the material's type, code, spec and unit, a rent scale, and a quantity with its use status.
 * Because of callSuper = true, equality includes the inherited fields.
 */
package com.lorlalio.business.rmat.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A material row of an opening bill with its quantity in the use status.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_rmat_period_detail")
public class PeriodDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long periodId;

    private String infoId;

    private Long materialTypeId;

    private String materialTypeName;

    private Long materialId;

    private String materialCode;

    private String materialName;

    private String spec;

    private Long unitId;

    private String unitName;

    /**
     * Only the rent scale is stored here; there are no rent or real unit columns to pair it with.
     */
    private BigDecimal rentTransScale;

    private String useStatus;

    private BigDecimal num;
}
