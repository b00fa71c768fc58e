package com.lorlalio.business.outrmat.stop.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class OutRmatStopVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer billPushFlag;

    private Long contractId;

    private Integer supplierSignStatus;
}
