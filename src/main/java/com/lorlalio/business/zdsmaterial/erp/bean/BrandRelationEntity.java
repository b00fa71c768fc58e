package com.lorlalio.business.zdsmaterial.erp.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 品牌供应商关系: a brand as one supplier supplies it for a material category (with the category's parent), the
 * supplier material it comes from (sourceMainId the supplier, sourceDetailId its material info), with the brand's
 * values the ERP push carries; sourceId is its ERP id, pushErpFlag the last push's result.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_material_brand_relation")
public class BrandRelationEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long brandId;
    private String brandSid;
    private String brandName;
    private Integer brandSequence;
    private Integer brandEnabled;
    private String brandLabel;
    private String memo;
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

    /** The flow rows of this change of the relation, handed on to be saved with it. */
    @TableField(exist = false)
    private List<BrandRelationFlowEntity> detailList = new ArrayList<>();
}
