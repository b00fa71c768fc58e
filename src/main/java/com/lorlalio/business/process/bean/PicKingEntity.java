/*
 * Maps one row of the picking bill table through MyBatis-Plus. It carries the bill's push flag and
 * the supplier sign-back fields: operator, phone, user code, time and sign status. Lombok @Data
 * supplies the accessors.
 */
package com.lorlalio.business.process.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
@TableName("ejc_prosub_process_picking")
public class PicKingEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * exist = false keeps attachIds out of every insert, update and select, so it is only ever
     * filled in memory.
     */
    @TableField(exist = false)
    private List<Long> attachIds;

    private String billCode;

    private Integer billPushFlag;

    private Date commitDate;

    private String commitUserCode;

    private String commitUserName;

    private Long createUserId;

    private Date effectiveDate;

    private Long employeeId;

    private String sourceSystemId;

    private Date supOperateTime;

    private String supOperatorName;

    private String supOperatorPhone;

    private String supOperatorUserCode;

    private Long supplierId;

    private Integer supplierSignStatus;

}
