/*
 * Maps a purchase transportation record in ejc_purchasingmanagement_purchasetransportation. It
 * links a material plan to supplier, material, organization and shipper ids with their names, and
 * holds a bill code, the isColse flag, an end time and a delivery quantity. It also carries a
 * detail list that is not stored in this table.
 */
package com.lorlalio.business.purchasingmanagement.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.util.List;
import java.util.ArrayList;
import com.baomidou.mybatisplus.annotation.TableField;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import java.util.Date;
import java.math.BigDecimal;
import lombok.Data;

@Data
@TableName("ejc_purchasingmanagement_purchasetransportation")
public class PurchasetransportationEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Long materialplanId;

    @TableField(exist = false)
    @SubEntity(serviceName = "purchasedetilService", pidName = "purchasetransportationId")
    private List<PurchasedetilEntity> purchasedetilList = new ArrayList<>();

    private Long supplierinfoId;

    private String supplierinfoName;

    private Long materialId;

    private String materialName;

    private Long orgId;

    private String orgName;

    private Long shippersId;

    private String shippersName;

    private Integer isColse;

    private Date endTime;

    private BigDecimal deliveryQuantity;
}
