package com.lorlalio.foundation.support.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Stand-in for the platform's bill type: a kind of bill, and the service bean of the business
 * service that handles its state changes.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BillTypeVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private String billName;
    private Long metadataId;
    private String serviceName;
    /** The table of the bill type's bills (head rows). */
    private String tableName;
}
