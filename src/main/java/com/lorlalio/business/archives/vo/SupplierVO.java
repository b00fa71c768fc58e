/*
 * Holds one supplier record entirely as strings (code, name, address, phone, remarks, sort order)
 * plus an Integer state. Unlike the other VOs here it has no refer or JsonFormat annotations, so
 * every value passes through its plain getter and setter as stored, null included.
 */
package com.lorlalio.business.archives.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class SupplierVO extends BaseVO {

    /**
     * Java serialization reads this fixed version when instances are serialized.
     */
    private static final long serialVersionUID = 1L;

    private String code;

    private String name;

    private String supaddress;

    /**
     * A String, so a phone number keeps leading zeros and symbols; nothing checks its format.
     */
    private String supphone;

    private String remarks;

    /**
     * A String; if compared as text, "10" orders before "9".
     */
    private String sortcode;

    /**
     * Integer, so null and 0 are distinct states.
     */
    private Integer billState;
    /**
     * 获取代码
     * @return code
     */
    public String getCode() {
        return this.code;
    }

    /**
     * 设置代码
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
     * 获取供应商地址
     * @return supaddress
     */
    public String getSupaddress() {
        return this.supaddress;
    }

    /**
     * 设置供应商地址
     * @param supaddress
     */
    public void setSupaddress(String supaddress) {
        this.supaddress = supaddress;
    }
    /**
     * 获取供应商电话
     * @return supphone
     */
    public String getSupphone() {
        return this.supphone;
    }

    /**
     * 设置供应商电话
     * @param supphone
     */
    public void setSupphone(String supphone) {
        this.supphone = supphone;
    }
    /**
     * 获取备注信息
     * @return remarks
     */
    public String getRemarks() {
        return this.remarks;
    }

    /**
     * 设置备注信息
     * @param remarks
     */
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
    /**
     * 获取排序号
     * @return sortcode
     */
    public String getSortcode() {
        // Returns the text as stored; any numeric ordering is up to the caller.
        return this.sortcode;
    }

    /**
     * 设置排序号
     * @param sortcode
     */
    public void setSortcode(String sortcode) {
        this.sortcode = sortcode;
    }

    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }
}
