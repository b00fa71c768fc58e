/*
 * Plain mutable holder that pairs a Long source id with a String flag through one getter and
 * setter each; nothing is validated, so either value may be null.
 */
package com.lorlalio.business.procost.vo;

public class SubjectFlagVO {
    private static final long serialVersionUID = 1L;

    private Long sourceId;

    private String subjectFlag;

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public String getSubjectFlag() {
        return subjectFlag;
    }

    public void setSubjectFlag(String subjectFlag) {
        this.subjectFlag = subjectFlag;
    }
}
