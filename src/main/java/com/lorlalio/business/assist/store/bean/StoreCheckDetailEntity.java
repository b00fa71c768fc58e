package com.lorlalio.business.assist.store.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("ejc_assiststore_store_check_detail")
public class StoreCheckDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String inventory;

    private Long materialCategoryId;

    private String materialCategoryName;

    private Long materialId;

    private String materialName;

    private String spec;

    private String unit;

    private String unitName;
}
