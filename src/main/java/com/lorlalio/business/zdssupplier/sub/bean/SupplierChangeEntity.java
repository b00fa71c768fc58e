/*
 * Maps the subcontractor change bill's header and its four child lists: managers, banks,
 * certificates and attachments. Each list is a non-column @SubEntity list linked back by changeId
 * and starts empty. Unlike the access bill, it has no linker list and carries both an integer
 * billState and a string status.
 */
package com.lorlalio.business.zdssupplier.sub.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * 分包商变更单：档案（supplierId）的企业信息、专业、关联公司与人员、银行、证书、资料行的变更；审批后写回档案。
 * 字段名同档案（SupplierEntity），档案由之按名复制；信用代码在档案中名为 socialUnifiedCreditCode。
 */
@Data
@TableName("ejc_supplier_sub_change")
public class SupplierChangeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("code")
    private String code;

    /**
     * Integer state of the bill, separate from the string status below.
     */
    @TableField("bill_state")
    private Integer billState;

    /**
     * Id of the SupplierEntity archive this bill changes.
     */
    @TableField("supplier_id")
    private Long supplierId;

    @TableField("name")
    private String name;

    /**
     * fastjson writes this field as socialUnifiedCreditCode and accepts either that name or
     * socialCreditCode when reading, so the bill's JSON uses the archive's field name while the
     * column stays social_credit_code.
     */
    @JSONField(name = "socialUnifiedCreditCode", alternateNames = {"socialCreditCode"})
    @TableField("social_credit_code")
    private String socialCreditCode;

    @TableField("type_label")
    private String typeLabel;

    /** 2 供方平台发起 */
    @TableField("source_type")
    private String sourceType;

    /**
     * String status kept beside billState.
     */
    @TableField("status")
    private String status;

    @TableField("invoke_date")
    private Date invokeDate;

    /** 发展专业 id，逗号分隔 */
    @TableField("profession_id")
    private String professionId;

    /** 主导专业 id，逗号分隔 */
    @TableField("dep_profession_id")
    private String depProfessionId;

    @TableField("dep_profession_name")
    private String depProfessionName;

    /**
     * String id of the lead profession, kept as text like the archive's depProfessionSid.
     */
    @TableField("dep_profession_sid")
    private String depProfessionSid;

    /**
     * Company code; the access bill keys the company by a numeric corpId instead.
     */
    @TableField("corp_code")
    private String corpCode;

    @TableField("corp_name")
    private String corpName;

    /** 关联公司：分包商档案 id，逗号分隔 */
    @TableField("affiliated_company")
    private String affiliatedCompany;

    /**
     * Manager rows, handled by supplierManagerChangeService and linked by changeId like the three
     * lists below.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "supplierManagerChangeService", pidName = "changeId")
    private List<SupplierManagerChangeEntity> managerList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "supplierChangeBankService", pidName = "changeId")
    private List<SupplierChangeBankEntity> bankList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "supplierChangeCertificateService", pidName = "changeId")
    private List<SupplierChangeCertificateEntity> certificateList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "supplierChangeAttachesService", pidName = "changeId")
    private List<SupplierChangeAttachesEntity> attachesList = new ArrayList<>();
}
