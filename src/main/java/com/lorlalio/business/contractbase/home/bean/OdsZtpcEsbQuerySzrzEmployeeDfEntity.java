/*
 * Carries one employee record between MyBatis-Plus and its callers: the mapper fills each field
 * through the column name in its @TableField, and callers read and write it through plain getters
 * and setters. The accessors hold no logic, so null, empty or malformed text passes through
 * unchanged, and nothing ties one field to another. The u-prefixed fields get accessors named like
 * getUX, which changes the property names that JavaBeans tools see.
 */
package com.lorlalio.business.contractbase.home.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * MyBatis-Plus maps this class to ods_ztpc_esb_query_szrz_employee_df; its id and audit columns are
 * BaseEntity's. Every other column is held as a String, so dates, counts and flags reach callers as
 * raw text with no parsing.
 */
@TableName("ods_ztpc_esb_query_szrz_employee_df")
public class OdsZtpcEsbQuerySzrzEmployeeDfEntity extends BaseEntity {

    /**
     * Kept as a String like every column here, so nothing is decoded or converted on read or
     * write.
     */
    @TableField(value = "photo")
    private String photo;

    /**
     * name and number are plain text; nothing in this class enforces that number is unique, so two
     * instances may carry the same value.
     */
    @TableField(value = "name")
    private String name;

    @TableField(value = "number")
    private String number;

    /**
     * A field such as uEnterpriseNumber gets accessors named getUEnterpriseNumber;
     * java.beans.Introspector keeps the capital when the first two letters after get are both
     * uppercase, so bean tools see the property as UEnterpriseNumber, not uEnterpriseNumber.
     */
    @TableField(value = "u_enterprise_number")
    private String uEnterpriseNumber;

    /**
     * Dates such as birthday, entry_date and group_time are text, so any age or date arithmetic
     * must parse them first. A string comparison orders them correctly only if every row uses one
     * fixed-width format.
     */
    @TableField(value = "birthday")
    private String birthday;

    @TableField(value = "gender")
    private String gender;

    /**
     * Columns ending in _id, such as u_native_place_id, are held as text, and this class never
     * resolves them to another row.
     */
    @TableField(value = "u_native_place_id")
    private String uNativePlaceId;

    @TableField(value = "married")
    private String married;

    @TableField(value = "nation")
    private String nation;

    @TableField(value = "nationality")
    private String nationality;

    @TableField(value = "residence_place")
    private String residencePlace;

    @TableField(value = "residence_type_id")
    private String residenceTypeId;

    /**
     * orderno is text too, so sorting by this field in Java compares strings: "10" sorts before
     * "9".
     */
    @TableField(value = "orderno")
    private String orderno;

    @TableField(value = "u_birthplace_id")
    private String uBirthplaceId;

    @TableField(value = "id_type")
    private String idType;

    /**
     * identity_card and identity_card_index are separate columns, and nothing here keeps them in
     * step; setting one leaves the other unchanged.
     */
    @TableField(value = "identity_card")
    private String identityCard;

    @TableField(value = "identity_card_index")
    private String identityCardIndex;

    @TableField(value = "u_employment_id")
    private String uEmploymentId;

    @TableField(value = "group_time")
    private String groupTime;

    @TableField(value = "take_work_time")
    private String takeWorkTime;

    @TableField(value = "entry_date")
    private String entryDate;

    @TableField(value = "mobile")
    private String mobile;

    @TableField(value = "mail")
    private String mail;

    @TableField(value = "archives_organization")
    private String archivesOrganization;

    @TableField(value = "archives_status_id")
    private String archivesStatusId;

    @TableField(value = "archives_number")
    private String archivesNumber;

    /**
     * Numeric-looking columns such as age_count are Strings, so sums or comparisons need parsing
     * first. An empty or null value makes Integer.parseInt throw NumberFormatException.
     */
    @TableField(value = "age_count")
    private String ageCount;

    /**
     * Upper-case columns such as HRZGZD_CYXM are spelled out because the field name hrzgzdCyxm
     * differs in case. The explicit value makes MyBatis-Plus use this exact spelling rather than
     * one derived from the field name.
     */
    @TableField(value = "HRZGZD_CYXM")
    private String hrzgzdCyxm;

    @TableField(value = "HRZGZD_RDRQ")
    private String hrzgzdRdrq;

