/*
 * Holds a purchase contract as a Lombok data object. It carries a material plan list, record
 * entries, detail entities, and delivery and receipt figures. @Data is used without callSuper, so
 * the generated equals and hashCode compare only the fields declared here and ignore those
 * inherited from BaseVO.
 */
package com.lorlalio.business.purchasingmanagement.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.Date;
import java.util.List;
import java.util.ArrayList;
import com.lorlalio.business.purchasingmanagement.record.vo.RecordPurchasecontractVO;
import java.math.BigDecimal;
import com.lorlalio.business.purchasingmanagement.bean.PurchasecontractdetailEntity;
import lombok.Data;

@Data
public class PurchaseContractVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * The three lists start as empty ArrayLists, so a new object returns a non-null list. A setter
     * can still replace a list with null.
     */
    private List<MaterialplanVO> materialplanList = new ArrayList<>();

    private String changeState;

    private List<RecordPurchasecontractVO> recordPurchasecontractList = new ArrayList<>();

    private Integer stage;

    private String stages;

    /**
     * Each period bound is held twice, once as a Date and once as a String, and nothing here keeps
     * the two in step.
     */
    private Date startDate;

    private Date endDate;

    private String startDates;

    private String endDates;

    private BigDecimal shippingAmount;

    private String billCode;

    private Long orgId;

    private String orgName;

    private BigDecimal receiptQuantity;

    private BigDecimal receiptAmount;

    private Integer isTerminate;

    private List<PurchasecontractdetailEntity> purchasecontractdetailList = new ArrayList<>();

    private Integer billState;

    private Long transporterId;

    private String transporterName;

    private String contactName;

    private String contactPhone;

    private String supplierinfoName;

    private Long supplierinfoId;

    private Long projectDepartmentId;
}
