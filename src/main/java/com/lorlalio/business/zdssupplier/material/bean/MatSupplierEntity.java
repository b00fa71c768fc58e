/*
 * Maps a supplier archive through MyBatis-Plus with Lombok accessors. Scalar fields are columns.
 * The four child lists are exist = false with @SubEntity, each naming a service bean and naming
 * supplierId as the child field that holds this archive's id. accessId links back to the access
 * bill, and MatSupplierChangeEntity and MatSupplierLevelEntity point here through their
 * supplierId.
 */
package com.lorlalio.business.zdssupplier.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * 物资供应商；coordination 为 "1" 时已生成协同租户 tenant（企业 systemId）；联系人、供货、银行与资质附件行随档案保存与读取。Only the columns the built callers use.
 */
@Data
@TableName("ejc_supplier_material")
public class MatSupplierEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("code")
    private String code;

    @TableField("name")
    private String name;

    @TableField("type")
    private String type;

    @TableField("social_credit_code")
    private String socialCreditCode;

    @TableField("legal_person")
    private String legalPerson;

    /**
     * companyGrade is a single String, while MatSupplierLevelEntity keeps each grade as a code and
     * name pair.
     */
    @TableField("company_grade")
    private String companyGrade;

    @TableField("company_state")
    private String companyState;

    @TableField("corp_code")
    private String corpCode;

    @TableField("corp_name")
    private String corpName;

    /**
     * MatSupplierChangeEntity has no field named corpErpName, erpCreatorSid, erpRegisterName,
     * erpType, syncErpStatus, thirdSourceId, coordination, tenant, tenantName or sysLastUpd, so a
     * change bill cannot carry new values for these.
     */
    @TableField("corp_erp_name")
    private String corpErpName;

    @TableField("corp_sid")
    private String corpSid;

    @TableField("erp_creator_sid")
    private String erpCreatorSid;

    @TableField("erp_register_name")
    private String erpRegisterName;

    @TableField("erp_type")
    private String erpType;

    @TableField("sync_erp_status")
    private String syncErpStatus;

    @TableField("third_source_id")
    private String thirdSourceId;

    @TableField("access_id")
    private Long accessId;

    @TableField("po_state")
    private Integer poState;

    /**
     * Held as a String, so the coordinated case has to be tested against the text "1".
     */
    @TableField("coordination")
    private String coordination;

    @TableField("tenant")
    private Long tenant;

    @TableField("system_id")
    private String systemId;

    @TableField("tenant_name")
    private String tenantName;

    @TableField("bill_state")
    private Integer billState;

    @TableField("source_type")
    private String sourceType;

    @TableField("company_character")
    private String companyCharacter;

    @TableField("type_label")
    private String typeLabel;

    @TableField("restrict_date")
    private Date restrictDate;

    @TableField("sys_last_upd")
    private String sysLastUpd;

    /**
     * Each list starts as an empty ArrayList, so a newly built archive has lists that can be
     * filled without a null check.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "matLinkerService", pidName = "supplierId")
    private List<MatLinkerEntity> linkerList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "matSupplierMaterialInfoService", pidName = "supplierId")
    private List<MatSupplierMaterialInfoEntity> materialInfoList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "matSupplierBankService", pidName = "supplierId")
    private List<MatSupplierBankEntity> bankList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "matSupplierAttachesService", pidName = "supplierId")
    private List<MatSupplierAttachesEntity> attachesList = new ArrayList<>();
}
