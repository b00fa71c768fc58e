/*
 * Holds only pid beyond BaseEntity's fields, linking a detail row to its return goods header.
 */
package com.lorlalio.business.zdssupbusiness.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_supbusiness_return_goods_detail, the zds suppliers' side (ejc-zdssupbusiness-web).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_supbusiness_return_goods_detail")
public class SupReturnGoodsDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * pid is the field that the header's returnGoodsDetailList annotation names.
     */
    @TableField("pid")
    private Long pid;
}
