/*
 * Maps a project's info row in ejc_conbase_portal_project_info through MyBatis-Plus. No field
 * carries @TableField, so every column name comes from MyBatis-Plus's default naming of the field.
 * PortalProjectInfoChangeEntity and PortalProjectInfoChangeHisEntity extend this class and map to
 * their own tables. A field added, removed or renamed here therefore changes the mapping of all
 * three tables at once. changeId points at the current change bill.
 */
package com.lorlalio.business.contractbase.home.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 项目信息管理 (ejc_conbase_portal_project_info): the project's base data pushed to the group,
 * desc1..desc52 the group's numbered fields (descNId the id of a referred desc), gpm* the GPM roles
 * and units (gpmXId the id, gpmX its name).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_conbase_portal_project_info")
public class PortalProjectInfoEntity extends BaseEntity {

    /**
     * Serialization version id; the change and history subclasses declare their own.
     */
    private static final long serialVersionUID = 1L;

    /** 项目名称(组织) */
    private String name;
    /** 编码 */
    private String code;
    /** 集团项目编码 */
    private String jtCode;
    /** 主数据编码 */
    private String mainCode;
    /** 简称 */
    private String shortName;
    /** 项目全称 */
    private String zhName;
    /** 项目名称 */
    private String zhShortName;
    /** 工程类别 */
    private String engineeringType;
    /** 工程状态 */
    private String projectStateName;
    /** 项目级别 */
    private String projectLevelName;
    /** 项目等级 */
    private String projectRankName;
    /** 单据编码 */
    private String billCode;
    /** 归属项目(组织) */
    private Long projectId;
    /** 单位 */
    private Long unitId;
    /** 所属组织 */
    private Long orgId;
    /** 工程类型 */
    private Long engineeringTypeId;
    /** 项目模式 */
    private Long projectType;
    /** 工程状态 */
    private Long projectState;
    /** 项目级别 */
    private Long projectLevel;
    /** 项目等级 */
    private Long projectRank;
    /** 归集项目 */
    private Long collectProject;
    /** 归属项目 */
    private Long imputationProject;
    /** 当前变更单 */
    private Long changeId;
    /** 归档类别 */
    private Long docCategoryId;
    /** 序号 */
    private Integer sequence;
    /** 单据状态 */
    private Integer billState;
    /** 变更状态：1变更中，2已变更 */
    private Integer changeStatus;
    /** 立项日期 */
    private Date establishmentTime;
    /** 最近送审日期 */
    private Date lastSubmitDate;
    /** 最近生效日期 */
    private Date lastEffectuateDate;
    /**
     * desc1 through desc52 are all text except desc23 and desc33 to desc36, which are dates.
     */
    private String desc1;
    private String desc2;
    private String desc3;
    private String desc4;
    /**
     * Long id fields exist only for desc4, desc6, desc9, desc10, desc12, desc13, desc14, desc17,
     * desc19, desc21, desc32 and desc42; the other desc fields have no id beside them.
     */
    private Long desc4Id;
    private String desc5;
    private String desc6;
    private Long desc6Id;
    private String desc7;
    private String desc8;
    private String desc9;
    private Long desc9Id;
    private String desc10;
    private Long desc10Id;
    private String desc11;
    private String desc12;
    private Long desc12Id;
    private String desc13;
    private Long desc13Id;
    private String desc14;
    private Long desc14Id;
    private String desc15;
    private String desc16;
    private String desc17;
    private Long desc17Id;
    private String desc18;
    private String desc19;
    private Long desc19Id;
    private String desc20;
    private String desc21;
    private Long desc21Id;
    private String desc22;
    /**
     * A Date, unlike the text fields around it, so a text value has to be converted before it is
     * set.
     */
    private Date desc23;
    private String desc24;
    private String desc25;
    private String desc26;
    private String desc27;
    private String desc28;
    private String desc29;
    private String desc30;
    private String desc31;
    private String desc32;
    private Long desc32Id;
    /**
     * desc33 to desc36 form a run of four Date fields.
     */
    private Date desc33;
    private Date desc34;
    private Date desc35;
    private Date desc36;
    private String desc37;
    private String desc38;
    private String desc39;
    private String desc40;
    private String desc41;
    private String desc42;
    private Long desc42Id;
    private String desc43;
    private String desc44;
    private String desc45;
    private String desc46;
    private String desc47;
    private String desc48;
    private String desc49;
    private String desc50;
    private String desc51;
    private String desc52;
    /**
     * Name/id pairs run from gpmProjectManager to gpmConstructionUnit. From gpmCUnitType onward,
     * every gpm field is text only, with no id.
     */
    private String gpmProjectManager;
    private Long gpmProjectManagerId;
    private String gpmChiefEngineer;
    private Long gpmChiefEngineerId;
    private String gpmExecutiveManager;
    private Long gpmExecutiveManagerId;
    private String gpmConnectionPeople;
    private Long gpmConnectionPeopleId;
    private String gpmContractWrite;
    private Long gpmContractWriteId;
    private String gpmContractCheck;
    private Long gpmContractCheckId;
    private String gpmFinanceWrite;
    private Long gpmFinanceWriteId;
    private String gpmFinanceCheck;
    private Long gpmFinanceCheckId;
    private String gpmScheduleWrite;
    private Long gpmScheduleWriteId;
    private String gpmScheduleCheck;
    private Long gpmScheduleCheckId;
    private String gpmDeviceWrite;
    private Long gpmDeviceWriteId;
    private String gpmDeviceCheck;
    private Long gpmDeviceCheckId;
    private String gpmHrWrite;
    private Long gpmHrWriteId;
    private String gpmHrCheck;
    private Long gpmHrCheckId;
    private String gpmAdmin;
    private Long gpmAdminId;
    private String gpmDivideSonCheck;
    private Long gpmDivideSonCheckId;
    private String gpmProjectDepartmentCheck;
    private Long gpmProjectDepartmentCheckId;
    private String gpmImplementUnit;
    private Long gpmImplementUnitId;
    private String gpmConstructionUnit;
    private Long gpmConstructionUnitId;
    /**
     * The construction, supervision and design units each have a phone text field. Only the
     * construction unit also has an id and a type.
     */
    private String gpmCUnitType;
    private String gpmCUnitPhone;
    private String gpmSupervisionUnit;
    private String gpmSUnitPhone;
    private String gpmDesignUnit;
    private String gpmDUnitPhone;
    private String gpmProjectOverview;
    /**
     * Two numbered groups, One and Two, each split into an Index field and a plain field, all held
     * as Strings.
     */
    private String gpmPhysicalIndexOne;
    private String gpmPhysicalOne;
    private String gpmPhysicalIndexTwo;
    private String gpmPhysicalTwo;
    /**
     * Held as a String rather than a flag; this class puts no limit on its values.
     */
    private String gpmDomesticOrOverseas;
}
