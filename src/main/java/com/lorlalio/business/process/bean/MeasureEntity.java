/*
 * MyBatis-Plus entity for table ejc_prosub_measure, with bill, commit and supplier-operator
 * columns. Lombok's equals/hashCode leave out BaseEntity's fields.
 */
package com.lorlalio.business.process.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
@TableName("ejc_prosub_measure")
public class MeasureEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Integer billPushFlag;

    private Date commitDate;

    private String commitUserCode;

    private String commitUserName;

    private Date effectiveDate;

    private Integer supplierSignStatus;

    private String billCode;

    private Long supplierId;

    private String sourceSystemId;

    private Date supOperateTime;

    private String supOperatorName;

    private String supOperatorPhone;

    private String supOperatorUserCode;

    /**
     * Not a column: exist = false keeps attachIds out of the SQL built for this table.
     */
    @TableField(exist = false)
    private List<Long> attachIds;

}
