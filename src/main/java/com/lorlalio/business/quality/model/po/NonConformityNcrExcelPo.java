/*
 * Holds six strings with Lombok accessors, and the all-args constructor follows declaration order,
 * so moving a field shifts callers' arguments.
 */
package com.lorlalio.business.quality.model.po;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class NonConformityNcrExcelPo {
    private String type;

    private String unitName;

    /**
     * Stored as text, so no numeric or range check applies.
     */
    private String year;

    private String factsName;

    //问题性质
    private String bfhbzh;

    //根本原因由人员准确填写整改方案及措辞
    private String gstx;
}
