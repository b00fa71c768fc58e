package com.lorlalio.business.asset.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * An asset type. No job reads its columns yet, so it holds only BaseEntity's.
 */
@TableName("ejc_proequipment_assets_type")
public class AssetsTypeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
