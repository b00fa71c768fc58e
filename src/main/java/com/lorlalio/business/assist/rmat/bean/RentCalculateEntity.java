/*
 * Rent calculation header in ejc_assistrmat_rent_calculate. It is linked to a contract by
 * contractId and holds a rentDate plus bill and settle state flags.
 */
package com.lorlalio.business.assist.rmat.bean;

import java.util.Date;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("ejc_assistrmat_rent_calculate")
public class RentCalculateEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Integer billState;

    private Long contractId;

    private Date rentDate;

    private Integer settleFlag;
}
