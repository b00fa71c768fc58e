/*
 * Maps an order header: acceptor, contract, project, supplier and supplier linker data, sign data,
 * statuses, and running amounts for delivering, delivered, hand accepted and total accepted.
 * detailList holds its lines and is not a column.
 */
package com.lorlalio.business.zdssupbusiness.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * A row of ejc_supbusiness_order, the zds suppliers' side (ejc-zdssupbusiness-web).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_supbusiness_order")
public class SupOrderEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("acceptor_code")
    private String acceptorCode;

    @TableField("acceptor_id")
    private Long acceptorId;

    @TableField("acceptor_link_phone")
    private String acceptorLinkPhone;

    @TableField("acceptor_name")
    private String acceptorName;

    @TableField("bill_code")
    private String billCode;

    @TableField("contract_id")
    private Long contractId;

    @TableField("contract_name")
    private String contractName;

    /**
     * Amount pairs such as deliveredMny and deliveredTaxMny are stored as given; this class
     * computes none of them from detailList.
     */
    @TableField("delivered_mny")
    private BigDecimal deliveredMny;

    @TableField("delivered_tax_mny")
    private BigDecimal deliveredTaxMny;

    /**
     * deliveryStatus, enableStatus, freezeStatus and signatureStatus are boxed Integers, so a null
     * column stays null.
     */
    @TableField("delivery_status")
    private Integer deliveryStatus;

    @TableField("deliverying_mny")
    private BigDecimal deliveryingMny;

    @TableField("deliverying_tax_mny")
    private BigDecimal deliveryingTaxMny;

    /**
     * SubEntity ties the list to supOrderDetailService and the child field orderId, which
     * SupOrderDetailEntity declares. exist = false keeps the list out of the table's SQL.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "supOrderDetailService", pidName = "orderId")
    private List<SupOrderDetailEntity> detailList;

    @TableField("enable_status")
    private Integer enableStatus;

    @TableField("freeze_status")
    private Integer freezeStatus;

    @TableField("hand_accept_mny")
    private BigDecimal handAcceptMny;

    @TableField("hand_accept_tax_mny")
    private BigDecimal handAcceptTaxMny;

    @TableField("order_tax_mny")
    private BigDecimal orderTaxMny;

    @TableField("project_name")
    private String projectName;

    @TableField("sign_time")
    private Date signTime;

    /**
     * signUserId is a String here, unlike the Long user ids elsewhere, so Long.equals against it
     * returns false even for the same digits.
     */
    @TableField("sign_user_id")
    private String signUserId;

    @TableField("sign_user_name")
    private String signUserName;

    @TableField("sign_user_phone")
    private String signUserPhone;

    @TableField("signature_status")
    private Integer signatureStatus;

    @TableField("source_id")
    private Long sourceId;

    @TableField("source_system_id")
    private String sourceSystemId;

    @TableField("supplier_link_phone")
    private String supplierLinkPhone;

    /**
     * supplierLinkerSid is a String column separate from the Long supplierLinkerId below, and the
     * two are set independently.
     */
    @TableField("supplier_linker_sid")
    private String supplierLinkerSid;

    /** The linker who handles the order (queryList keeps the account's and those it stands in for). */
    @TableField("supplier_linker_id")
    private Long supplierLinkerId;

    @TableField("supplier_manager_sup_id")
    private Long supplierManagerSupId;

    @TableField("supplier_name")
    private String supplierName;

    @TableField("total_accept_mny")
    private BigDecimal totalAcceptMny;

    @TableField("total_accept_tax_mny")
    private BigDecimal totalAcceptTaxMny;
}
