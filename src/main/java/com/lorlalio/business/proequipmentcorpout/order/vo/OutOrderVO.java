package com.lorlalio.business.proequipmentcorpout.order.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.ArrayList;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The values of OutOrder that its callers send and read.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OutOrderVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String sourceFileType;

    private String sourceBillCode;

    private List<OutOrderDetailVO> outOrderDetailList = new ArrayList<>();
}
