package com.lorlalio.business.suppliercn15.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 供应商准入: a supplier applying to the archive (levelType tempTurn: a temporary supplier, tempSupplierId, becoming a
 * normal one), what it supplies (the service, material and project flags and contents), registeredCapital and
 * registerTime (yyyy-MM-dd) as text, with its files, authorisations, core team, banks, certificates and access
 * certificates. Approved, it is pushed to the share centre's supplier archive.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_suppliercn15_can_in")
public class CanInEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String name;
    private String socialCreditCode;
    private String levelType;
    private Long tempSupplierId;
    private Long applyOrgId;
    private String applyOrgName;
    private String registeredCapital;
    private BigDecimal actualRegisterMny;
    private String registerTime;
    private String registerStatus;
    private String storeLevel;
    private String legalPerson;
    private String enterpriseNatureName;
    private String areaName;
    private String taxpayerType;
    private String serviceSupplier;
    private String serviceContentId;
    private String materialSupplier;
    private String materialContentId;
    private String projectSupplier;
    private String projectContentId;
    private String serviceCategory;

    @TableField(exist = false)
    @SubEntity(serviceName = "canInFileService")
    private List<CanInFileEntity> canInFileList;

    @TableField(exist = false)
    @SubEntity(serviceName = "canInAuthService")
    private List<CanInAuthEntity> canInAuthList;

    @TableField(exist = false)
    @SubEntity(serviceName = "canInCoreTeamService")
    private List<CanInCoreTeamEntity> canInCoreTeamList;

    @TableField(exist = false)
    @SubEntity(serviceName = "canInBankService")
    private List<CanInBankEntity> canInBankList;

    @TableField(exist = false)
    @SubEntity(serviceName = "canInCertService")
    private List<CanInCertEntity> canInCertList;

    @TableField(exist = false)
    @SubEntity(serviceName = "canInAccessCertificateService", pidName = "accessId")
    private List<CanInAccessCertificateEntity> canInAccessCertificateEntityList;
}
