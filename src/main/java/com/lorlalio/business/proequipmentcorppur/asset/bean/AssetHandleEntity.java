/*
 * Maps a disposal bill header to its table through MyBatis-Plus, with the shared columns from
 * BaseEntity. Its lines sit in handleDetailList, which is not a column.
 */
package com.lorlalio.business.proequipmentcorppur.asset.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A row of ejc_proequipmentcorp_asset_handle, a bill that disposes of fixed assets, with its lines.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_asset_handle")
public class AssetHandleEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_state")
    private Integer billState;

    @TableField("bill_date")
    private Date billDate;

    @TableField("org_id")
    private Long orgId;

    @TableField("org_name")
    private String orgName;

    @TableField("project_id")
    private Long projectId;

    @TableField("project_name")
    private String projectName;

    /**
     * This is an Integer here but a String on AssetAmortizeEntity.
     */
    @TableField("relation_flag")
    private Integer relationFlag;

    /**
     * These are stored columns. Nothing in this class recomputes them from the lines, so whoever
     * changes the lines must update them too.
     */
    @TableField("sum_handle_diff_mny")
    private BigDecimal sumHandleDiffMny;

    @TableField("sum_handle_diff_tax_mny")
    private BigDecimal sumHandleDiffTaxMny;

    @TableField(exist = false)
    @SubEntity(serviceName = "handleDetailService", pidName = "pid")
    private List<AssetHandleDetailEntity> handleDetailList = new ArrayList<>();
}
