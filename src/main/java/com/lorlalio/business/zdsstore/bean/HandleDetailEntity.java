/*
 * Maps a check-handling detail row to ejc_store_handle_detail, linked to its handling bill by
 * handleId.
 */
package com.lorlalio.business.zdsstore.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 盘点处理单明细（不建表）。
 */
@Data
@TableName("ejc_store_handle_detail")
public class HandleDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long handleId;
}
