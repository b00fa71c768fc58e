/*
 * MyBatis-Plus entity bound by @TableName to one table, with each field mapped by @TableField to
 * its snake_case column. A row ties a clause name and content to a contract, a change and a
 * contract clause through three Long ids. Beyond what BaseEntity adds, the class has only getters
 * and setters.
 */
package com.lorlalio.business.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 材料合同变更条款实体类
 *
 */
@TableName("ejc_zypms_material_contract_item_change")
public class ContractItemChangeEntity extends BaseEntity {
    /**
     * An explicit serialVersionUID keeps serialized instances compatible across recompiles as long
     * as this value stays unchanged.
     */
    private static final long serialVersionUID = -2847205569416143585L;

    /**
     * 条款名称
     */
    @TableField("item_name")
    private String itemName;
    /**
     * 条款内容
     */
    @TableField("item_content")
    private String itemContent;
    /**
     * 材料合同id
     */
    @TableField("material_contract_id")
    private Long materialContractId;
    /**
     * 变更id
     */
    @TableField("change_id")
    private Long changeId;
    /**
     * 合同条款id
     */
    @TableField("contract_item_id")
    private Long contractItemId;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemContent() {
        return itemContent;
    }

    public void setItemContent(String itemContent) {
        this.itemContent = itemContent;
    }

    public Long getMaterialContractId() {
        return materialContractId;
    }

    public void setMaterialContractId(Long materialContractId) {
        this.materialContractId = materialContractId;
    }

    public Long getChangeId() {
        return changeId;
    }

    public void setChangeId(Long changeId) {
        this.changeId = changeId;
    }

    public Long getContractItemId() {
        return contractItemId;
    }

    public void setContractItemId(Long contractItemId) {
        this.contractItemId = contractItemId;
    }
}
