/*
 * Row of the kind ChangeEntity lists in dailyRentList, mapped to table
 * ejc_assistrmat_change_daily_rent. It gives one material's unit price as a BigDecimal, with its
 * history price range kept as a single string.
 */
package com.lorlalio.business.assist.rmat.bean;

import java.math.BigDecimal;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("ejc_assistrmat_change_daily_rent")
public class ChangeDailyRentEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Its name matches the pidName changeId that ChangeEntity's SubEntity annotation gives for
     * dailyRentList.
     */
    @TableField("change_id")
    private Long changeId;

    @TableField("material_name")
    private String materialName;

    @TableField("unit_price")
    private BigDecimal unitPrice;

    /** 历史价格区间 "最低价-最高价" */
    @TableField("history_price_area")
    private String historyPriceArea;
}
