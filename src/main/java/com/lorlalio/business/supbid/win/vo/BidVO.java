/*
 * Carries an award letter in; BeanMapper copies it field by field into BidEntity, whose fields
 * have the same names.
 */
package com.lorlalio.business.supbid.win.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import lombok.Data;

/**
 * 中标通知书.
 */
@Data
public class BidVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long sourceId;

    private Long supplierId;

    private String supplierName;

    private BigDecimal bidMny;

    private String content;
}
