/*
 * Carries one delivery's header data (project, supplier, people, address, arrival date, plate)
 * plus its material lines. Lombok generates the accessors, and its equality also covers BaseVO's
 * fields.
 */
package com.lorlalio.business.weigh.weighbill.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A delivery (order) pushed to a weighbridge platform: syncCode is the project's code there.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DeliveryThirdVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long projectId;
    private String syncCode;
    private String billCode;
    private Long supplierId;
    private String supplierName;
    private String employeeName;
    private String customerName;
    private String orderAddress;
    private Date arriveDate;
    private String licensePlate;
    private Integer deliverType;
    /**
     * Has no initializer, so the list is null until a caller sets it; each entry is a
     * DeliveryDetailThirdVO.
     */
    private List<DeliveryDetailThirdVO> detailList;
}
