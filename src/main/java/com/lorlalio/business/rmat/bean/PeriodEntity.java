/*
 * Maps an opening bill row of ejc_rmat_period and carries its material rows and price rows as
 * child lists that are not table columns. Lombok writes the accessors, and equality includes the
 * BaseEntity fields.
 */
package com.lorlalio.business.rmat.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 周转材料期初: the materials a contract holds when the program starts, and their rent prices.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_rmat_period")
public class PeriodEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private String contractId;

    private String contractName;

    private Long projectId;

    private Long orgId;

    private Date periodDate;

    /**
     * Not a column. The annotation names periodDetailService and periodId as the child's parent
     * key. The list starts empty rather than null, so callers can iterate it without a check.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "periodDetailService", pidName = "periodId")
    private List<PeriodDetailEntity> detailList = new ArrayList<>();

    /**
     * Price rows are tied back by periodId, which PeriodPriceEntity holds. Like detailList, this
     * list starts empty.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "periodPriceService", pidName = "periodId")
    private List<PeriodPriceEntity> priceList = new ArrayList<>();
}
