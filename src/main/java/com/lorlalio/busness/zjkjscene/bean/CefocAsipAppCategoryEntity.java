/*
 * MyBatis-Plus entity for cefoc_asip_app_category declaring no columns; any mapped fields come
 * from BaseEntity.
 */
package com.lorlalio.busness.zjkjscene.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 应用分组（cefoc_asip_app.category_id）
 */
@TableName("cefoc_asip_app_category")
public class CefocAsipAppCategoryEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

}
