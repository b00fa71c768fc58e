/*
 * Stores one logic definition for an app as a MyBatis-Plus entity that its annotations map to a
 * table. The logic itself lives in a single String field whose content is not parsed here, and the
 * accessors pass every value through unchanged.
 */
package com.lorlalio.business.cefoc.asip.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("cefoc_asip_app_logic")
public class AppResourceLogicEntity extends BaseEntity {

    /**
     * Java serialization checks this value; changing it stops instances serialized earlier from
     * being read.
     */
    private static final long serialVersionUID = 1L;

    // 所属业务ID
    @TableField("app_id")
    private Long appId;

    //逻辑名称
    @TableField("logic_name")
    private String logicName;

    //逻辑标识
    @TableField("logic_identification")
    private String logicIdentification;

    //逻辑描述
    @TableField("logic_describe")
    private String logicDescribe;

    //逻辑数据
    @TableField("logic_data")
    private String logicData;

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public String getLogicName() {
        return logicName;
    }

    public void setLogicName(String logicName) {
        this.logicName = logicName;
    }

    public String getLogicIdentification() {
        return logicIdentification;
    }

    public void setLogicIdentification(String logicIdentification) {
        this.logicIdentification = logicIdentification;
    }

    public String getLogicDescribe() {
        return logicDescribe;
    }

    public void setLogicDescribe(String logicDescribe) {
        this.logicDescribe = logicDescribe;
    }

    /**
     * The whole logic body is one String column. Any structure inside it is produced and
     * interpreted by code outside this class and is not validated on set.
     */
    public String getLogicData() {
        return logicData;
    }

    public void setLogicData(String logicData) {
        this.logicData = logicData;
    }
}
