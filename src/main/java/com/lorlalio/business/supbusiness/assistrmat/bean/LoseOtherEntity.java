/*
 * Maps one extra fee row of table ejc_assistrmat_lose_other, linked to its LoseEntity by loseId,
 * as a Lombok bean whose equality skips BaseEntity fields.
 */
package com.lorlalio.business.supbusiness.assistrmat.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;

@Data
@TableName("ejc_assistrmat_lose_other")
public class LoseOtherEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long loseId;
    private String feeName;
    private BigDecimal mny;
    private BigDecimal taxMny;
    private String memo;
}
