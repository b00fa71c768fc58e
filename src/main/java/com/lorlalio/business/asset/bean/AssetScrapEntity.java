/*
 * Maps a scrap bill of fixed assets to ejc_proequipment_asset_scrap; the bill has no columns of
 * its own beyond BaseEntity's.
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
 * 固定资产报废单：审批通过后明细中的资产置为报废
 */
@Data
@TableName("ejc_proequipment_asset_scrap")
public class AssetScrapEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(exist = false)
    @SubEntity(serviceName = "assetScrapDetailService", pidName = "scrapId")
    private List<AssetScrapDetailEntity> detailList = new ArrayList<>();
}
