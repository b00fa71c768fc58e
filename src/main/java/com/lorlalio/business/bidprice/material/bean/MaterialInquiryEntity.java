/*
 * Material inquiry row that the quote service reads for its deadline checks and the picketage
 * service updates when it changes state.
 */
package com.lorlalio.business.bidprice.material.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

import lombok.Data;

/**
 * 材料询价单：报价截止时间、是否已开标（0 未开标）与询价状态（InquiryStateEnum）
 */
@Data
@TableName("ejc_zypms_bidprice_material_inquiry")
public class MaterialInquiryEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Date quoteEndDate;

    /**
     * Only the value 0 blocks quoting after the deadline; any other value lets it through.
     */
    private Integer bidOpenState;

    private Integer inquiryState;
}
