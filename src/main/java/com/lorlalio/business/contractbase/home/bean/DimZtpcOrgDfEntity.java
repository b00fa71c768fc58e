/*
 * Holds one row of dim_ztpc_org_df for MyBatis-Plus: four text columns, each bound by an explicit
 * @TableField name, plus whatever BaseEntity contributes. The setters store values as given, with
 * no trimming, null checks or validation.
 */
package com.lorlalio.business.contractbase.home.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("dim_ztpc_org_df")
public class DimZtpcOrgDfEntity extends BaseEntity {

    /**
     * If instances are serialized, this fixed value is the stream version; changing it makes
     * earlier serialized copies fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    @TableField(value = "zzcode")
    private String zzcode;

    @TableField(value = "zzmc")
    private String zzmc;

    @TableField(value = "parent_code")
    private String parentCode;

    @TableField(value = "level")
    private String level;

    public String getZzcode() {
        return zzcode;
    }

    public void setZzcode(String zzcode) {
        this.zzcode = zzcode;
    }

    public String getZzmc() {
        return zzmc;
    }

    public void setZzmc(String zzmc) {
        this.zzmc = zzmc;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
