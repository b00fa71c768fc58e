/*
 * Carries a change bill of a rent-out contract: its contract id, bill state and watermarked file
 * id. Lombok equality also covers the BaseVO fields.
 */
package com.lorlalio.business.outrmat.contract.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class OutRmatContractChangeVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long watermarkContractChangeFileId;

    private Long contractId;

    private Integer billState;
}
