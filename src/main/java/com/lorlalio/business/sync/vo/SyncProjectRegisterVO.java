/*
 * Wraps a single ProjectRegisterVO in its value field, alongside the BaseVO fields;
 * syncProjectList sends a list of these wrappers.
 */
package com.lorlalio.business.sync.vo;

import com.lorlalio.business.market.vo.ProjectRegisterVO;
import com.lorlalio.framework.skeleton.template.BaseVO;

public class SyncProjectRegisterVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private ProjectRegisterVO value;

    public ProjectRegisterVO getValue() {
        return value;
    }

    public void setValue(ProjectRegisterVO value) {
        this.value = value;
    }
}
