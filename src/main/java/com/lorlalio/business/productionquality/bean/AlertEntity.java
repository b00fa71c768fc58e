/*
 * Alert record in ejc_productionquality_alert naming the organisation, unit, product and disk
 * number it concerns, a material type by id, alertType and alertLevel as text, and alertTime.
 */
package com.lorlalio.business.productionquality.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.util.Date;
import lombok.Data;

@Data
@TableName("ejc_productionquality_alert")
public class AlertEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long orgId;

    private String orgName;

    private Long unitId;

    private String unitName;

    private Long productsId;

    private String productsName;

    private Integer diskNumber;

    private Long productsDataId;

    private String ratioName;

    private Long materialtypeId;

    private String alertType;

    private String alertLevel;

    /**
     * Double, not BigDecimal like ProductionEntity's amounts, so these values carry binary
     * rounding.
     */
    private Double alertThresholds;

    private Double alertDifference;

    private Date alertTime;
}
