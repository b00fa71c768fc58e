/*
 * Carries an out-store bill's code, state and contract id; Lombok adds accessors, and equality
 * also compares BaseVO's fields.
 */
package com.lorlalio.business.proequipmentcorpout.outStore.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class OutStoreVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long contractId;
}
