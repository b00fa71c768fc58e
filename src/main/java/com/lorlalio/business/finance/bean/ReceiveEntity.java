/*
 * Maps one receipt to ejc_finance_receive with Lombok accessors. It stores the received amount;
 * the receive type, kind and way codes, each beside a name column; the contract and project it
 * belongs to; bank details; and several total columns (sumCollectMny, sumCollectHaveThisMny,
 * sumInvoicingMny, totalContractReceiveMny, totalReceiveTaxMny). Two lists are kept outside the
 * table.
 */
package com.lorlalio.business.finance.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.business.finance.vo.ReceiveInvoiceVO;
import com.lorlalio.business.finance.vo.ReceiveQuteDetailVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@Data
@TableName("ejc_finance_receive")
public class ReceiveEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billStateName;

    private BigDecimal sumInvoicingMny;

    private Long receiveType;

    private BigDecimal receiveMny;

    private Integer billState;

    private Long projectId;

    private String projectName;

    private Long orgId;

    private String orgName;

    private Long contractId;

    private String billCode;

    private Date confirmTime;

    private Integer contractVersion;

    /**
     * exist = false, so these invoice VOs are not saved with the row and come back null from a
     * plain query.
     */
    @TableField(exist = false)
    private List<ReceiveInvoiceVO> invoiceVOList;

    /**
     * Quote detail VOs held in memory only; quoteId is the stored column that relates this receipt
     * to them.
     */
    @TableField(exist = false)
    private List<ReceiveQuteDetailVO> receiveQuteDetailList;

    private Long receiveWay;

    private String receiveWayName;

    private Long quoteId;

    private BigDecimal totalContractReceiveMny;

    private BigDecimal totalReceiveTaxMny;

    private String receiveTypeName;

    private Long receiveKind;

    private String receiveKindName;

    private String receiveExplain;

    private String bankAccount;

    private String bankName;

    private String projectType;

    private BigDecimal invoiceMny;

    private BigDecimal sumCollectHaveThisMny;

    private String kingdeeId;

    private String contractName;

    private String contractCode;

    private String projectCode;

    private Long receiveUnitId;

    private String receiveUnitName;

    private BigDecimal contractMny;

    private BigDecimal sumCollectMny;
}
