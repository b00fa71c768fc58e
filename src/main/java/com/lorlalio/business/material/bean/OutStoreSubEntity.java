/*
 * Mapped outstore line.
 */
package com.lorlalio.business.material.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * 材料出库明细：材料、出库数量、状态（MaterialStoreState），来源入库单与其明细（sourceMainId、sourceSubId）
 */
@Data
@TableName("ejc_zypms_material_outstore_sub")
public class OutStoreSubEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Id of the head OutStoreEntity; its outStoreSubEntities uses this as pidName.
     */
    private Long outStoreId;

    private Long materialId;

    private String materialName;

    private BigDecimal outStoreNumber;

    private Integer storeType;

    private Date outDate;

    private Integer storeState;

    /**
     * Together with sourceSubId, this names the instore bill and the instore line that the
     * quantity is taken from.
     */
    private Long sourceMainId;

    private Long sourceSubId;

    private Integer installFlag;
}
