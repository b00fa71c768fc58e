/*
 * Maps a transfer-out bill to ejc_store_allot_out, holding only its approval state and project
 * beyond BaseEntity's fields.
 */
package com.lorlalio.business.zdsstore.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 调拨出库单（其服务的成员没有调用方，不建表）。
 */
@Data
@TableName("ejc_store_allot_out")
public class AllotOutEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Integer billState;

    private Long projectId;
}
