/*
 * Holds one target cost line for a project: the project id, the line's own id, a subject code, a
 * tree index string and two amounts.
 */
package com.lorlalio.business.contractbase.home.vo;

import java.math.BigDecimal;

public class TargetCostDetailVO {
    private Long projectId;
    private Long id;
    private String subjectCode;
    /**
     * The tree index is kept as an opaque string, and nothing here parses it.
     */
    private String treeIndex;
    /**
     * taxMny and mny are set independently, and nothing here derives one from the other.
     */
    private BigDecimal taxMny;
    private BigDecimal mny;
    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTreeIndex() {
        return treeIndex;
    }

    public void setTreeIndex(String treeIndex) {
        this.treeIndex = treeIndex;
    }

    public BigDecimal getTaxMny() {
        return taxMny;
    }

    public void setTaxMny(BigDecimal taxMny) {
        this.taxMny = taxMny;
    }

    public BigDecimal getMny() {
        return mny;
    }

    public void setMny(BigDecimal mny) {
        this.mny = mny;
    }

    /**
     * The project id is a boxed Long and stays null until it is set.
     */
    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }
}
