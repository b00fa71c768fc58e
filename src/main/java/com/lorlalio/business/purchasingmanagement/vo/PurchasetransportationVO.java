/*
 * Argument and reply type of saveOrupdate: a Purchasetransportation bill tied by materialplanId,
 * with supplierinfo, material and shippers ids beside names and its lines as PurchasedetilEntity.
 */
package com.lorlalio.business.purchasingmanagement.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.ArrayList;
import com.lorlalio.business.purchasingmanagement.bean.PurchasedetilEntity;
import lombok.Data;

@Data
public class PurchasetransportationVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Date endTime;

    private BigDecimal deliveryQuantity;

    private String billCode;

    private Long materialplanId;

    /**
     * Holds entities, not PurchasedetilVO; it starts empty, so lines can be added directly.
     */
    private List<PurchasedetilEntity> purchasedetilList = new ArrayList<>();

    private Long supplierinfoId;

    private String supplierinfoName;

    private Long materialId;

    private String materialName;

    private Long orgId;

    private String orgName;

    private Long shippersId;

    private String shippersName;

    /**
     * isColse is a boxed Integer and may be null.
     */
    private Integer isColse;
}
