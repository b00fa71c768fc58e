/*
 * Input for stop-bill validation: validateTime reads contractId and billDate from here, plus id
 * and createTime, which come from BaseVO. billDate uses yyyy-MM-dd in GMT+8 for Jackson.
 */
package com.lorlalio.business.outrmat.stop.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class OutRmatStopVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer billPushFlag;

    private Long contractId;

    private Integer supplierSignStatus;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date billDate;
}
