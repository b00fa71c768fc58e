/*
 * Maps one row of ejc_material_base_price_abstaining, a request to withdraw approval of base price
 * import bills, with its bill code, bill state and applicant name. Its detail rows are not stored
 * as a column. The SubEntity annotation names materialBasePriceAbstainingDetailService as their
 * loader and abstainingId as the child field that links them back to this row.
 */
package com.lorlalio.business.zdsmaterial.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * 基准价格库弃审申请
 */
@Data
@TableName("ejc_material_base_price_abstaining")
public class MaterialBasePriceAbstainingEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    //单据编码
    @TableField("bill_code")
    private String billCode;

    //单据状态
    @TableField("bill_state")
    private Integer billState;

    //申请人
    @TableField("employee_name")
    private String employeeName;

    //弃审的基准价格库导入单
    @TableField(exist = false)
    @SubEntity(serviceName = "materialBasePriceAbstainingDetailService", pidName = "abstainingId")
    private List<MaterialBasePriceAbstainingDetailEntity> detailList = new ArrayList<>();
}
