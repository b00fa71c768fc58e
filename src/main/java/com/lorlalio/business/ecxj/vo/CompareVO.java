/*
 * Transfer form of a compare bill: its state, compareStatus and descriptive names, the quoting
 * suppliers with their products, and the winners.
 */
package com.lorlalio.business.ecxj.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A compare bill with its quoting suppliers and its winners.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CompareVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer billState;
    private Integer compareStatus;
    private String cropName;
    private String projectName;
    private String materialTypeName;
    /**
     * generateCompareBill fills this list from the notice's invited suppliers, with supplier and
     * product ids cleared.
     */
    private List<CompareSupplierVO> compareSupplierEntities;
    private List<CompareSupplierTenderVO> compareSupplierTenderEntities;
}
