/*
 * Holds a subcontract supplier with its identity, tenant, company state and grade, corporation and
 * ERP fields, plus child lists of linkers, managers, banks, attachments and certificates. When
 * fastjson parses JSON, it fills socialUnifiedCreditCode from either that key or socialCreditCode.
 * Serializing writes only socialUnifiedCreditCode. Lombok's @Data equality ignores BaseVO's
 * fields.
 */
package com.lorlalio.business.zdssupplier.sub.vo;

import com.alibaba.fastjson.annotation.JSONField;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 分包供应商，ISubSupplierApi 的请求与应答体
 */
@Data
public class SupplierVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String code;
    private String name;
    /** 准入单上名为 socialCreditCode */
    @JSONField(alternateNames = {"socialCreditCode"})
    private String socialUnifiedCreditCode;
    private String coordination;
    private Long tenant;
    private String companyState;
    private String systemId;
    private String thirdSourceId;
    /**
     * billState is an Integer, while companyState, companyGrade and syncErpStatus are Strings.
     */
    private Integer billState;
    private Long accessId;
    private String companyGrade;
    private String corpCode;
    private String corpName;
    private String corpErpName;
    private String corpSid;
    private String erpType;
    private String erpCreatorSid;
    private String erpRegisterName;
    private String syncErpStatus;
    private String affiliatedCompanyName;
    private String affiliatedCompanySid;
    private String depProfessionId;
    private String depProfessionName;
    private String depProfessionSid;
    private String majorSid;
    private String professionSid;
    private String sourceType;
    /**
     * sysLastUpd is a String, not a date, so any ordering by it is textual.
     */
    private String sysLastUpd;
    private String tenantName;
    /**
     * All five child lists start empty rather than null, so callers can add to them without a null
     * check. A setter given null replaces that list.
     */
    private List<LinkerVO> linkerList = new ArrayList<>();
    private List<SupplierManagerVO> managerList = new ArrayList<>();
    private List<SupplierBankVO> bankList = new ArrayList<>();
    private List<SupplierAttachesVO> attachesList = new ArrayList<>();
    private List<SupplierCertificateVO> certificateList = new ArrayList<>();
}
