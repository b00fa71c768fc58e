/*
 * Carries a bond return record with organization, contract and customer names, the bond's id and
 * code, and backMny; Lombok @Data supplies the accessors.
 */
package com.lorlalio.business.profinance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class BondUpBackVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Long orgId;

    private String orgName;

    private String contractName;

    private String customerName;

    private Long bondId;

    private String bondCode;

    private BigDecimal backMny;
}
