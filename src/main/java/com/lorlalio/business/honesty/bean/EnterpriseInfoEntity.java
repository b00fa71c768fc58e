/*
 * Holds one enterprise's basic record as a MyBatis-Plus entity mapped to table
 * ejc_honesty_enterprise_info, with each field tied to the column named in its @TableField
 * annotation. Lookup-style values such as type, country/region, registered region, currency, unit
 * nature, unit attribute, industry and person in charge are kept as an id plus a display name, and
 * the class stores each half independently. Three child lists of safety, certification and
 * performance entities are marked exist = false, so they are not columns of this table. Each child
 * list is annotated with @SubEntity, naming a service bean and the parent-key name enterpriseId.
 * All accessors are plain reads and writes, with no validation or conversion.
 */
package com.lorlalio.business.honesty.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @Description 企业基础信息
 */
@TableName("ejc_honesty_enterprise_info")
public class EnterpriseInfoEntity extends BaseEntity {

    /**
     * Pinned serialization version id; changing it makes instances serialized under the old value
     * fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 企业名称
     */
    @TableField(value = "enterprise_name")
    private String enterpriseName;
    /**
     * 企业类型
     */
    @TableField(value = "enterprise_type_id")
    private Long enterpriseTypeId;
    /**
     * 企业类型名称
     */
    @TableField(value = "enterprise_type_name")
    private String enterpriseTypeName;
    /**
     * 资质等级
     */
    @TableField(value = "qualification_level")
    private String qualificationLevel;
    /**
     * 法定代表人
     */
    @TableField(value = "legal_representative")
    private String legalRepresentative;
    /**
     * 国别/地区id
     */
    @TableField(value = "country_region_id")
    private Long countryRegionId;
    /**
     * 国别/地区名称
     */
    @TableField(value = "country_region_name")
    private String countryRegionName;
    /**
     * 注册地区id
     */
    @TableField(value = "registered_region_id")
    private Long registeredRegionId;
    /**
     * 注册地区名称
     */
    @TableField(value = "registered_region_name")
    private String registeredRegionName;
    /**
     * 统一社会信用代码
     */
    @TableField(value = "unified_social_credit_code")
    private String unifiedSocialCreditCode;
    /**
     * 法人身份证号
     */
    @TableField(value = "id_card_number")
    private String idCardNumber;
    /**
     * 注册资本
     */
    @TableField(value = "registered_capital")
    private BigDecimal registeredCapital;
    /**
     * 币种id
     */
    @TableField(value = "currency_id")
    private Long currencyId;
    /**
     * 币种名称
     */
    @TableField(value = "currency_name")
    private String currencyName;
    /**
     * 营业执照有效期开始时间
     */
    @TableField(value = "license_start_date")
    private Date licenseStartDate;
    /**
     * 营业执照有效期结束时间
     */
    @TableField(value = "license_end_date")
    private Date licenseEndDate;
    /**
     * 登记机关
     */
    @TableField(value = "registration_authority")
    private String registrationAuthority;
    /**
     * 单位性质id
     */
    @TableField(value = "unit_nature_id")
    private Long unitNatureId;
    /**
     * 单位性质名称
     */
    @TableField(value = "unit_nature_name")
    private String unitNatureName;
    /**
     * 营业执照附件
     */
    @TableField(value = "business_license_file")
    private String businessLicenseFile;
    /**
     * 经营范围
     */
    @TableField(value = "business_scope")
    private String businessScope;
    /**
     * 企业英文名称
     */
    @TableField(value = "enterprise_name_en")
    private String enterpriseNameEn;
    /**
     * 单位属性id
     */
    @TableField(value = "unit_attribute_id")
    private Long unitAttributeId;
    /**
     * 单位属性
     */
    @TableField(value = "unit_attribute_name")
    private String unitAttributeName;
    /**
     * 网址
     */
    @TableField(value = "website")
    private String website;
    /**
     * 所属行业id
     */
    @TableField(value = "industry_classification_id")
    private Long industryClassificationId;
    /**
     * 所属行业
     */
    @TableField(value = "industry_classification_name")
    private String industryClassificationName;
    /**
     * 开户行
     */
    @TableField(value = "bank_name")
    private String bankName;
    /**
     * 账号
     */
    @TableField(value = "bank_account")
    private String bankAccount;
    /**
     * 负责人id
     */
    @TableField(value = "person_in_charge_id")
    private Long personInChargeId;
    /**
     * 负责人
     */
    @TableField(value = "person_in_charge_name")
    private String personInChargeName;
    /**
     * 联系电话
     */
    @TableField(value = "contact_phone")
    private String contactPhone;
    /**
     * 邮箱
     */
    @TableField(value = "email")
    private String email;
    /**
     * 邮政编码
     */
    @TableField(value = "postal_code")
    private String postalCode;
    /**
     * 详细地址
     */
     @TableField(value = "detailed_address")
    private String detailedAddress;
    /**
     * 服务地区
     */
     @TableField(value = "service_area")
    private String serviceArea;
    /**
     * 单位简介
     */
     @TableField(value = "unit_introduction")
    private String unitIntroduction;
    /**
     * 所属组织：导出按当前组织及其下级筛选
     */
    @TableField(value = "org_id")
    private Long orgId;

