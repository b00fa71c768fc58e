/*
 * Maps a transfer-out bill of fixed assets to ejc_proequipment_asset_out.
 * AssetServiceImpl.updateAssetRecord reads this bill's inOrgId and inOrgName to move the listed
 * assets.
 */
package com.lorlalio.business.asset.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * 固定资产调出单：明细中的资产调往调入组织（inOrgId）
 */
@Data
@TableName("ejc_proequipment_asset_out")
public class AssetOutEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long orgId;

    private String orgName;

    private Long inOrgId;

    private String inOrgName;

    private String receiveState;

    private Long receivePersonId;

    private String receivePersonName;

    @TableField(exist = false)
    @SubEntity(serviceName = "assetOutDetailService", pidName = "outId")
    private List<AssetOutDetailEntity> detailList = new ArrayList<>();
}
