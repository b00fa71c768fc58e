/*
 * Holds the request body for creating a project-establishment form in an external system,
 * serialized by fastjson through the annotated getters. The outer object pairs a FormId, set by
 * default to "UNW_XMLXD", with a Data envelope. Data carries save options as strings plus one
 * Model, and the Model carries header fields and a list of EntityHpt entry rows. Reference fields
 * are one-key maps made by the static ref helpers, so each nests as a small JSON object. Most
 * members start with a default, but Model starts null and has to be attached with Data.setModel.
 */
package com.lorlalio.business.market.vo;

import com.alibaba.fastjson.annotation.JSONField;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serializes through its two getters, FormId and Data; both start non-null, so a fresh instance
 * already has an empty Data envelope ready to fill.
 */
public class PushKingdeeProjectEstablishVO {

    /**
     * 单据标示
     */
    private String FormId = "UNW_XMLXD";

    /**
     * 单据数据
     */
    private Data Data = new Data();

    @JSONField(name = "FormId")
    public String getFormId() {
        return FormId;
    }

    /**
     * Replaces the form identifier; passing null drops the default, and the key is then left out
     * under fastjson's default null handling.
     */
    public void setFormId(String formId) {
        FormId = formId;
    }

    @JSONField(name = "Data")
    public Data getData() {
        return Data;
    }

    /**
     * Swaps in a whole envelope, so any flags or Model set on the previous Data are not carried
     * over.
     */
    public void setData(Data data) {
        Data = data;
    }

    /**
     * Save options for the request. Every flag is a String holding "true" or "false", so it
     * serializes as a JSON string rather than a boolean, and any other text is passed through
     * unchecked.
     */
    public static class Data {

        /**
         * 需要更新的字段
         */
        private List<String> NeedUpDateFields = new ArrayList<>();

        /**
         * 需要返回的字段
         */
        private List<String> NeedReturnFields = new ArrayList<>();

        /**
         * 删除分录中的所有分录信息，如果为True，Model中不传入分录信息
         */
        private String IsDeleteEntry = "false";

        /**
         * 子系统ID
         */
        private String SubSystemId = "";

        /***
         * 是否验证所有的基础资料有效性；如果为False,只验证必录字段；为true,验证所有的基础资料字段有效性
         */
        private String IsVerifyBaseDataField = "false";

        /**
         * 批量填充分录单据体数据
         */
        private String IsEntryBatchFill = "true";

        /***
         * 是否验证重复性
         */
        private String ValidateFlag = "true";

        /***
         * 是否重用编码
         */
        private String NumberSearch = "true";

        /**
         * 自动调整字段长度
         */
        private String IsAutoAdjustField = "true";

        /**
         * 支持格式：{REL_REQUIREMENT,REL_REQ_ASSIGN};
         * 可选的交互标志
         */
        private String InterationFlags = "";

        /***
         * 格式：{REL_REQUIREMENT,REL_REQ_ASSIGN};
         * 指定忽略的交互标志
         */
        private String IgnoreInterationFlag = "";

        /***
         * 对单据中金额等的计算使用精度控制；
         */
        private String IsControlPrecision = "false";

        /**
         * 是否自动进行重复数据校验
         */
        private String ValidateRepeatJson = "true";

        /**
         * 是否自动提交审核
         */
        private String IsAutoSubmitAndAudit = "true";

        /**
         * Starts null, unlike the other members, so under fastjson's default settings the payload
         * has no Model key until setModel is called.
         */
        private Model Model;

        /**
         * Returns the live list, which starts empty, so callers can add field names in place
         * instead of building a new list; the key serializes as an empty array when nothing is
         * added.
         */
        @JSONField(name = "NeedUpDateFields")
        public List<String> getNeedUpDateFields() {
            return NeedUpDateFields;
        }

        public void setNeedUpDateFields(List<String> needUpDateFields) {
            NeedUpDateFields = needUpDateFields;
        }

        /**
         * Same live, initially empty list as the update fields; adding to it changes the payload
         * directly.
         */
        @JSONField(name = "NeedReturnFields")
        public List<String> getNeedReturnFields() {
            return NeedReturnFields;
        }

        public void setNeedReturnFields(List<String> needReturnFields) {
            NeedReturnFields = needReturnFields;
        }

