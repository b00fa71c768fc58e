/*
 * Carries one supplier's sign on a notice; updateSignStatus matches it by sourceId and supplierId
 * and copies only signStatus and outReason.
 */
package com.lorlalio.business.supbid.notice.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import lombok.Data;

/**
 * 报名.
 */
@Data
public class SignVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long sourceId;

    private Long supplierId;

    private String supplierName;

    private Integer signStatus;

    private BigDecimal offerMny;

    private String outReason;
}
