/*
 * Maps one child row of table ejc_train_yzgl_yzsq_zi. Rows are tied to their parent
 * YzglYzsqZhuEntity through yzsqId, the property that the parent's @SubEntity names as pidName.
 * The other fields are plain columns with pass-through accessors.
 */
package com.lorlalio.business.train.bean.yzsq;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/// <summary>
/// 子表(YzglYzsqZi)
/// </summary>
@TableName(value = "ejc_train_yzgl_yzsq_zi")
public class YzglYzsqZiEntity extends BaseEntity {

    /**
     * Fixed version id; changing it breaks deserialization of previously serialized instances.
     */
    private static final long serialVersionUID = 1L;

    /// <summary>
    ///  主表ID
    /// </summary>
    @TableField(value = "yzsq_id")
    private Long yzsqId;
    /// <summary>
    ///  类型id
    /// </summary>
    @TableField(value = "yylx_id")
    private Long yylxId;
    /// <summary>
    ///  类型名称
    /// </summary>
    @TableField(value = "yylx_name")
    private String yylxName;
    /**
     * kzzy has no exist = false, so it is persisted like the other fields.
     */
    @TableField(value = "kzzy")
    private String kzzy;
    /// <summary>
    ///  状态
    /// </summary>
    @TableField(value = "yzkz_state")
    private Integer yzkzState;
    /// <summary>
    ///  备注
    /// </summary>
    @TableField(value = "remark")
    private String remark;

    public Long getYzsqId() {
        return yzsqId;
    }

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

    /**
     * A nullable Integer; it holds null when the column is empty.
     */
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
