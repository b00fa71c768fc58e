/*
 * Holds six string fields for a model code, business key, process instance key, assigner, assigner
 * name and comment, exposed only through plain getters and setters that do no checks.
 */
package com.lorlalio.business.op.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class ApplyBpmHisVO extends BaseVO {

    /**
     * Fixed serialization version; changing it stops previously serialized instances from
     * deserializing.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Every field starts as null, and each setter stores null or empty values unchanged.
     */
    private String modelCode;
    private String pkBiz;
    private String pkProcessIns;
    /**
     * The assigner and assigner name are set independently, so nothing here keeps them consistent.
     */
    private String assigner;
    private String assignerName;
    private String comment;

    public String getModelCode() {
        return modelCode;
    }

    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    public String getPkBiz() {
        return pkBiz;
    }

    public void setPkBiz(String pkBiz) {
        this.pkBiz = pkBiz;
    }

    public String getPkProcessIns() {
        return pkProcessIns;
    }

    public void setPkProcessIns(String pkProcessIns) {
        this.pkProcessIns = pkProcessIns;
    }

    public String getAssigner() {
        return assigner;
    }

    public void setAssigner(String assigner) {
        this.assigner = assigner;
    }

    public String getAssignerName() {
        return assignerName;
    }

    public void setAssignerName(String assignerName) {
        this.assignerName = assignerName;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
