/*
 * Holds a voucher header's business-system, account-book, voucher-type, bill, maker and custom
 * fields together with its entry lines, on top of BaseVO.
 */
package com.lorlalio.business.accplat.originVoucher.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.util.Date;
import java.util.List;

/**
 * Lombok's generated equals and hashCode compare only the fields declared here, not those
 * inherited from BaseVO.
 */
@Data
public class OriginVoucherVO extends BaseVO {
    /* 业务系统代码 */
    private String srcSystemCode;
    /* 帐簿代码 */
    private String accbookCode;
    /* 凭证类型代码 */
    private String voucherTypeCode;
    /* 业务单据编号 */
    private String billCode;
    /* 附单据据数 */
    private String attachedBill;
    /* 制单人手机号 */
    private String makerMobile;
    /* 制单人邮箱 */
    private String makerEmail;
    /* 制单时间 */
    private Date makeTime;
    /* 说明 */
    private String description;
    /* 自定义项1 */
    private String defInfo1;
    /* 自定义项2 */
    private String defInfo2;
    /* 自定义项3 */
    private String defInfo3;
    /* 自定义项4 */
    private String defInfo4;
    /* 自定义项5 */
    private String defInfo5;

    /**
     * Entry lines belonging to this header.
     */
    private List<OriginVoucherEntriesVO> bodies;
}
