/*
 * Holds one production task as a JSON-serialisable bean. It carries the bill code, the customer,
 * project, worksite and product names with separate print variants, the organisation, the
 * quantity, the task date, and the distance and transport route. Nothing is computed: each getter
 * returns exactly what its setter last stored. The only formatting rule is the Jackson annotation
 * on taskTime. It is the element type of the list that ProductionTaskApi.queryTask returns, and
 * the ProductionTaskHystrix version of that method throws rather than building any instance.
 */
package com.lorlalio.business.production.task.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;

/**
 * There is no constructor logic or validation. Every field starts as null and each setter stores
 * its argument unchanged, so null is a legal value for every property.
 */
public class ProductiontasksVO{

    /**
     * Boxed Long rather than long, so an unset id serializes as null instead of zero.
     */
    private Long id;
    /**
     * 任务单号
     */
    private String billCode;
    /**
     * 客户
     */
    private String customerManageName;
    /**
     * 工程
     */
    private String projectName;
    /**
     * 部位
     */
    private String worksiteName;

    /**
     * 组织
     */
    private Long orgId;
    /**
     * 组织名称
     */
    private String orgName;
    /**
     * 本次数量
     */
    private BigDecimal thisQuantity;

    /**
     * 生产时间
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd", timezone="GMT+8")
    private Date taskTime;
    /**
     * 产品
     */
    private String productName;

    /**
     * 顺选追加
     */
    private String addCount;

    /**打印客户*/
    private String printCustomerName;
    /**打印产品*/
    private String printProductName;
    /**打印工程区域*/
    private String printWorksiteName;
    /**打印供应商*/
    private String printSupplyName;

    private String orderName;

    /**
     * Stored as a free String; the setter enforces no format or length on the mobile value.
     */
    private String orderMobile;

    /**
     * 项目距离
     */
    private BigDecimal distance;
    /**
     * 运输路线
     */
    private String transportRoute;


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getCustomerManageName() {
        return customerManageName;
    }

    public void setCustomerManageName(String customerManageName) {
        this.customerManageName = customerManageName;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getWorksiteName() {
        return worksiteName;
    }

    public void setWorksiteName(String worksiteName) {
        this.worksiteName = worksiteName;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    /**
     * BigDecimal keeps the exact decimal quantity, with no rounding, so a value such as 12.50
     * keeps its scale when written out.
     */
    public BigDecimal getThisQuantity() {
        return thisQuantity;
    }

    public void setThisQuantity(BigDecimal thisQuantity) {
        this.thisQuantity = thisQuantity;
    }

    /**
     * Jackson writes this Date as a yyyy-MM-dd string computed in GMT+8, dropping the time of day
     * and ignoring the server zone. For example, an instant at 20:00 UTC is 04:00 the next day in
     * GMT+8, so the string shows the following day. A string read back becomes midnight GMT+8 of
     * that day.
     */
    public Date getTaskTime() {
        return taskTime;
    }

    public void setTaskTime(Date taskTime) {
        this.taskTime = taskTime;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Held as a String rather than a number, so any count text passes through unparsed. Any
     * arithmetic on it needs the caller to parse it first.
     */
    public String getAddCount() {
        return addCount;
    }

    public void setAddCount(String addCount) {
        this.addCount = addCount;
    }

    public String getPrintCustomerName() {
        return printCustomerName;
    }

    public void setPrintCustomerName(String printCustomerName) {
        this.printCustomerName = printCustomerName;
    }

    public String getPrintProductName() {
        return printProductName;
    }

    public void setPrintProductName(String printProductName) {
        this.printProductName = printProductName;
    }

    public String getPrintWorksiteName() {
        return printWorksiteName;
    }

    public void setPrintWorksiteName(String printWorksiteName) {
        this.printWorksiteName = printWorksiteName;
    }

    public String getPrintSupplyName() {
        return printSupplyName;
    }

    public void setPrintSupplyName(String printSupplyName) {
        this.printSupplyName = printSupplyName;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public String getOrderMobile() {
        return orderMobile;
    }

    public void setOrderMobile(String orderMobile) {
        this.orderMobile = orderMobile;
    }

    /**
     * Unlike the String distance in ShipperfareVO, this is a BigDecimal, so it can be compared
     * numerically against fare bounds without parsing.
     */
    public BigDecimal getDistance() {
        return distance;
    }

    public void setDistance(BigDecimal distance) {
        this.distance = distance;
    }

    public String getTransportRoute() {
        return transportRoute;
    }

    public void setTransportRoute(String transportRoute) {
        this.transportRoute = transportRoute;
    }
}
