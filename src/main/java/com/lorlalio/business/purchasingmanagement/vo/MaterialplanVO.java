/*
 * VO that saveChange maps to and from MaterialplanEntity; PurchaseContractVO nests these in
 * materialplanList, and each one nests PurchasedetilVO lines.
 */
package com.lorlalio.business.purchasingmanagement.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.Date;
import java.util.List;
import java.util.ArrayList;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class MaterialplanVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    /**
     * Holds VOs, whereas PurchasetransportationVO keeps PurchasedetilEntity objects; it starts
     * empty.
     */
    private List<PurchasedetilVO> purchasedetilList = new ArrayList<>();

    private Date starDate;

    private Date endDate;

    private Integer isColse;

    private String isColses;

    private String materialplanBillCode;

    /**
     * startDates and endDates are String companions of starDate and endDate, and nothing here
     * keeps text and Date in step.
     */
    private String startDates;

    private String endDates;

    private Long purchasecontractdetailId;

    private Integer isConsignment;

    private BigDecimal quantityReceived;

    private Integer billState;

    /**
     * In the plan table, orderingSchedulesTime sets this column to 1 once end_date has passed.
     */
    private Integer stage;

    private BigDecimal issuedQuantity;

    private Long purchasecontractId;

    private String materialName;

    private String supplierinfoName;

    private Long orgId;

    private String orgName;

    private Long projectDepartmentId;

    private BigDecimal quantity;
}
