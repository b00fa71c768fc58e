package com.lorlalio.business.quatity.model.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import javax.validation.constraints.NotEmpty;

/**
 * 编辑 不符合项VO对象
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class NonConformityEditVo extends BaseVO {
    /**
     * 分类
     */
    @NotEmpty(message = "分类不能为空")
    private String type;

    /**
     * 不符合项分类
     */
    private String conformityType;

    /**
     * 事实题目
     */
    private String factsName;

    /**
     * 事实内容
     */
    private String facts;

    /**
     * 不符合条文号
     */
    private String bfhbzh;

    /**
     * 改善类型
     */
    private String gllx;

    /**
     * 改善题项
     */
    private String gstx;


    /**
     * 编制人
     */
    @NotEmpty(message = "编制人不能为空")
    private String preparedUserCode;

    /**
     * 所属组织id
     */
    private Long orgId;

    /**
     * 所属组织名称
     */
    private String orgName;

}
