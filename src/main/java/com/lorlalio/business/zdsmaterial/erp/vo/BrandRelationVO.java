package com.lorlalio.business.zdsmaterial.erp.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A brand relation as it is pushed to the ERP: the brand, its supplier and its material category; as the
 * suppliers' side hands it in, also who changes it (operatorId, operateType, billType, pcUrl), whether a flow row is
 * to be written (generateFlowFlag) and the flow rows it brings (detailList).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BrandRelationVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long brandId;
    private String brandSid;
    private String brandName;
    private Integer brandSequence;
    private Integer brandEnabled;
    private String memo;
    private String brandLabel;
    private Long materialTypeId;
    private String materialTypeCode;
    private String materialTypeName;
    private String materialTypeSid;
    private Long materialTypePid;
    private String materialTypePname;
    private String materialTypePsid;
    private Long supplierId;
    private String supplierSid;
    private String supplierCode;
    private String supplierName;
    private String supplierCharacter;
    private Integer dbSupplierFlag;
    private Integer relationEnabled;
    private Integer pushErpFlag;
    private Long sourceMainId;
    private Long sourceDetailId;
    private String sourceId;
    private String delFlag;
    private Long operatorId;
    private String operateType;
    private String billType;
    private String pcUrl;
    private boolean generateFlowFlag;
    private List<BrandRelationFlowVO> detailList = new ArrayList<>();
}
