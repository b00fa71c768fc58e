/*
 * Maps a row of ejc_ecxj_compare_product. CompareServiceImpl.saveOrUpdate sets supplierId to the
 * saved supplier's id, and equals and hashCode include BaseEntity's fields.
 */
package com.lorlalio.business.ecxj.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A product a compare bill's supplier (supplierId) quotes.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_ecxj_compare_product")
public class CompareProductEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long supplierId;
}
