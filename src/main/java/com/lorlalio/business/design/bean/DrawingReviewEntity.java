/*
 * Maps one drawing review bill to the ejc_design_drawing_review table through MyBatis-Plus, with
 * each field bound to the column named in its @TableField. Most references are stored as an id
 * plus a copied name: parent org, org, project, drawing type, supplier, review part, plan and
 * organizer. The accessors set these two halves separately, so nothing here keeps them in step.
 * Two child lists, opinions and staff, are not columns; each carries @SubEntity with a service
 * bean name and starts as an empty list. Every accessor reads or writes its field directly, with
 * no validation or copying.
 */
package com.lorlalio.business.design.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @Description <p> 图纸会审实体类 </p>
 *
 */
@TableName("ejc_design_drawing_review")
public class DrawingReviewEntity extends BaseEntity {
    /**
     * Fixed serialization version id; Java deserialization rejects data written under a different
     * id, so changing it makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;
    //单据状态
    @TableField(value = "bill_state")
    private Integer billState;
    //上级组织id
    @TableField(value = "parent_org_id")
    private Long parentOrgId;
    //上级组织名称
    @TableField(value = "parent_org_name")
    private String parentOrgName;
    //组织id
    @TableField(value = "org_id")
    private Long orgId;
    //组织名称
    @TableField(value = "org_name")
    private String orgName;
    //项目id
    @TableField(value = "project_id")
    private Long projectId;
    //项目名称
    @TableField(value = "project_name")
    private String projectName;
    //图纸类型id
    @TableField(value = "drawing_type_id")
    private Long drawingTypeId;
    //图纸类型名称
    @TableField(value = "drawing_type_name")
    private String drawingTypeName;
    //编码
    @TableField(value = "code")
    private String code;
    //名称
    @TableField(value = "name")
    private String name;
    //日期
    @TableField(value = "bill_date")
    private Date billDate;
    //完成日期
    @TableField(value = "finish_date")
    private Date finishDate;
    //设计单位id
    @TableField(value = "designer_id")
    private Long designerId;
    //设计单位联系人
    @TableField(value = "designer_person")
    private String designerPerson;
    //供应商id
    @TableField(value = "supplier_id")
    private Long supplierId;
    //供应商名称
    @TableField(value = "supplier_name")
    private String supplierName;
    //总面积
    @TableField(value = "area")
    private BigDecimal area;
    //描述
    @TableField(value = "memo")
    private String memo;
    //转发编号
    @TableField(value = "transfer_code")
    private String transferCode;
    //图纸版本
    @TableField(value = "drawing_version")
    private String drawingVersion;
    //审查部位id
    @TableField(value = "review_part_id")
    private Long reviewPartId;
    //审查部位名称
    @TableField(value = "review_part_name")
    private String reviewPartName;
    //图纸页数
    @TableField(value = "image_num")
    private Integer imageNum;
    //计划id
    @TableField(value = "plan_id")
    private Long planId;
    //计划名称
    @TableField(value = "plan_name")
    private String planName;
    //图纸页码
    @TableField(value = "page_number")
    private String pageNumber;
    //最新版本
    @TableField(value = "latest_version")
    private String latestVersion;
    //图纸范围
    @TableField(value = "image_area")
    private String imageArea;
    //开会时间
    @TableField(value = "review_date")
    private Date reviewDate;
    //组织单位id
    @TableField(value = "organizer_id")
    private Long organizerId;
    //组织单位名称
    @TableField(value = "organizer_name")
    private String organizerName;
    //会审地点
    @TableField(value = "review_place")
    private String reviewPlace;
    //发放状态
    @TableField(value = "send_state")
    private Integer sendState;

    @TableField(exist = false)
    @SubEntity(serviceName = "drawingReviewOpinionService")
    private List<DrawingReviewOpinionEntity> drawingReviewOpinionList = new ArrayList<>();

    /**
     * Also excluded from the table mapping; the list starts empty rather than null, so code that
     * iterates it right after construction does not need a null check.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "drawingReviewStaffService")
    private List<DrawingReviewStaffEntity> drawingReviewStaffList = new ArrayList<>();

    /**
     * Boxed Integer, so an unset state reads as null and unboxing it into an int would throw; the
     * meaning of each numeric value is not defined in this class.
     */
    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    /**
     * The parent org id and name below are separate fields, and setting one never updates the
     * other.
     */
    public Long getParentOrgId() {
        return parentOrgId;
    }

    public void setParentOrgId(Long parentOrgId) {
        this.parentOrgId = parentOrgId;
    }

    public String getParentOrgName() {
        return parentOrgName;
    }

    public void setParentOrgName(String parentOrgName) {
        this.parentOrgName = parentOrgName;
    }

    /**
     * Org id is paired with orgName the same way; a caller that changes the id must also set the
     * name, or the two will disagree.
     */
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

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * The drawing type is again an id plus a separately stored name.
     */
    public Long getDrawingTypeId() {
        return drawingTypeId;
    }

