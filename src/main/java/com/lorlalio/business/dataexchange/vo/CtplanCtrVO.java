/*
 * Mutable triple holding a project key, a material key and a BigDecimal ratio, with plain
 * accessors and no range checks.
 */
package com.lorlalio.business.dataexchange.vo;

import java.math.BigDecimal;

public class CtplanCtrVO {

    private static final long serialVersionUID = 1L;

    /**
     * 比例
     */
    private BigDecimal scale;

    private String pkInvbasdoc;
    private String pkProject;

    public String getPkProject() {
        return pkProject;
    }

    public void setPkProject(String pkProject) {
        this.pkProject = pkProject;
    }

    /**
     * Returns the ratio field itself. Do not confuse it with BigDecimal.scale() called on that
     * value, which counts decimal places: 0.25 has scale() 2.
     */
    public BigDecimal getScale() {
        return scale;
    }

    public void setScale(BigDecimal scale) {
        this.scale = scale;
    }

    public String getPkInvbasdoc() {
        return pkInvbasdoc;
    }

    public void setPkInvbasdoc(String pkInvbasdoc) {
        this.pkInvbasdoc = pkInvbasdoc;
    }
}
