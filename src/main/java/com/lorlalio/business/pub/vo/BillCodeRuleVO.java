/*
 * Carries a bill code rule for one project and category: its rule type, the separator string
 * between parts, and the rule's element VOs. Lombok @Data generates the accessors, equals,
 * hashCode and toString.
 */
package com.lorlalio.business.pub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

import lombok.Data;

/**
 * 单据编码规则 with its elements.
 */
@Data
public class BillCodeRuleVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long projectId;
    private Long categoryId;
    private String ruleType;
    private String separatorStr;
    private List<BillCodeRuleAttrVO> billCodeRuleAttrList;
}
