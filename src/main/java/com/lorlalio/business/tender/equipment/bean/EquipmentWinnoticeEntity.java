/*
 * Maps one row of ejc_tender_equipment_winnotice. The notice points back to its picketage and
 * invitation by id, and stores copies of the names of the unit, org, parent org, project and
 * responsible employee beside their ids. Three Integer flags record publishing, the next step and
 * signing, and winDate and stopDate are plain java.util.Date columns. @EqualsAndHashCode(callSuper
 * = true) puts the inherited fields into equality.
 */
package com.lorlalio.business.tender.equipment.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 设备中标公告: made from a picketage, then published and signed.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_tender_equipment_winnotice")
public class EquipmentWinnoticeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "bill_code")
    private String billCode;

    /**
     * The picketage whose award this notice carries; EquipmentPicketageEntity holds winnoticeId
     * for the link back.
     */
    @TableField(value = "picketage_id")
    private Long picketageId;

    @TableField(value = "invite_id")
    private Long inviteId;

    @TableField(value = "title_name")
    private String titleName;

    @TableField(value = "invite_name")
    private String inviteName;

    @TableField(value = "line_type_name")
    private String lineTypeName;

    @TableField(value = "unit_id")
    private Long unitId;

    @TableField(value = "unit_name")
    private String unitName;

    @TableField(value = "org_id")
    private Long orgId;

    @TableField(value = "org_name")
    private String orgName;

    @TableField(value = "parent_org_id")
    private Long parentOrgId;

    @TableField(value = "parent_org_name")
    private String parentOrgName;

    @TableField(value = "project_id")
    private Long projectId;

    @TableField(value = "project_name")
    private String projectName;

    @TableField(value = "project_code")
    private String projectCode;

    @TableField(value = "employee_id")
    private Long employeeId;

    @TableField(value = "employee_name")
    private String employeeName;

    @TableField(value = "employee_mobile")
    private String employeeMobile;

    @TableField(value = "purchase_type")
    private Integer purchaseType;

    /**
     * These Integer flags can be null until they are set. Compare them with equals against a boxed
     * value rather than ==, because == compares references for values outside the small-integer
     * cache.
     */
    @TableField(value = "publish_flag")
    private Integer publishFlag;

    @TableField(value = "next_flag")
    private Integer nextFlag;

    @TableField(value = "sign_flag")
    private Integer signFlag;

    @TableField(value = "win_date")
    private Date winDate;

    @TableField(value = "stop_date")
    private Date stopDate;

    @TableField(value = "memo")
    private String memo;
}
