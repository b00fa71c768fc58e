/*
 * Request body for changing an inquiry's quote end date, passed to
 * IOtherInquiryService.updateInquiry. Jackson reads and writes the date as yyyy-MM-dd HH:mm:ss in
 * GMT+8.
 */
package com.lorlalio.business.othprice.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.util.Date;

/**
 * 其他询价单；quoteEndFlag：修改报价截止时间时是否同时置为已截止
 */
@Data
public class OtherInquiryVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date quoteEndDate;

    private Boolean quoteEndFlag;
}
