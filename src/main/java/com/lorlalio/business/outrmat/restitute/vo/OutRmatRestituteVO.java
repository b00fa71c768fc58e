/*
 * Carries a restitute bill's contract, state, date and settle flag; OutRmatRestituteEntity's sign
 * status and operator fields have no place in it.
 */
package com.lorlalio.business.outrmat.restitute.vo;

import java.util.Date;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class OutRmatRestituteVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer billState;

    private Long contractId;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date restituteDate;

    private Integer settleFlag;
}
