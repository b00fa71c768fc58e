/*
 * Carries one out-store line with its bill header, project, wbs, material, and BigDecimal num,
 * price and mny. delOutStore reads only sourceId from it, and drops entries whose sourceId is
 * null.
 */
package com.lorlalio.business.basedata.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class OutStoreVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Date billDate;

    private String sourceId;

    private Long employeeId;

    private String employeeName;

    private Long projectId;

    private String projectCode;

    private String projectName;

    private Long orgId;

    private Long wbsId;

    private String wbsCode;

    private String wbsName;

    private String materialCode;

    private String materialName;

    private BigDecimal num;

    private BigDecimal price;

    private BigDecimal mny;
}
