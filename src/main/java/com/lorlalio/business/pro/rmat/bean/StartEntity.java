/*
 * A MyBatis-Plus entity for the ejc_prormat_start bill header. It holds the contract, supplier,
 * bill date and state, push flag, and the supplier's signing status, operator and time.
 */
package com.lorlalio.business.pro.rmat.bean;

import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.Date;
import java.util.List;
import com.baomidou.mybatisplus.annotation.TableField;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("ejc_prormat_start")
public class StartEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billPushFlag;

    private Long contractId;

    @SubEntity(serviceName = "startDetailService", pidName = "startId")
    @TableField(exist = false)
    private List<StartDetailEntity> detailList;

    private Date supOperateTime;

    private String supOperatorName;

    private String supOperatorPhone;

    private String supOperatorUserCode;

    private Integer supplierSignStatus;

    private Date billDate;

    private Integer billState;

    private Long supplierId;
}
