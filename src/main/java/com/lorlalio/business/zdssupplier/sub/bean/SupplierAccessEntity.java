/*
 * Maps the subcontractor access bill's header and holds its five child lists: linkers, banks,
 * managers, certificates and attachments. None of the lists is a column (exist = false). Each
 * carries @SubEntity naming the service that handles its rows and accessId, the child field that
 * points back at this bill's id. Every list starts as an empty ArrayList rather than null, so code
 * looping over a bill with no rows of a kind needs no null check.
 */
package com.lorlalio.business.zdssupplier.sub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * 分包商准入单：企业信息（天眼查调用时间 invokeDate）、发展专业与主导专业、所属公司，联系人、银行、人员、证书与资料行；审批后成为分包商档案。
 */
@Data
@TableName("ejc_supplier_sub_access")
public class SupplierAccessEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("code")
    private String code;

    /**
     * Integer state of the bill itself, kept apart from the string status the invite bill carries.
     */
    @TableField("bill_state")
    private Integer billState;

    @TableField("name")
    private String name;

    @TableField("social_credit_code")
    private String socialCreditCode;

    @TableField("legal_person")
    private String legalPerson;

    /** 分包商类型 1–4，对应 ERP 类型 3–6 */
    @TableField("type")
    private String type;

    /**
     * Display text for type, stored so a reader need not map the code to a label.
     */
    @TableField("type_label")
    private String typeLabel;

    /** 1 代注册 */
    @TableField("source_type")
    private String sourceType;

    /**
     * Id of the invite bill this access bill answers; with inviterId and inviterName it records
     * who sent the invite.
     */
    @TableField("invite_id")
    private Long inviteId;

    @TableField("inviter_id")
    private Long inviterId;

    @TableField("inviter_name")
    private String inviterName;

    /**
     * Date and time stamp stored with the enterprise information.
     */
    @TableField("invoke_date")
    private Date invokeDate;

    /** 发展专业 id，逗号分隔 */
    @TableField("profession_id")
    private String professionId;

    @TableField("profession_name")
    private String professionName;

    /** 主导专业 id，逗号分隔 */
    @TableField("dep_profession_id")
    private String depProfessionId;

    @TableField("dep_profession_name")
    private String depProfessionName;

    @TableField("corp_id")
    private Long corpId;

    /**
     * Name stored next to corpId so lists can show the company without a lookup.
     */
    @TableField("corp_name")
    private String corpName;

    /**
     * Linker rows of this bill, matched by LinkerAccessEntity.accessId; the four lists below
     * follow the same pattern with their own services.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "linkerAccessService", pidName = "accessId")
    private List<LinkerAccessEntity> linkerList = new ArrayList<>();

    /**
     * Bank rows, whose field names line up with the archive's bank rows.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "supplierAccessBankService", pidName = "accessId")
    private List<SupplierAccessBankEntity> bankList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "supplierAccessManagerService", pidName = "accessId")
    private List<SupplierAccessManagerEntity> managerList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "supplierAccessCertificateService", pidName = "accessId")
    private List<SupplierAccessCertificateEntity> certificateList = new ArrayList<>();

    /**
     * Attachment rows, each a file type plus the uploaded file's id and name.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "supplierAccessAttachesService", pidName = "accessId")
    private List<SupplierAccessAttachesEntity> attachesList = new ArrayList<>();
}
