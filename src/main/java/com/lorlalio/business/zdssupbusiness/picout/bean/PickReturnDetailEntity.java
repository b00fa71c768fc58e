/*
 * Maps one line of a pick return: material, brand, store and in-out ids, plus returnNum and
 * surplusNum. pid holds the id of the PickReturnEntity the line belongs to. It is the column that
 * PickReturnEntity's @SubEntity names and that PickReturnDetailServiceImpl filters on.
 */
package com.lorlalio.business.zdssupbusiness.picout.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;

/**
 * A row of ejc_supbusiness_pick_return_detail, the zds suppliers' side (ejc-zdssupbusiness-web).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_supbusiness_pick_return_detail")
public class PickReturnDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("brand_id")
    private Long brandId;

    @TableField("in_out_id")
    private Long inOutId;

    @TableField("material_id")
    private Long materialId;

    @TableField("material_name")
    private String materialName;

    @TableField("pid")
    private Long pid;

    @TableField("return_num")
    private BigDecimal returnNum;

    @TableField("store_id")
    private Long storeId;

    @TableField("surplus_num")
    private BigDecimal surplusNum;
}
