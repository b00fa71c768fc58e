/*
 * Maps a lose bill head of ejc_prormat_lose for one contract and supplier, with bill date and
 * state, settle and push flags, submit time, supplier sign status and the sup* operator fields.
 * Its lines travel in loseDetailList, which is not a column of this table.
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
@TableName("ejc_prormat_lose")
public class LoseEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Date billDate;

    private Integer billState;

    private Long contractId;

    private Integer settleFlag;

    private String billPushFlag;

    @SubEntity(serviceName = "loseDetailService", pidName = "loseId")
    @TableField(exist = false)
    private List<LoseDetailEntity> loseDetailList;

    private Date submitTime;

    private Date supOperateTime;

    private String supOperatorName;

    private String supOperatorPhone;

    private String supOperatorUserCode;

    private Integer supplierSignStatus;

    private Long supplierId;
}
