/*
 * MyBatis-Plus entity for table ejc_assistrmat_change that holds contract, supplier, org, money,
 * signing, status and file fields. The three rent lists, daily, month and num, are marked exist =
 * false, so MyBatis-Plus leaves them out of this table's SQL. Each list also carries a SubEntity
 * annotation naming a service and the pidName changeId, which is a field declared on each of the
 * three child entities.
 */
package com.lorlalio.business.assist.rmat.bean;

import java.util.List;
import java.math.BigDecimal;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.baomidou.mybatisplus.annotation.TableField;
import java.util.Date;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("ejc_assistrmat_change")
public class ChangeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer changeDraftType;

    private Long changeFileId;

    private String changeFilePath;

    private Date commitDate;

    private Long contractId;

    private Integer performanceStatus;

    private Integer signatureStatus;

    private Long watermarkContractChangeFileId;

    @TableField("contract_name")
    private String contractName;

    @TableField("contract_mny")
    private BigDecimal contractMny;

    @TableField("contract_tax_mny")
    private BigDecimal contractTaxMny;

    /**
     * Jackson writes signDate as a yyyy-MM-dd string in GMT+8, dropping the time of day. It reads
     * such a string back as midnight in that zone.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @TableField("sign_date")
    private Date signDate;

    @TableField("supplier_id")
    private Long supplierId;

    @TableField("supplier_name")
    private String supplierName;

    @TableField("org_id")
    private Long orgId;

    @TableField(exist = false)
    @SubEntity(serviceName = "changeDailyRentService", pidName = "changeId")
    private List<ChangeDailyRentEntity> dailyRentList;

    @TableField(exist = false)
    @SubEntity(serviceName = "changeMonthRentService", pidName = "changeId")
    private List<ChangeMonthRentEntity> monthRentList;

    @TableField(exist = false)
    @SubEntity(serviceName = "changeNumRentService", pidName = "changeId")
    private List<ChangeNumRentEntity> numRentList;
}
