/*
 * Holds one out store line with material code, quantity and store quantity, tied to its header
 * through pid.
 */
package com.lorlalio.business.zdssupbusiness.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;

/**
 * A row of ejc_supbusiness_out_store_sub, the zds suppliers' side (ejc-zdssupbusiness-web).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_supbusiness_out_store_sub")
public class SupOutStoreSubEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("material_code")
    private String materialCode;

    @TableField("num")
    private BigDecimal num;

    /**
     * pid is the name that SupOutStoreEntity's outStoreSubList annotation passes, so it must keep
     * this name.
     */
    @TableField("pid")
    private Long pid;

    @TableField("store_num")
    private BigDecimal storeNum;
}
