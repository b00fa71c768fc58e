/*
 * Entity for ejc_zypms_pre_bid_cost_calc, holding the bill code, the bill state and the names of
 * the parties. Its fields map to columns by MyBatis-Plus default naming.
 */
package com.lorlalio.business.cost.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 投标前成本测算：项目、发包单位、签约单位，由编制组织（establishmentOrgId）所有
 */
@Data
@TableName("ejc_zypms_pre_bid_cost_calc")
public class PreBidCostCalcEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private String projectName;

    private String pubUnitName;

    private String contractUnitName;

    private Long establishmentOrgId;
}
