/*
 * Material quote row whose billState and quoteTime MaterialQuoteServiceImpl rewrites on withdrawal
 * and on state change.
 */
package com.lorlalio.business.bidprice.material.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

import lombok.Data;

/**
 * 材料设备报价单：所报的询价单、状态、报价时间（提交终审时写入）
 */
@Data
@TableName("ejc_zypms_bidprice_material_quote")
public class MaterialQuoteEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long inquiryId;

    private Integer billState;

    /**
     * changeStatus and withdraw clear this for every state except committed.
     */
    private Date quoteTime;
}
