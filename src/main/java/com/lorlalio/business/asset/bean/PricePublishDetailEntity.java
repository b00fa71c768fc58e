/*
 * Maps a detail row of ejc_asset_price_publish_detail, declaring only its enabled flag, with
 * hand-written accessors.
 */
package com.lorlalio.business.asset.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 价格发布明细：项目上架的物资，enabled 1 为在架。
 */
@TableName("ejc_asset_price_publish_detail")
public class PricePublishDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * A boxed Integer, so a row with no value reads as null rather than 0.
     */
    private Integer enabled;

    public Integer getEnabled() {
        return enabled;
    }

    public void setEnabled(Integer enabled) {
        this.enabled = enabled;
    }
}
