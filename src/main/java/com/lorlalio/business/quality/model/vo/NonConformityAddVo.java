/*
 * Carries the fields for creating a non-conformity record. When a validator runs, Bean Validation
 * rejects a null or empty type, year, unitName, conformityType or preparedUserCode. The other
 * fields may be left null.
 */
package com.lorlalio.business.quality.model.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import javax.validation.constraints.NotEmpty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * callSuper = true makes equals and hashCode also compare the BaseVO state. The all-args
 * constructor takes the fields in declaration order, so reordering or inserting a field changes
 * its parameter list.
 */
@EqualsAndHashCode(callSuper = true)
@Data
@AllArgsConstructor
@NoArgsConstructor
public class NonConformityAddVo extends BaseVO {

    /**
     * 分类
     */
    @NotEmpty(message = "分类不能为空")
    private String type;

    /**
     * 年份
     */
    @NotEmpty(message = "年份不能为空")
    private String year;

    /**
     * 单位名称
     */
    @NotEmpty(message = "单位名称不能为空")
    private String unitName;

    /**
     * 不符合项分类
     */
    @NotEmpty(message = "不符合项分类不能为空")
    private String conformityType;

    /**
     * 事实名称
     */
    private String factsName;

    /**
     * 相关事实
     */
    private String facts;

    /**
     * 不符合标准号
     */
    private String bfhbzh;

    /**
     * 管理类型
     */
    private String gllx;

    /**
     * 个数/条形
     */
    private String gstx;

    /**
     * 编制人
     */
    @NotEmpty(message = "编制人不能为空")
    private String preparedUserCode;

    /**
     * 编号
     */
    private String code;

    /**
     * 单据状态
     */
    private Integer billState;
}
