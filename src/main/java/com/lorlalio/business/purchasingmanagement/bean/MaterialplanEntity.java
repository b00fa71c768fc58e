/*
 * Maps a material plan in ejc_purchasingmanagement_materialplan. It ties a purchase contract and
 * one of its detail rows to planned, received and issued quantities, a start and end date, and
 * organization and project department ids. It also keeps material and supplier names alongside
 * these.
 */
package com.lorlalio.business.purchasingmanagement.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
@TableName("ejc_purchasingmanagement_materialplan")
public class MaterialplanEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long purchasecontractdetailId;

    private Integer isConsignment;

    private Integer isColse;

    private BigDecimal quantityReceived;

    private Integer billState;

    private Integer stage;

    private BigDecimal issuedQuantity;

    private Long purchasecontractId;

    private String billCode;

    private Date starDate;

    private Date endDate;

    private String materialName;

    private String supplierinfoName;

    private Long orgId;

    private String orgName;

    private Long projectDepartmentId;

    private BigDecimal quantity;
}
