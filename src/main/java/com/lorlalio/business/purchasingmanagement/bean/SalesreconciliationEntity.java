/*
 * Maps a sales reconciliation in ejc_purchasingmanagement_salesreconciliation: material, contract
 * and supplier ids with names, an adjustment amount and a date. It also carries a detail list that
 * is not stored in this table.
 */
package com.lorlalio.business.purchasingmanagement.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.ArrayList;
import com.baomidou.mybatisplus.annotation.TableField;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;

@Data
@TableName("ejc_purchasingmanagement_salesreconciliation")
public class SalesreconciliationEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(exist = false)
    @SubEntity(serviceName = "salesreconciliationdetailService", pidName = "mid")
    private List<SalesreconciliationdetailEntity> salesreconciliationdetailList = new ArrayList<>();

    private Long materialId;

    private Long contractId;

    private Long supplierId;

    private String supplierName;

    private String materialName;

    private BigDecimal adjustmentAmount;

    private Date date;
}
