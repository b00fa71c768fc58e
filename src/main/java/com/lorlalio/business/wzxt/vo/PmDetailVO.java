/*
 * Three-field row: string materialId and partsID plus a BigDecimal jhl.
 */
package com.lorlalio.business.wzxt.vo;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class PmDetailVO {

    private String materialId;
    private String partsID;
    private BigDecimal jhl;
}
