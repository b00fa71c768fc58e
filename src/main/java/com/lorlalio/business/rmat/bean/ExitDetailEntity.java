package com.lorlalio.business.rmat.bean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * A material row of an exit bill: the quantities applied for, in rent and going out (by rent and
 * by real unit), and the labour teams it is split over.
 */
@Data
@TableName("ejc_rmat_exit_detail")
public class ExitDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long exitId;
    private Long contractDetailId;
    private Long materialTypeId;
    private String materialTypeName;
    private Long materialId;
    private String materialCode;
    private String materialName;
    private Long materialSourceId;
    private String spec;
    private Long unitId;
    private String unitName;
    private Long rentUnitId;
    private String rentUnitName;
    private BigDecimal rentTransScale;
    private Long realUnitId;
    private String realUnitName;
    private BigDecimal realTransScale;
    /** 使用状态 of the material going out (the flow's useStatus) */
    private String state;
    private Date stopDate;
    private BigDecimal applyNums;
    private BigDecimal exitNums;
    private BigDecimal exitNumsSum;
    private BigDecimal rentNum;
    private BigDecimal rentExitNum;
    private BigDecimal realExitNum;
    private BigDecimal rentOutNum;
    private BigDecimal realOutNum;
    private String def1;
    private String def2;
    private String def3;
    private String def4;
    private String def5;
    private String memo;

    @TableField(exist = false)
    private List<ExitSupplierEntity> exitSupplierList = new ArrayList<>();
}
