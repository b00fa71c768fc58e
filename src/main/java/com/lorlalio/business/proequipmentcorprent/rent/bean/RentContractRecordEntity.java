/*
 * Maps a contract record row and carries its day, month and quantity record lines in three lists
 * that MyBatis-Plus skips as columns. Unlike the contract and change entities, the SubEntity
 * annotations here link the lines through recordId rather than pid.
 */
package com.lorlalio.business.proequipmentcorprent.rent.bean;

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
 * A row of ejc_proequipmentcorp_rent_contract_record, with the columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_rent_contract_record")
public class RentContractRecordEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * The list names repeat those on RentContractEntity but hold record line types, so code that
     * copies between the two must map element types as well.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "rentDayRecordService", pidName = "recordId")
    private List<RentDayRecordEntity> rentDayDetailedList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "rentMonthRecordService", pidName = "recordId")
    private List<RentMonthRecordEntity> rentMonthDetailedList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "rentQuantitiesRecordService", pidName = "recordId")
    private List<RentQuantitiesRecordEntity> rentQuantitiesDetailedList = new ArrayList<>();

    @TableField("signed_date")
    private Date signedDate;

    @TableField("change_date")
    private Date changeDate;

    private Integer draftType;

    /** The contract as it stood before the change with changeId took effect, as version changeVersion. */
    private Long contractId;

    private Long changeId;

    /**
     * An Integer wrapper, so an unset column reads as null; unboxing it without a check throws.
     */
    private Integer changeVersion;

    private String contractName;

    private BigDecimal contractMny;

    private BigDecimal contractTaxMny;
}
