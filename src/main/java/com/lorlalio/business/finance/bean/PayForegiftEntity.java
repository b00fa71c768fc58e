/*
 * Maps one foregift pay application to ejc_finance_pay_foregift with Lombok accessors. Next to the
 * apply, paid and unpaid amounts it keeps returnMny and surplusReturnMny. It also stores display
 * text such as billStateName and payMnyCn beside the values they describe.
 */
package com.lorlalio.business.finance.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
@TableName("ejc_finance_pay_foregift")
public class PayForegiftEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Persisted as its own column; the getter returns the stored text and does not derive it from
     * billState.
     */
    private String billStateName;

    private BigDecimal unpaidMny;

    private Date approveTime;

    private BigDecimal payMny;

    private Integer payStatus;

    private Integer receiveInvoiceFlag;

    private BigDecimal returnMny;

    private BigDecimal surplusReturnMny;

    private Long contractId;

    private Long orgId;

    private Date applyTime;

    private BigDecimal applyMny;

    private Date planTime;

    private Integer billState;

    private String billCode;

    private String contractName;

    private Long contractType;

    private Long projectId;

    private String projectName;

    private String orgName;

    private Long applyUserId;

    private String applyUserName;

    private Long receiveUnitId;

    private String receiveUnitName;

    private Integer manageFlag;

    private Integer contractVersion;

    private String payMnyCn;
}
