/*
 * Holds one bidding file upload record as a MyBatis-Plus entity mapped to table
 * ejc_bidding_file_upload, each stored field tied to its column by @TableField and reached through
 * a plain getter and setter pair. Several facts are stored twice, as an id next to a name or code
 * (organization, project, bidding method, preliminary work items, confirming user). Nothing in the
 * class keeps such a pair in step, so a caller changing one half has to update the other itself.
 * Child rows travel in an in-memory list that is not a column and is linked to its own service
 * through @SubEntity. Every field uses a wrapper or reference type, so any column can be left
 * null.
 */
package com.lorlalio.business.investmanage.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@TableName("ejc_bidding_file_upload")
public class BiddingFileUploadEntity extends BaseEntity {
    /**
     * Fixed at 1, so the serialized form carries the same version id whatever fields are added or
     * removed, and a change to the field set does not by itself reject old serialized copies.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 单据编号
     */
    @TableField("bill_code")
    private String billCode;
    /**
     * 制单人id
     */
    @TableField("employee_id")
    private Long employeeId;
    /**
     * 制单人名称
     */
    @TableField("employee_name")
    private String employeeName;

    /**
     * Stored as java.util.Date; the getter hands out the same mutable instance, so a caller
     * changing it changes the entity too, and the same holds for biddingNoticeTime and
     * planBidOpeningDate.
     */
    @TableField("handler_time")
    private Date handlerTime;

    /**
     * Kept as Integer rather than int, so an unset state stays null instead of reading as 0; the
     * allowed codes are not defined in this class.
     */
    @TableField("bill_state")
    private Integer billState;

    /**
     * Paired with orgName below; both are plain columns, so the name is whatever was written with
     * the row and is never looked up from orgId.
     */
    @TableField("org_id")
    private Long orgId;

    @TableField("org_name")
    private String orgName;

    /**
     * projectId, projectCode and projectName are written separately, and the class does not check
     * that they describe the same project; belongProject further down is yet another independent
     * String column.
     */
    @TableField("project_id")
    private Long projectId;

    @TableField("project_code")
    private String projectCode;

    @TableField("project_name")
    private String projectName;

    @TableField("procurement_content")
    private String procurementContent;

    /**
     * 所属项目
     */
    @TableField("belong_project")
    private String belongProject;
    /**
     * Only a file name string is stored; the entity holds no file content.
     */
    @TableField("bidding_file_name")
    private String biddingFileName;
    /**
     * Text form of the bidding method; biddingMethodId further down is a separate Long column, and
     * the two are set independently.
     */
    @TableField("bidding_method")
    private String biddingMethod;
    /**
     * 行业领域
     */
    @TableField("industry_field")
    private String industryField;
    /**
     * 招标控制价
     */
    @TableField("bidding_control_amount")
    private BigDecimal biddingControlAmount;
    /**
     * 招标单位
     */
    @TableField("bidding_unit")
    private String biddingUnit;
    /**
     * 招标时间
     */
    @TableField("bidding_notice_time")
    private Date biddingNoticeTime;
    /**
     * 是否双新领域
     */
    @TableField("is_double_new_field")
    private Integer isDoubleNewField;
    /**
     * 招标内容
     */
    @TableField("bidding_content")
    private String biddingContent;
    /**
     * 备注
     */
    @TableField("memo")
    private String memo;
    @TableField("bidding_method_id")
    private Long biddingMethodId;
    @TableField("bidding_company")
    private String biddingCompany;
    @TableField("bidding_memo")
    private String biddingMemo;

    @TableField("trading_platform")
    private String tradingPlatform;
    @TableField("bidding_agency")
    private String biddingAgency;
    /**
     * preliminaryWorkItems and preliminaryWorkItemsName are both free-form String columns; any
     * structure in their content is decided by callers, since this class applies none.
     */
    @TableField("preliminary_work_items")
    private String preliminaryWorkItems;
    @TableField("preliminary_work_items_name")
    private String preliminaryWorkItemsName;
    /**
     * Stored as a Long rather than text, unlike the descriptive fields around it.
     */
    @TableField("bid_plan")
    private Long bidPlan;

    @TableField("plan_bid_opening_date")
    private Date planBidOpeningDate;

    /**
     * Integer code with no meaning fixed in this class; it stays null when never set.
     */
    @TableField("source_type")
    private Integer sourceType;

    /**
     * isConfirm, confirmUserId and confirmUserName are separate columns; setting the flag does not
     * fill in the user, and none of the setters checks anything.
     */
    @TableField("is_confirm")
    private Integer isConfirm;

    @TableField("confirm_user_id")
    private Long confirmUserId;

    @TableField("confirm_user_name")
    private String confirmUserName;

    /**
     * Like every accessor in this class, it only reads or writes its field, with no validation or
     * conversion.
     */
    public String getTradingPlatform() {
        return tradingPlatform;
    }

    public void setTradingPlatform(String tradingPlatform) {
        this.tradingPlatform = tradingPlatform;
    }

    public String getBiddingAgency() {
        return biddingAgency;
    }

