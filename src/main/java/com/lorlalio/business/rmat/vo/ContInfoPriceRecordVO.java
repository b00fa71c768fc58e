/*
 * Data holder for one Date and one BigDecimal, with the field names as they stand. Lombok's equals
 * and hashCode include BaseVO's fields.
 */
package com.lorlalio.business.rmat.vo;

import java.math.BigDecimal;

import java.util.Date;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class ContInfoPriceRecordVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Date dactivedate;

    private BigDecimal nhireprice;
}
