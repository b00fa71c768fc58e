package com.lorlalio.business.seal.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 印章: a seal of the Qunjie seal system; its service and mapper add nothing to the base ones.
 */
@TableName("ejc_signmgr_seal_item")
public class SealItemEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
