package com.lorlalio.business.zdsmaterial.pricelib.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 物资信息价 计算条件实体
 */
@TableName(value = "ejc_material_price_calc_setting_sub_condition")
public class MaterialPriceCalcSubConditionEntity extends BaseEntity {

    private static final long serialVersionUID = 2395874424827272789L;

    @TableField(exist = false)
    @SubEntity(serviceName = "materialPriceSubConditionDetailService")
    List<MaterialPriceSubConditionDetailEntity> detailList = new ArrayList<>();

    /**
     * 创建人名称
     */
    @TableField(value = "create_user_name")
    private String createUserName;
    /**
     * 修改人名称
     */
    @TableField(value = "modify_user_name")
    private String modifyUserName;
    /**
     * A plain nullable id column; nothing in this class sets or checks it.
     */
    @TableField(value = "pid")
    private Long pid;
    /**
     * Integer wrapper, so an unset sequence is null rather than 0; this class applies no ordering.
     */
    @TableField(value = "sequence")
    private Integer sequence;
    /**
     * 是否启用
     */
    @TableField(value = "enabled")
    private Integer enabled;
    /**
     * calcId, calcParams and calcCode are stored as given; no link to a formula row is checked
     * here.
     */
    @TableField(value = "calc_id")
    private Long calcId;
    @TableField(value = "calc_params")
    private String calcParams;
    @TableField(value = "calc_code")
    private String calcCode;
    @TableField(value = "calc_display_content")
    private String calcDisplayContent;

    public String getCalcParams() {
        return calcParams;
    }

    public void setCalcParams(String calcParams) {
        this.calcParams = calcParams;
    }

    public String getCalcCode() {
        return calcCode;
    }

    public void setCalcCode(String calcCode) {
        this.calcCode = calcCode;
    }

    public List<MaterialPriceSubConditionDetailEntity> getDetailList() {
        return detailList;
    }

    /**
     * Replaces the list reference rather than copying it, so later changes to the caller's list
     * show through, and null is accepted.
     */
    public void setDetailList(List<MaterialPriceSubConditionDetailEntity> detailList) {
        this.detailList = detailList;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getModifyUserName() {
        return modifyUserName;
    }

    public void setModifyUserName(String modifyUserName) {
        this.modifyUserName = modifyUserName;
    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public Integer getEnabled() {
        return enabled;
    }

    public void setEnabled(Integer enabled) {
        this.enabled = enabled;
    }

    public Long getCalcId() {
        return calcId;
    }

    public void setCalcId(Long calcId) {
        this.calcId = calcId;
    }

    public String getCalcDisplayContent() {
        return calcDisplayContent;
    }

    public void setCalcDisplayContent(String calcDisplayContent) {
        this.calcDisplayContent = calcDisplayContent;
    }
}
