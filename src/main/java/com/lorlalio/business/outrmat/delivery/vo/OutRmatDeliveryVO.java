/*
 * Groups a delivery's outstore and rent dates and its proxy employee with the delivery's lines.
 */
package com.lorlalio.business.outrmat.delivery.vo;

import java.util.Date;
import java.util.List;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class OutRmatDeliveryVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * Each line also holds its own deliveryId and rent date.
     */
    private List<OutRmatDeliveryDetailVO> outRmatDeliveryDetailList;

    private Date outstoreDate;

    private Long proxyEmployeeId;

    private String proxyEmployeeName;

    private Date rentDate;
}
