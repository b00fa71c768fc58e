/*
 * Maps an amortization bill header to its table through MyBatis-Plus, with the shared columns from
 * BaseEntity. It also holds the org, project and employee names, a bill date and a separate
 * amortize date. Its lines sit in detailList, which is not a column.
 */
package com.lorlalio.business.proequipmentcorppur.asset.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A row of ejc_proequipmentcorp_asset_amortize, a fixed-asset amortization bill, with its equipment lines.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_asset_amortize")
public class AssetAmortizeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_state")
    private Integer billState;

    @TableField("bill_date")
    private Date billDate;

    @TableField("amortize_date")
    private Date amortizeDate;

    @TableField("org_id")
    private Long orgId;

    @TableField("org_name")
    private String orgName;

    @TableField("parent_org_id")
    private Long parentOrgId;

    @TableField("project_id")
    private Long projectId;

    @TableField("project_name")
    private String projectName;

    @TableField("employee_name")
    private String employeeName;

    @TableField("category_name")
    private String categoryName;

    /**
     * The three columns from here on are Strings.
     */
    @TableField("source_type")
    private String sourceType;

    @TableField("proportion_flag")
    private String proportionFlag;

    /**
     * This is a String here but an Integer on AssetHandleEntity, so the two cannot be copied
     * across directly.
     */
    @TableField("relation_flag")
    private String relationFlag;

    @TableField(exist = false)
    @SubEntity(serviceName = "assetAmortizeDetailService", pidName = "pid")
    private List<AssetAmortizeDetailEntity> detailList = new ArrayList<>();
}
