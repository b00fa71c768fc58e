/*
 * Carries one row of table ejc_train_yzgl_yzsq_zi through MyBatis-Plus, with each field mapped to
 * its column by @TableField and only plain getters and setters. Its yzsqId holds the id of the
 * YzglYzsqZhuEntity row it belongs to; that entity's @SubEntity gives the same name as pidName.
 */
package com.lorlalio.business.seal.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_train_yzgl_yzsq_zi")
public class YzglYzsqZiEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    //主表id
    @TableField(value = "yzsq_id")
    private Long yzsqId;

    //用章类型id
    @TableField(value = "yylx_id")
    private Long yylxId;

    //用章类型名称
    @TableField(value = "yylx_name")
    private String yylxName;

    //控制章印
    @TableField(value = "kzzy")
    private String kzzy;

    //用章控制状态
    @TableField(value = "yzkz_state")
    private Integer yzkzState;

    //备注
    @TableField(value = "remark")
    private String remark;

    public Long getYzsqId() {
        return yzsqId;
    }

    /**
     * Only stores the id. Nothing here checks that it refers to an existing YzglYzsqZhuEntity row,
     * and a null leaves this row without that link.
     */
    public void setYzsqId(Long yzsqId) {
        this.yzsqId = yzsqId;
    }

    public Long getYylxId() {
        return yylxId;
    }

    public void setYylxId(Long yylxId) {
        this.yylxId = yylxId;
    }

    public String getYylxName() {
        return yylxName;
    }

    public void setYylxName(String yylxName) {
        this.yylxName = yylxName;
    }

    public String getKzzy() {
        return kzzy;
    }

    public void setKzzy(String kzzy) {
        this.kzzy = kzzy;
    }

    public Integer getYzkzState() {
        return yzkzState;
    }

    public void setYzkzState(Integer yzkzState) {
        this.yzkzState = yzkzState;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
