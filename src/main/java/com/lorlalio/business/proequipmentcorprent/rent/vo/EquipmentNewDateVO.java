package com.lorlalio.business.proequipmentcorprent.rent.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The values of EquipmentNewDate that its callers send and read.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class EquipmentNewDateVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer num;

    private String type;

    private Date performDate;
}
