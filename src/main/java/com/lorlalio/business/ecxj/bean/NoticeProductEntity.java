package com.lorlalio.business.ecxj.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A product a notice asks of its supplier (supplierId); settingProductId the type setting's row it came from.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_ecxj_notice_product")
public class NoticeProductEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long supplierId;
    private Long settingProductId;
}
