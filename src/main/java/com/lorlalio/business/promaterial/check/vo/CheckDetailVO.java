package com.lorlalio.business.promaterial.check.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * CheckDetail: the fields its callers read and set.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CheckDetailVO extends BaseVO {
    private static final long serialVersionUID = 1L;
}
