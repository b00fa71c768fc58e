package com.lorlalio.business.zdscost.vo;

import com.lorlalio.business.zdscost.util.IZDSTreeNodeB;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 切包树的一个节点: a big pack (parentId null), or a material/engineering pack under it (packageFlag
 * "material"/"engineering", code the pack code). Posted back to queryDetailList to list its rows.
 */
@Data
@ApiModel(value = "切包树")
public class BudgetProjectDetailPackageVO implements IZDSTreeNodeB, Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long parentId;
    private Long budgetId;
    private Long bigPackId;
    private String code;
    private String name;
    private String packageFlag;
    private String searchText;
    private List<IZDSTreeNodeB> children;

    @Override
    public Long getNodeID() {
        return id;
    }

    @Override
    public Long getParentID() {
        return parentId;
    }
}
