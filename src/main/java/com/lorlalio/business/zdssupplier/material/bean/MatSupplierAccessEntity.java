/*
 * Maps a supplier access bill through MyBatis-Plus with Lombok accessors. Its scalar fields are
 * columns. The four child lists are marked exist = false, so MyBatis-Plus maps none of them to a
 * column; each carries a @SubEntity naming a service bean and naming accessId as the child field
 * that holds this bill's id.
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
 * 物资供应商准入单：供应商在供方平台填报的企业信息，联系人 linkerList、银行 bankList、供货 materialInfoList、资质附件 attachesList；审批后生成供应商档案。
 */
@Data
@TableName("ejc_supplier_material_access")
public class MatSupplierAccessEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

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

    @TableField("bill_state")
    private Integer billState;

    @TableField("source_type")
    private String sourceType;

    @TableField("invoke_date")
    private Date invokeDate;

    /**
     * inviteId points at the MatSupplierInviteEntity the bill came from; inviterId and inviterName
     * sit beside it in their own columns.
     */
    @TableField("invite_id")
    private Long inviteId;

    @TableField("inviter_id")
    private Long inviterId;

    @TableField("inviter_name")
    private String inviterName;

    @TableField("corp_id")
    private Long corpId;

    @TableField("corp_name")
    private String corpName;

    /**
     * Each list starts as an empty ArrayList, so a new bill can be iterated or appended to without
     * a null check; a setter can still replace the list with null.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "matLinkerAccessService", pidName = "accessId")
    private List<MatLinkerAccessEntity> linkerList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "matSupplierAccessBankService", pidName = "accessId")
    private List<MatSupplierAccessBankEntity> bankList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "matSupplierAccessMaterialInfoService", pidName = "accessId")
    private List<MatSupplierAccessMaterialInfoEntity> materialInfoList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "matSupplierAccessAttachesService", pidName = "accessId")
    private List<MatSupplierAccessAttachesEntity> attachesList = new ArrayList<>();
}
