/*
 * Holds one material supplier access bill in transfer form: the invitation and inviter it came
 * from, the company's registration, capital and credit details, contract capacity figures, and its
 * child rows. Each child list starts as an empty ArrayList, so a bill built without rows gives
 * empty lists rather than null unless a setter passes null. The four risk lists hold persistence
 * entities directly rather than VOs.
 */
package com.lorlalio.business.zdssupbusiness.sup.material.supplier.vo;

import com.lorlalio.business.zdssupbusiness.sup.material.linker.vo.MatLinkerAccessVO;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.bean.MatSupplierAccessRiskAdministrativePenaltyEntity;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.bean.MatSupplierAccessRiskBreakLawSeriousEntity;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.bean.MatSupplierAccessRiskDishonestPersonEntity;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.bean.MatSupplierAccessRiskRestrictiveOrderEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 物资供应商准入单，带邀请的退回原因。
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MatSupplierAccessVO extends BaseVO {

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

    private String sourceType;

    private String companyCharacter;

    private String socialCreditCode;

    private String businessStatus;

    /**
     * Both capital amounts are kept as text, while the two contract amounts below are BigDecimal,
     * so capital figures must be parsed before any arithmetic.
     */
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
     * Linker rows use the VO from the linker package; the bank, material and attachment rows use
     * this package's access VOs, which point back to the bill by accessId.
     */
    private List<MatLinkerAccessVO> linkerList = new ArrayList<>();

    private List<MatSupplierAccessBankVO> bankList = new ArrayList<>();

    private List<MatSupplierAccessMaterialInfoVO> materialInfoList = new ArrayList<>();

    private List<MatSupplierAccessAttachesVO> attachesList = new ArrayList<>();

    private List<MatSupplierAccessRiskDishonestPersonEntity> dishonestPersonList = new ArrayList<>();

    private List<MatSupplierAccessRiskRestrictiveOrderEntity> restrictiveOrderList = new ArrayList<>();

    private List<MatSupplierAccessRiskAdministrativePenaltyEntity> administrativePenaltyList = new ArrayList<>();

    private List<MatSupplierAccessRiskBreakLawSeriousEntity> breakLawSeriousList = new ArrayList<>();
}
