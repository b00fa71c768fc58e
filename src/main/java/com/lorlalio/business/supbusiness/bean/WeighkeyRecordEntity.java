/*
 * Holds one record of a weigh key (流转码) in table ejc_wzxt_weighkey_record: the delivery, project,
 * supplier and org it belongs to, who created it, when it was created and when it stops being
 * usable. Each field is mapped to its column by name through the MyBatis-Plus TableField
 * annotation, so renaming a column means changing the annotation value, not the Java field. The
 * class holds data only, and anything inherited from BaseEntity comes on top of these columns.
 */
package com.lorlalio.business.supbusiness.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * @Description: 称重流转码记录实体类
 **/
@TableName(value = "ejc_wzxt_weighkey_record")
public class WeighkeyRecordEntity extends BaseEntity {

    /**
     * A fixed serial version keeps Java serialization from deriving an ID from the class shape, so
     * adding a field does not break reading data serialized earlier.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 期数单id
     */
    @TableField(value = "delivery_id")
    private Long deliveryId;

    /**
     * 工程id
     */
    @TableField(value = "project_id")
    private Long projectId;

    /**
     * 供应商ID
     */
    @TableField(value="supplier_id")
    private Long supplierId;

    /**
     * 流转码创建人
     */
    @TableField(value = "weighkey_creator")
    private Long weighkeyCreator;

    /**
     * 流转码创建时间
     */
    @TableField(value = "weighkey_create_date")
    private Date weighkeyCreateDate;

    /**
     * 流转码失效时间
     */
    @TableField(value = "weighkey_unused_date")
    private Date weighkeyUnusedDate;

    /**
     * 流转码
     */
    @TableField(value = "weighkey")
    private String weighkey;

    /**
     * 门区信息
     */
    @TableField(value = "org_id")
    private Long orgId;

    /**
     * The accessors below only store and return values, with no validation, copying or defaults,
     * so a field stays null until it is set or loaded from its column.
     */
    public Long getDeliveryId() {
        return deliveryId;
    }

    public void setDeliveryId(Long deliveryId) {
        this.deliveryId = deliveryId;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }



    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public Long getWeighkeyCreator() {
        return weighkeyCreator;
    }

    public void setWeighkeyCreator(Long weighkeyCreator) {
        this.weighkeyCreator = weighkeyCreator;
    }

    public Date getWeighkeyCreateDate() {
        return weighkeyCreateDate;
    }

    public void setWeighkeyCreateDate(Date weighkeyCreateDate) {
        this.weighkeyCreateDate = weighkeyCreateDate;
    }

    public Date getWeighkeyUnusedDate() {
        return weighkeyUnusedDate;
    }

    public void setWeighkeyUnusedDate(Date weighkeyUnusedDate) {
        this.weighkeyUnusedDate = weighkeyUnusedDate;
    }

    public String getWeighkey() {
        return weighkey;
    }

    public void setWeighkey(String weighkey) {
        this.weighkey = weighkey;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }
}
