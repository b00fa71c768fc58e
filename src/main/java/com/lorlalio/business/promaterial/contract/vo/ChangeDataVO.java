package com.lorlalio.business.promaterial.contract.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * ChangeData: a new price for one group price row (id).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ChangeDataVO extends BaseVO {
    private static final long serialVersionUID = 1L;
    private BigDecimal price;
}
