/*
 * Maps one scrap line of a settlement onto table ejc_prormat_settle_scrap through MyBatis-Plus,
 * with Lombok @Data generating accessors. It repeats the material, unit and amount columns of the
 * repair line and adds scrapBillCode, a String bill code stored next to the Long sourceId.
 */
package com.lorlalio.business.supbusiness.prormat.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;

@Data
@TableName("ejc_prormat_settle_scrap")
public class SettleScrapEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long settleId;
    private Long sourceId;
    private Long materialId;
    private String materialName;
    private String materialCode;
    private Long materialTypeId;
    private String materialTypeName;
    private String spec;
    private Long unitId;
    private String unitName;
    private String scrapBillCode;
    private BigDecimal num;
    private BigDecimal price;
    private BigDecimal mny;
    private BigDecimal taxMny;
    private String memo;
}
