/*
 * Maps a contract change header row and carries its day, month and quantity lines in three lists
 * that MyBatis-Plus does not treat as columns. Each list's SubEntity annotation names a service
 * and the pid field of its line entity, which ties the lines to this change.
 */
package com.lorlalio.business.proequipmentcorprent.rent.bean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_proequipmentcorp_rent_contract_change, with the columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_rent_contract_change")
public class RentContractChangeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("contract_file_id")
    private Long contractFileId;

    @TableField("signature_state")
    private String signatureState;

    private Date commitDate;

    private String commitUserCode;

    private String commitUserName;

    private Long contractId;

    private String changeDraftType;

    private String code;

    private Long orgId;

    private String contractName;

    private BigDecimal contractMny;

    private BigDecimal contractTaxMny;

    private BigDecimal contractTax;

    private Date effectiveDate;

    /**
     * Unlike the field of the same name on RentContractEntity, this one has no IGNORED update
     * strategy, so under the default strategy a null here leaves the column unchanged on update.
     */
    private Long watermarkContractFileId;

    /**
     * Each list starts empty, so a new change with no lines yields empty lists rather than null.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "rentChangeDayDetailedService", pidName = "pid")
    private List<RentChangeDayDetailedEntity> rentDayDetailedList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "rentChangeMonthDetailedService", pidName = "pid")
    private List<RentChangeMonthDetailedEntity> rentMonthDetailedList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "rentChangeQuantitiesService", pidName = "pid")
    private List<RentChangeQuantitiesEntity> rentQuantitiesDetailedList = new ArrayList<>();
}