    /**
     * exist = false keeps MyBatis-Plus from selecting or writing this list as a column of
     * ejc_honesty_enterprise_info. It starts as an empty ArrayList, so a freshly built entity
     * returns an empty list rather than null until a setter replaces it.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "enterpriseSafetyService", pidName = "enterpriseId")
    private List<EnterpriseSafetyEntity> enterpriseSafetyList = new ArrayList<EnterpriseSafetyEntity>();

    @TableField(exist = false)
    @SubEntity(serviceName = "enterpriseCertificationService", pidName = "enterpriseId")
    private List<EnterpriseCertificationEntity> enterpriseCertificationList = new ArrayList<EnterpriseCertificationEntity>();

    /**
     * Performance records follow the identical pattern, and all three child lists use the
     * parent-key name enterpriseId, so renaming that key means editing all three annotations.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "enterprisePerformanceService", pidName = "enterpriseId")
    private List<EnterprisePerformanceEntity> enterprisePerformanceList = new ArrayList<EnterprisePerformanceEntity>();

    /**
     * Returns the boxed organisation id, which is null when it was never set; unboxing that null
     * into a primitive long throws NullPointerException.
     */
    public Long getOrgId() {
        return orgId;
    }

    /**
     * Stores the id as given, without checking it against any organisation data.
     */
    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    /**
     * No trimming or length check is done, so whatever string is passed, including null or empty,
     * is what the field holds.
     */
    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public Long getEnterpriseTypeId() {
        return enterpriseTypeId;
    }

    /**
     * Sets only the type id; enterpriseTypeName is a separate column that is not looked up or
     * cleared here, so callers set both to keep them matching.
     */
    public void setEnterpriseTypeId(Long enterpriseTypeId) {
        this.enterpriseTypeId = enterpriseTypeId;
    }

    public String getEnterpriseTypeName() {
        return enterpriseTypeName;
    }

    public void setEnterpriseTypeName(String enterpriseTypeName) {
        this.enterpriseTypeName = enterpriseTypeName;
    }

    public String getQualificationLevel() {
        return qualificationLevel;
    }

    /**
     * Qualification level is kept as a plain string, unlike the id plus name pairs around it, so
     * no id accompanies it.
     */
    public void setQualificationLevel(String qualificationLevel) {
        this.qualificationLevel = qualificationLevel;
    }

    public String getLegalRepresentative() {
        return legalRepresentative;
    }

    public void setLegalRepresentative(String legalRepresentative) {
        this.legalRepresentative = legalRepresentative;
    }

    public Long getCountryRegionId() {
        return countryRegionId;
    }

    /**
     * As with the type pair, changing the country/region id leaves countryRegionName untouched.
     */
    public void setCountryRegionId(Long countryRegionId) {
        this.countryRegionId = countryRegionId;
    }

    public String getCountryRegionName() {
        return countryRegionName;
    }

    public void setCountryRegionName(String countryRegionName) {
        this.countryRegionName = countryRegionName;
    }

    public Long getRegisteredRegionId() {
        return registeredRegionId;
    }

    /**
     * The registered region id and name form a second region pair, separate from the
     * country/region pair, and each setter touches only its own field.
     */
    public void setRegisteredRegionId(Long registeredRegionId) {
        this.registeredRegionId = registeredRegionId;
    }

    public String getRegisteredRegionName() {
        return registeredRegionName;
    }

    public void setRegisteredRegionName(String registeredRegionName) {
        this.registeredRegionName = registeredRegionName;
    }

    public String getUnifiedSocialCreditCode() {
        return unifiedSocialCreditCode;
    }

    /**
     * Stored exactly as passed; this class does no format or checksum validation.
     */
    public void setUnifiedSocialCreditCode(String unifiedSocialCreditCode) {
        this.unifiedSocialCreditCode = unifiedSocialCreditCode;
    }

