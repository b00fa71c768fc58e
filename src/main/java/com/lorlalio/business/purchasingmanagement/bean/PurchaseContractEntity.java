/*
 * Maps a purchase contract to ejc_purchasingmanagement_purchaseContract. It holds supplier,
 * transporter, organization and project department ids with names, contact details, start and end
 * dates, and state fields for bill state, stage, change state and termination. It also holds
 * shipping and receipt money and quantities, and a detail list that is not stored in this table.
 */
package com.lorlalio.business.purchasingmanagement.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.math.BigDecimal;
import java.util.List;
import java.util.ArrayList;
import com.baomidou.mybatisplus.annotation.TableField;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import java.util.Date;
import lombok.Data;

@Data
@TableName("ejc_purchasingmanagement_purchaseContract")
public class PurchaseContractEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private BigDecimal shippingAmount;

    private String billCode;

    private Long orgId;

    private String orgName;

    private BigDecimal receiptQuantity;

    private BigDecimal receiptAmount;

    private Integer isTerminate;

    private String changeState;

    @TableField(exist = false)
    @SubEntity(serviceName = "purchasecontractdetailService", pidName = "mid")
    private List<PurchasecontractdetailEntity> purchasecontractdetailList = new ArrayList<>();

    private Integer stage;

    private Integer billState;

    private Long transporterId;

    private String transporterName;

    private Date startDate;

    private Date endDate;

    private String contactName;

    private String contactPhone;

    private String supplierinfoName;

    private Long supplierinfoId;

    private Long projectDepartmentId;
}
