package com.lorlalio.business.ecxj.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 二次询价比价单: compareStatus 0 while it is open again (reset when it is sent back or abstained),
 * its quoting suppliers and its winners (tender rows).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_ecxj_compare")
public class CompareEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Integer billState;
    private Integer compareStatus;
    private String cropName;
    private String projectName;
    private String materialTypeName;

    @TableField(exist = false)
    @SubEntity(serviceName = "compareSupplierService", pidName = "compareId")
    private List<CompareSupplierEntity> compareSupplierEntities;

    @TableField(exist = false)
    @SubEntity(serviceName = "compareSupplierTenderService", pidName = "compareId")
    private List<CompareSupplierTenderEntity> compareSupplierTenderEntities;
}
