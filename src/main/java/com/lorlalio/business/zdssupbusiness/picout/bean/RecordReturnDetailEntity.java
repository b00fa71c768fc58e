/*
 * Maps one line of a record return: material and brand, returnNum, the out-store bill id, and
 * sourceId and sourceDetailId as Long. pid is the column named by RecordReturnEntity's @SubEntity,
 * tying each line to its header.
 */
package com.lorlalio.business.zdssupbusiness.picout.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;

/**
 * A row of ejc_supbusiness_record_return_detail, the zds suppliers' side (ejc-zdssupbusiness-web).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_supbusiness_record_return_detail")
public class RecordReturnDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("brand_id")
    private Long brandId;

    @TableField("material_id")
    private Long materialId;

    @TableField("outstore_bill_id")
    private Long outstoreBillId;

    @TableField("pid")
    private Long pid;

    @TableField("return_num")
    private BigDecimal returnNum;

    @TableField("source_detail_id")
    private Long sourceDetailId;

    @TableField("source_id")
    private Long sourceId;
}
