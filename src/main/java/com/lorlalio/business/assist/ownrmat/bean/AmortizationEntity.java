/*
 * Maps to the table ejc_assistownrmat_amortization: one row holds an organization's use period and
 * residual rate, either for a single material or for a material category.
 */
package com.lorlalio.business.assist.ownrmat.bean;

import java.math.BigDecimal;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("ejc_assistownrmat_amortization")
public class AmortizationEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Treated as a percentage by OwnServiceImpl: a rate of 8 on an original value of 2500 gives a
     * residual value of 200.
     */
    private BigDecimal residualValueRate;

    private String usePeriod;

    private Long orgId;

    /** 1 启用 */
    private Integer amortizationStatus;

    /** 2 按材料设置，其他按材料分类 */
    private Integer rowType;

    private Long materialId;

    private Long materialTypeId;
}