    @TableField(value = "HRZGZD_ZZMM")
    private String hrzgzdZzmm;

    @TableField(value = "HRZGZD_JKZK")
    private String hrzgzdJkzk;

    /**
     * userpredef71 drops the capitals and underscore of UserPreDef_71, so the binding rests only
     * on this annotation value; renaming the column means editing the annotation, not the field.
     */
    @TableField(value = "UserPreDef_71")
    private String userpredef71;

    @TableField(value = "HRZGZD_LXGL")
    private String hrzgzdLxgl;

    @TableField(value = "u_identification_id")
    private String uIdentificationId;

    /**
     * UDF5 maps to udf5; as with the other all-caps and mixed-case columns, the annotation value
     * decides the SQL column, not the field name.
     */
    @TableField(value = "UDF5")
    private String udf5;

    @TableField(value = "UserPreDef_45")
    private String userpredef45;

    @TableField(value = "UserPreDef_27")
    private String userpredef27;

    @TableField(value = "UserPreDef_28")
    private String userpredef28;

    @TableField(value = "u_reasons_layoffs_id")
    private String uReasonsLayoffsId;

    @TableField(value = "UserPreDef_15")
    private String userpredef15;

    /**
     * The mixed-case column ReasonsOfResignation is bound to the all-lowercase field
     * reasonsofresignation, so the accessors are getReasonsofresignation and
     * setReasonsofresignation.
     */
    @TableField(value = "ReasonsOfResignation")
    private String reasonsofresignation;

    @TableField(value = "UserPreDef_44")
    private String userpredef44;

    @TableField(value = "UserPreDef_50")
    private String userpredef50;

    @TableField(value = "NM")
    private String nm;

    @TableField(value = "identity_type")
    private String identityType;

    @TableField(value = "u_resignation_id")
    private String uResignationId;

    /**
     * LengthOfService, like the other mixed-case columns below, keeps its capitals only in the
     * annotation; the field and accessor names are lowercased.
     */
    @TableField(value = "LengthOfService")
    private String lengthofservice;

    @TableField(value = "ProfessionalExpertise")
    private String professionalexpertise;

    @TableField(value = "DelayRetirementTime")
    private String delayretirementtime;

    @TableField(value = "RetirementTime")
    private String retirementtime;

    /**
     * The field contractErsonnel follows the column spelling Contract_ersonnel. If any of the
     * field, accessor or column names is renamed, the other two must change with it.
     */
    @TableField(value = "Contract_ersonnel")
    private String contractErsonnel;

    @TableField(value = "ProfessionalManager")
    private String professionalmanager;

    @TableField(value = "Ex_servicemen")
    private String exServicemen;

    /**
     * u_working_years is stored apart from LengthOfService and age_count. The class derives none
     * of them from dates such as take_work_time, so the three values can disagree.
     */
    @TableField(value = "u_working_years")
    private String uWorkingYears;

    @TableField(value = "u_probation_time")
    private String uProbationTime;

    @TableField(value = "u_registration_type_id")
    private String uRegistrationTypeId;

    /**
     * u_probationary_period and u_probation_time are two independent columns, and neither setter
     * touches the other field.
     */
    @TableField(value = "u_probationary_period")
    private String uProbationaryPeriod;

    @TableField(value = "u_position_level")
    private String uPositionLevel;

    @TableField(value = "u_job_level")
    private String uJobLevel;

    /**
     * The column is spelled Remakes, and the field and accessors follow that spelling.
     */
    @TableField(value = "Remakes")
    private String remakes;

    @TableField(value = "u_cadre_personnel")
    private String uCadrePersonnel;

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * Returns the stored reference unchanged; bean-property lookups reach it under the name
     * UEnterpriseNumber because of this getter's spelling.
     */
    public String getUEnterpriseNumber() {
        return uEnterpriseNumber;
    }

