package com.lorlalio.business.asset.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * A fixed asset of the ledger. AssetServiceImpl's statistics read its columns (db/asset.sql) by
 * name; scrapping sets equipment_state 3.
 */
@TableName("ejc_proequipment_asset")
public class AssetEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
