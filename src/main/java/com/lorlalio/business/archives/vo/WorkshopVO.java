/*
 * Holds one workshop record with code, name, a responsible department and user as Long ids, a
 * String sort order and an Integer state, through plain getters and setters. depcode and uscode
 * carry the "idm-dept" and "idm-user" refer codes, matching EquipmentVO.
 */
package com.lorlalio.business.archives.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;

public class WorkshopVO extends BaseVO {

    /**
     * Java serialization reads this fixed version when instances are serialized.
     */
    private static final long serialVersionUID = 1L;

    private String code;

    private String name;

    /**
     * Boxed Long, so null means unset.
     */
    private Long depcode;

    private Long uscode;

    /**
     * A String; if compared as text, "10" orders before "9", unlike the Integer sortcode in
     * EquipmentVO.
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
     * 获取负责部门
     * @return depcode
     */
    @ReferSerialTransfer(referCode = "idm-dept" )
    public Long getDepcode() {
        // Returns the raw department id; the annotation only attaches the refer code.
        return this.depcode;
    }

    /**
     * 设置负责部门
     * @param depcode
     */
    @ReferDeserialTransfer
    public void setDepcode(Long depcode) {
        this.depcode = depcode;
    }
    /**
     * 获取负责人
     * @return uscode
     */
    @ReferSerialTransfer(referCode = "idm-user" )
    public Long getUscode() {
        return this.uscode;
    }

    /**
     * 设置负责人
     * @param uscode
     */
    @ReferDeserialTransfer
    public void setUscode(Long uscode) {
        // Stores the id as given, null included.
        this.uscode = uscode;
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
        // May be null, since no default is assigned.
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }
}
