/*
 * Maps table ejc_outrmat_restitute_other, whose only column beyond BaseEntity's fields is
 * restitute_id.
 */
package com.lorlalio.business.outrmat.restitute.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * With callSuper = true, equals and hashCode take BaseEntity's fields into account too.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_outrmat_restitute_other")
public class OutRmatRestituteOtherEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("restitute_id")
    private Long restituteId;
}
