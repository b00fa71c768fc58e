/*
 * Plain holder for five string values, with Lombok-generated accessors and equality that compares
 * every field.
 */
package com.lorlalio.business.quatity.model.po;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class NonConformityNcrExcelPo {

    private String type;
    private String factsName;
    private String facts;
    private String bfhbzh;
    private String gstx;
}
