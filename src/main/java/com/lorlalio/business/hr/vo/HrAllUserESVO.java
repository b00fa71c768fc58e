/*
 * Holds one row of per-organisation figures: an orgId and a dw string plus eight Long values. Each
 * has a plain getter and setter with no logic between them.
 */
package com.lorlalio.business.hr.vo;

public class HrAllUserESVO {
    private String orgId;

    private String dw;

    /**
     * Long wrappers let a missing value stay null, distinct from a count of zero. Unboxing a null
     * one into a long throws NullPointerException.
     */
    private Long sl;

    private Long yjjzssl;

    private Long ejjzssl;

    private Long zgsl;

    private Long fgsl;

    private Long zjsl;

    private Long zjjsl;

    private Long hxjsl;

    /**
     * Bean-style tools derive property names from these accessors, so getYjjzssl maps to yjjzssl.
     * Renaming a field without its getter and setter breaks that mapping.
     */
    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getDw() {
        return dw;
    }

    public void setDw(String dw) {
        this.dw = dw;
    }

    public Long getSl() {
        return sl;
    }

    public void setSl(Long sl) {
        this.sl = sl;
    }

    public Long getYjjzssl() {
        return yjjzssl;
    }

    public void setYjjzssl(Long yjjzssl) {
        this.yjjzssl = yjjzssl;
    }

    public Long getEjjzssl() {
        return ejjzssl;
    }

    public void setEjjzssl(Long ejjzssl) {
        this.ejjzssl = ejjzssl;
    }

    public Long getZgsl() {
        return zgsl;
    }

    public void setZgsl(Long zgsl) {
        this.zgsl = zgsl;
    }

    public Long getFgsl() {
        return fgsl;
    }

    public void setFgsl(Long fgsl) {
        this.fgsl = fgsl;
    }

    public Long getZjsl() {
        return zjsl;
    }

    public void setZjsl(Long zjsl) {
        this.zjsl = zjsl;
    }

    public Long getZjjsl() {
        return zjjsl;
    }

    public void setZjjsl(Long zjjsl) {
        this.zjjsl = zjjsl;
    }

    public Long getHxjsl() {
        return hxjsl;
    }

    public void setHxjsl(Long hxjsl) {
        this.hxjsl = hxjsl;
    }
}
