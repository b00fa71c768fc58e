/*
 * Maps one subcontract invitation to ejc_tender_sub_invite through MyBatis-Plus: bill code, tender
 * type and stage, purchaser, project, organization and unit, abolish type, contract files, i8 bill
 * code and state. Each field names its column in @TableField, and StuffInviteVO holds the same
 * fields. Equality includes the fields of BaseEntity.
 */
package com.lorlalio.business.tender.sub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_tender_sub_invite")
public class SubInviteEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "bill_code")
    private String billCode;

    @TableField(value = "tender_name")
    private String tenderName;

    /**
     * tenderType, tenderStage, purchaseType, abolishType and billState are Integer codes whose
     * values are not defined here.
     */
    @TableField(value = "tender_type")
    private Integer tenderType;

    @TableField(value = "tender_stage")
    private Integer tenderStage;

    @TableField(value = "purchase_type")
    private Integer purchaseType;

    /**
     * purchaseId, projectId, orgId, parentOrgId and unitId sit beside their name columns; nothing
     * here keeps a name in step with its id.
     */
    @TableField(value = "purchase_id")
    private Long purchaseId;

    @TableField(value = "purchase_name")
    private String purchaseName;

    @TableField(value = "project_id")
    private Long projectId;

    @TableField(value = "project_name")
    private String projectName;

    @TableField(value = "project_code")
    private String projectCode;

    @TableField(value = "org_id")
    private Long orgId;

    @TableField(value = "org_name")
    private String orgName;

    @TableField(value = "parent_org_id")
    private Long parentOrgId;

    @TableField(value = "parent_org_name")
    private String parentOrgName;

    @TableField(value = "unit_id")
    private Long unitId;

    @TableField(value = "unit_name")
    private String unitName;

    @TableField(value = "abolish_type")
    private Integer abolishType;

    @TableField(value = "contract_template_file_id")
    private Long contractTemplateFileId;

    /**
     * The sync flags are Boolean wrappers, so null, true and false are three distinct stored
     * states.
     */
    @TableField(value = "contract_template_file_sync_flag")
    private Boolean contractTemplateFileSyncFlag;

    /**
     * Each contract file is held twice, as an id and as a path, in separate columns; setting one
     * leaves the other as it was.
     */
    @TableField(value = "contract_file_id")
    private Long contractFileId;

    @TableField(value = "contract_file_path")
    private String contractFilePath;

    @TableField(value = "contract_file_highlight_id")
    private Long contractFileHighlightId;

    @TableField(value = "contract_file_highlight_path")
    private String contractFileHighlightPath;

    @TableField(value = "contract_file_sync_flag")
    private Boolean contractFileSyncFlag;

    /** the bill code of the invitation in i8, which pushes it (sync/*) */
    @TableField(value = "i8_bill_code")
    private String i8BillCode;

    @TableField(value = "bill_state")
    private Integer billState;

    /** 0 招标立项, 1 定标立项 (established by other invitations' result) */
    @TableField(value = "establish_type")
    private Integer establishType;

    /** 1 while a 定标立项 takes the invitation up, else 0 */
    @TableField(value = "occupy_state")
    private Integer occupyState;
}
