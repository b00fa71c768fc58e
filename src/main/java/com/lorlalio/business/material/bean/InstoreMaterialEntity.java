/*
 * Mapped instore line.
 */
package com.lorlalio.business.material.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * 材料入库明细：材料、入库数量、仓库与状态（MaterialStoreState），来源（sourceType，如领料退库 "pickReturn" 的出库单 sourceMainId）
 */
@Data
@TableName("ejc_zypms_material_instore_material")
public class InstoreMaterialEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Id of the head InstoreEntity; its instoreMaterialList uses this as pidName.
     */
    private Long instoreId;

    private Long materialId;

    private String materialName;

    private BigDecimal instoreNumber;

    private Integer instoreType;

    private Date instoreDate;

    private Long storeId;

    private Integer storeState;

    private String sourceType;

    /**
     * Read together with sourceType, since the bill it names depends on the kind of source.
     */
    private Long sourceMainId;
}
