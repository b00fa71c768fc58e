/*
 * Carries a Materialpayment bill header, keyed to a supplierinfo id and name, with its lines as
 * MaterialpaymentdetailEntity objects; it matches TransporterpaymentVO field for field except
 * supplierinfo in place of shippers.
 */
package com.lorlalio.business.purchasingmanagement.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.List;
import java.util.ArrayList;
import com.lorlalio.business.purchasingmanagement.bean.MaterialpaymentdetailEntity;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class MaterialpaymentVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer prepayment;

    /**
     * Empty ArrayList at construction; the list becomes null only if a setter stores null.
     */
    private List<MaterialpaymentdetailEntity> materialpaymentdetailList = new ArrayList<>();

    private Integer billState;

    private String billCode;

    /**
     * paymentAmount and distributionMoneySum are separate fields; nothing here checks one against
     * the other.
     */
    private BigDecimal paymentAmount;

    private Date paymentDate;

    private BigDecimal distributionMoneySum;

    private Long orgId;

    private Long supplierinfoId;

    private String supplierinfoName;

    private Long projectDepartmentId;
}