    /**
     * Returns the identity number exactly as stored, with no masking.
     */
    public String getIdCardNumber() {
        return idCardNumber;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public BigDecimal getRegisteredCapital() {
        return registeredCapital;
    }

    /**
     * Holds the amount only; its currency comes from the separate currencyId/currencyName pair.
     * The BigDecimal keeps whatever scale the caller supplied, so 100 and 100.00 are held with
     * different scales.
     */
    public void setRegisteredCapital(BigDecimal registeredCapital) {
        this.registeredCapital = registeredCapital;
    }

    public Long getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(Long currencyId) {
        this.currencyId = currencyId;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    /**
     * Display name paired with currencyId; it is not derived from the id.
     */
    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    /**
     * Returns the same Date instance that is stored, so mutating the returned object also changes
     * this entity's start date.
     */
    public Date getLicenseStartDate() {
        return licenseStartDate;
    }

    /**
     * Start and end dates are set independently, and nothing here checks that the start is not
     * after the end; either setter accepts null as readily as a value.
     */
    public void setLicenseStartDate(Date licenseStartDate) {
        this.licenseStartDate = licenseStartDate;
    }

    public Date getLicenseEndDate() {
        return licenseEndDate;
    }

    public void setLicenseEndDate(Date licenseEndDate) {
        this.licenseEndDate = licenseEndDate;
    }

    public String getRegistrationAuthority() {
        return registrationAuthority;
    }

    public void setRegistrationAuthority(String registrationAuthority) {
        this.registrationAuthority = registrationAuthority;
    }

    public Long getUnitNatureId() {
        return unitNatureId;
    }

    public void setUnitNatureId(Long unitNatureId) {
        this.unitNatureId = unitNatureId;
    }

    public String getUnitNatureName() {
        return unitNatureName;
    }

    public void setUnitNatureName(String unitNatureName) {
        this.unitNatureName = unitNatureName;
    }

    /**
     * Kept as a single string that the class does not interpret.
     */
    public String getBusinessLicenseFile() {
        return businessLicenseFile;
    }

    public void setBusinessLicenseFile(String businessLicenseFile) {
        this.businessLicenseFile = businessLicenseFile;
    }

    public String getBusinessScope() {
        return businessScope;
    }

    public void setBusinessScope(String businessScope) {
        this.businessScope = businessScope;
    }

    public String getEnterpriseNameEn() {
        return enterpriseNameEn;
    }

    public void setEnterpriseNameEn(String enterpriseNameEn) {
        this.enterpriseNameEn = enterpriseNameEn;
    }

    public Long getUnitAttributeId() {
        return unitAttributeId;
    }

    /**
     * Another id/name pair; setting the id alone leaves unitAttributeName as it was.
     */
    public void setUnitAttributeId(Long unitAttributeId) {
        this.unitAttributeId = unitAttributeId;
    }

    public String getUnitAttributeName() {
        return unitAttributeName;
    }

    public void setUnitAttributeName(String unitAttributeName) {
        this.unitAttributeName = unitAttributeName;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public Long getIndustryClassificationId() {
        return industryClassificationId;
    }

    /**
     * The industry id and industryClassificationName are independent fields, so update both when
     * the industry changes.
     */
    public void setIndustryClassificationId(Long industryClassificationId) {
        this.industryClassificationId = industryClassificationId;
    }

    public String getIndustryClassificationName() {
        return industryClassificationName;
    }

    public void setIndustryClassificationName(String industryClassificationName) {
        this.industryClassificationName = industryClassificationName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    /**
     * The account number is kept as a String, so leading zeros that a numeric type would drop
     * survive; for example, 0012 stays 0012 rather than becoming 12.
     */
    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public Long getPersonInChargeId() {
        return personInChargeId;
    }

    /**
     * The person-in-charge id and name are stored separately, and neither setter updates the
     * other.
     */
    public void setPersonInChargeId(Long personInChargeId) {
        this.personInChargeId = personInChargeId;
    }

    public String getPersonInChargeName() {
        return personInChargeName;
    }

    public void setPersonInChargeName(String personInChargeName) {
        this.personInChargeName = personInChargeName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    /**
     * Stored as a String, so symbols such as + and spaces are kept as typed.
     */
    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getEmail() {
        return email;
    }

    /**
     * No format check is done; any string is accepted.
     */
    public void setEmail(String email) {
        this.email = email;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public String getServiceArea() {
        return serviceArea;
    }

    /**
     * Free-text service area held as one string, with no parsing into separate areas.
     */
    public void setServiceArea(String serviceArea) {
        this.serviceArea = serviceArea;
    }

    public String getUnitIntroduction() {
        return unitIntroduction;
    }

    public void setUnitIntroduction(String unitIntroduction) {
        this.unitIntroduction = unitIntroduction;
    }

    /**
     * Returns the live list, not a copy, so adding to the result changes the entity's own child
     * list.
     */
    public List<EnterpriseSafetyEntity> getEnterpriseSafetyList() {
        return enterpriseSafetyList;
    }

    /**
     * Replaces the list reference; passing null makes the getter return null afterwards, losing
     * the empty-list default.
     */
    public void setEnterpriseSafetyList(List<EnterpriseSafetyEntity> enterpriseSafetyList) {
        this.enterpriseSafetyList = enterpriseSafetyList;
    }

    public List<EnterpriseCertificationEntity> getEnterpriseCertificationList() {
        return enterpriseCertificationList;
    }

    /**
     * Same reference semantics as the safety list setter: the caller's list is stored, not copied,
     * so later changes made by the caller show through.
     */
    public void setEnterpriseCertificationList(List<EnterpriseCertificationEntity> enterpriseCertificationList) {
        this.enterpriseCertificationList = enterpriseCertificationList;
    }

    public List<EnterprisePerformanceEntity> getEnterprisePerformanceList() {
        return enterprisePerformanceList;
    }

    /**
     * Replacing the list with null here likewise leaves getEnterprisePerformanceList returning
     * null.
     */
    public void setEnterprisePerformanceList(List<EnterprisePerformanceEntity> enterprisePerformanceList) {
        this.enterprisePerformanceList = enterprisePerformanceList;
    }
}
