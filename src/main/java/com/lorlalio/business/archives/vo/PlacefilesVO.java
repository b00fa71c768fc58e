/*
 * Holds one place record with a string code and name, a Long shopcode, a String sort order and an
 * Integer state, exposed through plain getters and setters with no logic. Only shopcode carries
 * refer annotations, using "equworkshop" like EquipmentVO.shopcode.
 */
package com.lorlalio.business.archives.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;

public class PlacefilesVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String code;

    private String name;

    /**
     * Null when unset; unboxing it into a primitive long throws NullPointerException.
     */
    private Long shopcode;

    /**
     * A String, so if compared as text "10" orders before "9", unlike the Integer sortcode in
     * EquipmentVO and SparepartVO.
     */
    private String sortcode;
    private Integer billState;
    /**
     * 获取编码
     * @return code
     */
    public String getCode() {
        return this.code;
    }

    /**
     * 设置编码
     * @param code
     */
    public void setCode(String code) {
        this.code = code;
    }
    /**
     * 获取名称
     * @return name
     */
    public String getName() {
        return this.name;
    }

    /**
     * 设置名称
     * @param name
     */
    public void setName(String name) {
        this.name = name;
    }
    /**
     * 获取所属车间
     * @return shopcode
     */
    @ReferSerialTransfer(referCode = "equworkshop" )
    public Long getShopcode() {
        // Returns the raw workshop id; the refer code on this getter is only metadata.
        return this.shopcode;
    }

    /**
     * 设置所属车间
     * @param shopcode
     */
    @ReferDeserialTransfer
    public void setShopcode(Long shopcode) {
        this.shopcode = shopcode;
    }
    /**
     * 获取排序号
     * @return sortcode
     */
    public String getSortcode() {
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
