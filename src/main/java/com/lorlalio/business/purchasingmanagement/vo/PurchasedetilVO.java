/*
 * One line of a material plan held in MaterialplanVO.purchasedetilList, carrying materialplanId
 * and purchasetransportationId along with delivery, weight and receipt data.
 */
package com.lorlalio.business.purchasingmanagement.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class PurchasedetilVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long purchasetransportationId;

    private Long materialplanId;

    private Long supplierinfoId;

    private Long shippersVehicleId;

    private String shippersVehicleName;

    /**
     * deliveryQuantity and receiptQuantity are kept apart, and any difference between them is left
     * to the code that reads this VO.
     */
    private BigDecimal deliveryQuantity;

    private BigDecimal distance;

    private Long materialId;

    private String materialName;

    private String supplierinfoName;

    private BigDecimal unitPrice;

    private String numberPlate;

    /**
     * deliveryTime, receiptTime, estimatedTime and receiptsTime are independent Dates; receiptTime
     * and receiptsTime differ by one letter, so check which one a caller reads.
     */
    private Date deliveryTime;

    private Integer status;

    private Long orgId;

    private String orgName;

    private BigDecimal tareWeight;

    private String phoneNumber;

    private String driver;

    private BigDecimal receiptQuantity;

    private Date receiptTime;

    private Long shippersId;

    private String shippersName;

    private BigDecimal deductionRate;

    /**
     * decimalPoint is a BigDecimal like deductionRate, and nothing in this class applies either
     * value.
     */
    private BigDecimal decimalPoint;

    private Date estimatedTime;

    private Date receiptsTime;
}
