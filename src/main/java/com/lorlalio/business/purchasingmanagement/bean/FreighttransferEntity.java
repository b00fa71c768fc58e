/*
 * Holds a freight transfer record in ejc_purchasingmanagement_freighttransfer. It stores material,
 * contract, transporter, organization and project department ids, most with matching name fields,
 * plus an adjustment amount and balance, a date and a bill code. It also carries a list of detail
 * rows that is not stored in this table.
 */
package com.lorlalio.business.purchasingmanagement.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.ArrayList;
import com.baomidou.mybatisplus.annotation.TableField;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;

@Data
@TableName("ejc_purchasingmanagement_freighttransfer")
public class FreighttransferEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(exist = false)
    @SubEntity(serviceName = "freighttransferdetailService", pidName = "mid")
    private List<FreighttransferdetailEntity> freighttransferdetailList = new ArrayList<>();

    private Long materialId;

    private Long contractId;

    private Long transporterId;

    private String transporterName;

    private BigDecimal adjustmentAmount;

    private Date date;

    private Long orgId;

    private String orgName;

    private BigDecimal adjustmentBalance;

    private String billCode;

    private String contractName;

    private String materialName;

    private Long projectDepartmentId;
}
