/*
 * A MyBatis-Plus entity for ejc_prormat_settle_other, the child type of SettleEntity's otherList,
 * tying settleId to a source bill given by sourceId and sourceType.
 */
package com.lorlalio.business.pro.rmat.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("ejc_prormat_settle_other")
public class SettleOtherEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long sourceId;

    private Integer sourceType;

    private Long settleId;
}
