/*
 * Configuration record, built on the framework base object, that ties a service number to a weigh
 * bill type, the names of a service class and two interfaces, and an on/off status. It only stores
 * these values; the class and interface names are plain strings, and nothing here looks them up or
 * checks them.
 */
package com.lorlalio.business.wzxt.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class ScsTypeVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String pkScsType; //主键id

    private String scsType; //服务编号

    private Integer weighType; //磅单类型

    private String weighServiceClass; //磅单服务类

    private String weighApplyInterface; //磅单申请接口

    private String weighQrcodeStatusInterface; //磅单二维码状态接口

    private Boolean status; //状态

    public String getPkScsType() {
        return pkScsType;
    }

    public void setPkScsType(String pkScsType) {
        this.pkScsType = pkScsType;
    }

    public String getScsType() {
        return scsType;
    }

    public void setScsType(String scsType) {
        this.scsType = scsType;
    }

    /**
     * Boxed Integer, so null is possible; unboxing a null result into an int throws
     * NullPointerException.
     */
    public Integer getWeighType() {
        return weighType;
    }

    public void setWeighType(Integer weighType) {
        this.weighType = weighType;
    }

    public String getWeighServiceClass() {
        return weighServiceClass;
    }

    public void setWeighServiceClass(String weighServiceClass) {
        this.weighServiceClass = weighServiceClass;
    }

    public String getWeighApplyInterface() {
        return weighApplyInterface;
    }

    public void setWeighApplyInterface(String weighApplyInterface) {
        this.weighApplyInterface = weighApplyInterface;
    }

    public String getWeighQrcodeStatusInterface() {
        return weighQrcodeStatusInterface;
    }

    public void setWeighQrcodeStatusInterface(String weighQrcodeStatusInterface) {
        this.weighQrcodeStatusInterface = weighQrcodeStatusInterface;
    }

    /**
     * Boolean allows null as a third state besides true and false. Using a null result in an if,
     * or assigning it to a boolean, throws NullPointerException, so
     * Boolean.TRUE.equals(getStatus()) tests the enabled case.
     */
    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }
}
