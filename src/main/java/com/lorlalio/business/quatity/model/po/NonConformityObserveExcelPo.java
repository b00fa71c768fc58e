/*
 * Five string fields shaped like the NCR holder, except that gllx stands where bfhbzh is.
 */
package com.lorlalio.business.quatity.model.po;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class NonConformityObserveExcelPo {

    private String type;
    private String factsName;
    private String facts;
    private String gllx;
    private String gstx;
}
