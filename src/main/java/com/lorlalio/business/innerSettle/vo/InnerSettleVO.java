/*
 * Carries a whole internal settlement bill between client and server, with the same header and
 * amount fields as InnerSettleEntity. Detail lines use InnerSettleDetailVO so they can nest
 * through children, while other-cost and picking lines reuse the entity classes directly. The
 * three lists start empty, so a bill built without lines holds empty lists, not null.
 */
package com.lorlalio.business.innerSettle.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.business.innerSettle.bean.InnerSettleOtherEntity;
import com.lorlalio.business.innerSettle.bean.InnerSettlePickingEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Data
public class InnerSettleVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private BigDecimal detailMny;

    private BigDecimal detailTax;

    private BigDecimal detailTaxMny;

    private BigDecimal lastDetailMny;

    private BigDecimal lastDetailTaxMny;

    private BigDecimal lastMny;

    private BigDecimal lastTaxMny;

    private BigDecimal mny;

    private BigDecimal otherMny;

    private BigDecimal otherTax;

    private BigDecimal otherTaxMny;

    private BigDecimal pickingMny;

    private BigDecimal pickingTax;

    private BigDecimal pickingTaxMny;

    private Integer settleTimes;

    private BigDecimal tax;

    private BigDecimal taxMny;

    private BigDecimal totalDetailMny;

    private BigDecimal totalDetailTaxMny;

    private BigDecimal totalMny;

    private BigDecimal totalTaxMny;

    private String billCode;

    private Integer billState;

    private Long orgId;

    private String orgName;

    private Long parentOrgId;

    private String parentOrgName;

    private Long projectId;

    private String projectName;

    private Long contractId;

    private String contractName;

    private Long supplierId;

    private String supplierName;

    private Long employeeId;

    private String employeeName;

    private String memo;

    private Long companyId;

    private String companyName;

    private Long managerOrgId;

    private String managerOrgName;

    private List<InnerSettleDetailVO> settleDetailList = new ArrayList<>();

    private List<InnerSettleOtherEntity> settleOtherList = new ArrayList<>();

    private List<InnerSettlePickingEntity> settlePickingList = new ArrayList<>();

    /**
     * This uses the same pattern as InnerSettleEntity.settleDate, yyyy-MM-dd in GMT+8. Keep the
     * two annotations alike so dates read the same in JSON from the entity and from the VO.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date settleDate;
}
