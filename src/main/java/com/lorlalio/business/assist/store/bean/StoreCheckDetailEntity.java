/*
 * Maps one line of a store check to ejc_assiststore_store_check_detail: material id, name,
 * category, spec, unit id and name, and an inventory quantity. checkId is the column that
 * StoreCheckEntity's @SubEntity names as pidName, so each line belongs to the header whose id it
 * holds.
 */
package com.lorlalio.business.assist.store.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;

@Data
@TableName("ejc_assiststore_store_check_detail")
public class StoreCheckDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /** the check bill of the row */
    private Long checkId;

    private BigDecimal inventory;

    private Long materialCategoryId;

    private String materialCategoryName;

    private Long materialId;

    private String materialName;

    private String spec;

    private Long unit;

    private String unitName;
}
