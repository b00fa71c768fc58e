/*
 * Persistence record for one detail line of a labour, material and machine standard-hour bill,
 * mapped to tcx_standard_hour_detail; each line carries a code and a work or device type held as
 * both an id and a name.
 */
package com.lorlalio.business.basedata.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 人材机标准工时明细
 */
@TableName("tcx_standard_hour_detail")
public class StandardHourDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 标准工时id
     */
    @TableField(value = "standard_hour_id")
    private Long standardHourId;

    /**
     * 编码
     */
    @TableField(value = "code")
    private String code;

    /**
     * 工种(设备类型)
     */
    @TableField(value = "device_type")
    private Long deviceType;

    /**
     * 工种名称(设备类型名称)
     */
    @TableField(value = "device_type_name")
    private String deviceTypeName;

    public Long getStandardHourId() {
        return standardHourId;
    }

    public void setStandardHourId(Long standardHourId) {
        this.standardHourId = standardHourId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Long getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(Long deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceTypeName() {
        return deviceTypeName;
    }

    public void setDeviceTypeName(String deviceTypeName) {
        this.deviceTypeName = deviceTypeName;
    }
}
