/*
 * Maps a supplier change bill through MyBatis-Plus with Lombok accessors. The scalar fields are
 * columns. The three child lists are marked exist = false and carry @SubEntity, each naming a
 * service bean and naming changeId as the child field that holds this bill's id. Linker changes
 * are not among them; they live on MatLinkerChangeEntity instead.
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
 * 物资供应商变更单：供应商档案 supplierId 的一份改后副本（同名字段审批后写回档案），status 为供方平台上的状态，sourceType "2" 为供方发起；银行、供货与资质附件行随单保存与读取。
 */
@Data
@TableName("ejc_supplier_material_change")
public class MatSupplierChangeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("code")
    private String code;

    @TableField("supplier_id")
    private Long supplierId;

    @TableField("name")
    private String name;

    @TableField("type")
    private String type;

    @TableField("social_credit_code")
    private String socialCreditCode;

    @TableField("legal_person")
    private String legalPerson;

    @TableField("company_character")
    private String companyCharacter;

    @TableField("type_label")
    private String typeLabel;

    @TableField("company_grade")
    private String companyGrade;

    @TableField("company_state")
    private String companyState;

    @TableField("corp_code")
    private String corpCode;

    @TableField("corp_name")
    private String corpName;

    @TableField("corp_sid")
    private String corpSid;

    @TableField("access_id")
    private Long accessId;

    @TableField("system_id")
    private String systemId;

    @TableField("po_state")
    private Integer poState;

    @TableField("restrict_date")
    private Date restrictDate;

    @TableField("invoke_date")
    private Date invokeDate;

    /**
     * materialInfoAddFlag is a String flag with no counterpart on MatSupplierEntity, and
     * invokeDate and status have none there either.
     */
    @TableField("material_info_add_flag")
    private String materialInfoAddFlag;

    /**
     * Two separate states: status is a String and billState an Integer, each kept in its own
     * column.
     */
    @TableField("status")
    private String status;

    @TableField("bill_state")
    private Integer billState;

    @TableField("source_type")
    private String sourceType;

    /**
     * sourceId is a Long here; MatSupplierEntity has no sourceId, and MatLinkerEntity keeps its
     * sourceId as a String.
     */
    @TableField("source_id")
    private Long sourceId;

    /**
     * The lists are empty ArrayLists at construction, so a new bill has lists that can be filled
     * without a null check.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "matSupplierChangeBankService", pidName = "changeId")
    private List<MatSupplierChangeBankEntity> bankList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "matSupplierChangeMaterialInfoService", pidName = "changeId")
    private List<MatSupplierChangeMaterialInfoEntity> materialInfoList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "matSupplierChangeAttachesService", pidName = "changeId")
    private List<MatSupplierChangeAttachesEntity> attachesList = new ArrayList<>();
}
