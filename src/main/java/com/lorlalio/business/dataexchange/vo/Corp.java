/*
 * Tree node for a company record. Each node holds its own key in pkcorp and its parent's key in
 * fathercorp, and it can also carry its child nodes directly in children. Both links are plain
 * fields, and nothing keeps them consistent with each other.
 */
package com.lorlalio.business.dataexchange.vo;

import java.util.List;

public class Corp {

    private static final long serialVersionUID = 1L;

    private String pkcorp;

    private String unitcode;

    private String unitname;

    /**
     * A String link to the parent's pkcorp; setting it does not move this node into any other
     * node's children list.
     */
    private String fathercorp;

    private String innercode;

    /**
     * Held as a String rather than a Boolean, so tests must compare text.
     */
    private String isseal;

    private Integer dr;

    /**
     * Stays null until it is set, so a recursive walk must check for null before it iterates.
     */
    private List<Corp> children;

    public Integer getDr() {
        return dr;
    }

    public void setDr(Integer dr) {
        this.dr = dr;
    }

    public String getIsseal() {
        return isseal;
    }

    public void setIsseal(String isseal) {
        this.isseal = isseal;
    }

    /**
     * Returns the stored list itself, so adding to or removing from it changes this node's
     * children.
     */
    public List<Corp> getChildren() {
        return children;
    }

    public void setChildren(List<Corp> children) {
        this.children = children;
    }

    public String getPkcorp() {
        return pkcorp;
    }

    public void setPkcorp(String pkcorp) {
        this.pkcorp = pkcorp;
    }

    public String getUnitcode() {
        return unitcode;
    }

    public void setUnitcode(String unitcode) {
        this.unitcode = unitcode;
    }

    public String getUnitname() {
        return unitname;
    }

    public void setUnitname(String unitname) {
        this.unitname = unitname;
    }

    public String getFathercorp() {
        return fathercorp;
    }

    public void setFathercorp(String fathercorp) {
        this.fathercorp = fathercorp;
    }

    public String getInnercode() {
        return innercode;
    }

    public void setInnercode(String innercode) {
        this.innercode = innercode;
    }
}
