/*
 * MyBatis-Plus entity on ejc_conbase_bill_url_dict: each row pairs a sourceType key with a url,
 * and other fields are inherited from BaseEntity, which equals and hashCode also cover.
 */
package com.lorlalio.business.contractbase.pool.settlepool.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 数据池单据明细跳转路径：单据（或合同）类型加端（Pc）对应的详情页地址
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_conbase_bill_url_dict")
public class BillUrlDictEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("source_type")
    private String sourceType;

    @TableField("url")
    private String url;
}
