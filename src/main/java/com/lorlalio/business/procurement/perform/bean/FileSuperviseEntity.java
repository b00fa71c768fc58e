/*
 * Maps one row of ejc_procurement_supervise_file through MyBatis-Plus. The row holds a key link,
 * an enabled switch, a content text with its code, a remark and a perform way. There is no logic:
 * each getter returns a stored field and each setter overwrites it.
 */
package com.lorlalio.business.procurement.perform.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName(value = "ejc_procurement_supervise_file")
public class FileSuperviseEntity extends BaseEntity {

    /**
     * Java serialization compares this value on read, so changing it makes earlier serialized
     * instances fail to load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 环节
     */
    @TableField(value = "key_link")
    private String keyLink;
    /**
     * 是否启用
     */
    @TableField(value = "enabled")
    private Boolean enabled;
    /**
     * 行为名称
     */
    @TableField(value = "content")
    private String content;
    /**
     * 行为编码
     */
    @TableField(value = "sec_code")
    private String secCode;
    /**
     * 备注
     */
    @TableField(value = "remark")
    private String remark;
    /**
     * 实施方式
     */
    @TableField(value = "perform_way")
    private String performWay;

    public String getKeyLink() {
        return keyLink;
    }

    public void setKeyLink(String keyLink) {
        this.keyLink = keyLink;
    }

    /**
     * Returns the boxed Boolean as held, so null comes back when the value was never set. Using it
     * directly in an if or with ! unboxes it and throws NullPointerException on null;
     * Boolean.TRUE.equals(getEnabled()) treats null as false.
     */
    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * sec_code and content are separate String columns, and setting one never fills in the other.
     */
    public String getSecCode() {
        return secCode;
    }

    public void setSecCode(String secCode) {
        this.secCode = secCode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPerformWay() {
        return performWay;
    }

    public void setPerformWay(String performWay) {
        this.performWay = performWay;
    }
}
