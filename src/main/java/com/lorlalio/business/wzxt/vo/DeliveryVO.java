/*
 * Delivery bill as read and written by the delivery service, with its lines held in
 * deliveryDetail.
 */
package com.lorlalio.business.wzxt.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.ArrayList;
import java.util.List;
import lombok.Data;

@Data
public class DeliveryVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private String historyId;
    private Long orderId;
    private Long orgId;
    private Long parentOrgId;
    private Long projectId;
    private String projectName;
    private Long supplierId;
    private String supplierName;
    private Integer deliverState;
    /**
     * Starts empty; queryDetails replaces it with the lines mapped from the order.
     */
    private List<DeliveryDetailVO> deliveryDetail = new ArrayList<>();
}
