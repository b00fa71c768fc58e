/*
 * Payment bill VO keyed to shippers by id and name, with TransporterpaymentdetailEntity lines; it
 * has the shape of MaterialpaymentVO with shippers in place of supplierinfo.
 */
package com.lorlalio.business.purchasingmanagement.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.List;
import java.util.ArrayList;
import com.lorlalio.business.purchasingmanagement.bean.TransporterpaymentdetailEntity;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class TransporterpaymentVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * prepayment is a boxed Integer, so handle null before unboxing it.
     */
    private Integer prepayment;

    /**
     * Initialised empty, so iterating the lines of a new VO needs no null check.
     */
    private List<TransporterpaymentdetailEntity> transporterpaymentdetailList = new ArrayList<>();

    private Integer billState;

    private String billCode;

    private BigDecimal paymentAmount;

    private Date paymentDate;

    private BigDecimal distributionMoneySum;

    private Long orgId;

    private Long shippersId;

    private String shippersName;

    private Long projectDepartmentId;
}
