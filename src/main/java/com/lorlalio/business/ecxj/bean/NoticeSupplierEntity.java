package com.lorlalio.business.ecxj.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A supplier a notice (noticeId) invites: pushStatus 1 once the notice reached it; settingSupplierId the type
 * setting's row it came from.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_ecxj_notice_supplier")
public class NoticeSupplierEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long noticeId;
    private Long settingSupplierId;
    private String supplierName;
    private String supplierCreditCode;
    private String supplierContractPerson;
    private String supplierContractPhone;
    private Integer pushStatus;

    @TableField(exist = false)
    private List<NoticeProductEntity> noticeProductEntities;
}
