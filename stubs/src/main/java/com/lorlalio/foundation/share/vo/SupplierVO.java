package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Stand-in for a supplier of the platform's supplier archive.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SupplierVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String code;
    private String name;
    private String socialCreditCode;
    /** the supplier's id in the suppliers' own system */
    private String sourceId;

    private String gradeName;

    // what a supplier admission bill pushes (IProSupplierApi.pushSupplierToShare, updateTempToNormal); the stand-in
    // keeps the supplier's own columns of ejc_support_supplier, not its lists
    /** 是 while the supplier is a temporary one, 否 once it is admitted */
    private String tempSupplier;
    private Long applyOrgId;
    private String applyOrgName;
    private java.math.BigDecimal registeredCapital;
    private java.math.BigDecimal actualRegisterMny;
    private java.util.Date registerTime;
    private String registerStatus;
    private String storeLevel;
    private String levelType;
    private String legalPerson;
    private String legal;
    private String enterpriseNatureName;
    private String areaName;
    private String taxpayerType;
    private String taxPayerTypeName;
    private String serviceSupplier;
    private String serviceContentId;
    private String materialSupplier;
    private String materialContentId;
    private String projectSupplier;
    private String projectContentId;
    private String serviceCategory;
    private String personal;
    private Boolean coordination;
    private Boolean inException;
    private Boolean inStore;
    private String exceptionState;
    private String riskLevel;
    private java.util.List<SupplierFileVO> canInFileList;
    private java.util.List<SupplierAuthVO> canInAuthList;
    private java.util.List<SupplierCoreTeamVO> canInCoreTeamList;
    private java.util.List<SupplierBankVO> canInBankList;
    private java.util.List<SupplierCertVO> canInCertList;
    private java.util.List<SupplierAccessCertificateVO> canInAccessCertificateEntityList;
}