        @JSONField(name = "IsDeleteEntry")
        public String getIsDeleteEntry() {
            return IsDeleteEntry;
        }

        public void setIsDeleteEntry(String isDeleteEntry) {
            IsDeleteEntry = isDeleteEntry;
        }

        /**
         * Defaults to an empty string, which is still serialized as a key with a blank value,
         * unlike a null.
         */
        @JSONField(name = "SubSystemId")
        public String getSubSystemId() {
            return SubSystemId;
        }

        public void setSubSystemId(String subSystemId) {
            SubSystemId = subSystemId;
        }

        @JSONField(name = "IsVerifyBaseDataField")
        public String getIsVerifyBaseDataField() {
            return IsVerifyBaseDataField;
        }

        public void setIsVerifyBaseDataField(String isVerifyBaseDataField) {
            IsVerifyBaseDataField = isVerifyBaseDataField;
        }

        @JSONField(name = "IsEntryBatchFill")
        public String getIsEntryBatchFill() {
            return IsEntryBatchFill;
        }

        public void setIsEntryBatchFill(String isEntryBatchFill) {
            IsEntryBatchFill = isEntryBatchFill;
        }

        /**
         * ValidateFlag and ValidateRepeatJson both default to "true" and are independent strings;
         * changing one does not touch the other.
         */
        @JSONField(name = "ValidateFlag")
        public String getValidateFlag() {
            return ValidateFlag;
        }

        public void setValidateFlag(String validateFlag) {
            ValidateFlag = validateFlag;
        }

        @JSONField(name = "NumberSearch")
        public String getNumberSearch() {
            return NumberSearch;
        }

        public void setNumberSearch(String numberSearch) {
            NumberSearch = numberSearch;
        }

        @JSONField(name = "IsAutoAdjustField")
        public String getIsAutoAdjustField() {
            return IsAutoAdjustField;
        }

        public void setIsAutoAdjustField(String isAutoAdjustField) {
            IsAutoAdjustField = isAutoAdjustField;
        }

        /**
         * Flag lists go out as one string in the braced form noted on the field, not as a JSON
         * array; the default empty string leaves the value blank.
         */
        @JSONField(name = "InterationFlags")
        public String getInterationFlags() {
            return InterationFlags;
        }

        public void setInterationFlags(String interationFlags) {
            InterationFlags = interationFlags;
        }

        @JSONField(name = "IgnoreInterationFlag")
        public String getIgnoreInterationFlag() {
            return IgnoreInterationFlag;
        }

        public void setIgnoreInterationFlag(String ignoreInterationFlag) {
            IgnoreInterationFlag = ignoreInterationFlag;
        }

        @JSONField(name = "IsControlPrecision")
        public String getIsControlPrecision() {
            return IsControlPrecision;
        }

        public void setIsControlPrecision(String isControlPrecision) {
            IsControlPrecision = isControlPrecision;
        }

        @JSONField(name = "ValidateRepeatJson")
        public String getValidateRepeatJson() {
            return ValidateRepeatJson;
        }

        public void setValidateRepeatJson(String validateRepeatJson) {
            ValidateRepeatJson = validateRepeatJson;
        }

        /**
         * Defaults to "true", so unless changed the request asks for submission and audit along
         * with the save.
         */
        @JSONField(name = "IsAutoSubmitAndAudit")
        public String getIsAutoSubmitAndAudit() {
            return IsAutoSubmitAndAudit;
        }

        public void setIsAutoSubmitAndAudit(String isAutoSubmitAndAudit) {
            IsAutoSubmitAndAudit = isAutoSubmitAndAudit;
        }

        /**
         * Returns null until setModel has run; callers that fill header fields through this getter
         * must attach a Model first or they hit a NullPointerException.
         */
        @JSONField(name = "Model")
        public Model getModel() {
            return Model;
        }

        public void setModel(Model model) {
            Model = model;
        }
    }

    /**
     * Header fields of the project form. Dates are plain strings defaulting to "1900-01-01",
     * numbers default to zero, and reference fields are maps that stay null until set. An unset
     * reference is therefore omitted, while an unset date or amount is still sent with its
     * default.
     */
    public static class Model {
        /**
         * 内码
         */
        private Long FID = 0L;

