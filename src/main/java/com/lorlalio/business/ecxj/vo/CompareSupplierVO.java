package com.lorlalio.business.ecxj.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A quoting supplier of a compare bill with its products.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CompareSupplierVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long compareId;
    private String supplierName;
    private String supplierCreditCode;
    private List<CompareProductVO> compareProductEntities;
}
