/*
 * Carries a whole ledger in one object for its list, detail and export views. The header covers
 * bill state, the organisation and its parent, the project with its province, city and district,
 * the fill date and weather readings, and the submitter. Five lists hold the row VOs, and each row
 * points back through ledgerId. Lombok generates accessors and an equality that includes BaseVO's
 * fields.
 */
package com.lorlalio.business.probuilddiary.ledger.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.Date;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A diary ledger as its list, detail and exports show it (airQualityName: the name of its air quality defdoc).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class LedgerVO extends BaseVO {

    private static final long serialVersionUID = 1L;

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
     * fillDate is a day without time in its JSON form, while effectiveDate and commitDate keep the
     * time to the second. All three use GMT+8.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date fillDate;
    private String week;
    private String weather;
    private String windPower;
    private String temperature;
    private String humidity;
    /**
     * airQuality is a Long id rather than a text reading like the other weather fields, so it
     * needs airQualityName beside it for display.
     */
    private Long airQuality;
    private Long commitUserId;
    private String commitUserCode;
    private String commitUserName;
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date commitDate;
    private String airQualityName;
    /**
     * The five lists have no initialiser, so they are null until set. Code that reads them must
     * check for null, unlike PersonEntity, whose lists start empty.
     */
    private List<LedgerDetailVO> ledgerDetailList;
    private List<LedgerScheduleVO> ledgerScheduleList;
    private List<LedgerTypeVO> ledgerTypeList;
    private List<LedgerMaterialVO> ledgerMaterialList;
    private List<LedgerEquipmentVO> ledgerEquipmentList;
}
