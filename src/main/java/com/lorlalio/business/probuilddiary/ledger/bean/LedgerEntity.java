/*
 * Maps an ejc_probuilddiary_ledger row: bill code, name and state, the org, parent org and
 * project, the location, fill date and weather readings, and commit user and date. Ten lists, one
 * per kind of row, carry the ledger's child rows. @TableField(exist = false) keeps them out of
 * this table, and @SubEntity ties each one to a service bean name and to the ledgerId column that
 * links its rows. LedgerServiceImpl fills the lists from a project log and reads them back by
 * property name for printing, so every list name must match an entry in its SUB_LISTS.
 */
package com.lorlalio.business.probuilddiary.ledger.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A diary ledger: an approved project log (projectLogId) with its rows.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_probuilddiary_ledger")
public class LedgerEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * projectLogConvertToLedger finds an existing ledger by this column and reuses its id, so the
     * link from a log to its ledger rests on this value.
     */
    private Long projectLogId;
    private String billCode;
    private String billName;
    private Integer billState;
    private String billStateName;
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date effectiveDate;
    private Long orgId;
    private String orgCode;
    private String orgName;
    private Long parentOrgId;
    private String parentOrgCode;
    private String parentOrgName;
    private Long projectId;
    private String projectCode;
    private String projectName;
    private String provinceName;
    private String cityName;
    private String districtName;
    private String sourceType;
    /**
     * Unlike the other dates, this one is serialized without a time part.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date fillDate;
    private String week;
    private String weather;
    private String windPower;
    private String temperature;
    private String humidity;
    private Long airQuality;
    private Long commitUserId;
    private String commitUserCode;
    private String commitUserName;
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date commitDate;

    /**
     * Not a column. It starts as an empty list, so a ledger built without rows exposes an empty
     * list rather than null, and its JSON form still has the key that the print code copies.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "ledgerDetailService", pidName = "ledgerId")
    private List<LedgerDetailEntity> ledgerDetailList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "ledgerScheduleService", pidName = "ledgerId")
    private List<LedgerScheduleEntity> ledgerScheduleList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "ledgerTypeService", pidName = "ledgerId")
    private List<LedgerTypeEntity> ledgerTypeList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "ledgerQualityService", pidName = "ledgerId")
    private List<LedgerQualityEntity> ledgerQualityList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "ledgerSafetyService", pidName = "ledgerId")
    private List<LedgerSafetyEntity> ledgerSafetyList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "ledgerMaterialService", pidName = "ledgerId")
    private List<LedgerMaterialEntity> ledgerMaterialList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "ledgerEquipmentService", pidName = "ledgerId")
    private List<LedgerEquipmentEntity> ledgerEquipmentList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "ledgerExamineService", pidName = "ledgerId")
    private List<LedgerExamineEntity> ledgerExamineList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "ledgerInformationService", pidName = "ledgerId")
    private List<LedgerInformationEntity> ledgerInformationList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "ledgerOtherService", pidName = "ledgerId")
    private List<LedgerOtherEntity> ledgerOtherList = new ArrayList<>();
}
