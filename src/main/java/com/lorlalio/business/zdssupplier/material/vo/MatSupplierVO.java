/*
 * Material supplier as returned to callers. It holds the company, grade and ERP data and four
 * child lists: linkers, material infos, bank accounts and attachments.
 */
package com.lorlalio.business.zdssupplier.material.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 物资供应商，IMatSupplierApi 的应答体
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MatSupplierVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String code;

    private String name;

    private String type;

    private String coordination;

    private String thirdSourceId;

    private Long accessId;

    private String companyGrade;

    private String companyState;

    private String corpCode;

    private String corpName;

    private String corpErpName;

    private String corpSid;

    private String erpCreatorSid;

    private String erpRegisterName;

    private String erpType;

    private String syncErpStatus;

    /**
     * Lombok's equals and hashCode go through these lists element by element. Comparing two
     * suppliers therefore also compares every child row.
     */
    private List<MatLinkerVO> linkerList;

    private List<MatSupplierMaterialInfoVO> materialInfoList;

    private List<MatSupplierBankVO> bankList;

    private List<MatSupplierAttachesVO> attachesList;

    private String socialCreditCode;

    private String legalPerson;

    private Integer poState;

    private Long tenant;

    private String systemId;
}
