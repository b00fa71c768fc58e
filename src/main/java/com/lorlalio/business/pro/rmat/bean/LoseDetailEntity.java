/*
 * Maps a lose line of ejc_prormat_lose_detail, linked to its LoseEntity by loseId and to a
 * contract line by contractDetailId, with a date, lost count, rent calculation type and use
 * status.
 */
package com.lorlalio.business.pro.rmat.bean;

import java.util.Date;

import java.math.BigDecimal;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("ejc_prormat_lose_detail")
public class LoseDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long contractDetailId;

    private Date date;

    private BigDecimal loseNum;

    private String rentCalculationType;

    private String useStatus;

    private Long loseId;
}
