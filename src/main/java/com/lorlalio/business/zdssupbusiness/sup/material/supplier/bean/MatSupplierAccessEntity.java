/*
 * Maps the header of a material supplier access bill and declares its child lists. The child lists
 * are the linker, bank, supply-material, attachment and four kinds of risk rows, each tied back by
 * accessId and not stored as columns. The controller's saveOrUpdate rewrites only five header
 * columns. The child rows change through their own endpoints. pushBill reads the loaded lists to
 * check the bill, and after a successful push it sets billState and billPushFlag and saves the
 * header. Company details such as socialCreditCode, legalPerson and the capital strings sit beside
 * invokeDate, the time the enterprise details were queried.
 */
package com.lorlalio.business.zdssupbusiness.sup.material.supplier.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.business.zdssupbusiness.sup.material.linker.bean.MatLinkerAccessEntity;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 物资供应商准入单（供方经邀请链接填报）：企业信息（企业信息查询时间 invokeDate）、联系人、银行、供货物资、资信附件与风险行。
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_supbusiness_mat_supplier_access")
public class MatSupplierAccessEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * pushBill sets this to 1 only after the service push returns no error message.
     */
    @TableField("bill_state")
    private Integer billState;

    /**
     * pushBill sets this to "sucPushed" together with billState.
     */
    @TableField("bill_push_flag")
    private String billPushFlag;

    @TableField("name")
    private String name;

    /**
     * syncDetailBill finds the bill by an equality match on this column and takes the first match.
     */
    @TableField("invite_id")
    private Long inviteId;

    @TableField("inviter_id")
    private Long inviterId;

    @TableField("inviter_name")
    private String inviterName;

    @TableField("time_validity")
    private Date timeValidity;

    @TableField("invoke_date")
    private Date invokeDate;

    @TableField("system_id")
    private String systemId;

    @TableField("source_type")
    private String sourceType;

    /**
     * When this equals "1", pushBill checks attachments against pdCompanyAttachNameMap. Any other
     * value, including null, uses matCompanyAttachNameMap.
     */
    @TableField("company_character")
    private String companyCharacter;

    @TableField("social_credit_code")
    private String socialCreditCode;

    @TableField("business_status")
    private String businessStatus;

    @TableField("registered_capital_str")
    private String registeredCapitalStr;

    @TableField("paid_capital_str")
    private String paidCapitalStr;

    @TableField("business_scope")
    private String businessScope;

    @TableField("legal_person")
    private String legalPerson;

    @TableField("registered_address")
    private String registeredAddress;

    @TableField("company_type")
    private String companyType;

    @TableField("business_start_date")
    private Date businessStartDate;

    @TableField("business_end_date")
    private Date businessEndDate;

    /**
     * This and the next three numeric columns, plus businessEndDate, are the only header columns
     * that the controller's saveOrUpdate writes.
     */
    @TableField("tax_credit_level")
    private String taxCreditLevel;

    @TableField("labor_serv_nums")
    private Integer laborServNums;

    @TableField("max_contract_on_time_mny")
    private BigDecimal maxContractOnTimeMny;

    @TableField("max_contract_on_year_mny")
    private BigDecimal maxContractOnYearMny;

    /**
     * Not a column. It starts as an empty list, so the iteration in pushBill needs no null check
     * when nothing is filled in. pushBill requires it to be non-empty.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "matLinkerAccessService", pidName = "accessId")
    private List<MatLinkerAccessEntity> linkerList = new ArrayList<>();

    /**
     * Must be non-empty for pushBill to go on.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "matSupplierAccessBankService", pidName = "accessId")
    private List<MatSupplierAccessBankEntity> bankList = new ArrayList<>();

    /**
     * Must be non-empty for pushBill to go on.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "matSupplierAccessMaterialInfoService", pidName = "accessId")
    private List<MatSupplierAccessMaterialInfoEntity> materialInfoList = new ArrayList<>();

    /**
     * pushBill walks every row here. A required file type with no row at all is not caught,
     * because only rows that exist are checked.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "matSupplierAccessAttachesService", pidName = "accessId")
    private List<MatSupplierAccessAttachesEntity> attachesList = new ArrayList<>();

    /**
     * Risk rows linked by accessId. None of the four risk lists is checked by pushBill.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "matSupplierAccessRiskDishonestPersonService", pidName = "accessId")
    private List<MatSupplierAccessRiskDishonestPersonEntity> dishonestPersonList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "matSupplierAccessRiskRestrictiveOrderService", pidName = "accessId")
    private List<MatSupplierAccessRiskRestrictiveOrderEntity> restrictiveOrderList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "matSupplierAccessRiskAdministrativePenaltyService", pidName = "accessId")
    private List<MatSupplierAccessRiskAdministrativePenaltyEntity> administrativePenaltyList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "matSupplierAccessRiskBreakLawSeriousService", pidName = "accessId")
    private List<MatSupplierAccessRiskBreakLawSeriousEntity> breakLawSeriousList = new ArrayList<>();
}
