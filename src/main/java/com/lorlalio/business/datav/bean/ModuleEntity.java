/*
 * Maps one row of the ejc_visual_domain_module table through MyBatis-Plus annotations, tying a
 * module to its parent domain through domainId. It holds only column-bound fields with getters and
 * setters and enforces no values itself.
 */
package com.lorlalio.business.datav.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_visual_domain_module")
public class ModuleEntity extends BaseEntity {
    /**
     * A fixed serial version keeps earlier serialized instances readable.
     */
    private static final long serialVersionUID = -2090846756790589618L;

    @TableField("code")
    private String code;

    @TableField("module_name")
    private String moduleName;

    /**
     * Boxed Integer, so an empty column yields null rather than zero.
     */
    @TableField("sequence")
    private Integer sequence;

    @TableField("show_flag")
    private String showFlag;

    /**
     * 主域id
     */
    @TableField("domain_id")
    private Long domainId;


    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public String getShowFlag() {
        return showFlag;
    }

    public void setShowFlag(String showFlag) {
        this.showFlag = showFlag;
    }

    /**
     * A Long, so a module with no domain yields null.
     */
    public Long getDomainId() {
        return domainId;
    }

    public void setDomainId(Long domainId) {
        this.domainId = domainId;
    }


}
