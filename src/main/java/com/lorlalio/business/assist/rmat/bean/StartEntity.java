/*
 * Start bill header in ejc_assistrmat_start, linked to a contract by contractId. It holds
 * billState, the supplier-side operator's time, name, phone and user code, and supplierSignStatus.
 */
package com.lorlalio.business.assist.rmat.bean;

import java.util.Date;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("ejc_assistrmat_start")
public class StartEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long contractId;

    private Integer billState;

    private Date supOperateTime;

    private String supOperatorName;

    private String supOperatorPhone;

    private String supOperatorUserCode;

    private Integer supplierSignStatus;
}
