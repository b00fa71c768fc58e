/*
 * Extends BaseVO with a contract's taxed amount, its tax rate, a bill code and the kingdee* codes
 * and ids. Lombok @Data generates the accessors, equals and hashCode.
 */
package com.lorlalio.business.sub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class ContractVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private BigDecimal contractTaxMny;

    private String kingdeeCode;

    private String kingdeeId;

    private String billCode;

    private Long kingdeeDetailId;

    private BigDecimal taxRate;

    private Long specialMaterialDetailId;
}
