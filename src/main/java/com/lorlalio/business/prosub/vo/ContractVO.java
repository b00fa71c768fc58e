package com.lorlalio.business.prosub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class ContractVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer addType;

    private String billCode;

    private Integer billState;

    private String companyName;

    private String companyPhone;

    private BigDecimal contractMny;

    private BigDecimal contractTaxMny;

    private Integer contractTemplateType;

    private Integer contractType;

    private List<ContractDetailVO> detailList;

    private Long guaranteeId;

    private BigDecimal guaranteeProportion;

    private String guaranteeSun;

    private Long mainContractId;

    private String managerName;

    private String managerPhone;

    private Long notenderPurchaseId;

    private Long orgId;

    private Integer performanceStatus;

    private Integer haveRisk;

    private Long projectId;

    private String projectName;

    private Date signDate;

    private Long signFileId;

    private String signFilePath;

    private String signUserName1;

    private String signUserName2;

    private String signUserName3;

    private String signUserName4;

    private String signUserPhone1;

    private String signUserPhone2;

    private String signUserPhone3;

    private String signUserPhone4;

    private String signatureStatus;

    private Integer supplementFlag;

    private Long targetResultId;

    private String validityOfGuarantee;

    private String notenderPurchaseCode;

    private String notenderPurchaseName;

    private Integer partyBAccount;

    private String partyBAddress;

    private String partyBBank;

    private String partyBContact;

    private String partyBCreditCode;

    private String partyBEmail;

    private String partyBFax;

    private String partyBMobile;

    private String partyBPhone;

    private String partyBSiteClerk;

    private Long partyBTaxId;

    private Date plannedFinishDate;

    private Date projectStartDate;

    private String supplierEmployee;

    private String supplierEmployeePhone;

    private Long supplierId;

    private String supplierProjectManagerIdCard;

    private String supplierProjectManagerLink;

    private String supplierProjectManagerName;

    private String supplierProjectManagerPost;

    private Integer temporaryFlag;

    private String whetherRound;

}
