package com.lorlalio.business.integration.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.LinkedList;
import java.util.Map;

import lombok.Data;

/**
 * @Description 凭证VO
 */
@Data
public class VoucherVO implements Serializable {

    /**
     * 含税金额
     */
    private BigDecimal taxMny;

    /**
     * 制单人手机号
     */
    private String makerMobile;

    /**
     * 凭证ID
     */
    private String voucherId;

    /**
     * 账簿名称
     */
    private String accbookName;

    /**
     * 凭证类型名称
     */
    private String vouchertypeName;

    /**
     * 凭证字符串
     */
    private String voucherstr;

    /**
     * 制单时间
     */
    private String maketime;

    /**
     * 凭证明细
     */
    private LinkedList<Map<String, Object>> detail;


}
