/*
 * MyBatis-Plus entity for an inquiry row. OtherQuoteServiceImpl reads quoteEndDate and
 * bidOpenState to block late quotes and reads inquiryState to refuse withdrawal;
 * PicketageServiceImpl writes inquiryState.
 */
package com.lorlalio.business.othprice.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.util.Date;

/**
 * 其他询价单：报价截止时间、是否已开标（0 未开标）与询价状态（InquiryStateEnum）
 */
@Data
@TableName("ejc_zypms_othprice_inquiry")
public class OtherInquiryEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Date quoteEndDate;

    private Integer bidOpenState;

    private Integer inquiryState;
}