    public void setUEnterpriseNumber(String uEnterpriseNumber) {
        this.uEnterpriseNumber = uEnterpriseNumber;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getUNativePlaceId() {
        return uNativePlaceId;
    }

    public void setUNativePlaceId(String uNativePlaceId) {
        this.uNativePlaceId = uNativePlaceId;
    }

    public String getMarried() {
        return married;
    }

    public void setMarried(String married) {
        this.married = married;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getResidencePlace() {
        return residencePlace;
    }

    public void setResidencePlace(String residencePlace) {
        this.residencePlace = residencePlace;
    }

    public String getResidenceTypeId() {
        return residenceTypeId;
    }

    public void setResidenceTypeId(String residenceTypeId) {
        this.residenceTypeId = residenceTypeId;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getUBirthplaceId() {
        return uBirthplaceId;
    }

    public void setUBirthplaceId(String uBirthplaceId) {
        this.uBirthplaceId = uBirthplaceId;
    }

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    /**
     * Returns the raw identity_card text exactly as loaded or set; no masking or formatting is
     * applied here.
     */
    public String getIdentityCard() {
        return identityCard;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    public String getIdentityCardIndex() {
        return identityCardIndex;
    }

    public void setIdentityCardIndex(String identityCardIndex) {
        this.identityCardIndex = identityCardIndex;
    }

    public String getUEmploymentId() {
        return uEmploymentId;
    }

    public void setUEmploymentId(String uEmploymentId) {
        this.uEmploymentId = uEmploymentId;
    }

    public String getGroupTime() {
        return groupTime;
    }

    public void setGroupTime(String groupTime) {
        this.groupTime = groupTime;
    }

    public String getTakeWorkTime() {
        return takeWorkTime;
    }

    public void setTakeWorkTime(String takeWorkTime) {
        this.takeWorkTime = takeWorkTime;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getArchivesOrganization() {
        return archivesOrganization;
    }

    public void setArchivesOrganization(String archivesOrganization) {
        this.archivesOrganization = archivesOrganization;
    }

    public String getArchivesStatusId() {
        return archivesStatusId;
    }

    public void setArchivesStatusId(String archivesStatusId) {
        this.archivesStatusId = archivesStatusId;
    }

    public String getArchivesNumber() {
        return archivesNumber;
    }

    public void setArchivesNumber(String archivesNumber) {
        this.archivesNumber = archivesNumber;
    }

    /**
     * Returns text, not a number, so callers must parse it and handle null or empty values
     * themselves.
     */
    public String getAgeCount() {
        return ageCount;
    }

    public void setAgeCount(String ageCount) {
        this.ageCount = ageCount;
    }

    public String getHrzgzdCyxm() {
        return hrzgzdCyxm;
    }

    public void setHrzgzdCyxm(String hrzgzdCyxm) {
        this.hrzgzdCyxm = hrzgzdCyxm;
    }

    public String getHrzgzdRdrq() {
        return hrzgzdRdrq;
    }

    public void setHrzgzdRdrq(String hrzgzdRdrq) {
        this.hrzgzdRdrq = hrzgzdRdrq;
    }

    public String getHrzgzdZzmm() {
        return hrzgzdZzmm;
    }

    public void setHrzgzdZzmm(String hrzgzdZzmm) {
        this.hrzgzdZzmm = hrzgzdZzmm;
    }

    public String getHrzgzdJkzk() {
        return hrzgzdJkzk;
    }

    public void setHrzgzdJkzk(String hrzgzdJkzk) {
        this.hrzgzdJkzk = hrzgzdJkzk;
    }

    public String getUserpredef71() {
        return userpredef71;
    }

    public void setUserpredef71(String userpredef71) {
        this.userpredef71 = userpredef71;
    }

    public String getHrzgzdLxgl() {
        return hrzgzdLxgl;
    }

    public void setHrzgzdLxgl(String hrzgzdLxgl) {
        this.hrzgzdLxgl = hrzgzdLxgl;
    }

    public String getUIdentificationId() {
        return uIdentificationId;
    }

    public void setUIdentificationId(String uIdentificationId) {
        this.uIdentificationId = uIdentificationId;
    }

    public String getUdf5() {
        return udf5;
    }

    public void setUdf5(String udf5) {
        this.udf5 = udf5;
    }

    public String getUserpredef45() {
        return userpredef45;
    }

    public void setUserpredef45(String userpredef45) {
        this.userpredef45 = userpredef45;
    }

    public String getUserpredef27() {
        return userpredef27;
    }

    public void setUserpredef27(String userpredef27) {
        this.userpredef27 = userpredef27;
    }

    public String getUserpredef28() {
        return userpredef28;
    }

    public void setUserpredef28(String userpredef28) {
        this.userpredef28 = userpredef28;
    }

    public String getUReasonsLayoffsId() {
        return uReasonsLayoffsId;
    }

    public void setUReasonsLayoffsId(String uReasonsLayoffsId) {
        this.uReasonsLayoffsId = uReasonsLayoffsId;
    }

    public String getUserpredef15() {
        return userpredef15;
    }

    public void setUserpredef15(String userpredef15) {
        this.userpredef15 = userpredef15;
    }

    public String getReasonsofresignation() {
        return reasonsofresignation;
    }

    public void setReasonsofresignation(String reasonsofresignation) {
        this.reasonsofresignation = reasonsofresignation;
    }

    public String getUserpredef44() {
        return userpredef44;
    }

    public void setUserpredef44(String userpredef44) {
        this.userpredef44 = userpredef44;
    }

    public String getUserpredef50() {
        return userpredef50;
    }

    public void setUserpredef50(String userpredef50) {
        this.userpredef50 = userpredef50;
    }

    public String getNm() {
        return nm;
    }

    public void setNm(String nm) {
        this.nm = nm;
    }

    public String getIdentityType() {
        return identityType;
    }

    public void setIdentityType(String identityType) {
        this.identityType = identityType;
    }

    public String getUResignationId() {
        return uResignationId;
    }

    public void setUResignationId(String uResignationId) {
        this.uResignationId = uResignationId;
    }

    public String getLengthofservice() {
        return lengthofservice;
    }

    public void setLengthofservice(String lengthofservice) {
        this.lengthofservice = lengthofservice;
    }

    public String getProfessionalexpertise() {
        return professionalexpertise;
    }

    public void setProfessionalexpertise(String professionalexpertise) {
        this.professionalexpertise = professionalexpertise;
    }

    public String getDelayretirementtime() {
        return delayretirementtime;
    }

    public void setDelayretirementtime(String delayretirementtime) {
        this.delayretirementtime = delayretirementtime;
    }

    public String getRetirementtime() {
        return retirementtime;
    }

    public void setRetirementtime(String retirementtime) {
        this.retirementtime = retirementtime;
    }

    public String getContractErsonnel() {
        return contractErsonnel;
    }

    public void setContractErsonnel(String contractErsonnel) {
        this.contractErsonnel = contractErsonnel;
    }

    public String getProfessionalmanager() {
        return professionalmanager;
    }

    public void setProfessionalmanager(String professionalmanager) {
        this.professionalmanager = professionalmanager;
    }

    public String getExServicemen() {
        return exServicemen;
    }

    public void setExServicemen(String exServicemen) {
        this.exServicemen = exServicemen;
    }

    public String getUWorkingYears() {
        return uWorkingYears;
    }

    public void setUWorkingYears(String uWorkingYears) {
        this.uWorkingYears = uWorkingYears;
    }

    public String getUProbationTime() {
        return uProbationTime;
    }

    public void setUProbationTime(String uProbationTime) {
        this.uProbationTime = uProbationTime;
    }

    public String getURegistrationTypeId() {
        return uRegistrationTypeId;
    }

    public void setURegistrationTypeId(String uRegistrationTypeId) {
        this.uRegistrationTypeId = uRegistrationTypeId;
    }

    public String getUProbationaryPeriod() {
        return uProbationaryPeriod;
    }

    public void setUProbationaryPeriod(String uProbationaryPeriod) {
        this.uProbationaryPeriod = uProbationaryPeriod;
    }

    public String getUPositionLevel() {
        return uPositionLevel;
    }

    public void setUPositionLevel(String uPositionLevel) {
        this.uPositionLevel = uPositionLevel;
    }

    public String getUJobLevel() {
        return uJobLevel;
    }

    public void setUJobLevel(String uJobLevel) {
        this.uJobLevel = uJobLevel;
    }

    public String getRemakes() {
        return remakes;
    }

    public void setRemakes(String remakes) {
        this.remakes = remakes;
    }

    /**
     * Like the other getUX accessors, this exposes the property as UCadrePersonnel to JavaBeans
     * introspection.
     */
    public String getUCadrePersonnel() {
        return uCadrePersonnel;
    }

    /**
     * Stores the argument as given, null included; the field is written to the database only when
     * the caller persists the entity.
     */
    public void setUCadrePersonnel(String uCadrePersonnel) {
        this.uCadrePersonnel = uCadrePersonnel;
    }
}
