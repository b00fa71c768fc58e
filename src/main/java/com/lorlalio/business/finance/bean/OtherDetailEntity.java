/*
 * Maps ejc_finance_other_detail through MyBatis-Plus; each row is one subject and amount of an
 * OtherEntity.
 */
package com.lorlalio.business.finance.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;

@Data
@TableName("ejc_finance_other_detail")
public class OtherDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long otherId;

    private String subjectName;

    private BigDecimal mny;

}