        /**
         * 单据编号
         */
        private String FNumber;

        /**
         * 单据名称
         */
        private String FName;

        /**
         * 备注
         */
        private String FDescription;

        /**
         * 创建组织
         */
        private Map<String, String> FCreateOrgId;

        /**
         * 使用组织
         */
        private Map<String, String> FUseOrgId;

        /**
         * 所属组织
         */
        private Map<String, String> FOrgId;

        /**
         * 项目名称
         */
        private String FProjectName;

        /**
         * 项目状态
         */
        private String FProjectStatus;

        /**
         * 立项时间
         */
        private String FProjectDate = "1900-01-01";

        /**
         * 项目阶段
         */
        private String FProjectStage;

        /**
         * 战略地位
         */
        private String FStrategyPos;

        /**
         * 项目区域
         */
        private String FProjectRegion;

        /**
         * 建造模式
         */
        private String FConstructionMode;

        /**
         * 项目经理
         */
        private Map<String, String> FProjectManager;

        /**
         * 营销经理
         */
        private Map<String, String> FSalesManager;

        /**
         * 工程平台负责人
         */
        private Map<String, String> FEngPlatform;

        /**
         * 区域副总经理
         */
        private Map<String, String> FDeputyPm;

        /**
         * 区域工程副总
         */
        private Map<String, String> FVpEngineering;

        /**
         * 合同金额
         */
        private BigDecimal FTotalAmount = BigDecimal.ZERO;

        /**
         * 计划开工时间
         */
        private String FPlannedSstartDate = "1900-01-01";

        /**
         * 计划完工时间
         */
        private String FPlannedEndDate = "1900-01-01";

        /**
         * 计划工期
         */
        private Integer FPlanDuration = 0;

        /**
         * 未清洗面积
         */
        private Integer FUncleanArea = 0;

        /**
         * 已清洗面积
         */
        private Integer FCleanArea = 0;

        /**
         * 批准人
         */
        private Map<String, String> FApprover;

        /**
         * 立项批准日期
         */
        private String FApproveDate = "1900-01-01";

        /**
         * Defaults to an empty string, so when never set it is serialized as a blank value rather
         * than omitted.
         */
        private String FIsHKZT = "";

        /**
         * 分录信息
         */
        private List<EntityHpt> F_UNW_Entity_hpt = new ArrayList<>();

        /**
         * FID starts at 0 and is sent as 0 unless a caller sets another id.
         */
        @JSONField(name = "FID")
        public Long getFID() {
            return FID;
        }

        public void setFID(Long fID) {
            FID = fID;
        }

        @JSONField(name = "FNumber")
        public String getFNumber() {
            return FNumber;
        }

        public void setFNumber(String fNumber) {
            FNumber = fNumber;
        }

        @JSONField(name = "FName")
        public String getFName() {
            return FName;
        }

        public void setFName(String fName) {
            FName = fName;
        }

        @JSONField(name = "FDescription")
        public String getFDescription() {
            return FDescription;
        }

        public void setFDescription(String fDescription) {
            FDescription = fDescription;
        }

        /**
         * Reference fields take a one-key map from the static helpers; for example
         * refFNumber("A01") gives {"FNumber":"A01"}, which serializes as
         * "FCreateOrgId":{"FNumber":"A01"}.
         */
        @JSONField(name = "FCreateOrgId")
        public Map<String, String> getFCreateOrgId() {
            return FCreateOrgId;
        }

        public void setFCreateOrgId(Map<String, String> fCreateOrgId) {
            FCreateOrgId = fCreateOrgId;
        }

        @JSONField(name = "FUseOrgId")
        public Map<String, String> getFUseOrgId() {
            return FUseOrgId;
        }

        public void setFUseOrgId(Map<String, String> fUseOrgId) {
            FUseOrgId = fUseOrgId;
        }

        @JSONField(name = "FOrgId")
        public Map<String, String> getFOrgId() {
            return FOrgId;
        }

        public void setFOrgId(Map<String, String> fOrgId) {
            FOrgId = fOrgId;
        }

        @JSONField(name = "FProjectName")
        public String getFProjectName() {
            return FProjectName;
        }

        public void setFProjectName(String fProjectName) {
            FProjectName = fProjectName;
        }

