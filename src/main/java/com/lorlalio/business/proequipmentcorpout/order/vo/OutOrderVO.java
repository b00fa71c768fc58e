/*
 * Carries an order between the order services: its source bill, the receive state and reason, the
 * supplier-side operator and time, and two line lists. Both lists, outOrderDetailList and
 * rentOrderDetailList, hold OutOrderDetailVO and start empty rather than null.
 */
package com.lorlalio.business.proequipmentcorpout.order.vo;

import java.util.Date;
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

    private String receiveReason;

    private String receiveState;

    private Date supOperateTime;

    private String supOperatorName;

    private String supOperatorPhone;

    private String supOperatorUserCode;

    private List<OutOrderDetailVO> rentOrderDetailList = new ArrayList<>();
}
