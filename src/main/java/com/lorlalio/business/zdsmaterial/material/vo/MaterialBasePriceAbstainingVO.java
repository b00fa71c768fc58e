/*
 * Lombok data class for a base price withdrawal request: bill code, state and employee name, with
 * its detail lines.
 */
package com.lorlalio.business.zdsmaterial.material.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.ArrayList;
import java.util.List;
import lombok.Data;

/**
 * 基准价格库弃审申请
 */
@Data
public class MaterialBasePriceAbstainingVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private String employeeName;

    /**
     * The list starts empty, so callers can add lines without creating it.
     */
    private List<MaterialBasePriceAbstainingDetailVO> detailList = new ArrayList<>();
}
