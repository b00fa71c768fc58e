/*
 * Persistent row of the ejc_prosub_equip_use_apply_detail table: one detail line linked to its
 * parent by applyId and to an equipment record by equipDocId. Each field maps to a named column
 * except applyCode, which lives only in memory. Accessors are plain get and set pairs with no
 * validation, so null and any numeric value pass through unchanged.
 */
package com.lorlalio.business.prosub.equip.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_prosub_equip_use_apply_detail")
public class EquipUseApplyDetailEntity extends BaseEntity {
    /**
     * Fixed serialization id; changing it breaks deserialization of instances serialized earlier.
     */
    private static final long serialVersionUID = 2263587352485399373L;

    @TableField(value = "apply_id")
    private Long applyId;
    @TableField(value = "equip_doc_id")
    private Long equipDocId;
    @TableField(value = "equip_name")
    private String equipName;
    @TableField(value = "equip_code")
    private String equipCode;
    @TableField(value = "equip_spec")
    private String equipSpec;
    /**
     * useTime is a BigDecimal with no scale or sign enforced here; it is stored exactly as given.
     */
    @TableField(value = "use_time")
    private BigDecimal useTime;
    @TableField(value = "use_part_content")
    private String usePartContent;
    @TableField(value = "detail_memo")
    private String detailMemo;
    /**
     * exist = false keeps applyCode out of MyBatis-Plus generated inserts, updates and selects, so
     * its value comes only from whatever sets it in memory after loading.
     */
    @TableField(exist = false)
    private String applyCode;

    public String getApplyCode() {
        return applyCode;
    }

    public void setApplyCode(String applyCode) {
        this.applyCode = applyCode;
    }

    public Long getApplyId() {
        return applyId;
    }

    public void setApplyId(Long applyId) {
        this.applyId = applyId;
    }

    public Long getEquipDocId() {
        return equipDocId;
    }

    public void setEquipDocId(Long equipDocId) {
        this.equipDocId = equipDocId;
    }

    public String getEquipName() {
        return equipName;
    }

    public void setEquipName(String equipName) {
        this.equipName = equipName;
    }

    public String getEquipCode() {
        return equipCode;
    }

    public void setEquipCode(String equipCode) {
        this.equipCode = equipCode;
    }

    public String getEquipSpec() {
        return equipSpec;
    }

    public void setEquipSpec(String equipSpec) {
        this.equipSpec = equipSpec;
    }

    public BigDecimal getUseTime() {
        return useTime;
    }

    public void setUseTime(BigDecimal useTime) {
        this.useTime = useTime;
    }

    public String getUsePartContent() {
        return usePartContent;
    }

    public void setUsePartContent(String usePartContent) {
        this.usePartContent = usePartContent;
    }

    public String getDetailMemo() {
        return detailMemo;
    }

    public void setDetailMemo(String detailMemo) {
        this.detailMemo = detailMemo;
    }
}
