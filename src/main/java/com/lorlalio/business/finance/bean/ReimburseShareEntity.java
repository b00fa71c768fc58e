/*
 * Maps ejc_finance_reimburse_share; its only own field is a list of cost-detail rows marked exist
 * = false, which MyBatis-Plus neither stores nor loads.
 */
package com.lorlalio.business.finance.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.util.List;

@Data
@TableName("ejc_finance_reimburse_share")
public class ReimburseShareEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(exist = false)
    private List<ReimburseShareCostDetailEntity> reimburseShareCostDetailList;
}
