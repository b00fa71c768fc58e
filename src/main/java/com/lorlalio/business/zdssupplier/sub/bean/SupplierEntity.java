/*
 * Maps the subcontractor archive, which the access bill turns into and which the change bill's
 * fields are copied onto by name. Its six child lists (major scales, linkers, managers, banks,
 * certificates, attachments) are not columns. Each list carries @SubEntity with its service and
 * the supplierId field that links rows back here, and each starts empty. Several values come as
 * name plus string-id pairs (corp, affiliated company, depProfession) so both display text and
 * outside ids are stored.
 */
package com.lorlalio.business.zdssupplier.sub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 分包供应商；coordination 为 "1" 时已生成协同租户 tenant（企业 systemId）。
 */
@Data
@TableName("ejc_supplier_sub")
public class SupplierEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("code")
    private String code;

    @TableField("name")
    private String name;

    /**
     * Credit code column; the change bill's socialCreditCode is written under this name in JSON so
     * the two line up.
     */
    @TableField("social_unified_credit_code")
    private String socialUnifiedCreditCode;

    /**
     * String flag compared with "1"; LinkerController.updateEnableStatus checks a linker's
     * coordination the same way before changing account roles.
     */
    @TableField("coordination")
    private String coordination;

    /**
     * Numeric tenant id; LinkerController filters linkers on a field of the same name against the
     * caller's tenant id.
     */
    @TableField("tenant")
    private Long tenant;

    @TableField("company_state")
    private String companyState;

    @TableField("system_id")
    private String systemId;

    /**
     * Outside id of the archive, held as text.
     */
    @TableField("third_source_id")
    private String thirdSourceId;

    /**
     * Integer state of the archive record, the same kind of field every bill here carries.
     */
    @TableField("bill_state")
    private Integer billState;

    /**
     * Id of the access bill this archive record came from.
     */
    @TableField("access_id")
    private Long accessId;

    /**
     * Grade code; SupplierLevelEntity holds the before and after values of a grade change.
     */
    @TableField("company_grade")
    private String companyGrade;

    @TableField("corp_code")
    private String corpCode;

    @TableField("corp_name")
    private String corpName;

    /**
     * Company name as known to ERP, stored beside corpName.
     */
    @TableField("corp_erp_name")
    private String corpErpName;

    @TableField("corp_sid")
    private String corpSid;

    /**
     * ERP-side type code, held as text.
     */
    @TableField("erp_type")
    private String erpType;

    @TableField("erp_creator_sid")
    private String erpCreatorSid;

    @TableField("erp_register_name")
    private String erpRegisterName;

    /**
     * Sync state with ERP, stored as a string.
     */
    @TableField("sync_erp_status")
    private String syncErpStatus;

    /**
     * Affiliated company names and sids; the change bill holds affiliatedCompany as
     * comma-separated archive ids.
     */
    @TableField("affiliated_company_name")
    private String affiliatedCompanyName;

    @TableField("affiliated_company_sid")
    private String affiliatedCompanySid;

    @TableField("dep_profession_id")
    private String depProfessionId;

    @TableField("dep_profession_name")
    private String depProfessionName;

    @TableField("dep_profession_sid")
    private String depProfessionSid;

    /**
     * String ids held beside the numeric-style id lists of the bills.
     */
    @TableField("major_sid")
    private String majorSid;

    @TableField("profession_sid")
    private String professionSid;

    @TableField("source_type")
    private String sourceType;

    @TableField("sys_last_upd")
    private String sysLastUpd;

    @TableField("tenant_name")
    private String tenantName;

    /**
     * Only the archive has major scale rows; neither the access nor the change bill carries a
     * matching list.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "supplierMajorScaleService", pidName = "supplierId")
    private List<SupplierMajorScaleEntity> majorScaleList = new ArrayList<>();

    /**
     * Linker rows of this supplier; the change bill has no linker list, and linker change bills
     * come in through LinkerChangeController.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "linkerService", pidName = "supplierId")
    private List<LinkerEntity> linkerList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "supplierManagerService", pidName = "supplierId")
    private List<SupplierManagerEntity> managerList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "supplierBankService", pidName = "supplierId")
    private List<SupplierBankEntity> bankList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "supplierCertificateService", pidName = "supplierId")
    private List<SupplierCertificateEntity> certificateList = new ArrayList<>();

    /**
     * Attachment rows, linked by SupplierAttachesEntity.supplierId.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "supplierAttachesService", pidName = "supplierId")
    private List<SupplierAttachesEntity> attachesList = new ArrayList<>();
}
