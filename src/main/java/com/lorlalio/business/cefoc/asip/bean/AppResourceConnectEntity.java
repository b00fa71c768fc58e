/*
 * Stores one connection definition for an app as a MyBatis-Plus entity. It combines naming fields
 * with database type, host, port, name and credentials, plus a free-form config string. Each field
 * maps to a column through @TableField and is read and written by a plain accessor pair, so values
 * pass through unchanged and unvalidated.
 */
package com.lorlalio.business.cefoc.asip.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * Only the annotations decide the table and column names, so the order in which fields and
 * accessors are declared has no effect on the mapping.
 */
@TableName("cefoc_asip_app_connect")
public class AppResourceConnectEntity extends BaseEntity {

    /**
     * Java serialization compares this with the stream's value; changing it makes previously
     * serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;

    // 所属业务ID
    @TableField("app_id")
    private Long appId;

    //连接名称
    @TableField("connect_name")
    private String connectName;

    //连接标识
    @TableField("connect_identification")
    private String connectIdentification;

    //连接类型
    @TableField("connect_type")
    private String connectType;

    //数据库类型
    @TableField("database_type")
    private String databaseType;

    //数据库名
    @TableField("database_name")
    private String databaseName;

    //数据库服务器
    @TableField("database_host")
    private String databaseHost;

    //连接端口
    @TableField("database_port")
    private String databasePort;

    //用户名
    @TableField("database_user")
    private String databaseUser;

    //用户名密码
    @TableField("database_password")
    private String databasePassword;

    //连接配置
    @TableField("connect_config")
    private String connectConfig;

    //连接描述
    @TableField("connect_describe")
    private String connectDescribe;

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public String getConnectName() {
        return connectName;
    }

    public void setConnectName(String connectName) {
        this.connectName = connectName;
    }

    public String getConnectIdentification() {
        return connectIdentification;
    }

    public void setConnectIdentification(String connectIdentification) {
        this.connectIdentification = connectIdentification;
    }

    public String getConnectType() {
        return connectType;
    }

    public void setConnectType(String connectType) {
        this.connectType = connectType;
    }

    public String getDatabaseType() {
        return databaseType;
    }

    public void setDatabaseType(String databaseType) {
        this.databaseType = databaseType;
    }

    public String getDatabaseHost() {
        return databaseHost;
    }

    public void setDatabaseHost(String databaseHost) {
        this.databaseHost = databaseHost;
    }

    /**
     * The port is kept as a String, so a value such as "3306" is stored verbatim. Nothing here
     * checks that it is numeric or in the range 0 to 65535, so callers must parse it and handle a
     * failure.
     */
    public String getDatabasePort() {
        return databasePort;
    }

    public void setDatabasePort(String databasePort) {
        this.databasePort = databasePort;
    }

    public String getDatabaseUser() {
        return databaseUser;
    }

    public void setDatabaseUser(String databaseUser) {
        this.databaseUser = databaseUser;
    }

    /**
     * The password is returned exactly as it was stored; this accessor applies no transformation.
     */
    public String getDatabasePassword() {
        return databasePassword;
    }

    public void setDatabasePassword(String databasePassword) {
        this.databasePassword = databasePassword;
    }

    /**
     * The config is a single String column. This class never parses it, so its format is defined
     * only by the code that writes and reads it.
     */
    public String getConnectConfig() {
        return connectConfig;
    }

    public void setConnectConfig(String connectConfig) {
        this.connectConfig = connectConfig;
    }

    public String getConnectDescribe() {
        return connectDescribe;
    }

    public void setConnectDescribe(String connectDescribe) {
        this.connectDescribe = connectDescribe;
    }

    /**
     * These accessors come after the others even though the field is declared earlier; as the
     * mapping comes from the annotations, this order changes nothing.
     */
    public String getDatabaseName() {
        return databaseName;
    }

    public void setDatabaseName(String databaseName) {
        this.databaseName = databaseName;
    }
}
