package com.lorlalio.business.ecxj.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A product a notice asks of its supplier.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class NoticeProductVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long supplierId;
    private Long settingProductId;
}