    public void setBiddingAgency(String biddingAgency) {
        this.biddingAgency = biddingAgency;
    }

    public Long getBiddingMethodId() {
        return biddingMethodId;
    }

    public void setBiddingMethodId(Long biddingMethodId) {
        this.biddingMethodId = biddingMethodId;
    }

    public String getBiddingCompany() {
        return biddingCompany;
    }

    public void setBiddingCompany(String biddingCompany) {
        this.biddingCompany = biddingCompany;
    }

    public String getBiddingMemo() {
        return biddingMemo;
    }

    public void setBiddingMemo(String biddingMemo) {
        this.biddingMemo = biddingMemo;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getBiddingFileName() {
        return biddingFileName;
    }

    public void setBiddingFileName(String biddingFileName) {
        this.biddingFileName = biddingFileName;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public Long getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Long employeeId) {
        this.employeeId = employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public Date getHandlerTime() {
        return handlerTime;
    }

    public void setHandlerTime(Date handlerTime) {
        this.handlerTime = handlerTime;
    }

    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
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

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProcurementContent() {
        return procurementContent;
    }

    public void setProcurementContent(String procurementContent) {
        this.procurementContent = procurementContent;
    }

    public String getBelongProject() {
        return belongProject;
    }

    public void setBelongProject(String belongProject) {
        this.belongProject = belongProject;
    }

    public String getBiddingMethod() {
        return biddingMethod;
    }

    public void setBiddingMethod(String biddingMethod) {
        this.biddingMethod = biddingMethod;
    }

    public String getIndustryField() {
        return industryField;
    }

    public void setIndustryField(String industryField) {
        this.industryField = industryField;
    }

    public BigDecimal getBiddingControlAmount() {
        return biddingControlAmount;
    }

    public void setBiddingControlAmount(BigDecimal biddingControlAmount) {
        this.biddingControlAmount = biddingControlAmount;
    }

    public String getBiddingUnit() {
        return biddingUnit;
    }

    public void setBiddingUnit(String biddingUnit) {
        this.biddingUnit = biddingUnit;
    }

    public Date getBiddingNoticeTime() {
        return biddingNoticeTime;
    }

    public void setBiddingNoticeTime(Date biddingNoticeTime) {
        this.biddingNoticeTime = biddingNoticeTime;
    }

    public Integer getIsDoubleNewField() {
        return isDoubleNewField;
    }

    public void setIsDoubleNewField(Integer isDoubleNewField) {
        this.isDoubleNewField = isDoubleNewField;
    }

    public String getBiddingContent() {
        return biddingContent;
    }

    public void setBiddingContent(String biddingContent) {
        this.biddingContent = biddingContent;
    }

    public String getPreliminaryWorkItems() {
        return preliminaryWorkItems;
    }

    public void setPreliminaryWorkItems(String preliminaryWorkItems) {
        this.preliminaryWorkItems = preliminaryWorkItems;
    }

    public String getPreliminaryWorkItemsName() {
        return preliminaryWorkItemsName;
    }

    public void setPreliminaryWorkItemsName(String preliminaryWorkItemsName) {
        this.preliminaryWorkItemsName = preliminaryWorkItemsName;
    }

    public Long getBidPlan() {
        return bidPlan;
    }

    public void setBidPlan(Long bidPlan) {
        this.bidPlan = bidPlan;
    }

    @TableField(exist = false)
    @SubEntity(serviceName = "biddingFileUploadZiService", pidName = "zhuId")
    private List<BiddingFileUploadZiEntity> biddingFileUploadZiList = new ArrayList<>();

    /**
     * Returns the live list, so children added to it by a caller go straight into the entity.
     */
    public List<BiddingFileUploadZiEntity> getBiddingFileUploadZiList() {
        return biddingFileUploadZiList;
    }

    /**
     * Stores the reference as given, so passing null makes the getter return null instead of the
     * initial empty list.
     */
    public void setBiddingFileUploadZiList(List<BiddingFileUploadZiEntity> biddingFileUploadZiList) {
        this.biddingFileUploadZiList = biddingFileUploadZiList;
    }



    public Date getPlanBidOpeningDate() {
        return planBidOpeningDate;
    }

    public void setPlanBidOpeningDate(Date planBidOpeningDate) {
        this.planBidOpeningDate = planBidOpeningDate;
    }

    public Integer getSourceType() {
        return sourceType;
    }

    public void setSourceType(Integer sourceType) {
        this.sourceType = sourceType;
    }

    public Integer getIsConfirm() {
        return isConfirm;
    }

    public void setIsConfirm(Integer isConfirm) {
        this.isConfirm = isConfirm;
    }

    public Long getConfirmUserId() {
        return confirmUserId;
    }

    public void setConfirmUserId(Long confirmUserId) {
        this.confirmUserId = confirmUserId;
    }

    public String getConfirmUserName() {
        return confirmUserName;
    }

    public void setConfirmUserName(String confirmUserName) {
        this.confirmUserName = confirmUserName;
    }
}
