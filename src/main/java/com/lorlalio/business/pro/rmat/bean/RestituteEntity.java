/*
 * A MyBatis-Plus entity for the ejc_prormat_restitute bill header: contract, supplier, restitute
 * and stop dates, bill state, settle and push flags, and the supplier's signing status, operator
 * and time.
 */
package com.lorlalio.business.pro.rmat.bean;

import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.List;
import com.baomidou.mybatisplus.annotation.TableField;

import java.util.Date;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("ejc_prormat_restitute")
public class RestituteEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Integer billState;

    private Long contractId;

    private Date restituteDate;

    private Integer settleFlag;

    private String billPushFlag;

    @SubEntity(serviceName = "restituteDetailService", pidName = "restituteId")
    @TableField(exist = false)
    private List<RestituteDetailEntity> restituteDetailList;

    private Date submitTime;

    private Date supOperateTime;

    private String supOperatorName;

    private String supOperatorPhone;

    private String supOperatorUserCode;

    private Integer supplierSignStatus;

    private Date stopDate;

    private Long supplierId;
}
