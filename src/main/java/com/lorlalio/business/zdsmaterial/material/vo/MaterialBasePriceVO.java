/*
 * Lombok data class for a base price import bill with its code, states and approval date; the
 * content rows nest inside it.
 */
package com.lorlalio.business.zdsmaterial.material.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import lombok.Data;

/**
 * 基准价格库导入单
 */
@Data
public class MaterialBasePriceVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Integer status;

    private Date approvalDate;

    /**
     * The row list starts empty rather than null, so it is safe to iterate before any row is
     * added.
     */
    private List<MaterialBasePriceContentVO> materialBasePriceContentList = new ArrayList<>();
}
