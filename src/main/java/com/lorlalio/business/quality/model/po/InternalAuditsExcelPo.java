/*
 * Holds three strings via Lombok, and the all-args constructor takes them in declaration order.
 */
package com.lorlalio.business.quality.model.po;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class InternalAuditsExcelPo {

    private String  type;

    private String auditReportsName;

    private String auditPlanName;
}
