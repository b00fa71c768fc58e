/*
 * Maps one row of the ejc_visual_window_chart table through MyBatis-Plus annotations, with every
 * field bound to a named column and exposed through plain getters and setters. A chart row carries
 * display settings (scale, type), how its data is fetched (a static flag, request method and
 * parameters, and a data URL), and alternative content in an iframe URL or a code area. The class
 * holds no logic, so any rule about valid values lives in the code that reads or writes these
 * rows.
 */
package com.lorlalio.business.datav.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * The table name is fixed here, so renaming the table means changing this annotation or every
 * mapped query will miss it.
 */
@TableName("ejc_visual_window_chart")
public class ChartEntity extends BaseEntity {
    /**
     * A fixed serial version keeps earlier serialized instances readable; changing it makes their
     * deserialization fail.
     */
    private static final long serialVersionUID = 8281835504951615717L;

    /**
     * Each column name is spelled out, so renaming a Java field does not change the column it maps
     * to.
     */
    @TableField("code")
    private String code;

    @TableField("name")
    private String name;

    /**
     * 图表比例
     */
    @TableField("chart_scale")
    private String chartScale;

    /**
     * 图表类型
     */
    @TableField("chart_type")
    private String chartType;

    /**
     * 是否静态数据
     */
    @TableField("static_flag")
    private String staticFlag;

    /**
     * 查询方式(GET POST)
     */
    @TableField("request_method")
    private String requestMethod;

    /**
     * 查询参数
     */
    @TableField("request_param")
    private String requestParam;

    /**
     * Stored as a plain string; nothing here checks that it is a well-formed URL.
     */
    @TableField("data_url")
    private String dataUrl;

    /**
     * Boxed Integer, so a row with no value in this column reads back as null, not zero.
     */
    @TableField("sequence")
    private Integer sequence;

    /**
     * iframe地址
     */
    @TableField("iframe_url")
    private String iframeUrl;


    /**
     * 编写代码
     */
    @TableField("code_area")
    private String codeArea;


    @TableField("show_equipment")
    private String showEquipment;

    @TableField("remark")
    private String remark;




    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChartScale() {
        return chartScale;
    }

    public void setChartScale(String chartScale) {
        this.chartScale = chartScale;
    }

    public String getChartType() {
        return chartType;
    }

    public void setChartType(String chartType) {
        this.chartType = chartType;
    }

    public String getStaticFlag() {
        return staticFlag;
    }

    public void setStaticFlag(String staticFlag) {
        this.staticFlag = staticFlag;
    }

    public String getRequestMethod() {
        return requestMethod;
    }

    public void setRequestMethod(String requestMethod) {
        this.requestMethod = requestMethod;
    }

    public String getRequestParam() {
        return requestParam;
    }

    public void setRequestParam(String requestParam) {
        this.requestParam = requestParam;
    }

    public String getDataUrl() {
        return dataUrl;
    }

    public void setDataUrl(String dataUrl) {
        this.dataUrl = dataUrl;
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public String getIframeUrl() {
        return iframeUrl;
    }

    public void setIframeUrl(String iframeUrl) {
        this.iframeUrl = iframeUrl;
    }

    public String getCodeArea() {
        return codeArea;
    }

    public void setCodeArea(String codeArea) {
        this.codeArea = codeArea;
    }

    public String getShowEquipment() {
        return showEquipment;
    }

    public void setShowEquipment(String showEquipment) {
        this.showEquipment = showEquipment;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
