/*
 * Maps a snapshot record of a rent contract to ejc_outequipmentcorp_rent_contract_record via
 * MyBatis-Plus, tied to a contract and to a change by their ids, along with the change and signing
 * dates. Its three day, month and quantity lists are not columns; the SubEntity annotation links
 * each to its own record service through the child key recordId.
 */
package com.lorlalio.business.proequipmentcorpout.contract.bean;

import java.util.ArrayList;
import java.util.List;
import java.util.Date;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_outequipmentcorp_rent_contract_record, with the columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_outequipmentcorp_rent_contract_record")
public class OutRentContractRecordEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("contract_id")
    private Long contractId;

    @TableField("change_id")
    private Long changeId;

    @TableField("change_date")
    private Date changeDate;

    @TableField("signed_date")
    private Date signedDate;

    /**
     * The child key here is recordId rather than pid, matching the record_id column of the record
     * line entities.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "outRentDayRecordService", pidName = "recordId")
    private List<OutRentDayRecordEntity> rentDayDetailedList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "outRentMonthRecordService", pidName = "recordId")
    private List<OutRentMonthRecordEntity> rentMonthDetailedList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "outRentQuantitiesRecordService", pidName = "recordId")
    private List<OutRentQuantitiesRecordEntity> rentQuantitiesDetailedList = new ArrayList<>();
}
