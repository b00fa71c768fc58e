/*
 * Maps one line of ejc_proequipment_asset_scrap_detail; scrapId is the key that AssetScrapEntity's
 * @SubEntity uses to join this line to its scrap bill.
 */
package com.lorlalio.business.asset.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 固定资产报废单明细：一行一项资产
 */
@Data
@TableName("ejc_proequipment_asset_scrap_detail")
public class AssetScrapDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long scrapId;

    private Long assetId;
}
