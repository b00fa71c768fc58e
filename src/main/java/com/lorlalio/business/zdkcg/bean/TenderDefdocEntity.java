/*
 * Maps one row of ejc_zdkcg_tender_defdoc, a child record of a tender, through plain getters and
 * setters.
 */
package com.lorlalio.business.zdkcg.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_zdkcg_tender_defdoc")
public class TenderDefdocEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Holds the id of the owning TenderEntity. Its name matches the pidName on
     * TenderEntity.tenderDefdoc, so the two must stay in step.
     */
    @TableField("tender_id")
    private Long tenderId;

    @TableField("defdeoc_id")
    private Long defdeocId;

    /**
     * The code is typed Long, not String, so it cannot hold leading zeros or letters.
     */
    @TableField("code")
    private Long code;

    @TableField("name")
    private String name;

    public Long getTenderId() {
        return tenderId;
    }

    public void setTenderId(Long tenderId) {
        this.tenderId = tenderId;
    }

    public Long getDefdeocId() {
        return defdeocId;
    }

    public void setDefdeocId(Long defdeocId) {
        this.defdeocId = defdeocId;
    }

    public Long getCode() {
        return code;
    }

    public void setCode(Long code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
