/*
 * Returns a dictionary entry with the same fields as MainDataDictionaryEntity plus a children
 * list. This lets a tree of entries be nested and returned as one object.
 */
package com.lorlalio.business.contractbase.home.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 主数据数据字典: an entry and the entries below it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MainDataDictionaryVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String label;
    private String name;
    private String codeId;
    private String parentId;
    private String desc3;
    private String desc4;
    private List<MainDataDictionaryVO> children;
}
