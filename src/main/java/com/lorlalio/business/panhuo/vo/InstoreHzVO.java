/*
 * Carries one row of stock-in summary data for a material: its identity and descriptive text, the
 * shelved quantity and stock-in amount, and the project and organization it belongs to. Values are
 * only stored and returned by plain accessors, with no validation or derived fields. Every field
 * starts as null until its setter is called.
 */
package com.lorlalio.business.panhuo.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

public class InstoreHzVO extends BaseVO {

    /**
     * Pinned so that Java serialization, if applied through the parent type, keeps one fixed id
     * instead of one computed from the class shape, which would shift whenever a field changed.
     */
    private static final long serialVersionUID = 1L;


    //物资
    private String pkMaterial;
    //物资编码
    private String code;
    //物资名称
    private String name;
    //规格
    private String spec;
    //型号
    private String type;
    //主计量单位
    private String measname;
    //上架数量
    private BigDecimal ninnum;
    //入库金额
    private BigDecimal nprice;
    //项目id
    private String pkProject;
    //组织id
    private String pkOrg;
    //项目名称
    private  String vprojectname;



    public String getPkMaterial() {
        return pkMaterial;
    }

    public void setPkMaterial(String pkMaterial) {
        this.pkMaterial = pkMaterial;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMeasname() {
        return measname;
    }

    public void setMeasname(String measname) {
        this.measname = measname;
    }

    /**
     * BigDecimal is immutable, so handing out the stored reference here and in getNprice cannot
     * let a caller alter this row's figures.
     */
    public BigDecimal getNinnum() {
        return ninnum;
    }

    public void setNinnum(BigDecimal ninnum) {
        this.ninnum = ninnum;
    }

    public BigDecimal getNprice() {
        return nprice;
    }

    public void setNprice(BigDecimal nprice) {
        this.nprice = nprice;
    }

    public String getPkProject() {
        return pkProject;
    }

    public void setPkProject(String pkProject) {
        this.pkProject = pkProject;
    }

    public String getPkOrg() {
        return pkOrg;
    }

    public void setPkOrg(String pkOrg) {
        this.pkOrg = pkOrg;
    }

    public String getVprojectname() {
        return vprojectname;
    }

    public void setVprojectname(String vprojectname) {
        this.vprojectname = vprojectname;
    }
}
