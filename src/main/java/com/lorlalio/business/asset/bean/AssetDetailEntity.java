package com.lorlalio.business.asset.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * A detail row of an asset card. No job reads its columns yet, so it holds only BaseEntity's.
 */
@TableName("ejc_proequipment_asset_detail")
public class AssetDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
