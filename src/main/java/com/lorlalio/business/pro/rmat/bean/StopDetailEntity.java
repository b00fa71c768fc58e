/*
 * A MyBatis-Plus entity for ejc_prormat_stop_detail. Each line gives a contract line, quantity,
 * stop time and rent calculation type, and stopId is the child field StopEntity's detailList
 * names.
 */
package com.lorlalio.business.pro.rmat.bean;

import java.math.BigDecimal;
import java.util.Date;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("ejc_prormat_stop_detail")
public class StopDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long contractDetailId;

    private BigDecimal num;

    private String rentCalculationType;

    private Date stopTime;

    private Long stopId;
}
