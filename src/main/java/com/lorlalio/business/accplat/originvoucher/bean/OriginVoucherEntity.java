package com.lorlalio.business.accplat.originvoucher.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 原始凭证
 */
@TableName("ejc_accplat_origin_voucher")
public class OriginVoucherEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
