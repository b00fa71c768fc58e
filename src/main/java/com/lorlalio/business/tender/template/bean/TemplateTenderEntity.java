/*
 * Maps a tender-template row of table ejc_tender_template onto fields named by @TableField. Its
 * detail rows are carried in a list that is not stored as a column. All fields are boxed or
 * reference types, so any of them can be null when its column is empty or the setter has not been
 * called.
 */
package com.lorlalio.business.tender.template.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.ArrayList;
import java.util.List;

@TableName(value = "ejc_tender_template")
public class TemplateTenderEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	@TableField(value = "tender_type")
    private Integer tenderType;			//招标方式
    @TableField(value = "template_name")
    private String templateName;			//模板名称
    /**
     * Being a Boolean, this has three states: true, false, and null when unset.
     */
    @TableField(value = "retender_flag")
    private Boolean retenderFlag;			//是否重招
    @TableField(value = "\ttemplate_code")
    private String templateCode;						// 模板编码
    @TableField(value = "\tcreate_unit")
    private String createUnit;
    @TableField(value = "bill_code")
    private String billCode;
    @TableField(value="bill_state")
    private Integer billState;

    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    @TableField(exist = false)
    @SubEntity(serviceName = "templateTenderDetailService", pidName = "cid")
    private List<TemplateTenderDetailEntity> templateTenderDetailList = new ArrayList<>();

    public void setCreateUnit(String createUnit) {
        this.createUnit = createUnit;
    }


    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }


    /**
     * 获取 招标方式
     */
    public Integer getTenderType() {
        return this.tenderType;
    }

    /**
     * 设置 招标方式
     */
    public void setTenderType(Integer tenderType) {
        this.tenderType = tenderType;
    }


    /**
     * 获取 模板名称
     */
    public String getTemplateName() {
        return this.templateName;
    }

    /**
     * 设置 模板名称
     */
    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }


    /**
     * 获取 是否重招
     */
    public Boolean getRetenderFlag() {
        return this.retenderFlag;
    }

    /**
     * 设置 是否重招
     */
    public void setRetenderFlag(Boolean retenderFlag) {
        this.retenderFlag = retenderFlag;
    }

    /**
     * Returns the live list, not a copy. It starts as an empty list, so it is null only after
     * setTemplateTenderDetailList(null).
     */
    public List<TemplateTenderDetailEntity> getTemplateTenderDetailList() {
        return templateTenderDetailList;
    }

    public void setTemplateTenderDetailList(List<TemplateTenderDetailEntity> templateTenderDetailList) {
        this.templateTenderDetailList = templateTenderDetailList;
    }

    public String getTemplateCode() {
        return templateCode;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }

    public String getCreateUnit() {
        return createUnit;
    }
}
