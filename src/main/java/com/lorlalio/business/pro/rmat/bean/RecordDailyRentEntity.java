/*
 * Maps a daily-rent line of ejc_prormat_record_daily_rent, linked to its RecordEntity by recordId,
 * with material, material type, a BigDecimal count and sourceBid.
 */
package com.lorlalio.business.pro.rmat.bean;

import java.math.BigDecimal;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("ejc_prormat_record_daily_rent")
public class RecordDailyRentEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private BigDecimal count;

    private Long materialId;

    private Long materialTypeId;

    private Long sourceBid;

    private Long recordId;
}
