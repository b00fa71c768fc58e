/*
 * Maps one line of ejc_proequipment_asset_out_detail; outId is the key that AssetOutEntity's
 * @SubEntity uses to join this line to its transfer-out bill.
 */
package com.lorlalio.business.asset.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 固定资产调出单明细：一行一项资产
 */
@Data
@TableName("ejc_proequipment_asset_out_detail")
public class AssetOutDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long outId;

    private Long assetId;
}
