/*
 * Holds six strings with Lombok-generated accessors, equals and hashCode, and the all-args
 * constructor follows field order.
 */
package com.lorlalio.business.quality.model.po;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class NonConformityObserveExcelPo {

    /**
     * Null is allowed, since nothing here validates any field.
     */
    private String type;

    private String unitName;

    private String year;

    private String factsName;

    //问题性质
    private String gllx;

    //根本原因
    private String gstx;
}