        @JSONField(name = "FProjectStatus")
        public String getFProjectStatus() {
            return FProjectStatus;
        }

        public void setFProjectStatus(String fProjectStatus) {
            FProjectStatus = fProjectStatus;
        }

        /**
         * Dates are strings with no parsing or format check here; the default "1900-01-01" is sent
         * when no date is set.
         */
        @JSONField(name = "FProjectDate")
        public String getFProjectDate() {
            return FProjectDate;
        }

        public void setFProjectDate(String fProjectDate) {
            FProjectDate = fProjectDate;
        }

        @JSONField(name = "FProjectStage")
        public String getFProjectStage() {
            return FProjectStage;
        }

        public void setFProjectStage(String fProjectStage) {
            FProjectStage = fProjectStage;
        }

        @JSONField(name = "FStrategyPos")
        public String getFStrategyPos() {
            return FStrategyPos;
        }

        public void setFStrategyPos(String fStrategyPos) {
            FStrategyPos = fStrategyPos;
        }

        @JSONField(name = "FProjectRegion")
        public String getFProjectRegion() {
            return FProjectRegion;
        }

        public void setFProjectRegion(String fProjectRegion) {
            FProjectRegion = fProjectRegion;
        }

        @JSONField(name = "FConstructionMode")
        public String getFConstructionMode() {
            return FConstructionMode;
        }

        public void setFConstructionMode(String fConstructionMode) {
            FConstructionMode = fConstructionMode;
        }

        /**
         * Person fields accept a map from any of the helpers, so the nested key may be FNumber,
         * FSTAFFNUMBER or FUserID depending on which helper the caller used; nothing here checks
         * the choice.
         */
        @JSONField(name = "FProjectManager")
        public Map<String, String> getFProjectManager() {
            return FProjectManager;
        }

        public void setFProjectManager(Map<String, String> fProjectManager) {
            FProjectManager = fProjectManager;
        }

        @JSONField(name = "FSalesManager")
        public Map<String, String> getFSalesManager() {
            return FSalesManager;
        }

        public void setFSalesManager(Map<String, String> fSalesManager) {
            FSalesManager = fSalesManager;
        }

        @JSONField(name = "FEngPlatform")
        public Map<String, String> getFEngPlatform() {
            return FEngPlatform;
        }

        public void setFEngPlatform(Map<String, String> fEngPlatform) {
            FEngPlatform = fEngPlatform;
        }

        @JSONField(name = "FDeputyPm")
        public Map<String, String> getFDeputyPm() {
            return FDeputyPm;
        }

        public void setFDeputyPm(Map<String, String> fDeputyPm) {
            FDeputyPm = fDeputyPm;
        }

        @JSONField(name = "FVpEngineering")
        public Map<String, String> getFVpEngineering() {
            return FVpEngineering;
        }

        public void setFVpEngineering(Map<String, String> fVpEngineering) {
            FVpEngineering = fVpEngineering;
        }

        /**
         * Starts at BigDecimal.ZERO, so an unset amount goes out as 0; setting null instead
         * removes the key under fastjson's default settings.
         */
        @JSONField(name = "FTotalAmount")
        public BigDecimal getFTotalAmount() {
            return FTotalAmount;
        }

        public void setFTotalAmount(BigDecimal fTotalAmount) {
            FTotalAmount = fTotalAmount;
        }

        /**
         * The key is spelled FPlannedSstartDate exactly as annotated, so the JSON carries that
         * spelling whatever the getter is named.
         */
        @JSONField(name = "FPlannedSstartDate")
        public String getFPlannedSstartDate() {
            return FPlannedSstartDate;
        }

        public void setFPlannedSstartDate(String fPlannedSstartDate) {
            FPlannedSstartDate = fPlannedSstartDate;
        }

        @JSONField(name = "FPlannedEndDate")
        public String getFPlannedEndDate() {
            return FPlannedEndDate;
        }

        public void setFPlannedEndDate(String fPlannedEndDate) {
            FPlannedEndDate = fPlannedEndDate;
        }

        /**
         * Duration and the two area fields are Integer, so fractional values cannot be held; each
         * starts at 0 rather than null.
         */
        @JSONField(name = "FPlanDuration")
        public Integer getFPlanDuration() {
            return FPlanDuration;
        }

