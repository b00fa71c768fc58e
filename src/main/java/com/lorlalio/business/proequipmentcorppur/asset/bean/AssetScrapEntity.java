/*
 * Maps a scrap bill header to its table through MyBatis-Plus, with the shared columns from
 * BaseEntity, and holds its lines in a non-column list.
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
 * A row of ejc_proequipmentcorp_asset_scrap, a bill that scraps fixed assets, with its lines.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_asset_scrap")
public class AssetScrapEntity extends BaseEntity {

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

    @TableField(exist = false)
    @SubEntity(serviceName = "assetScrapDetailService", pidName = "pid")
    private List<AssetScrapDetailEntity> assetScrapDetailList = new ArrayList<>();
}
