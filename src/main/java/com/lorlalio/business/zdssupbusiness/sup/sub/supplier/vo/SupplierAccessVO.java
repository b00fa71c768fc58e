/*
 * Carries an access bill with its invitation fields, the company's registration data and its child
 * rows. Every child list starts as an empty ArrayList, so a freshly built VO can be appended to
 * without a null check, though a setter may still replace a list with null. The registered and
 * paid capital are kept as strings, while the two contract amounts are BigDecimal.
 */
package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.vo;

import com.lorlalio.business.zdssupbusiness.sup.sub.linker.vo.LinkerAccessVO;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean.SupplierAccessRiskAdministrativePenaltyEntity;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean.SupplierAccessRiskBreakLawSeriousEntity;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean.SupplierAccessRiskDishonestPersonEntity;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean.SupplierAccessRiskRestrictiveOrderEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 分包供应商准入单，带邀请的退回原因。
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SupplierAccessVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer billState;

    private String billPushFlag;

    private String name;

    private Long inviteId;

    private Long inviterId;

    private String inviterName;

    private Date timeValidity;

    private Date invokeDate;

    private String systemId;

    /**
     * sourceType is a String here, while the attachment and certificate rows keep sourceType as an
     * Integer.
     */
    private String sourceType;

    private String socialCreditCode;

    private String businessStatus;

    private String registeredCapitalStr;

    private String paidCapitalStr;

    private String businessScope;

    private String legalPerson;

    private String registeredAddress;

    private String companyType;

    private Date businessStartDate;

    private Date businessEndDate;

    private String taxCreditLevel;

    private Integer laborServNums;

    private BigDecimal maxContractOnTimeMny;

    private BigDecimal maxContractOnYearMny;

    private String backReason;

    /**
     * Linker rows use a VO from the linker package, not one from this package.
     */
    private List<LinkerAccessVO> linkerList = new ArrayList<>();

    private List<SupplierAccessManagerVO> managerList = new ArrayList<>();

    private List<SupplierAccessBankVO> bankList = new ArrayList<>();

    private List<SupplierAccessCertificateVO> certificateList = new ArrayList<>();

    private List<SupplierAccessAttachesVO> attachesList = new ArrayList<>();

    /**
     * The four risk lists hold entity beans directly, unlike the other child lists, which hold
     * VOs.
     */
    private List<SupplierAccessRiskDishonestPersonEntity> dishonestPersonList = new ArrayList<>();

    private List<SupplierAccessRiskRestrictiveOrderEntity> restrictiveOrderList = new ArrayList<>();

    private List<SupplierAccessRiskAdministrativePenaltyEntity> administrativePenaltyList = new ArrayList<>();

    private List<SupplierAccessRiskBreakLawSeriousEntity> breakLawSeriousList = new ArrayList<>();
}