    public void setDrawingTypeId(Long drawingTypeId) {
        this.drawingTypeId = drawingTypeId;
    }

    public String getDrawingTypeName() {
        return drawingTypeName;
    }

    public void setDrawingTypeName(String drawingTypeName) {
        this.drawingTypeName = drawingTypeName;
    }

    /**
     * The bill code is a plain string with no format or uniqueness check here; whatever the caller
     * sets is written to the code column.
     */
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

    /**
     * Returns the stored Date object itself, and java.util.Date is mutable, so calling setTime on
     * the result changes this entity's bill date.
     */
    public Date getBillDate() {
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
    }

    /**
     * The finish date is independent of billDate; this class does not require it to come after the
     * bill date.
     */
    public Date getFinishDate() {
        return finishDate;
    }

    public void setFinishDate(Date finishDate) {
        this.finishDate = finishDate;
    }

    /**
     * The designer is recorded as an id plus a contact person string, not an id plus a unit name
     * like the other pairs.
     */
    public Long getDesignerId() {
        return designerId;
    }

    public void setDesignerId(Long designerId) {
        this.designerId = designerId;
    }

    public String getDesignerPerson() {
        return designerPerson;
    }

    public void setDesignerPerson(String designerPerson) {
        this.designerPerson = designerPerson;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    /**
     * BigDecimal keeps the total area exact. Compare values with compareTo rather than equals,
     * because equals also checks scale: 2.0 and 2.00 are not equal but compareTo returns 0.
     */
    public BigDecimal getArea() {
        return area;
    }

    public void setArea(BigDecimal area) {
        this.area = area;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getTransferCode() {
        return transferCode;
    }

    public void setTransferCode(String transferCode) {
        this.transferCode = transferCode;
    }

    /**
     * The drawing version and latestVersion are both free text, and this class never compares them
     * with each other.
     */
    public String getDrawingVersion() {
        return drawingVersion;
    }

    public void setDrawingVersion(String drawingVersion) {
        this.drawingVersion = drawingVersion;
    }

    public Long getReviewPartId() {
        return reviewPartId;
    }

    public void setReviewPartId(Long reviewPartId) {
        this.reviewPartId = reviewPartId;
    }

    public String getReviewPartName() {
        return reviewPartName;
    }

    public void setReviewPartName(String reviewPartName) {
        this.reviewPartName = reviewPartName;
    }

    /**
     * imageNum is a boxed page count, while pageNumber below is free text, so the two are not
     * checked against each other.
     */
    public Integer getImageNum() {
        return imageNum;
    }

    public void setImageNum(Integer imageNum) {
        this.imageNum = imageNum;
    }

    public Long getPlanId() {
        return planId;
    }

    public void setPlanId(Long planId) {
        this.planId = planId;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    public String getImageArea() {
        return imageArea;
    }

    public void setImageArea(String imageArea) {
        this.imageArea = imageArea;
    }

    /**
     * The meeting time is a separate Date from billDate and finishDate; like those, the getter
     * exposes the mutable object.
     */
    public Date getReviewDate() {
        return reviewDate;
    }

    public void setReviewDate(Date reviewDate) {
        this.reviewDate = reviewDate;
    }

    public Long getOrganizerId() {
        return organizerId;
    }

    public void setOrganizerId(Long organizerId) {
        this.organizerId = organizerId;
    }

    public String getOrganizerName() {
        return organizerName;
    }

    public void setOrganizerName(String organizerName) {
        this.organizerName = organizerName;
    }

    public String getReviewPlace() {
        return reviewPlace;
    }

    public void setReviewPlace(String reviewPlace) {
        this.reviewPlace = reviewPlace;
    }

    /**
     * The send state is a nullable Integer like billState, and its codes are not defined here.
     */
    public Integer getSendState() {
        return sendState;
    }

    public void setSendState(Integer sendState) {
        this.sendState = sendState;
    }

    /**
     * Returns the live list, not a copy, so adding to the result adds to this entity; it is
     * non-null unless a setter stored null.
     */
    public List<DrawingReviewOpinionEntity> getDrawingReviewOpinionList() {
        return drawingReviewOpinionList;
    }

    /**
     * Stores the caller's list reference directly, so later changes the caller makes to that list
     * show up here, and passing null replaces the default empty list with null.
     */
    public void setDrawingReviewOpinionList(List<DrawingReviewOpinionEntity> drawingReviewOpinionList) {
        this.drawingReviewOpinionList = drawingReviewOpinionList;
    }

    /**
     * Same live-list behaviour as the opinion list: callers mutate the entity's own staff list
     * through this getter.
     */
    public List<DrawingReviewStaffEntity> getDrawingReviewStaffList() {
        return drawingReviewStaffList;
    }

    public void setDrawingReviewStaffList(List<DrawingReviewStaffEntity> drawingReviewStaffList) {
        this.drawingReviewStaffList = drawingReviewStaffList;
    }
}
