/*
 * Maps a row of ejc_supbid_sign, one supplier's sign-up to a notice, with MyBatis-Plus column
 * bindings. The pair of sourceId and supplierId is what updateSupOffer uses to find the sign-up to
 * change.
 */
package com.lorlalio.business.supbid.notice.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.math.BigDecimal;
import lombok.Getter;
import lombok.Setter;

/**
 * 报名: a supplier signed up to a notice, its offer and status.
 */
@Getter
@Setter
@TableName("ejc_supbid_sign")
public class SignEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("source_id")
    private Long sourceId;

    @TableField("supplier_id")
    private Long supplierId;

    @TableField("supplier_name")
    private String supplierName;

    @TableField("sign_status")
    private Integer signStatus;

    /**
     * updateSupOffer writes this from each SupOfferVO; BigDecimal keeps the offered amount exact.
     */
    @TableField("offer_mny")
    private BigDecimal offerMny;

    @TableField("out_reason")
    private String outReason;
}
