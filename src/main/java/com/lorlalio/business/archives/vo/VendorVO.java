/*
 * Holds one vendor record of mostly text fields, with two Long fields whose getters carry
 * ReferSerialTransfer with "support-defdoc" and whose setters carry ReferDeserialTransfer.
 * Everything else, including the String cdccode, is a plain getter and setter pair that stores
 * values unchecked. billState and cvenperson follow the other fields and have no Javadoc.
 */
package com.lorlalio.business.archives.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;

public class VendorVO extends BaseVO {

    /**
     * Java serialization reads this fixed version when instances are serialized.
     */
    private static final long serialVersionUID = 1L;

    private String code;

    private String name;

    private String cvenabbname;

    /**
     * A Long code with refer annotations on its accessors, while cdccode below is a String without
     * them, so the two kinds of code take different paths.
     */
    private Long cvccode;

    private String cdccode;

    private String ctrade;

    private String cvenaddress;

    private String cvenphone;

    /**
     * A Long code rather than a Boolean, so the yes/no answer is held as a stored code value.
     */
    private Long bvenoverseas;

    /**
     * Integer, so null and 0 are distinct states.
     */
    private Integer billState;

    private String cvenperson;

    /**
     * 获取供应商编码
     * @return code
     */
    public String getCode() {
        return this.code;
    }

    /**
     * 设置供应商编码
     * @param code
     */
    public void setCode(String code) {
        this.code = code;
    }
    /**
     * 获取供应商名称
     * @return name
     */
    public String getName() {
        return this.name;
    }

    /**
     * 设置供应商名称
     * @param name
     */
    public void setName(String name) {
        this.name = name;
    }
    /**
     * 获取供应商简称
     * @return cvenabbname
     */
    public String getCvenabbname() {
        return this.cvenabbname;
    }

    /**
     * 设置供应商简称
     * @param cvenabbname
     */
    public void setCvenabbname(String cvenabbname) {
        this.cvenabbname = cvenabbname;
    }
    /**
     * 获取供应商分类
     * @return cvccode
     */
    @ReferSerialTransfer(referCode = "support-defdoc" )
    public Long getCvccode() {
        // Returns the raw code; the refer code on this getter is only metadata.
        return this.cvccode;
    }

    /**
     * 设置供应商分类
     * @param cvccode
     */
    @ReferDeserialTransfer
    public void setCvccode(Long cvccode) {
        this.cvccode = cvccode;
    }
    /**
     * 获取地区分类
     * @return cdccode
     */
    public String getCdccode() {
        // Plain String accessor with no refer annotation; the value is returned as stored.
        return this.cdccode;
    }

    /**
     * 设置地区分类
     * @param cdccode
     */
    public void setCdccode(String cdccode) {
        this.cdccode = cdccode;
    }
    /**
     * 获取所属行业
     * @return ctrade
     */
    public String getCtrade() {
        return this.ctrade;
    }

    /**
     * 设置所属行业
     * @param ctrade
     */
    public void setCtrade(String ctrade) {
        this.ctrade = ctrade;
    }
    /**
     * 获取地址
     * @return cvenaddress
     */
    public String getCvenaddress() {
        return this.cvenaddress;
    }

    /**
     * 设置地址
     * @param cvenaddress
     */
    public void setCvenaddress(String cvenaddress) {
        this.cvenaddress = cvenaddress;
    }
    /**
     * 获取电话
     * @return cvenphone
     */
    public String getCvenphone() {
        return this.cvenphone;
    }

    /**
     * 设置电话
     * @param cvenphone
     */
    public void setCvenphone(String cvenphone) {
        this.cvenphone = cvenphone;
    }
    /**
     * 获取是否境外
     * @return bvenoverseas
     */
    @ReferSerialTransfer(referCode = "support-defdoc" )
    public Long getBvenoverseas() {
        // Null when never set; unboxing it into a primitive throws NullPointerException.
        return this.bvenoverseas;
    }

    /**
     * 设置是否境外
     * @param bvenoverseas
     */
    @ReferDeserialTransfer
    public void setBvenoverseas(Long bvenoverseas) {
        // Stores the code as given; conversion, if any, is left to whatever reads
        // ReferDeserialTransfer.
        this.bvenoverseas = bvenoverseas;
    }

    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    public String getCvenperson() {
        // Plain accessor with no Javadoc or annotation.
        return cvenperson;
    }

    public void setCvenperson(String cvenperson) {
        this.cvenperson = cvenperson;
    }
}
