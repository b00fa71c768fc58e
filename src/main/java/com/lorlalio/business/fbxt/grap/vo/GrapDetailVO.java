/*
 * Lombok's @Data generates the accessors of this 模拟清单计量明细 row, and @EqualsAndHashCode(callSuper =
 * true) makes equality and hash codes weigh BaseVO's fields as well as these.
 */
package com.lorlalio.business.fbxt.grap.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 模拟清单计量明细
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GrapDetailVO extends BaseVO {

    /**
     * Fixed, so serialized instances stay readable while the fields keep their form.
     */
    private static final long serialVersionUID = 1L;

    private Long grapId;

    private String infoId;

    private String infoCode;

    private String infoName;

    private String unit;

    private BigDecimal num;

    private BigDecimal price;

    private BigDecimal mny;

    private String construction;

    private String description;

    private String memo;

    private Long parentId;

    private Integer leafFlag;

    private String detailIndex;

    private Long commitUserId;

    private String commitUserName;
}