        public void setFPlanDuration(Integer fPlanDuration) {
            FPlanDuration = fPlanDuration;
        }

        @JSONField(name = "FUncleanArea")
        public Integer getFUncleanArea() {
            return FUncleanArea;
        }

        public void setFUncleanArea(Integer fUncleanArea) {
            FUncleanArea = fUncleanArea;
        }

        @JSONField(name = "FCleanArea")
        public Integer getFCleanArea() {
            return FCleanArea;
        }

        public void setFCleanArea(Integer fCleanArea) {
            FCleanArea = fCleanArea;
        }

        @JSONField(name = "FApprover")
        public Map<String, String> getFApprover() {
            return FApprover;
        }

        public void setFApprover(Map<String, String> fApprover) {
            FApprover = fApprover;
        }

        @JSONField(name = "FApproveDate")
        public String getFApproveDate() {
            return FApproveDate;
        }

        public void setFApproveDate(String fApproveDate) {
            FApproveDate = fApproveDate;
        }

        /**
         * Serialized under the key FIsHKZT with whatever text is set; no values are checked here.
         */
        @JSONField(name = "FIsHKZT")
        public String getFIsHKZT() {
            return FIsHKZT;
        }

        public void setFIsHKZT(String fIsHKZT) {
            FIsHKZT = fIsHKZT;
        }

        /**
         * Returns the live entry list, so callers add EntityHpt rows in place; it starts empty,
         * giving an empty array when no rows are added.
         */
        @JSONField(name = "F_UNW_Entity_hpt")
        public List<EntityHpt> getF_UNW_Entity_hpt() {
            return F_UNW_Entity_hpt;
        }

        /**
         * Replaces the list object; afterwards the getter returns the caller's own list, so later
         * changes the caller makes to it show up in the payload.
         */
        public void setF_UNW_Entity_hpt(List<EntityHpt> fUNWEntity_hpt) {
            F_UNW_Entity_hpt = fUNWEntity_hpt;
        }
    }

    /**
     * One row of the form's entry table. FEntryID starts at 0, FOrStock stays null until given a
     * one-key reference map, and FSFSC is a string defaulting to "0", so the ratio is sent as text
     * without numeric checks.
     */
    public static class EntityHpt {
        /**
         * 单据体主键
         */
        private Long FEntryID = 0L;

        /**
         * 组织编码
         */
        private Map<String, String> FOrStock;

        /**
         * 占股比例
         */
        private String FSFSC = "0";

        @JSONField(name = "FEntryID")
        public Long getFEntryID() {
            return FEntryID;
        }

        public void setFEntryID(Long fEntryID) {
            FEntryID = fEntryID;
        }

        /**
         * Expects a reference map such as refFNumber gives, for example {"FNumber":"A01"}; if left
         * null it is omitted from the row.
         */
        @JSONField(name = "FOrStock")
        public Map<String, String> getFOrStock() {
            return FOrStock;
        }

        public void setFOrStock(Map<String, String> fOrStock) {
            FOrStock = fOrStock;
        }

        @JSONField(name = "FSFSC")
        public String getFSFSC() {
            return FSFSC;
        }

        public void setFSFSC(String fSFSC) {
            FSFSC = fSFSC;
        }
    }

    /**
     * 按FNumber引用
     */
    public static Map<String, String> refFNumber(String value) {
        // Builds a new mutable map on every call with FNumber as its only key, so two fields never
        // share one map object and a change to one cannot leak into the other.
        Map<String, String> ref = new HashMap<>(1);
        ref.put("FNumber", value);
        return ref;
    }

    /**
     * 按FSTAFFNUMBER引用
     */
    public static Map<String, String> refFSTAFFNUMBER(String value) {
        // Same shape as refFNumber but keyed FSTAFFNUMBER; refFSTAFFNUMBER("E7") gives
        // {"FSTAFFNUMBER":"E7"}.
        Map<String, String> ref = new HashMap<>(1);
        ref.put("FSTAFFNUMBER", value);
        return ref;
    }

    /**
     * FUserID[员工账号]
     */
    public static Map<String, String> refFUserID(String value) {
        // Same shape again with the key FUserID; the map holds one entry until a caller adds more.
        Map<String, String> ref = new HashMap<>(1);
        ref.put("FUserID", value);
        return ref;
    }

}
