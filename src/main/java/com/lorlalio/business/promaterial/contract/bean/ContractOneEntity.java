/*
 * Maps one row of the ejc_promaterial_contract_one table onto a MyBatis-Plus entity whose
 * properties hold the terms of a contract form: the two parties, consignor and carrier details,
 * shipping totals, staged payments, warranty and bond terms, and several contact blocks. Every
 * property except parentId is a String, so amounts, ratios, counts and dates stay as text and
 * callers do any arithmetic or date handling. Getters return each property as stored, and setters
 * overwrite one property each with no checks. equals and hashCode read the same properties through
 * the getters in one fixed sequence, so equality is an exact, case-sensitive text match on all of
 * them, nulls included.
 */
package com.lorlalio.business.promaterial.contract.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_promaterial_contract_one")
public class ContractOneEntity extends BaseEntity {

    /**
     * 合同单价
     */
    @TableField(value = "contract_price")
    private String contractPrice;

    /**
     * 合同创建时间
     */
    @TableField(value = "contract_create_time")
    private String contractCreateTime;

    /**
     * 托运方
     */
    @TableField(value = "consignor")
    private String consignor;

    /**
     * 托运方法律代表
     */
    @TableField(value = "consignor_legal_rep")
    private String consignorLegalRep;

    /**
     * 托运方联系人
     */
    @TableField(value = "consignor_contact")
    private String consignorContact;

    /**
     * 托运方联系电话
     */
    @TableField(value = "consignor_phone")
    private String consignorPhone;

    /**
     * 托运方传真
     */
    @TableField(value = "consignor_fax")
    private String consignorFax;

    /**
     * 托运方邮政编码
     */
    @TableField(value = "consignor_postcode")
    private String consignorPostcode;

    /**
     * 托运方联系地址
     */
    @TableField(value = "consignor_address")
    private String consignorAddress;

    /**
     * 托运方开户行
     */
    @TableField(value = "consignor_bank")
    private String consignorBank;

    /**
     * 托运方账号
     */
    @TableField(value = "consignor_account")
    private String consignorAccount;

    /**
     * 托运方签（章）日期
     */
    @TableField(value = "consignor_sign_date")
    private String consignorSignDate;

    /**
     * 承运方名称
     */
    @TableField(value = "carrier_name")
    private String carrierName;

    /**
     * 承运法律代表
     */
    @TableField(value = "carrier_legal_rep")
    private String carrierLegalRep;

    /**
     * 承运联系人
     */
    @TableField(value = "carrier_contact")
    private String carrierContact;

    /**
     * 承运联系电话
     */
    @TableField(value = "carrier_phone")
    private String carrierPhone;

    /**
     * 承运传真
     */
    @TableField(value = "carrier_fax")
    private String carrierFax;

    /**
     * 承运邮政编码
     */
    @TableField(value = "carrier_postcode")
    private String carrierPostcode;

    /**
     * 承运联系地址
     */
    @TableField(value = "carrier_address")
    private String carrierAddress;

    /**
     * 承运开户行
     */
    @TableField(value = "carrier_bank")
    private String carrierBank;

    /**
     * 承运账号
     */
    @TableField(value = "carrier_account")
    private String carrierAccount;

    /**
     * 承运签（章）日期
     */
    @TableField(value = "carrier_sign_date")
    private String carrierSignDate;

    /**
     * 项目地点
     */
    @TableField(value = "project_site")
    private String projectSite;

    /**
     * 总项目名称
     */
    @TableField(value = "main_project_name")
    private String mainProjectName;

    /**
     * 集装箱总数量
     */
    @TableField(value = "container_qty")
    private String containerQty;

    /**
     * 20F/LOOSE总数量
     */
    @TableField(value = "ft_loose_qty")
    private String ftLooseQty;

    /**
     * 公斤/空运总数量
     */
    @TableField(value = "kg_air_qty")
    private String kgAirQty;

    /**
     * 国别
     */
    @TableField(value = "country")
    private String country;

    /**
     * 合同生效日期
     */
    @TableField(value = "effective_date")
    private String effectiveDate;

    /**
     * 币种
     */
    @TableField(value = "currency_type")
    private String currencyType;

    /**
     * 集装箱运输天数
     */
    @TableField(value = "container_days")
    private String containerDays;

    /**
     * 空运天数
     */
    @TableField(value = "air_days")
    private String airDays;

    /**
     * 最迟发运日期
     */
    @TableField(value = "latest_transport_date")
    private String latestTransportDate;

    /**
     * 最迟发运日期（年）
     */
    @TableField(value = "latest_year")
    private String latestYear;

    /**
     * 最迟发运日期（月）
     */
    @TableField(value = "latest_month")
    private String latestMonth;

    /**
     * 最迟发运日期（日）
     */
    @TableField(value = "latest_day")
    private String latestDay;

    /**
     * 保函有效期
     */
    @TableField(value = "guarantee_valid_date")
    private String guaranteeValidDate;

    /**
     * 履约保函金额
     */
    @TableField(value = "performance_bond_amount")
    private String performanceBondAmount;

    /**
     * 联系人姓名
     */
    @TableField(value = "contact_name")
    private String contactName;

    /**
     * 联系人年龄
     */
    @TableField(value = "contact_age")
    private String contactAge;

    /**
     * 联系人学历
     */
    @TableField(value = "contact_education")
    private String contactEducation;

    /**
     * 联系人专业
     */
    @TableField(value = "contact_major")
    private String contactMajor;

    /**
     * 现职位
     */
    @TableField(value = "current_position")
    private String currentPosition;

    /**
     * 现职位年限
     */
    @TableField(value = "position_years")
    private String positionYears;

    /**
     * 拟任职位
     */
    @TableField(value = "proposed_position")
    private String proposedPosition;

    /**
     * 工作职责
     */
    @TableField(value = "job_responsibilities")
    private String jobResponsibilities;

    /**
     * 联系人电话
     */
    @TableField(value = "contact_phone")
    private String contactPhone;

    /**
     * 联系人手机号
     */
    @TableField(value = "contact_mobile")
    private String contactMobile;

    /**
     * 联系人邮箱
     */
    @TableField(value = "contact_email")
    private String contactEmail;

    /**
     * 甲方合同编号
     */
    @TableField(value = "party_a_contract_no")
    private String partyAContractNo;

    /**
     * 乙方合同编号
     */
    @TableField(value = "party_b_contract_no")
    private String partyBContractNo;

    /**
     * 甲方手机号
     */
    @TableField(value = "party_a_mobile")
    private String partyAMobile;

    /**
     * 乙方手机号
     */
    @TableField(value = "party_b_mobile")
    private String partyBMobile;

    /**
     * 供货-联系人
     */
    @TableField(value = "hz_contact")
    private String hzContact;

    /**
     * 供货-电话
     */
    @TableField(value = "hz_phone")
    private String hzPhone;

    /**
     * 供货-传真
     */
    @TableField(value = "hz_fax")
    private String hzFax;

    /**
     * 供货-邮箱
     */
    @TableField(value = "hz_email")
    private String hzEmail;

    /**
     * 供货-地址
     */
    @TableField(value = "hz_address")
    private String hzAddress;

    /**
     * 现场-联系人
     */
    @TableField(value = "site_contact")
    private String siteContact;

    /**
     * 现场-电话
     */
    @TableField(value = "site_phone")
    private String sitePhone;

    /**
     * 现场-手机
     */
    @TableField(value = "site_mobile")
    private String siteMobile;

    /**
     * 现场-传真
     */
    @TableField(value = "site_fax")
    private String siteFax;

    /**
     * 现场-邮箱
     */
    @TableField(value = "site_email")
    private String siteEmail;

    /**
     * 现场-地址
     */
    @TableField(value = "site_address")
    private String siteAddress;

    /**
     * 现场-邮政编码
     */
    @TableField(value = "site_postcode")
    private String sitePostcode;

    /**
     * 乙方地址
     */
    @TableField(value = "party_b_address")
    private String partyBAddress;

    /**
     * 乙方-联系地址
     */
    @TableField(value = "party_b_contact_address")
    private String partyBContactAddress;

    /**
     * 乙方签(章)日期
     */
    @TableField(value = "party_b_sign_date")
    private String partyBSignDate;

    /**
     * 设备名称
     */
    @TableField(value = "equipment_name")
    private String equipmentName;

    /**
     * 价格类型
     */
    @TableField(value = "price_type")
    private String priceType;

    /**
     * 乙方厂址
     */
    @TableField(value = "party_b_factory_address")
    private String partyBFactoryAddress;

    /**
     * 超过10%的数额
     */
    @TableField(value = "over_10_percent_ratio")
    private String over10PercentRatio;

    /**
     * 需要提供图纸数量
     */
    @TableField(value = "drawing_count")
    private String drawingCount;

    /**
     * 最终验收天数
     */
    @TableField(value = "final_acceptance_days")
    private String finalAcceptanceDays;

    /**
     * 最终验收日支付比例
     */
    @TableField(value = "final_payment_ratio")
    private String finalPaymentRatio;

    /**
     * 初验天数
     */
    @TableField(value = "preliminary_acceptance_days")
    private String preliminaryAcceptanceDays;

    /**
     * 初验日支付比例
     */
    @TableField(value = "preliminary_payment_ratio")
    private String preliminaryPaymentRatio;

    /**
     * 分批付款付给比例
     */
    @TableField(value = "batch_payment_ratio")
    private String batchPaymentRatio;

    /**
     * 使用年限
     */
    @TableField(value = "service_life")
    private String serviceLife;

    /**
     * 质量保证期
     */
    @TableField(value = "warranty_period")
    private String warrantyPeriod;

    /**
     * 潜在缺陷期
     */
    @TableField(value = "latent_defect_period")
    private String latentDefectPeriod;



    /**
     * contractPrice and contractCreateTime come back exactly as stored. Nothing here parses the
     * price into a number or the creation time into a date, so a caller that sums, sorts or
     * formats them must do the parsing itself and decide what a null or unparseable value means.
     */
    public String getContractPrice() { return contractPrice; }
    public String getContractCreateTime() { return contractCreateTime; }

    /**
     * The consignor getters return ten separate columns with no cross-checks between them. A
     * consignor name can be present while its bank, account or sign date is null. equals treats a
     * null on one side and any text on the other as a difference, so a partly filled consignor
     * block is never equal to a fully filled one.
     */
    public String getConsignor() { return consignor; }
    public String getConsignorLegalRep() { return consignorLegalRep; }
    public String getConsignorContact() { return consignorContact; }
    public String getConsignorPhone() { return consignorPhone; }
    public String getConsignorFax() { return consignorFax; }
    public String getConsignorPostcode() { return consignorPostcode; }
    public String getConsignorAddress() { return consignorAddress; }
    public String getConsignorBank() { return consignorBank; }
    public String getConsignorAccount() { return consignorAccount; }
    public String getConsignorSignDate() { return consignorSignDate; }

    /**
     * The carrier-prefixed getters read ten columns that are kept apart from the single carrier
     * property returned by getCarrier further down. equals and hashCode test carrierName and
     * carrier independently, so filling one leaves the other unchanged and does not make them
     * agree.
     */
    public String getCarrierName() { return carrierName; }
    public String getCarrierLegalRep() { return carrierLegalRep; }
    public String getCarrierContact() { return carrierContact; }
    public String getCarrierPhone() { return carrierPhone; }
    public String getCarrierFax() { return carrierFax; }
    public String getCarrierPostcode() { return carrierPostcode; }
    public String getCarrierAddress() { return carrierAddress; }
    public String getCarrierBank() { return carrierBank; }
    public String getCarrierAccount() { return carrierAccount; }
    public String getCarrierSignDate() { return carrierSignDate; }

    /**
     * projectSite and mainProjectName are plain text columns. Neither is derived from projectName,
     * which has its own column and setter, so the three can hold different values for the same
     * row.
     */
    public String getProjectSite() { return projectSite; }
    public String getMainProjectName() { return mainProjectName; }
    /**
     * The three shipping totals are text. Because equals compares strings, a total stored as 3 and
     * one stored as 03 make two entities unequal even though the numbers match. Tallying them
     * requires parsing each value and handling null, since a row may leave any of the three unset.
     */
    public String getContainerQty() { return containerQty; }
    public String getFtLooseQty() { return ftLooseQty; }
    public String getKgAirQty() { return kgAirQty; }
    /**
     * country is returned as stored; no code here checks it against a list or normalises case, so
     * Cn and CN count as different values in equals.
     */
    public String getCountry() { return country; }
    /**
     * effectiveDate and currencyType are independent strings. No conversion or currency lookup
     * happens here, and the effective date is not compared with signDate or any other date
     * property.
     */
    public String getEffectiveDate() { return effectiveDate; }
    public String getCurrencyType() { return currencyType; }
    /**
     * containerDays and airDays are day counts kept as text. A caller that adds them to a date
     * must parse them first, and null means the column was never written.
     */
    public String getContainerDays() { return containerDays; }
    public String getAirDays() { return airDays; }
    /**
     * latestTransportDate and the separate latestYear, latestMonth and latestDay columns are four
     * independent strings. No method here builds one from the others or checks that they agree. A
     * caller that writes the date must keep all four in step, because equals compares each one on
     * its own and a mismatch in any part makes two entities unequal.
     */
    public String getLatestTransportDate() { return latestTransportDate; }
    public String getLatestYear() { return latestYear; }
    public String getLatestMonth() { return latestMonth; }
    public String getLatestDay() { return latestDay; }
    /**
     * guaranteeValidDate and performanceBondAmount are text. The bond amount is not derived from
     * contractAmount or any ratio property, so a change to the contract amount leaves it as it
     * was.
     */
    public String getGuaranteeValidDate() { return guaranteeValidDate; }
    public String getPerformanceBondAmount() { return performanceBondAmount; }
    /**
     * The contact-person getters cover name, age, education, major, current and proposed
     * positions, years in post, duties and three means of reaching the person. Age and years are
     * strings like every other property here, so a caller that needs to compare them as numbers
     * must parse them first.
     */
    public String getContactName() { return contactName; }
    public String getContactAge() { return contactAge; }
    public String getContactEducation() { return contactEducation; }
    public String getContactMajor() { return contactMajor; }
    public String getCurrentPosition() { return currentPosition; }
    public String getPositionYears() { return positionYears; }
    public String getProposedPosition() { return proposedPosition; }
    public String getJobResponsibilities() { return jobResponsibilities; }
    public String getContactPhone() { return contactPhone; }
    public String getContactMobile() { return contactMobile; }
    public String getContactEmail() { return contactEmail; }
    /**
     * The party A and party B contract numbers and mobile numbers sit beside, not inside, the main
     * contractNo property. Each has its own column, so the same contract can carry three different
     * numbers, and equals compares all three.
     */
    public String getPartyAContractNo() { return partyAContractNo; }
    public String getPartyBContractNo() { return partyBContractNo; }
    public String getPartyAMobile() { return partyAMobile; }
    public String getPartyBMobile() { return partyBMobile; }
    /**
     * The hz-prefixed getters return five columns forming one contact block: person, phone, fax,
     * email and address. They are stored apart from the site, mail, delivery and party contact
     * blocks, and nothing here copies values between those blocks.
     */
    public String getHzContact() { return hzContact; }
    public String getHzPhone() { return hzPhone; }
    public String getHzFax() { return hzFax; }
    public String getHzEmail() { return hzEmail; }
    public String getHzAddress() { return hzAddress; }
    /**
     * The site-prefixed getters return seven columns: person, phone, mobile, fax, email, address
     * and postcode. siteMobile and sitePhone are separate columns, so a caller that shows a single
     * number must pick between them.
     */
    public String getSiteContact() { return siteContact; }
    public String getSitePhone() { return sitePhone; }
    public String getSiteMobile() { return siteMobile; }
    public String getSiteFax() { return siteFax; }
    public String getSiteEmail() { return siteEmail; }
    public String getSiteAddress() { return siteAddress; }
    public String getSitePostcode() { return sitePostcode; }
    /**
     * partyBAddress and partyBContactAddress are different columns and may differ. partyBSignDate
     * is text, with no link to signDate or consignorSignDate.
     */
    public String getPartyBAddress() { return partyBAddress; }
    public String getPartyBContactAddress() { return partyBContactAddress; }
    public String getPartyBSignDate() { return partyBSignDate; }
    /**
     * equipmentName, priceType and partyBFactoryAddress are returned as stored. priceType is free
     * text, so any code that branches on it must match its exact spelling, case included.
     */
    public String getEquipmentName() { return equipmentName; }
    public String getPriceType() { return priceType; }
    public String getPartyBFactoryAddress() { return partyBFactoryAddress; }
    /**
     * over10PercentRatio maps to over_10_percent_ratio. The ten percent appears only in the name;
     * no code here compares any value against a threshold.
     */
    public String getOver10PercentRatio() { return over10PercentRatio; }
    /**
     * drawingCount is text, so a count written as 2 and one written as 02 compare unequal.
     */
    public String getDrawingCount() { return drawingCount; }
    /**
     * The final and preliminary acceptance properties each pair a day count with a payment ratio,
     * stored in four separate columns. Nothing here checks that the ratios, with batchPaymentRatio
     * and the other payment ratios, add up to any total.
     */
    public String getFinalAcceptanceDays() { return finalAcceptanceDays; }
    public String getFinalPaymentRatio() { return finalPaymentRatio; }
    public String getPreliminaryAcceptanceDays() { return preliminaryAcceptanceDays; }
    public String getPreliminaryPaymentRatio() { return preliminaryPaymentRatio; }
    /**
     * batchPaymentRatio is read only through this getter and through equals and hashCode; no
     * setter for it appears in the class, so writes come from the mapper when a row is loaded.
     */
    public String getBatchPaymentRatio() { return batchPaymentRatio; }
    /**
     * serviceLife, warrantyPeriod and latentDefectPeriod are independent strings. They are
     * distinct from warrantyMethod and the three warranty-month properties, which have their own
     * columns.
     */
    public String getServiceLife() { return serviceLife; }
    public String getWarrantyPeriod() { return warrantyPeriod; }
    public String getLatentDefectPeriod() { return latentDefectPeriod; }
    /**
     * keyComponents is compared in equals after latentDefectPeriod and before deliveryAddress; in
     * both equals and hashCode the order of terms matches the order of these getters.
     */
    public String getKeyComponents() { return keyComponents; }
    /**
     * deliveryAddress, deliveryLocation and deliveryPlace are three separate columns. Writing one
     * does not fill the others, and equals compares each of them, so rows that differ only in
     * which of the three holds an address are unequal.
     */
    public String getDeliveryAddress() { return deliveryAddress; }
    /**
     * receiverCompany, receiver and receiverPhone describe one receiving contact. They are stored
     * apart from the delivery contact and phone, which have their own setters and columns.
     */
    public String getReceiverCompany() { return receiverCompany; }
    public String getReceiver() { return receiver; }
    public String getReceiverPhone() { return receiverPhone; }
    /**
     * equipmentDemand, demandContact and demandPhone are three independent text columns that form
     * one demand block.
     */
    public String getEquipmentDemand() { return equipmentDemand; }
    public String getDemandContact() { return demandContact; }
    public String getDemandPhone() { return demandPhone; }
    /**
     * partyADepartment, departmentContact and departmentPhone map to party_adepartment,
     * department_contact and department_phone. The first column drops the underscore after the
     * party letter, as the other party-A columns below do.
     */
    public String getPartyADepartment() { return partyADepartment; }
    public String getDepartmentContact() { return departmentContact; }
    public String getDepartmentPhone() { return departmentPhone; }
    /**
     * performancePenalty and liabilityClaim hold clause text or amounts as stored; nothing here
     * computes a penalty from overdueDays or any ratio.
     */
    public String getPerformancePenalty() { return performancePenalty; }
    public String getLiabilityClaim() { return liabilityClaim; }
    /**
     * itemSeq, itemName, specModel and brand describe a single line item. Each entity holds
     * exactly one set, so several items need several rows, and itemSeq is text, so sorting by it
     * places 10 before 9.
     */
    public String getItemSeq() { return itemSeq; }
    public String getItemName() { return itemName; }
    public String getSpecModel() { return specModel; }
    public String getBrand() { return brand; }
    /**
     * deliveryTime, packingMethod, deliveryMethod and transportMethod are free text. packingMethod
     * is a separate column from packagingStandard, and transportMethod is separate from
     * transportRequirements.
     */
    public String getDeliveryTime() { return deliveryTime; }
    public String getPackingMethod() { return packingMethod; }
    public String getDeliveryMethod() { return deliveryMethod; }
    public String getTransportMethod() { return transportMethod; }
    public String getDeliveryPlace() { return deliveryPlace; }
    /**
     * firstObjectionDay and secondObjectionDay are two day values stored side by side. No code
     * here orders them or checks that the second comes after the first.
     */
    public String getFirstObjectionDay() { return firstObjectionDay; }
    public String getSecondObjectionDay() { return secondObjectionDay; }
    /**
     * materialPaymentRatio, deliveryPaymentRatio and fullPaymentRatio are three separate ratios
     * kept as text, with no check that they sum to anything.
     */
    public String getMaterialPaymentRatio() { return materialPaymentRatio; }
    public String getDeliveryPaymentRatio() { return deliveryPaymentRatio; }
    public String getFullPaymentRatio() { return fullPaymentRatio; }
    /**
     * beforeArrivalDays and afterArrivalDays are separate from arrivalDays, afterDeliveryDays and
     * the staged deliveryDays properties. Each maps to its own column and takes part in equals on
     * its own.
     */
    public String getBeforeArrivalDays() { return beforeArrivalDays; }
    public String getAfterArrivalDays() { return afterArrivalDays; }
    /**
     * contractType and contractAdjustment are free text. Code that branches on contractType must
     * match the exact stored string, because no enumeration or constant constrains it here.
     */
    public String getContractType() { return contractType; }
    public String getContractAdjustment() { return contractAdjustment; }
    /**
     * negotiationDate is text like the other dates, and originalClause holds clause text as
     * stored.
     */
    public String getNegotiationDate() { return negotiationDate; }
    public String getOriginalClause() { return originalClause; }
    /**
     * originalAmount, changedAmount and secondChangedAmount are three independent amounts. None is
     * recomputed from the others, so the difference between the original and changed amounts must
     * be derived by the caller after parsing.
     */
    public String getOriginalAmount() { return originalAmount; }
    public String getChangedAmount() { return changedAmount; }
    public String getSecondChangedAmount() { return secondChangedAmount; }
    /**
     * supplyAmountChanged and supplyAmountChange are different properties with different columns,
     * supply_amount_changed and supply_amount_change. Code must use the exact getter it means,
     * since both feed equals and hashCode separately.
     */
    public String getSupplyAmount() { return supplyAmount; }
    public String getSuppliedAmount() { return suppliedAmount; }
    public String getSupplyAmountChanged() { return supplyAmountChanged; }
    public String getSupplyAmountChange() { return supplyAmountChange; }
    public String getSecondSupplyAmountChanged() { return secondSupplyAmountChanged; }
    /**
     * effectiveMethod is the last property that equals compares and the last one folded into
     * hashCode.
     */
    public String getEffectiveMethod() { return effectiveMethod; }

    /**
     * parentId is the only Long property; every other property is a String. The setter accepts
     * null, and equals then requires the other entity's parentId to be null as well.
     */
    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    /**
     * contractNo is compared first among the String properties in equals, right after parentId, so
     * two entities that differ here fail the check without reading any later property.
     */
    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    /**
     * signLocation is stored as given; no trimming or case change happens, so a trailing space
     * makes two otherwise identical entities unequal.
     */
    public void setSignLocation(String signLocation) {
        this.signLocation = signLocation;
    }

    /**
     * signDate takes any string; no format is enforced here, so the same day in two formats
     * compares unequal.
     */
    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    /**
     * projectDept is overwritten with no check; passing null clears it.
     */
    public void setProjectDept(String projectDept) {
        this.projectDept = projectDept;
    }

    /**
     * materialName is separate from material and materialSpecs, each with its own column and its
     * own place in equals.
     */
    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    /**
     * model and specModel are different properties; this setter writes only model.
     */
    public void setModel(String model) {
        this.model = model;
    }

    /**
     * specification is separate from materialSpecs and techSpec; none of the three is derived from
     * another.
     */
    public void setSpecification(String specification) {
        this.specification = specification;
    }

    /**
     * unit is free text; nothing here converts quantities between units.
     */
    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * quantity is a string, so no arithmetic happens on assignment and contractAmount is not
     * recomputed.
     */
    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    /**
     * unitPrice is stored as text with no link to contractAmount. For example, setting quantity to
     * 2 and unitPrice to 5 leaves contractAmount at whatever it held before, not 10.
     */
    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    /**
     * additionalCost is stored apart from contractAmount and is not added into it by any code
     * here.
     */
    public void setAdditionalCost(String additionalCost) {
        this.additionalCost = additionalCost;
    }

    /**
     * remark is free text. An entity with remark null and one with remark x are unequal, since
     * equals treats null as a value in its own right.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * contractAmount is written directly and is the value callers must keep consistent with
     * quantity, unitPrice and additionalCost themselves.
     */
    public void setContractAmount(String contractAmount) {
        this.contractAmount = contractAmount;
    }

    /**
     * marketName is separate from market, which has its own setter and column.
     */
    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    /**
     * materialCategory is stored as given and matched by exact text in equals.
     */
    public void setMaterialCategory(String materialCategory) {
        this.materialCategory = materialCategory;
    }

    /**
     * dealWorkday and dealAmount are separate columns, each stored as text.
     */
    public void setDealWorkday(String dealWorkday) {
        this.dealWorkday = dealWorkday;
    }

    /**
     * dealAmount is not compared with contractAmount anywhere in the class.
     */
    public void setDealAmount(String dealAmount) {
        this.dealAmount = dealAmount;
    }

    /**
     * vat is stored as given; nothing here applies it to any amount.
     */
    public void setVat(String vat) {
        this.vat = vat;
    }

    /**
     * paymentDays is a day count held as text.
     */
    public void setPaymentDays(String paymentDays) {
        this.paymentDays = paymentDays;
    }

    /**
     * contractValidity and autoRenewalYears are separate text columns; no renewal date is derived
     * from them.
     */
    public void setContractValidity(String contractValidity) {
        this.contractValidity = contractValidity;
    }

    /**
     * autoRenewalYears is text, so a caller that needs a number must parse it and deal with null.
     */
    public void setAutoRenewalYears(String autoRenewalYears) {
        this.autoRenewalYears = autoRenewalYears;
    }

    /**
     * The party B setters write company, bank, account, postcode, contact, phone, fax, tax id,
     * email and legal representative into columns spelled without an underscore after the party
     * letter, such as party_bcompany.
     */
    public void setPartyBCompany(String partyBCompany) {
        this.partyBCompany = partyBCompany;
    }

    /**
     * partyBBank and partyBAccount are written independently, so a bank may be set while its
     * account stays null.
     */
    public void setPartyBBank(String partyBBank) {
        this.partyBBank = partyBBank;
    }

    /**
     * partyBAccount is plain text; no format check is made.
     */
    public void setPartyBAccount(String partyBAccount) {
        this.partyBAccount = partyBAccount;
    }

    /**
     * partyBPostcode is distinct from sitePostcode, mailPostcode and the consignor and carrier
     * postcodes.
     */
    public void setPartyBPostcode(String partyBPostcode) {
        this.partyBPostcode = partyBPostcode;
    }

    /**
     * partyBContact is a separate property from hzContact, siteContact and contactName.
     */
    public void setPartyBContact(String partyBContact) {
        this.partyBContact = partyBContact;
    }

    /**
     * partyBPhone is separate from partyBMobile, which maps to party_b_mobile with the underscore
     * kept.
     */
    public void setPartyBPhone(String partyBPhone) {
        this.partyBPhone = partyBPhone;
    }

    /**
     * partyBFax is stored as given.
     */
    public void setPartyBFax(String partyBFax) {
        this.partyBFax = partyBFax;
    }

    /**
     * partyBTaxId maps to party_btax_id and is stored as given, with no format check.
     */
    public void setPartyBTaxId(String partyBTaxId) {
        this.partyBTaxId = partyBTaxId;
    }

    /**
     * partyBEmail is stored as given; no address validation happens here.
     */
    public void setPartyBEmail(String partyBEmail) {
        this.partyBEmail = partyBEmail;
    }

    /**
     * partyBLegalRep maps to party_blegal_rep.
     */
    public void setPartyBLegalRep(String partyBLegalRep) {
        this.partyBLegalRep = partyBLegalRep;
    }

    /**
     * The party A setters mirror the party B ones but add partyAAddress, and their columns
     * likewise drop the underscore after the letter, such as party_acompany and party_aaddress.
     */
    public void setPartyACompany(String partyACompany) {
        this.partyACompany = partyACompany;
    }

    /**
     * partyAAddress is the only party A address property; party B has both partyBAddress and
     * partyBContactAddress.
     */
    public void setPartyAAddress(String partyAAddress) {
        this.partyAAddress = partyAAddress;
    }

    /**
     * partyALegalRep maps to party_alegal_rep.
     */
    public void setPartyALegalRep(String partyALegalRep) {
        this.partyALegalRep = partyALegalRep;
    }

    /**
     * partyABank and partyAAccount are independent, so either may be null while the other is set.
     */
    public void setPartyABank(String partyABank) {
        this.partyABank = partyABank;
    }

    /**
     * partyAAccount is plain text, stored as passed.
     */
    public void setPartyAAccount(String partyAAccount) {
        this.partyAAccount = partyAAccount;
    }

    /**
     * partyAPostcode maps to party_apostcode.
     */
    public void setPartyAPostcode(String partyAPostcode) {
        this.partyAPostcode = partyAPostcode;
    }

    /**
     * partyAContact is separate from departmentContact and the other contact blocks.
     */
    public void setPartyAContact(String partyAContact) {
        this.partyAContact = partyAContact;
    }

    /**
     * partyAPhone is separate from partyAMobile, whose column is party_a_mobile.
     */
    public void setPartyAPhone(String partyAPhone) {
        this.partyAPhone = partyAPhone;
    }

    /**
     * partyAFax is stored as given.
     */
    public void setPartyAFax(String partyAFax) {
        this.partyAFax = partyAFax;
    }

    /**
     * partyATaxId maps to party_atax_id.
     */
    public void setPartyATaxId(String partyATaxId) {
        this.partyATaxId = partyATaxId;
    }

    /**
     * partyAEmail is stored as given.
     */
    public void setPartyAEmail(String partyAEmail) {
        this.partyAEmail = partyAEmail;
    }

    /**
     * projectName is separate from mainProjectName and projectSite.
     */
    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * centralPurchaseNo maps to central_purchase_no and is a different property from
     * centralProcurementNo, which maps to central_procurement_no; both take part in equals and
     * hashCode.
     */
    public void setCentralPurchaseNo(String centralPurchaseNo) {
        this.centralPurchaseNo = centralPurchaseNo;
    }

    /**
     * material is separate from materialName, materialCategory and materialSpecs.
     */
    public void setMaterial(String material) {
        this.material = material;
    }

    /**
     * qualityStandard is free text.
     */
    public void setQualityStandard(String qualityStandard) {
        this.qualityStandard = qualityStandard;
    }

    /**
     * warrantyMethod is separate from warrantyPeriod and the three warranty-month properties.
     */
    public void setWarrantyMethod(String warrantyMethod) {
        this.warrantyMethod = warrantyMethod;
    }

    /**
     * firstWarrantyMonths, secondWarrantyMonths and thirdWarrantyMonths are three month counts
     * stored as text; nothing here sums them or checks their order.
     */
    public void setFirstWarrantyMonths(String firstWarrantyMonths) {
        this.firstWarrantyMonths = firstWarrantyMonths;
    }

    /**
     * secondWarrantyMonths is written independently of the first and third values.
     */
    public void setSecondWarrantyMonths(String secondWarrantyMonths) {
        this.secondWarrantyMonths = secondWarrantyMonths;
    }

    /**
     * thirdWarrantyMonths is written independently of the first and second values.
     */
    public void setThirdWarrantyMonths(String thirdWarrantyMonths) {
        this.thirdWarrantyMonths = thirdWarrantyMonths;
    }

    /**
     * deliveryLocation is distinct from deliveryAddress and deliveryPlace.
     */
    public void setDeliveryLocation(String deliveryLocation) {
        this.deliveryLocation = deliveryLocation;
    }

    /**
     * deliveryContact and deliveryPhone form one contact pair, stored apart from the receiver
     * fields.
     */
    public void setDeliveryContact(String deliveryContact) {
        this.deliveryContact = deliveryContact;
    }

    /**
     * deliveryPhone is stored as given.
     */
    public void setDeliveryPhone(String deliveryPhone) {
        this.deliveryPhone = deliveryPhone;
    }

    /**
     * transportRequirements is distinct from transportMethod.
     */
    public void setTransportRequirements(String transportRequirements) {
        this.transportRequirements = transportRequirements;
    }

    /**
     * packagingStandard is distinct from packingMethod.
     */
    public void setPackagingStandard(String packagingStandard) {
        this.packagingStandard = packagingStandard;
    }

    /**
     * specialToolsGuidance is free text.
     */
    public void setSpecialToolsGuidance(String specialToolsGuidance) {
        this.specialToolsGuidance = specialToolsGuidance;
    }

    /**
     * acceptanceCriteriaMethod is free text and is separate from the acceptance day and ratio
     * properties.
     */
    public void setAcceptanceCriteriaMethod(String acceptanceCriteriaMethod) {
        this.acceptanceCriteriaMethod = acceptanceCriteriaMethod;
    }

    /**
     * daysAfterNotice is a day count kept as text, separate from noticeDays.
     */
    public void setDaysAfterNotice(String daysAfterNotice) {
        this.daysAfterNotice = daysAfterNotice;
    }

    /**
     * market is separate from marketName.
     */
    public void setMarket(String market) {
        this.market = market;
    }

    /**
     * price is distinct from unitPrice, contractPrice and materialPrice; each has its own column.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * copperPrice is text; no price adjustment is computed from it here.
     */
    public void setCopperPrice(String copperPrice) {
        this.copperPrice = copperPrice;
    }

    /**
     * materialSpecs is stored as given.
     */
    public void setMaterialSpecs(String materialSpecs) {
        this.materialSpecs = materialSpecs;
    }

    /**
     * materialPrice is text, not linked to price or unitPrice.
     */
    public void setMaterialPrice(String materialPrice) {
        this.materialPrice = materialPrice;
    }

    /**
     * priceAdjustCycle, changeRange and overChangeRange describe price adjustment as text; no code
     * here applies them to any price.
     */
    public void setPriceAdjustCycle(String priceAdjustCycle) {
        this.priceAdjustCycle = priceAdjustCycle;
    }

    /**
     * changeRange is stored as passed.
     */
    public void setChangeRange(String changeRange) {
        this.changeRange = changeRange;
    }

    /**
     * overChangeRange is separate from changeRange.
     */
    public void setOverChangeRange(String overChangeRange) {
        this.overChangeRange = overChangeRange;
    }

    /**
     * validityMonths is a month count held as text, distinct from contractValidity.
     */
    public void setValidityMonths(String validityMonths) {
        this.validityMonths = validityMonths;
    }

    /**
     * priceSettlementMethod and settlementMethod are different properties with different columns.
     */
    public void setPriceSettlementMethod(String priceSettlementMethod) {
        this.priceSettlementMethod = priceSettlementMethod;
    }

    /**
     * settlementMethod is stored as given.
     */
    public void setSettlementMethod(String settlementMethod) {
        this.settlementMethod = settlementMethod;
    }

    /**
     * prepaymentRatio begins the first payment-stage group; its second-stage counterpart is
     * secondPrepaymentRatio.
     */
    public void setPrepaymentRatio(String prepaymentRatio) {
        this.prepaymentRatio = prepaymentRatio;
    }

    /**
     * approvedRatio and approvedAmount are separate; the amount is not computed from the ratio.
     */
    public void setApprovedRatio(String approvedRatio) {
        this.approvedRatio = approvedRatio;
    }

    /**
     * approvedAmount is text.
     */
    public void setApprovedAmount(String approvedAmount) {
        this.approvedAmount = approvedAmount;
    }

    /**
     * deliveryDays and deliveryRatio are the first-stage delivery terms; firstDeliveryDays is a
     * different property with its own column.
     */
    public void setDeliveryDays(String deliveryDays) {
        this.deliveryDays = deliveryDays;
    }

    /**
     * deliveryRatio is stored as given.
     */
    public void setDeliveryRatio(String deliveryRatio) {
        this.deliveryRatio = deliveryRatio;
    }

    /**
     * The second-stage setters repeat the first-stage set: prepayment ratio, contract amount,
     * approved ratio and amount, delivery days and ratio, each in its own column prefixed with
     * second.
     */
    public void setSecondPrepaymentRatio(String secondPrepaymentRatio) {
        this.secondPrepaymentRatio = secondPrepaymentRatio;
    }

    /**
     * secondContractAmount is separate from contractAmount and firstContractAmount.
     */
    public void setSecondContractAmount(String secondContractAmount) {
        this.secondContractAmount = secondContractAmount;
    }

    /**
     * secondApprovedRatio is stored as given.
     */
    public void setSecondApprovedRatio(String secondApprovedRatio) {
        this.secondApprovedRatio = secondApprovedRatio;
    }

    /**
     * secondApprovedAmount is text, not derived from secondApprovedRatio.
     */
    public void setSecondApprovedAmount(String secondApprovedAmount) {
        this.secondApprovedAmount = secondApprovedAmount;
    }

    /**
     * secondDeliveryDays is separate from thirdDeliveryDays.
     */
    public void setSecondDeliveryDays(String secondDeliveryDays) {
        this.secondDeliveryDays = secondDeliveryDays;
    }

    /**
     * secondDeliveryRatio is the last setter declared in the class.
     */
    public void setSecondDeliveryRatio(String secondDeliveryRatio) {
        this.secondDeliveryRatio = secondDeliveryRatio;
    }

    /**
     * Two entities are equal when the other object is this class or a subclass that accepts the
     * comparison, and every property listed below matches, with two nulls counting as a match.
     * State inherited from BaseEntity is not consulted, because super.equals is never called.
     */
    @Override
    public boolean equals(final Object o) {
        // Comparing an entity with itself returns true at once and skips the property walk.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here, and an object of any
        // other type fails before the cast is attempted.
        if (!(o instanceof ContractOneEntity)) return false;
        // The cast cannot throw, since the instanceof test above has already passed.
        final ContractOneEntity other = (ContractOneEntity) o;
        // Asking the other object whether it accepts this one keeps equals symmetric. A subclass
        // that overrides canEqual to require its own type makes both a.equals(b) and b.equals(a)
        // false when only one side is that subclass.
        if (!other.canEqual((Object) this)) return false;
        // parentId is a Long compared with equals rather than ==, so two distinct Long objects
        // holding 5 still match.
        final Object this$parentId = this.getParentId();
        final Object other$parentId = other.getParentId();
        // Each check returns false when exactly one side is null or the values differ. If this
        // side holds null and the other holds x, the null branch sees other is not null and
        // returns false; if both are null the condition is false and the walk goes on.
        if (this$parentId == null ? other$parentId != null : !this$parentId.equals(other$parentId))
            return false;
        // From here on every compared property is a String, so matching is exact and
        // case-sensitive: CN and cn differ.
        final Object this$contractNo = this.getContractNo();
        final Object other$contractNo = other.getContractNo();
        if (this$contractNo == null ? other$contractNo != null : !this$contractNo.equals(other$contractNo))
            return false;
        final Object this$signLocation = this.getSignLocation();
        final Object other$signLocation = other.getSignLocation();
        if (this$signLocation == null ? other$signLocation != null : !this$signLocation.equals(other$signLocation))
            return false;
        final Object this$signDate = this.getSignDate();
        final Object other$signDate = other.getSignDate();
        if (this$signDate == null ? other$signDate != null : !this$signDate.equals(other$signDate))
            return false;
        final Object this$projectDept = this.getProjectDept();
        final Object other$projectDept = other.getProjectDept();
        if (this$projectDept == null ? other$projectDept != null : !this$projectDept.equals(other$projectDept))
            return false;
        final Object this$materialName = this.getMaterialName();
        final Object other$materialName = other.getMaterialName();
        if (this$materialName == null ? other$materialName != null : !this$materialName.equals(other$materialName))
            return false;
        final Object this$model = this.getModel();
        final Object other$model = other.getModel();
        // A check written on one line applies the same null-or-equals rule as the multi-line ones.
        if (this$model == null ? other$model != null : !this$model.equals(other$model)) return false;
        final Object this$specification = this.getSpecification();
        final Object other$specification = other.getSpecification();
        if (this$specification == null ? other$specification != null : !this$specification.equals(other$specification))
            return false;
        final Object this$unit = this.getUnit();
        final Object other$unit = other.getUnit();
        if (this$unit == null ? other$unit != null : !this$unit.equals(other$unit)) return false;
        final Object this$quantity = this.getQuantity();
        final Object other$quantity = other.getQuantity();
        if (this$quantity == null ? other$quantity != null : !this$quantity.equals(other$quantity))
            return false;
        final Object this$unitPrice = this.getUnitPrice();
        final Object other$unitPrice = other.getUnitPrice();
        if (this$unitPrice == null ? other$unitPrice != null : !this$unitPrice.equals(other$unitPrice))
            return false;
        final Object this$additionalCost = this.getAdditionalCost();
        final Object other$additionalCost = other.getAdditionalCost();
        if (this$additionalCost == null ? other$additionalCost != null : !this$additionalCost.equals(other$additionalCost))
            return false;
        final Object this$remark = this.getRemark();
        final Object other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
        // contractAmount is compared as text, so 100 and 100.00 make two entities unequal even
        // though the amount is the same.
        final Object this$contractAmount = this.getContractAmount();
        final Object other$contractAmount = other.getContractAmount();
        if (this$contractAmount == null ? other$contractAmount != null : !this$contractAmount.equals(other$contractAmount))
            return false;
        final Object this$marketName = this.getMarketName();
        final Object other$marketName = other.getMarketName();
        if (this$marketName == null ? other$marketName != null : !this$marketName.equals(other$marketName))
            return false;
        final Object this$materialCategory = this.getMaterialCategory();
        final Object other$materialCategory = other.getMaterialCategory();
        if (this$materialCategory == null ? other$materialCategory != null : !this$materialCategory.equals(other$materialCategory))
            return false;
        final Object this$dealWorkday = this.getDealWorkday();
        final Object other$dealWorkday = other.getDealWorkday();
        if (this$dealWorkday == null ? other$dealWorkday != null : !this$dealWorkday.equals(other$dealWorkday))
            return false;
        final Object this$dealAmount = this.getDealAmount();
        final Object other$dealAmount = other.getDealAmount();
        if (this$dealAmount == null ? other$dealAmount != null : !this$dealAmount.equals(other$dealAmount))
            return false;
        final Object this$vat = this.getVat();
        final Object other$vat = other.getVat();
        if (this$vat == null ? other$vat != null : !this$vat.equals(other$vat)) return false;
        final Object this$paymentDays = this.getPaymentDays();
        final Object other$paymentDays = other.getPaymentDays();
        if (this$paymentDays == null ? other$paymentDays != null : !this$paymentDays.equals(other$paymentDays))
            return false;
        final Object this$contractValidity = this.getContractValidity();
        final Object other$contractValidity = other.getContractValidity();
        if (this$contractValidity == null ? other$contractValidity != null : !this$contractValidity.equals(other$contractValidity))
            return false;
        final Object this$autoRenewalYears = this.getAutoRenewalYears();
        final Object other$autoRenewalYears = other.getAutoRenewalYears();
        if (this$autoRenewalYears == null ? other$autoRenewalYears != null : !this$autoRenewalYears.equals(other$autoRenewalYears))
            return false;
        // The party B block is compared in the same order as its setters, starting with company.
        final Object this$partyBCompany = this.getPartyBCompany();
        final Object other$partyBCompany = other.getPartyBCompany();
        if (this$partyBCompany == null ? other$partyBCompany != null : !this$partyBCompany.equals(other$partyBCompany))
            return false;
        final Object this$partyBBank = this.getPartyBBank();
        final Object other$partyBBank = other.getPartyBBank();
        if (this$partyBBank == null ? other$partyBBank != null : !this$partyBBank.equals(other$partyBBank))
            return false;
        final Object this$partyBAccount = this.getPartyBAccount();
        final Object other$partyBAccount = other.getPartyBAccount();
        if (this$partyBAccount == null ? other$partyBAccount != null : !this$partyBAccount.equals(other$partyBAccount))
            return false;
        final Object this$partyBPostcode = this.getPartyBPostcode();
        final Object other$partyBPostcode = other.getPartyBPostcode();
        if (this$partyBPostcode == null ? other$partyBPostcode != null : !this$partyBPostcode.equals(other$partyBPostcode))
            return false;
        final Object this$partyBContact = this.getPartyBContact();
        final Object other$partyBContact = other.getPartyBContact();
        if (this$partyBContact == null ? other$partyBContact != null : !this$partyBContact.equals(other$partyBContact))
            return false;
        final Object this$partyBPhone = this.getPartyBPhone();
        final Object other$partyBPhone = other.getPartyBPhone();
        if (this$partyBPhone == null ? other$partyBPhone != null : !this$partyBPhone.equals(other$partyBPhone))
            return false;
        final Object this$partyBFax = this.getPartyBFax();
        final Object other$partyBFax = other.getPartyBFax();
        if (this$partyBFax == null ? other$partyBFax != null : !this$partyBFax.equals(other$partyBFax))
            return false;
        final Object this$partyBTaxId = this.getPartyBTaxId();
        final Object other$partyBTaxId = other.getPartyBTaxId();
        if (this$partyBTaxId == null ? other$partyBTaxId != null : !this$partyBTaxId.equals(other$partyBTaxId))
            return false;
        final Object this$partyBEmail = this.getPartyBEmail();
        final Object other$partyBEmail = other.getPartyBEmail();
        if (this$partyBEmail == null ? other$partyBEmail != null : !this$partyBEmail.equals(other$partyBEmail))
            return false;
        final Object this$partyBLegalRep = this.getPartyBLegalRep();
        final Object other$partyBLegalRep = other.getPartyBLegalRep();
        if (this$partyBLegalRep == null ? other$partyBLegalRep != null : !this$partyBLegalRep.equals(other$partyBLegalRep))
            return false;
        // The party A block follows, starting with company; its getters are declared near the end
        // of the class.
        final Object this$partyACompany = this.getPartyACompany();
        final Object other$partyACompany = other.getPartyACompany();
        if (this$partyACompany == null ? other$partyACompany != null : !this$partyACompany.equals(other$partyACompany))
            return false;
        final Object this$partyAAddress = this.getPartyAAddress();
        final Object other$partyAAddress = other.getPartyAAddress();
        if (this$partyAAddress == null ? other$partyAAddress != null : !this$partyAAddress.equals(other$partyAAddress))
            return false;
        final Object this$partyALegalRep = this.getPartyALegalRep();
        final Object other$partyALegalRep = other.getPartyALegalRep();
        if (this$partyALegalRep == null ? other$partyALegalRep != null : !this$partyALegalRep.equals(other$partyALegalRep))
            return false;
        final Object this$partyABank = this.getPartyABank();
        final Object other$partyABank = other.getPartyABank();
        if (this$partyABank == null ? other$partyABank != null : !this$partyABank.equals(other$partyABank))
            return false;
        final Object this$partyAAccount = this.getPartyAAccount();
        final Object other$partyAAccount = other.getPartyAAccount();
        if (this$partyAAccount == null ? other$partyAAccount != null : !this$partyAAccount.equals(other$partyAAccount))
            return false;
        final Object this$partyAPostcode = this.getPartyAPostcode();
        final Object other$partyAPostcode = other.getPartyAPostcode();
        if (this$partyAPostcode == null ? other$partyAPostcode != null : !this$partyAPostcode.equals(other$partyAPostcode))
            return false;
        final Object this$partyAContact = this.getPartyAContact();
        final Object other$partyAContact = other.getPartyAContact();
        if (this$partyAContact == null ? other$partyAContact != null : !this$partyAContact.equals(other$partyAContact))
            return false;
        final Object this$partyAPhone = this.getPartyAPhone();
        final Object other$partyAPhone = other.getPartyAPhone();
        if (this$partyAPhone == null ? other$partyAPhone != null : !this$partyAPhone.equals(other$partyAPhone))
            return false;
        final Object this$partyAFax = this.getPartyAFax();
        final Object other$partyAFax = other.getPartyAFax();
        if (this$partyAFax == null ? other$partyAFax != null : !this$partyAFax.equals(other$partyAFax))
            return false;
        final Object this$partyATaxId = this.getPartyATaxId();
        final Object other$partyATaxId = other.getPartyATaxId();
        if (this$partyATaxId == null ? other$partyATaxId != null : !this$partyATaxId.equals(other$partyATaxId))
            return false;
        final Object this$partyAEmail = this.getPartyAEmail();
        final Object other$partyAEmail = other.getPartyAEmail();
        if (this$partyAEmail == null ? other$partyAEmail != null : !this$partyAEmail.equals(other$partyAEmail))
            return false;
        // projectName and centralPurchaseNo are checked before the warranty group.
        final Object this$projectName = this.getProjectName();
        final Object other$projectName = other.getProjectName();
        if (this$projectName == null ? other$projectName != null : !this$projectName.equals(other$projectName))
            return false;
        final Object this$centralPurchaseNo = this.getCentralPurchaseNo();
        final Object other$centralPurchaseNo = other.getCentralPurchaseNo();
        if (this$centralPurchaseNo == null ? other$centralPurchaseNo != null : !this$centralPurchaseNo.equals(other$centralPurchaseNo))
            return false;
        final Object this$material = this.getMaterial();
        final Object other$material = other.getMaterial();
        if (this$material == null ? other$material != null : !this$material.equals(other$material))
            return false;
        final Object this$qualityStandard = this.getQualityStandard();
        final Object other$qualityStandard = other.getQualityStandard();
        if (this$qualityStandard == null ? other$qualityStandard != null : !this$qualityStandard.equals(other$qualityStandard))
            return false;
        final Object this$warrantyMethod = this.getWarrantyMethod();
        final Object other$warrantyMethod = other.getWarrantyMethod();
        if (this$warrantyMethod == null ? other$warrantyMethod != null : !this$warrantyMethod.equals(other$warrantyMethod))
            return false;
        // The three warranty-month values are compared one by one; swapped values between first
        // and second make entities unequal.
        final Object this$firstWarrantyMonths = this.getFirstWarrantyMonths();
        final Object other$firstWarrantyMonths = other.getFirstWarrantyMonths();
        if (this$firstWarrantyMonths == null ? other$firstWarrantyMonths != null : !this$firstWarrantyMonths.equals(other$firstWarrantyMonths))
            return false;
        final Object this$secondWarrantyMonths = this.getSecondWarrantyMonths();
        final Object other$secondWarrantyMonths = other.getSecondWarrantyMonths();
        if (this$secondWarrantyMonths == null ? other$secondWarrantyMonths != null : !this$secondWarrantyMonths.equals(other$secondWarrantyMonths))
            return false;
        final Object this$thirdWarrantyMonths = this.getThirdWarrantyMonths();
        final Object other$thirdWarrantyMonths = other.getThirdWarrantyMonths();
        if (this$thirdWarrantyMonths == null ? other$thirdWarrantyMonths != null : !this$thirdWarrantyMonths.equals(other$thirdWarrantyMonths))
            return false;
        final Object this$deliveryLocation = this.getDeliveryLocation();
        final Object other$deliveryLocation = other.getDeliveryLocation();
        if (this$deliveryLocation == null ? other$deliveryLocation != null : !this$deliveryLocation.equals(other$deliveryLocation))
            return false;
        final Object this$deliveryContact = this.getDeliveryContact();
        final Object other$deliveryContact = other.getDeliveryContact();
        if (this$deliveryContact == null ? other$deliveryContact != null : !this$deliveryContact.equals(other$deliveryContact))
            return false;
        final Object this$deliveryPhone = this.getDeliveryPhone();
        final Object other$deliveryPhone = other.getDeliveryPhone();
        if (this$deliveryPhone == null ? other$deliveryPhone != null : !this$deliveryPhone.equals(other$deliveryPhone))
            return false;
        final Object this$transportRequirements = this.getTransportRequirements();
        final Object other$transportRequirements = other.getTransportRequirements();
        if (this$transportRequirements == null ? other$transportRequirements != null : !this$transportRequirements.equals(other$transportRequirements))
            return false;
        final Object this$packagingStandard = this.getPackagingStandard();
        final Object other$packagingStandard = other.getPackagingStandard();
        if (this$packagingStandard == null ? other$packagingStandard != null : !this$packagingStandard.equals(other$packagingStandard))
            return false;
        final Object this$specialToolsGuidance = this.getSpecialToolsGuidance();
        final Object other$specialToolsGuidance = other.getSpecialToolsGuidance();
        if (this$specialToolsGuidance == null ? other$specialToolsGuidance != null : !this$specialToolsGuidance.equals(other$specialToolsGuidance))
            return false;
        final Object this$acceptanceCriteriaMethod = this.getAcceptanceCriteriaMethod();
        final Object other$acceptanceCriteriaMethod = other.getAcceptanceCriteriaMethod();
        if (this$acceptanceCriteriaMethod == null ? other$acceptanceCriteriaMethod != null : !this$acceptanceCriteriaMethod.equals(other$acceptanceCriteriaMethod))
            return false;
        final Object this$daysAfterNotice = this.getDaysAfterNotice();
        final Object other$daysAfterNotice = other.getDaysAfterNotice();
        if (this$daysAfterNotice == null ? other$daysAfterNotice != null : !this$daysAfterNotice.equals(other$daysAfterNotice))
            return false;
        final Object this$market = this.getMarket();
        final Object other$market = other.getMarket();
        // market, price and copperPrice use the one-line form of the null-or-equals check.
        if (this$market == null ? other$market != null : !this$market.equals(other$market)) return false;
        final Object this$price = this.getPrice();
        final Object other$price = other.getPrice();
        if (this$price == null ? other$price != null : !this$price.equals(other$price)) return false;
        final Object this$copperPrice = this.getCopperPrice();
        final Object other$copperPrice = other.getCopperPrice();
        if (this$copperPrice == null ? other$copperPrice != null : !this$copperPrice.equals(other$copperPrice))
            return false;
        final Object this$materialSpecs = this.getMaterialSpecs();
        final Object other$materialSpecs = other.getMaterialSpecs();
        if (this$materialSpecs == null ? other$materialSpecs != null : !this$materialSpecs.equals(other$materialSpecs))
            return false;
        final Object this$materialPrice = this.getMaterialPrice();
        final Object other$materialPrice = other.getMaterialPrice();
        if (this$materialPrice == null ? other$materialPrice != null : !this$materialPrice.equals(other$materialPrice))
            return false;
        final Object this$priceAdjustCycle = this.getPriceAdjustCycle();
        final Object other$priceAdjustCycle = other.getPriceAdjustCycle();
        if (this$priceAdjustCycle == null ? other$priceAdjustCycle != null : !this$priceAdjustCycle.equals(other$priceAdjustCycle))
            return false;
        final Object this$changeRange = this.getChangeRange();
        final Object other$changeRange = other.getChangeRange();
        if (this$changeRange == null ? other$changeRange != null : !this$changeRange.equals(other$changeRange))
            return false;
        final Object this$overChangeRange = this.getOverChangeRange();
        final Object other$overChangeRange = other.getOverChangeRange();
        if (this$overChangeRange == null ? other$overChangeRange != null : !this$overChangeRange.equals(other$overChangeRange))
            return false;
        final Object this$validityMonths = this.getValidityMonths();
        final Object other$validityMonths = other.getValidityMonths();
        if (this$validityMonths == null ? other$validityMonths != null : !this$validityMonths.equals(other$validityMonths))
            return false;
        final Object this$priceSettlementMethod = this.getPriceSettlementMethod();
        final Object other$priceSettlementMethod = other.getPriceSettlementMethod();
        if (this$priceSettlementMethod == null ? other$priceSettlementMethod != null : !this$priceSettlementMethod.equals(other$priceSettlementMethod))
            return false;
        final Object this$settlementMethod = this.getSettlementMethod();
        final Object other$settlementMethod = other.getSettlementMethod();
        if (this$settlementMethod == null ? other$settlementMethod != null : !this$settlementMethod.equals(other$settlementMethod))
            return false;
        // The first payment-stage properties are compared here, followed by the second-stage ones.
        final Object this$prepaymentRatio = this.getPrepaymentRatio();
        final Object other$prepaymentRatio = other.getPrepaymentRatio();
        if (this$prepaymentRatio == null ? other$prepaymentRatio != null : !this$prepaymentRatio.equals(other$prepaymentRatio))
            return false;
        final Object this$approvedRatio = this.getApprovedRatio();
        final Object other$approvedRatio = other.getApprovedRatio();
        if (this$approvedRatio == null ? other$approvedRatio != null : !this$approvedRatio.equals(other$approvedRatio))
            return false;
        final Object this$approvedAmount = this.getApprovedAmount();
        final Object other$approvedAmount = other.getApprovedAmount();
        if (this$approvedAmount == null ? other$approvedAmount != null : !this$approvedAmount.equals(other$approvedAmount))
            return false;
        final Object this$deliveryDays = this.getDeliveryDays();
        final Object other$deliveryDays = other.getDeliveryDays();
        if (this$deliveryDays == null ? other$deliveryDays != null : !this$deliveryDays.equals(other$deliveryDays))
            return false;
        final Object this$deliveryRatio = this.getDeliveryRatio();
        final Object other$deliveryRatio = other.getDeliveryRatio();
        if (this$deliveryRatio == null ? other$deliveryRatio != null : !this$deliveryRatio.equals(other$deliveryRatio))
            return false;
        // The second-stage group starts with secondPrepaymentRatio.
        final Object this$secondPrepaymentRatio = this.getSecondPrepaymentRatio();
        final Object other$secondPrepaymentRatio = other.getSecondPrepaymentRatio();
        if (this$secondPrepaymentRatio == null ? other$secondPrepaymentRatio != null : !this$secondPrepaymentRatio.equals(other$secondPrepaymentRatio))
            return false;
        final Object this$secondContractAmount = this.getSecondContractAmount();
        final Object other$secondContractAmount = other.getSecondContractAmount();
        if (this$secondContractAmount == null ? other$secondContractAmount != null : !this$secondContractAmount.equals(other$secondContractAmount))
            return false;
        final Object this$secondApprovedRatio = this.getSecondApprovedRatio();
        final Object other$secondApprovedRatio = other.getSecondApprovedRatio();
        if (this$secondApprovedRatio == null ? other$secondApprovedRatio != null : !this$secondApprovedRatio.equals(other$secondApprovedRatio))
            return false;
        final Object this$secondApprovedAmount = this.getSecondApprovedAmount();
        final Object other$secondApprovedAmount = other.getSecondApprovedAmount();
        if (this$secondApprovedAmount == null ? other$secondApprovedAmount != null : !this$secondApprovedAmount.equals(other$secondApprovedAmount))
            return false;
        final Object this$secondDeliveryDays = this.getSecondDeliveryDays();
        final Object other$secondDeliveryDays = other.getSecondDeliveryDays();
        if (this$secondDeliveryDays == null ? other$secondDeliveryDays != null : !this$secondDeliveryDays.equals(other$secondDeliveryDays))
            return false;
        final Object this$secondDeliveryRatio = this.getSecondDeliveryRatio();
        final Object other$secondDeliveryRatio = other.getSecondDeliveryRatio();
        if (this$secondDeliveryRatio == null ? other$secondDeliveryRatio != null : !this$secondDeliveryRatio.equals(other$secondDeliveryRatio))
            return false;
        // thirdDeliveryDays and the quality-bond group are compared after the stage groups.
        final Object this$thirdDeliveryDays = this.getThirdDeliveryDays();
        final Object other$thirdDeliveryDays = other.getThirdDeliveryDays();
        if (this$thirdDeliveryDays == null ? other$thirdDeliveryDays != null : !this$thirdDeliveryDays.equals(other$thirdDeliveryDays))
            return false;
        final Object this$qualityBondMethod = this.getQualityBondMethod();
        final Object other$qualityBondMethod = other.getQualityBondMethod();
        if (this$qualityBondMethod == null ? other$qualityBondMethod != null : !this$qualityBondMethod.equals(other$qualityBondMethod))
            return false;
        final Object this$qualityBondRate = this.getQualityBondRate();
        final Object other$qualityBondRate = other.getQualityBondRate();
        if (this$qualityBondRate == null ? other$qualityBondRate != null : !this$qualityBondRate.equals(other$qualityBondRate))
            return false;
        final Object this$qualityBondDays = this.getQualityBondDays();
        final Object other$qualityBondDays = other.getQualityBondDays();
        if (this$qualityBondDays == null ? other$qualityBondDays != null : !this$qualityBondDays.equals(other$qualityBondDays))
            return false;
        final Object this$secondQualityBondRate = this.getSecondQualityBondRate();
        final Object other$secondQualityBondRate = other.getSecondQualityBondRate();
        if (this$secondQualityBondRate == null ? other$secondQualityBondRate != null : !this$secondQualityBondRate.equals(other$secondQualityBondRate))
            return false;
        final Object this$thirdQualityBondRate = this.getThirdQualityBondRate();
        final Object other$thirdQualityBondRate = other.getThirdQualityBondRate();
        if (this$thirdQualityBondRate == null ? other$thirdQualityBondRate != null : !this$thirdQualityBondRate.equals(other$thirdQualityBondRate))
            return false;
        final Object this$qualityBond = this.getQualityBond();
        final Object other$qualityBond = other.getQualityBond();
        if (this$qualityBond == null ? other$qualityBond != null : !this$qualityBond.equals(other$qualityBond))
            return false;
        final Object this$overdueDays = this.getOverdueDays();
        final Object other$overdueDays = other.getOverdueDays();
        if (this$overdueDays == null ? other$overdueDays != null : !this$overdueDays.equals(other$overdueDays))
            return false;
        // factory is compared as a standalone property, separate from partyBFactoryAddress.
        final Object this$factory = this.getFactory();
        final Object other$factory = other.getFactory();
        if (this$factory == null ? other$factory != null : !this$factory.equals(other$factory))
            return false;
        // isFixedPrice is compared as text, so whatever strings the column holds must match
        // exactly.
        final Object this$isFixedPrice = this.getIsFixedPrice();
        final Object other$isFixedPrice = other.getIsFixedPrice();
        if (this$isFixedPrice == null ? other$isFixedPrice != null : !this$isFixedPrice.equals(other$isFixedPrice))
            return false;
        final Object this$deliveryDateDay = this.getDeliveryDateDay();
        final Object other$deliveryDateDay = other.getDeliveryDateDay();
        if (this$deliveryDateDay == null ? other$deliveryDateDay != null : !this$deliveryDateDay.equals(other$deliveryDateDay))
            return false;
        final Object this$firstContractAmount = this.getFirstContractAmount();
        final Object other$firstContractAmount = other.getFirstContractAmount();
        if (this$firstContractAmount == null ? other$firstContractAmount != null : !this$firstContractAmount.equals(other$firstContractAmount))
            return false;
        final Object this$firstDeliveryDays = this.getFirstDeliveryDays();
        final Object other$firstDeliveryDays = other.getFirstDeliveryDays();
        if (this$firstDeliveryDays == null ? other$firstDeliveryDays != null : !this$firstDeliveryDays.equals(other$firstDeliveryDays))
            return false;
        final Object this$techSpec = this.getTechSpec();
        final Object other$techSpec = other.getTechSpec();
        if (this$techSpec == null ? other$techSpec != null : !this$techSpec.equals(other$techSpec))
            return false;
        final Object this$arrivalDays = this.getArrivalDays();
        final Object other$arrivalDays = other.getArrivalDays();
        if (this$arrivalDays == null ? other$arrivalDays != null : !this$arrivalDays.equals(other$arrivalDays))
            return false;
        final Object this$afterDeliveryDays = this.getAfterDeliveryDays();
        final Object other$afterDeliveryDays = other.getAfterDeliveryDays();
        if (this$afterDeliveryDays == null ? other$afterDeliveryDays != null : !this$afterDeliveryDays.equals(other$afterDeliveryDays))
            return false;
        final Object this$mailAddress = this.getMailAddress();
        final Object other$mailAddress = other.getMailAddress();
        if (this$mailAddress == null ? other$mailAddress != null : !this$mailAddress.equals(other$mailAddress))
            return false;
        final Object this$mailPostcode = this.getMailPostcode();
        final Object other$mailPostcode = other.getMailPostcode();
        if (this$mailPostcode == null ? other$mailPostcode != null : !this$mailPostcode.equals(other$mailPostcode))
            return false;
        final Object this$mailContact = this.getMailContact();
        final Object other$mailContact = other.getMailContact();
        if (this$mailContact == null ? other$mailContact != null : !this$mailContact.equals(other$mailContact))
            return false;
        final Object this$mailPhone = this.getMailPhone();
        final Object other$mailPhone = other.getMailPhone();
        if (this$mailPhone == null ? other$mailPhone != null : !this$mailPhone.equals(other$mailPhone))
            return false;
        final Object this$mailEmail = this.getMailEmail();
        final Object other$mailEmail = other.getMailEmail();
        if (this$mailEmail == null ? other$mailEmail != null : !this$mailEmail.equals(other$mailEmail))
            return false;
        // docCount, originalCount and copyCount are three counts compared as text.
        final Object this$docCount = this.getDocCount();
        final Object other$docCount = other.getDocCount();
        if (this$docCount == null ? other$docCount != null : !this$docCount.equals(other$docCount))
            return false;
        final Object this$originalCount = this.getOriginalCount();
        final Object other$originalCount = other.getOriginalCount();
        if (this$originalCount == null ? other$originalCount != null : !this$originalCount.equals(other$originalCount))
            return false;
        final Object this$copyCount = this.getCopyCount();
        final Object other$copyCount = other.getCopyCount();
        if (this$copyCount == null ? other$copyCount != null : !this$copyCount.equals(other$copyCount))
            return false;
        final Object this$noticeDays = this.getNoticeDays();
        final Object other$noticeDays = other.getNoticeDays();
        if (this$noticeDays == null ? other$noticeDays != null : !this$noticeDays.equals(other$noticeDays))
            return false;
        // partyACount and partyBCount follow noticeDays.
        final Object this$partyACount = this.getPartyACount();
        final Object other$partyACount = other.getPartyACount();
        if (this$partyACount == null ? other$partyACount != null : !this$partyACount.equals(other$partyACount))
            return false;
        final Object this$partyBCount = this.getPartyBCount();
        final Object other$partyBCount = other.getPartyBCount();
        if (this$partyBCount == null ? other$partyBCount != null : !this$partyBCount.equals(other$partyBCount))
            return false;
        final Object this$purchaseRatio = this.getPurchaseRatio();
        final Object other$purchaseRatio = other.getPurchaseRatio();
        if (this$purchaseRatio == null ? other$purchaseRatio != null : !this$purchaseRatio.equals(other$purchaseRatio))
            return false;
        final Object this$exceedPurchaseRatio = this.getExceedPurchaseRatio();
        final Object other$exceedPurchaseRatio = other.getExceedPurchaseRatio();
        if (this$exceedPurchaseRatio == null ? other$exceedPurchaseRatio != null : !this$exceedPurchaseRatio.equals(other$exceedPurchaseRatio))
            return false;
        final Object this$orderPriceRatio = this.getOrderPriceRatio();
        final Object other$orderPriceRatio = other.getOrderPriceRatio();
        if (this$orderPriceRatio == null ? other$orderPriceRatio != null : !this$orderPriceRatio.equals(other$orderPriceRatio))
            return false;
        // carrier is compared here, separately from the carrier-prefixed block checked later.
        final Object this$carrier = this.getCarrier();
        final Object other$carrier = other.getCarrier();
        if (this$carrier == null ? other$carrier != null : !this$carrier.equals(other$carrier))
            return false;
        final Object this$centralProcurementNo = this.getCentralProcurementNo();
        final Object other$centralProcurementNo = other.getCentralProcurementNo();
        if (this$centralProcurementNo == null ? other$centralProcurementNo != null : !this$centralProcurementNo.equals(other$centralProcurementNo))
            return false;
        // From contractPrice on, equals follows the order of the first getter block.
        final Object this$contractPrice = this.getContractPrice();
        final Object other$contractPrice = other.getContractPrice();
        if (this$contractPrice == null ? other$contractPrice != null : !this$contractPrice.equals(other$contractPrice))
            return false;
        final Object this$contractCreateTime = this.getContractCreateTime();
        final Object other$contractCreateTime = other.getContractCreateTime();
        if (this$contractCreateTime == null ? other$contractCreateTime != null : !this$contractCreateTime.equals(other$contractCreateTime))
            return false;
        // The consignor block is compared field by field in declaration order.
        final Object this$consignor = this.getConsignor();
        final Object other$consignor = other.getConsignor();
        if (this$consignor == null ? other$consignor != null : !this$consignor.equals(other$consignor))
            return false;
        final Object this$consignorLegalRep = this.getConsignorLegalRep();
        final Object other$consignorLegalRep = other.getConsignorLegalRep();
        if (this$consignorLegalRep == null ? other$consignorLegalRep != null : !this$consignorLegalRep.equals(other$consignorLegalRep))
            return false;
        final Object this$consignorContact = this.getConsignorContact();
        final Object other$consignorContact = other.getConsignorContact();
        if (this$consignorContact == null ? other$consignorContact != null : !this$consignorContact.equals(other$consignorContact))
            return false;
        final Object this$consignorPhone = this.getConsignorPhone();
        final Object other$consignorPhone = other.getConsignorPhone();
        if (this$consignorPhone == null ? other$consignorPhone != null : !this$consignorPhone.equals(other$consignorPhone))
            return false;
        final Object this$consignorFax = this.getConsignorFax();
        final Object other$consignorFax = other.getConsignorFax();
        if (this$consignorFax == null ? other$consignorFax != null : !this$consignorFax.equals(other$consignorFax))
            return false;
        final Object this$consignorPostcode = this.getConsignorPostcode();
        final Object other$consignorPostcode = other.getConsignorPostcode();
        if (this$consignorPostcode == null ? other$consignorPostcode != null : !this$consignorPostcode.equals(other$consignorPostcode))
            return false;
        final Object this$consignorAddress = this.getConsignorAddress();
        final Object other$consignorAddress = other.getConsignorAddress();
        if (this$consignorAddress == null ? other$consignorAddress != null : !this$consignorAddress.equals(other$consignorAddress))
            return false;
        final Object this$consignorBank = this.getConsignorBank();
        final Object other$consignorBank = other.getConsignorBank();
        if (this$consignorBank == null ? other$consignorBank != null : !this$consignorBank.equals(other$consignorBank))
            return false;
        final Object this$consignorAccount = this.getConsignorAccount();
        final Object other$consignorAccount = other.getConsignorAccount();
        if (this$consignorAccount == null ? other$consignorAccount != null : !this$consignorAccount.equals(other$consignorAccount))
            return false;
        final Object this$consignorSignDate = this.getConsignorSignDate();
        final Object other$consignorSignDate = other.getConsignorSignDate();
        if (this$consignorSignDate == null ? other$consignorSignDate != null : !this$consignorSignDate.equals(other$consignorSignDate))
            return false;
        // The carrier-prefixed block follows the consignor block.
        final Object this$carrierName = this.getCarrierName();
        final Object other$carrierName = other.getCarrierName();
        if (this$carrierName == null ? other$carrierName != null : !this$carrierName.equals(other$carrierName))
            return false;
        final Object this$carrierLegalRep = this.getCarrierLegalRep();
        final Object other$carrierLegalRep = other.getCarrierLegalRep();
        if (this$carrierLegalRep == null ? other$carrierLegalRep != null : !this$carrierLegalRep.equals(other$carrierLegalRep))
            return false;
        final Object this$carrierContact = this.getCarrierContact();
        final Object other$carrierContact = other.getCarrierContact();
        if (this$carrierContact == null ? other$carrierContact != null : !this$carrierContact.equals(other$carrierContact))
            return false;
        final Object this$carrierPhone = this.getCarrierPhone();
        final Object other$carrierPhone = other.getCarrierPhone();
        if (this$carrierPhone == null ? other$carrierPhone != null : !this$carrierPhone.equals(other$carrierPhone))
            return false;
        final Object this$carrierFax = this.getCarrierFax();
        final Object other$carrierFax = other.getCarrierFax();
        if (this$carrierFax == null ? other$carrierFax != null : !this$carrierFax.equals(other$carrierFax))
            return false;
        final Object this$carrierPostcode = this.getCarrierPostcode();
        final Object other$carrierPostcode = other.getCarrierPostcode();
        if (this$carrierPostcode == null ? other$carrierPostcode != null : !this$carrierPostcode.equals(other$carrierPostcode))
            return false;
        final Object this$carrierAddress = this.getCarrierAddress();
        final Object other$carrierAddress = other.getCarrierAddress();
        if (this$carrierAddress == null ? other$carrierAddress != null : !this$carrierAddress.equals(other$carrierAddress))
            return false;
        final Object this$carrierBank = this.getCarrierBank();
        final Object other$carrierBank = other.getCarrierBank();
        if (this$carrierBank == null ? other$carrierBank != null : !this$carrierBank.equals(other$carrierBank))
            return false;
        final Object this$carrierAccount = this.getCarrierAccount();
        final Object other$carrierAccount = other.getCarrierAccount();
        if (this$carrierAccount == null ? other$carrierAccount != null : !this$carrierAccount.equals(other$carrierAccount))
            return false;
        final Object this$carrierSignDate = this.getCarrierSignDate();
        final Object other$carrierSignDate = other.getCarrierSignDate();
        if (this$carrierSignDate == null ? other$carrierSignDate != null : !this$carrierSignDate.equals(other$carrierSignDate))
            return false;
        final Object this$projectSite = this.getProjectSite();
        final Object other$projectSite = other.getProjectSite();
        if (this$projectSite == null ? other$projectSite != null : !this$projectSite.equals(other$projectSite))
            return false;
        final Object this$mainProjectName = this.getMainProjectName();
        final Object other$mainProjectName = other.getMainProjectName();
        if (this$mainProjectName == null ? other$mainProjectName != null : !this$mainProjectName.equals(other$mainProjectName))
            return false;
        // The three shipping totals are compared as strings, so 3 and 03 differ.
        final Object this$containerQty = this.getContainerQty();
        final Object other$containerQty = other.getContainerQty();
        if (this$containerQty == null ? other$containerQty != null : !this$containerQty.equals(other$containerQty))
            return false;
        final Object this$ftLooseQty = this.getFtLooseQty();
        final Object other$ftLooseQty = other.getFtLooseQty();
        if (this$ftLooseQty == null ? other$ftLooseQty != null : !this$ftLooseQty.equals(other$ftLooseQty))
            return false;
        final Object this$kgAirQty = this.getKgAirQty();
        final Object other$kgAirQty = other.getKgAirQty();
        if (this$kgAirQty == null ? other$kgAirQty != null : !this$kgAirQty.equals(other$kgAirQty))
            return false;
        final Object this$country = this.getCountry();
        final Object other$country = other.getCountry();
        if (this$country == null ? other$country != null : !this$country.equals(other$country))
            return false;
        final Object this$effectiveDate = this.getEffectiveDate();
        final Object other$effectiveDate = other.getEffectiveDate();
        if (this$effectiveDate == null ? other$effectiveDate != null : !this$effectiveDate.equals(other$effectiveDate))
            return false;
        final Object this$currencyType = this.getCurrencyType();
        final Object other$currencyType = other.getCurrencyType();
        if (this$currencyType == null ? other$currencyType != null : !this$currencyType.equals(other$currencyType))
            return false;
        final Object this$containerDays = this.getContainerDays();
        final Object other$containerDays = other.getContainerDays();
        if (this$containerDays == null ? other$containerDays != null : !this$containerDays.equals(other$containerDays))
            return false;
        final Object this$airDays = this.getAirDays();
        final Object other$airDays = other.getAirDays();
        if (this$airDays == null ? other$airDays != null : !this$airDays.equals(other$airDays))
            return false;
        final Object this$latestTransportDate = this.getLatestTransportDate();
        final Object other$latestTransportDate = other.getLatestTransportDate();
        if (this$latestTransportDate == null ? other$latestTransportDate != null : !this$latestTransportDate.equals(other$latestTransportDate))
            return false;
        // latestYear, latestMonth and latestDay are compared separately from latestTransportDate,
        // so rows that agree on the full date but differ in one part are unequal.
        final Object this$latestYear = this.getLatestYear();
        final Object other$latestYear = other.getLatestYear();
        if (this$latestYear == null ? other$latestYear != null : !this$latestYear.equals(other$latestYear))
            return false;
        final Object this$latestMonth = this.getLatestMonth();
        final Object other$latestMonth = other.getLatestMonth();
        if (this$latestMonth == null ? other$latestMonth != null : !this$latestMonth.equals(other$latestMonth))
            return false;
        final Object this$latestDay = this.getLatestDay();
        final Object other$latestDay = other.getLatestDay();
        if (this$latestDay == null ? other$latestDay != null : !this$latestDay.equals(other$latestDay))
            return false;
        final Object this$guaranteeValidDate = this.getGuaranteeValidDate();
        final Object other$guaranteeValidDate = other.getGuaranteeValidDate();
        if (this$guaranteeValidDate == null ? other$guaranteeValidDate != null : !this$guaranteeValidDate.equals(other$guaranteeValidDate))
            return false;
        final Object this$performanceBondAmount = this.getPerformanceBondAmount();
        final Object other$performanceBondAmount = other.getPerformanceBondAmount();
        if (this$performanceBondAmount == null ? other$performanceBondAmount != null : !this$performanceBondAmount.equals(other$performanceBondAmount))
            return false;
        // The contact-person group starts here.
        final Object this$contactName = this.getContactName();
        final Object other$contactName = other.getContactName();
        if (this$contactName == null ? other$contactName != null : !this$contactName.equals(other$contactName))
            return false;
        final Object this$contactAge = this.getContactAge();
        final Object other$contactAge = other.getContactAge();
        if (this$contactAge == null ? other$contactAge != null : !this$contactAge.equals(other$contactAge))
            return false;
        final Object this$contactEducation = this.getContactEducation();
        final Object other$contactEducation = other.getContactEducation();
        if (this$contactEducation == null ? other$contactEducation != null : !this$contactEducation.equals(other$contactEducation))
            return false;
        final Object this$contactMajor = this.getContactMajor();
        final Object other$contactMajor = other.getContactMajor();
        if (this$contactMajor == null ? other$contactMajor != null : !this$contactMajor.equals(other$contactMajor))
            return false;
        final Object this$currentPosition = this.getCurrentPosition();
        final Object other$currentPosition = other.getCurrentPosition();
        if (this$currentPosition == null ? other$currentPosition != null : !this$currentPosition.equals(other$currentPosition))
            return false;
        final Object this$positionYears = this.getPositionYears();
        final Object other$positionYears = other.getPositionYears();
        if (this$positionYears == null ? other$positionYears != null : !this$positionYears.equals(other$positionYears))
            return false;
        final Object this$proposedPosition = this.getProposedPosition();
        final Object other$proposedPosition = other.getProposedPosition();
        if (this$proposedPosition == null ? other$proposedPosition != null : !this$proposedPosition.equals(other$proposedPosition))
            return false;
        final Object this$jobResponsibilities = this.getJobResponsibilities();
        final Object other$jobResponsibilities = other.getJobResponsibilities();
        if (this$jobResponsibilities == null ? other$jobResponsibilities != null : !this$jobResponsibilities.equals(other$jobResponsibilities))
            return false;
        final Object this$contactPhone = this.getContactPhone();
        final Object other$contactPhone = other.getContactPhone();
        if (this$contactPhone == null ? other$contactPhone != null : !this$contactPhone.equals(other$contactPhone))
            return false;
        final Object this$contactMobile = this.getContactMobile();
        final Object other$contactMobile = other.getContactMobile();
        if (this$contactMobile == null ? other$contactMobile != null : !this$contactMobile.equals(other$contactMobile))
            return false;
        final Object this$contactEmail = this.getContactEmail();
        final Object other$contactEmail = other.getContactEmail();
        if (this$contactEmail == null ? other$contactEmail != null : !this$contactEmail.equals(other$contactEmail))
            return false;
        final Object this$partyAContractNo = this.getPartyAContractNo();
        final Object other$partyAContractNo = other.getPartyAContractNo();
        if (this$partyAContractNo == null ? other$partyAContractNo != null : !this$partyAContractNo.equals(other$partyAContractNo))
            return false;
        final Object this$partyBContractNo = this.getPartyBContractNo();
        final Object other$partyBContractNo = other.getPartyBContractNo();
        if (this$partyBContractNo == null ? other$partyBContractNo != null : !this$partyBContractNo.equals(other$partyBContractNo))
            return false;
        final Object this$partyAMobile = this.getPartyAMobile();
        final Object other$partyAMobile = other.getPartyAMobile();
        if (this$partyAMobile == null ? other$partyAMobile != null : !this$partyAMobile.equals(other$partyAMobile))
            return false;
        final Object this$partyBMobile = this.getPartyBMobile();
        final Object other$partyBMobile = other.getPartyBMobile();
        if (this$partyBMobile == null ? other$partyBMobile != null : !this$partyBMobile.equals(other$partyBMobile))
            return false;
        // The hz-prefixed block follows the party mobile numbers.
        final Object this$hzContact = this.getHzContact();
        final Object other$hzContact = other.getHzContact();
        if (this$hzContact == null ? other$hzContact != null : !this$hzContact.equals(other$hzContact))
            return false;
        final Object this$hzPhone = this.getHzPhone();
        final Object other$hzPhone = other.getHzPhone();
        if (this$hzPhone == null ? other$hzPhone != null : !this$hzPhone.equals(other$hzPhone))
            return false;
        final Object this$hzFax = this.getHzFax();
        final Object other$hzFax = other.getHzFax();
        if (this$hzFax == null ? other$hzFax != null : !this$hzFax.equals(other$hzFax))
            return false;
        final Object this$hzEmail = this.getHzEmail();
        final Object other$hzEmail = other.getHzEmail();
        if (this$hzEmail == null ? other$hzEmail != null : !this$hzEmail.equals(other$hzEmail))
            return false;
        final Object this$hzAddress = this.getHzAddress();
        final Object other$hzAddress = other.getHzAddress();
        if (this$hzAddress == null ? other$hzAddress != null : !this$hzAddress.equals(other$hzAddress))
            return false;
        final Object this$siteContact = this.getSiteContact();
        final Object other$siteContact = other.getSiteContact();
        if (this$siteContact == null ? other$siteContact != null : !this$siteContact.equals(other$siteContact))
            return false;
        final Object this$sitePhone = this.getSitePhone();
        final Object other$sitePhone = other.getSitePhone();
        if (this$sitePhone == null ? other$sitePhone != null : !this$sitePhone.equals(other$sitePhone))
            return false;
        final Object this$siteMobile = this.getSiteMobile();
        final Object other$siteMobile = other.getSiteMobile();
        if (this$siteMobile == null ? other$siteMobile != null : !this$siteMobile.equals(other$siteMobile))
            return false;
        final Object this$siteFax = this.getSiteFax();
        final Object other$siteFax = other.getSiteFax();
        if (this$siteFax == null ? other$siteFax != null : !this$siteFax.equals(other$siteFax))
            return false;
        final Object this$siteEmail = this.getSiteEmail();
        final Object other$siteEmail = other.getSiteEmail();
        if (this$siteEmail == null ? other$siteEmail != null : !this$siteEmail.equals(other$siteEmail))
            return false;
        final Object this$siteAddress = this.getSiteAddress();
        final Object other$siteAddress = other.getSiteAddress();
        if (this$siteAddress == null ? other$siteAddress != null : !this$siteAddress.equals(other$siteAddress))
            return false;
        final Object this$sitePostcode = this.getSitePostcode();
        final Object other$sitePostcode = other.getSitePostcode();
        if (this$sitePostcode == null ? other$sitePostcode != null : !this$sitePostcode.equals(other$sitePostcode))
            return false;
        final Object this$partyBAddress = this.getPartyBAddress();
        final Object other$partyBAddress = other.getPartyBAddress();
        if (this$partyBAddress == null ? other$partyBAddress != null : !this$partyBAddress.equals(other$partyBAddress))
            return false;
        final Object this$partyBContactAddress = this.getPartyBContactAddress();
        final Object other$partyBContactAddress = other.getPartyBContactAddress();
        if (this$partyBContactAddress == null ? other$partyBContactAddress != null : !this$partyBContactAddress.equals(other$partyBContactAddress))
            return false;
        final Object this$partyBSignDate = this.getPartyBSignDate();
        final Object other$partyBSignDate = other.getPartyBSignDate();
        if (this$partyBSignDate == null ? other$partyBSignDate != null : !this$partyBSignDate.equals(other$partyBSignDate))
            return false;
        final Object this$equipmentName = this.getEquipmentName();
        final Object other$equipmentName = other.getEquipmentName();
        if (this$equipmentName == null ? other$equipmentName != null : !this$equipmentName.equals(other$equipmentName))
            return false;
        final Object this$priceType = this.getPriceType();
        final Object other$priceType = other.getPriceType();
        if (this$priceType == null ? other$priceType != null : !this$priceType.equals(other$priceType))
            return false;
        final Object this$partyBFactoryAddress = this.getPartyBFactoryAddress();
        final Object other$partyBFactoryAddress = other.getPartyBFactoryAddress();
        if (this$partyBFactoryAddress == null ? other$partyBFactoryAddress != null : !this$partyBFactoryAddress.equals(other$partyBFactoryAddress))
            return false;
        // over10PercentRatio is compared as text like every other ratio.
        final Object this$over10PercentRatio = this.getOver10PercentRatio();
        final Object other$over10PercentRatio = other.getOver10PercentRatio();
        if (this$over10PercentRatio == null ? other$over10PercentRatio != null : !this$over10PercentRatio.equals(other$over10PercentRatio))
            return false;
        final Object this$drawingCount = this.getDrawingCount();
        final Object other$drawingCount = other.getDrawingCount();
        if (this$drawingCount == null ? other$drawingCount != null : !this$drawingCount.equals(other$drawingCount))
            return false;
        final Object this$finalAcceptanceDays = this.getFinalAcceptanceDays();
        final Object other$finalAcceptanceDays = other.getFinalAcceptanceDays();
        if (this$finalAcceptanceDays == null ? other$finalAcceptanceDays != null : !this$finalAcceptanceDays.equals(other$finalAcceptanceDays))
            return false;
        final Object this$finalPaymentRatio = this.getFinalPaymentRatio();
        final Object other$finalPaymentRatio = other.getFinalPaymentRatio();
        if (this$finalPaymentRatio == null ? other$finalPaymentRatio != null : !this$finalPaymentRatio.equals(other$finalPaymentRatio))
            return false;
        final Object this$preliminaryAcceptanceDays = this.getPreliminaryAcceptanceDays();
        final Object other$preliminaryAcceptanceDays = other.getPreliminaryAcceptanceDays();
        if (this$preliminaryAcceptanceDays == null ? other$preliminaryAcceptanceDays != null : !this$preliminaryAcceptanceDays.equals(other$preliminaryAcceptanceDays))
            return false;
        final Object this$preliminaryPaymentRatio = this.getPreliminaryPaymentRatio();
        final Object other$preliminaryPaymentRatio = other.getPreliminaryPaymentRatio();
        if (this$preliminaryPaymentRatio == null ? other$preliminaryPaymentRatio != null : !this$preliminaryPaymentRatio.equals(other$preliminaryPaymentRatio))
            return false;
        final Object this$batchPaymentRatio = this.getBatchPaymentRatio();
        final Object other$batchPaymentRatio = other.getBatchPaymentRatio();
        if (this$batchPaymentRatio == null ? other$batchPaymentRatio != null : !this$batchPaymentRatio.equals(other$batchPaymentRatio))
            return false;
        final Object this$serviceLife = this.getServiceLife();
        final Object other$serviceLife = other.getServiceLife();
        if (this$serviceLife == null ? other$serviceLife != null : !this$serviceLife.equals(other$serviceLife))
            return false;
        final Object this$warrantyPeriod = this.getWarrantyPeriod();
        final Object other$warrantyPeriod = other.getWarrantyPeriod();
        if (this$warrantyPeriod == null ? other$warrantyPeriod != null : !this$warrantyPeriod.equals(other$warrantyPeriod))
            return false;
        final Object this$latentDefectPeriod = this.getLatentDefectPeriod();
        final Object other$latentDefectPeriod = other.getLatentDefectPeriod();
        if (this$latentDefectPeriod == null ? other$latentDefectPeriod != null : !this$latentDefectPeriod.equals(other$latentDefectPeriod))
            return false;
        // keyComponents starts the group whose getters sit at the end of the first getter block.
        final Object this$keyComponents = this.getKeyComponents();
        final Object other$keyComponents = other.getKeyComponents();
        if (this$keyComponents == null ? other$keyComponents != null : !this$keyComponents.equals(other$keyComponents))
            return false;
        final Object this$deliveryAddress = this.getDeliveryAddress();
        final Object other$deliveryAddress = other.getDeliveryAddress();
        if (this$deliveryAddress == null ? other$deliveryAddress != null : !this$deliveryAddress.equals(other$deliveryAddress))
            return false;
        final Object this$receiverCompany = this.getReceiverCompany();
        final Object other$receiverCompany = other.getReceiverCompany();
        if (this$receiverCompany == null ? other$receiverCompany != null : !this$receiverCompany.equals(other$receiverCompany))
            return false;
        final Object this$receiver = this.getReceiver();
        final Object other$receiver = other.getReceiver();
        if (this$receiver == null ? other$receiver != null : !this$receiver.equals(other$receiver))
            return false;
        final Object this$receiverPhone = this.getReceiverPhone();
        final Object other$receiverPhone = other.getReceiverPhone();
        if (this$receiverPhone == null ? other$receiverPhone != null : !this$receiverPhone.equals(other$receiverPhone))
            return false;
        final Object this$equipmentDemand = this.getEquipmentDemand();
        final Object other$equipmentDemand = other.getEquipmentDemand();
        if (this$equipmentDemand == null ? other$equipmentDemand != null : !this$equipmentDemand.equals(other$equipmentDemand))
            return false;
        final Object this$demandContact = this.getDemandContact();
        final Object other$demandContact = other.getDemandContact();
        if (this$demandContact == null ? other$demandContact != null : !this$demandContact.equals(other$demandContact))
            return false;
        final Object this$demandPhone = this.getDemandPhone();
        final Object other$demandPhone = other.getDemandPhone();
        if (this$demandPhone == null ? other$demandPhone != null : !this$demandPhone.equals(other$demandPhone))
            return false;
        final Object this$partyADepartment = this.getPartyADepartment();
        final Object other$partyADepartment = other.getPartyADepartment();
        if (this$partyADepartment == null ? other$partyADepartment != null : !this$partyADepartment.equals(other$partyADepartment))
            return false;
        final Object this$departmentContact = this.getDepartmentContact();
        final Object other$departmentContact = other.getDepartmentContact();
        if (this$departmentContact == null ? other$departmentContact != null : !this$departmentContact.equals(other$departmentContact))
            return false;
        final Object this$departmentPhone = this.getDepartmentPhone();
        final Object other$departmentPhone = other.getDepartmentPhone();
        if (this$departmentPhone == null ? other$departmentPhone != null : !this$departmentPhone.equals(other$departmentPhone))
            return false;
        final Object this$performancePenalty = this.getPerformancePenalty();
        final Object other$performancePenalty = other.getPerformancePenalty();
        if (this$performancePenalty == null ? other$performancePenalty != null : !this$performancePenalty.equals(other$performancePenalty))
            return false;
        final Object this$liabilityClaim = this.getLiabilityClaim();
        final Object other$liabilityClaim = other.getLiabilityClaim();
        if (this$liabilityClaim == null ? other$liabilityClaim != null : !this$liabilityClaim.equals(other$liabilityClaim))
            return false;
        // The line-item properties are compared in order: sequence, name, spec model, brand.
        final Object this$itemSeq = this.getItemSeq();
        final Object other$itemSeq = other.getItemSeq();
        if (this$itemSeq == null ? other$itemSeq != null : !this$itemSeq.equals(other$itemSeq))
            return false;
        final Object this$itemName = this.getItemName();
        final Object other$itemName = other.getItemName();
        if (this$itemName == null ? other$itemName != null : !this$itemName.equals(other$itemName))
            return false;
        final Object this$specModel = this.getSpecModel();
        final Object other$specModel = other.getSpecModel();
        if (this$specModel == null ? other$specModel != null : !this$specModel.equals(other$specModel))
            return false;
        final Object this$brand = this.getBrand();
        final Object other$brand = other.getBrand();
        if (this$brand == null ? other$brand != null : !this$brand.equals(other$brand)) return false;
        final Object this$deliveryTime = this.getDeliveryTime();
        final Object other$deliveryTime = other.getDeliveryTime();
        if (this$deliveryTime == null ? other$deliveryTime != null : !this$deliveryTime.equals(other$deliveryTime))
            return false;
        final Object this$packingMethod = this.getPackingMethod();
        final Object other$packingMethod = other.getPackingMethod();
        if (this$packingMethod == null ? other$packingMethod != null : !this$packingMethod.equals(other$packingMethod))
            return false;
        final Object this$deliveryMethod = this.getDeliveryMethod();
        final Object other$deliveryMethod = other.getDeliveryMethod();
        if (this$deliveryMethod == null ? other$deliveryMethod != null : !this$deliveryMethod.equals(other$deliveryMethod))
            return false;
        final Object this$transportMethod = this.getTransportMethod();
        final Object other$transportMethod = other.getTransportMethod();
        if (this$transportMethod == null ? other$transportMethod != null : !this$transportMethod.equals(other$transportMethod))
            return false;
        final Object this$deliveryPlace = this.getDeliveryPlace();
        final Object other$deliveryPlace = other.getDeliveryPlace();
        if (this$deliveryPlace == null ? other$deliveryPlace != null : !this$deliveryPlace.equals(other$deliveryPlace))
            return false;
        // The two objection days are compared separately, so their order matters.
        final Object this$firstObjectionDay = this.getFirstObjectionDay();
        final Object other$firstObjectionDay = other.getFirstObjectionDay();
        if (this$firstObjectionDay == null ? other$firstObjectionDay != null : !this$firstObjectionDay.equals(other$firstObjectionDay))
            return false;
        final Object this$secondObjectionDay = this.getSecondObjectionDay();
        final Object other$secondObjectionDay = other.getSecondObjectionDay();
        if (this$secondObjectionDay == null ? other$secondObjectionDay != null : !this$secondObjectionDay.equals(other$secondObjectionDay))
            return false;
        final Object this$materialPaymentRatio = this.getMaterialPaymentRatio();
        final Object other$materialPaymentRatio = other.getMaterialPaymentRatio();
        if (this$materialPaymentRatio == null ? other$materialPaymentRatio != null : !this$materialPaymentRatio.equals(other$materialPaymentRatio))
            return false;
        final Object this$deliveryPaymentRatio = this.getDeliveryPaymentRatio();
        final Object other$deliveryPaymentRatio = other.getDeliveryPaymentRatio();
        if (this$deliveryPaymentRatio == null ? other$deliveryPaymentRatio != null : !this$deliveryPaymentRatio.equals(other$deliveryPaymentRatio))
            return false;
        final Object this$fullPaymentRatio = this.getFullPaymentRatio();
        final Object other$fullPaymentRatio = other.getFullPaymentRatio();
        if (this$fullPaymentRatio == null ? other$fullPaymentRatio != null : !this$fullPaymentRatio.equals(other$fullPaymentRatio))
            return false;
        final Object this$beforeArrivalDays = this.getBeforeArrivalDays();
        final Object other$beforeArrivalDays = other.getBeforeArrivalDays();
        if (this$beforeArrivalDays == null ? other$beforeArrivalDays != null : !this$beforeArrivalDays.equals(other$beforeArrivalDays))
            return false;
        final Object this$afterArrivalDays = this.getAfterArrivalDays();
        final Object other$afterArrivalDays = other.getAfterArrivalDays();
        if (this$afterArrivalDays == null ? other$afterArrivalDays != null : !this$afterArrivalDays.equals(other$afterArrivalDays))
            return false;
        final Object this$contractType = this.getContractType();
        final Object other$contractType = other.getContractType();
        if (this$contractType == null ? other$contractType != null : !this$contractType.equals(other$contractType))
            return false;
        final Object this$contractAdjustment = this.getContractAdjustment();
        final Object other$contractAdjustment = other.getContractAdjustment();
        if (this$contractAdjustment == null ? other$contractAdjustment != null : !this$contractAdjustment.equals(other$contractAdjustment))
            return false;
        final Object this$negotiationDate = this.getNegotiationDate();
        final Object other$negotiationDate = other.getNegotiationDate();
        if (this$negotiationDate == null ? other$negotiationDate != null : !this$negotiationDate.equals(other$negotiationDate))
            return false;
        final Object this$originalClause = this.getOriginalClause();
        final Object other$originalClause = other.getOriginalClause();
        if (this$originalClause == null ? other$originalClause != null : !this$originalClause.equals(other$originalClause))
            return false;
        // The amount and supply-change properties are compared one by one; supplyAmountChanged and
        // supplyAmountChange are distinct checks.
        final Object this$originalAmount = this.getOriginalAmount();
        final Object other$originalAmount = other.getOriginalAmount();
        if (this$originalAmount == null ? other$originalAmount != null : !this$originalAmount.equals(other$originalAmount))
            return false;
        final Object this$changedAmount = this.getChangedAmount();
        final Object other$changedAmount = other.getChangedAmount();
        if (this$changedAmount == null ? other$changedAmount != null : !this$changedAmount.equals(other$changedAmount))
            return false;
        final Object this$secondChangedAmount = this.getSecondChangedAmount();
        final Object other$secondChangedAmount = other.getSecondChangedAmount();
        if (this$secondChangedAmount == null ? other$secondChangedAmount != null : !this$secondChangedAmount.equals(other$secondChangedAmount))
            return false;
        final Object this$supplyAmount = this.getSupplyAmount();
        final Object other$supplyAmount = other.getSupplyAmount();
        if (this$supplyAmount == null ? other$supplyAmount != null : !this$supplyAmount.equals(other$supplyAmount))
            return false;
        final Object this$suppliedAmount = this.getSuppliedAmount();
        final Object other$suppliedAmount = other.getSuppliedAmount();
        if (this$suppliedAmount == null ? other$suppliedAmount != null : !this$suppliedAmount.equals(other$suppliedAmount))
            return false;
        // supplyAmountChanged and supplyAmountChange each get their own check because they are
        // different properties.
        final Object this$supplyAmountChanged = this.getSupplyAmountChanged();
        final Object other$supplyAmountChanged = other.getSupplyAmountChanged();
        if (this$supplyAmountChanged == null ? other$supplyAmountChanged != null : !this$supplyAmountChanged.equals(other$supplyAmountChanged))
            return false;
        final Object this$supplyAmountChange = this.getSupplyAmountChange();
        final Object other$supplyAmountChange = other.getSupplyAmountChange();
        if (this$supplyAmountChange == null ? other$supplyAmountChange != null : !this$supplyAmountChange.equals(other$supplyAmountChange))
            return false;
        final Object this$secondSupplyAmountChanged = this.getSecondSupplyAmountChanged();
        final Object other$secondSupplyAmountChanged = other.getSecondSupplyAmountChanged();
        if (this$secondSupplyAmountChanged == null ? other$secondSupplyAmountChanged != null : !this$secondSupplyAmountChanged.equals(other$secondSupplyAmountChanged))
            return false;
        // effectiveMethod is the last property compared.
        final Object this$effectiveMethod = this.getEffectiveMethod();
        final Object other$effectiveMethod = other.getEffectiveMethod();
        if (this$effectiveMethod == null ? other$effectiveMethod != null : !this$effectiveMethod.equals(other$effectiveMethod))
            return false;
        // Reached only when no property differs. hashCode then gives both objects the same value,
        // which holds as long as hashCode reads no property that equals skips.
        return true;
    }

    /**
     * Returns true for this class and its subclasses. A subclass that adds state overrides this to
     * accept only its own type, and equals above calls it on the other object to keep the relation
     * symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ContractOneEntity;
    }

    // Folds the contract fields into one hash; a null field counts as 43.
    @Override
    public int hashCode() {
        // 59 is the multiplier applied before each property is added, so every property's position
        // in the sequence affects the result.
        final int PRIME = 59;
        // Starting at 1 rather than 0 means an entity whose first property contributes 0 still
        // changes the running value when it is multiplied.
        int result = 1;
        // parentId is hashed through Long.hashCode, so a parentId of 5 contributes 5.
        final Object $parentId = this.getParentId();

        // With parentId null, result becomes 1*59+43 = 102. If contractNo is a, its String hash is
        // 97 and result becomes 102*59+97 = 6115. Reversing the two properties gives 1*59+97 =
        // 156, then 156*59+43 = 9247, so the order of terms changes the value.
        result = result * PRIME + ($parentId == null ? 43 : $parentId.hashCode());
        final Object $contractNo = this.getContractNo();
        // int arithmetic wraps silently on overflow, which happens quickly with this many terms;
        // the result may be negative and is still a valid hash.
        result = result * PRIME + ($contractNo == null ? 43 : $contractNo.hashCode());
        final Object $signLocation = this.getSignLocation();
        result = result * PRIME + ($signLocation == null ? 43 : $signLocation.hashCode());
        final Object $signDate = this.getSignDate();
        result = result * PRIME + ($signDate == null ? 43 : $signDate.hashCode());
        final Object $projectDept = this.getProjectDept();
        result = result * PRIME + ($projectDept == null ? 43 : $projectDept.hashCode());
        final Object $materialName = this.getMaterialName();
        result = result * PRIME + ($materialName == null ? 43 : $materialName.hashCode());
        final Object $model = this.getModel();
        result = result * PRIME + ($model == null ? 43 : $model.hashCode());
        final Object $specification = this.getSpecification();
        result = result * PRIME + ($specification == null ? 43 : $specification.hashCode());
        final Object $unit = this.getUnit();
        result = result * PRIME + ($unit == null ? 43 : $unit.hashCode());
        final Object $quantity = this.getQuantity();
        result = result * PRIME + ($quantity == null ? 43 : $quantity.hashCode());
        final Object $unitPrice = this.getUnitPrice();
        result = result * PRIME + ($unitPrice == null ? 43 : $unitPrice.hashCode());
        final Object $additionalCost = this.getAdditionalCost();
        result = result * PRIME + ($additionalCost == null ? 43 : $additionalCost.hashCode());
        final Object $remark = this.getRemark();
        result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
        final Object $contractAmount = this.getContractAmount();
        result = result * PRIME + ($contractAmount == null ? 43 : $contractAmount.hashCode());
        final Object $marketName = this.getMarketName();
        result = result * PRIME + ($marketName == null ? 43 : $marketName.hashCode());
        final Object $materialCategory = this.getMaterialCategory();
        result = result * PRIME + ($materialCategory == null ? 43 : $materialCategory.hashCode());
        final Object $dealWorkday = this.getDealWorkday();
        result = result * PRIME + ($dealWorkday == null ? 43 : $dealWorkday.hashCode());
        final Object $dealAmount = this.getDealAmount();
        result = result * PRIME + ($dealAmount == null ? 43 : $dealAmount.hashCode());
        final Object $vat = this.getVat();
        // Every property read here is also compared in equals, which keeps equal entities on equal
        // hashes.
        result = result * PRIME + ($vat == null ? 43 : $vat.hashCode());
        final Object $paymentDays = this.getPaymentDays();
        result = result * PRIME + ($paymentDays == null ? 43 : $paymentDays.hashCode());
        final Object $contractValidity = this.getContractValidity();
        result = result * PRIME + ($contractValidity == null ? 43 : $contractValidity.hashCode());
        final Object $autoRenewalYears = this.getAutoRenewalYears();
        result = result * PRIME + ($autoRenewalYears == null ? 43 : $autoRenewalYears.hashCode());
        final Object $partyBCompany = this.getPartyBCompany();
        result = result * PRIME + ($partyBCompany == null ? 43 : $partyBCompany.hashCode());
        final Object $partyBBank = this.getPartyBBank();
        result = result * PRIME + ($partyBBank == null ? 43 : $partyBBank.hashCode());
        final Object $partyBAccount = this.getPartyBAccount();
        result = result * PRIME + ($partyBAccount == null ? 43 : $partyBAccount.hashCode());
        final Object $partyBPostcode = this.getPartyBPostcode();
        result = result * PRIME + ($partyBPostcode == null ? 43 : $partyBPostcode.hashCode());
        final Object $partyBContact = this.getPartyBContact();
        result = result * PRIME + ($partyBContact == null ? 43 : $partyBContact.hashCode());
        final Object $partyBPhone = this.getPartyBPhone();
        result = result * PRIME + ($partyBPhone == null ? 43 : $partyBPhone.hashCode());
        final Object $partyBFax = this.getPartyBFax();
        result = result * PRIME + ($partyBFax == null ? 43 : $partyBFax.hashCode());
        final Object $partyBTaxId = this.getPartyBTaxId();
        result = result * PRIME + ($partyBTaxId == null ? 43 : $partyBTaxId.hashCode());
        final Object $partyBEmail = this.getPartyBEmail();
        result = result * PRIME + ($partyBEmail == null ? 43 : $partyBEmail.hashCode());
        final Object $partyBLegalRep = this.getPartyBLegalRep();
        result = result * PRIME + ($partyBLegalRep == null ? 43 : $partyBLegalRep.hashCode());
        final Object $partyACompany = this.getPartyACompany();
        result = result * PRIME + ($partyACompany == null ? 43 : $partyACompany.hashCode());
        final Object $partyAAddress = this.getPartyAAddress();
        result = result * PRIME + ($partyAAddress == null ? 43 : $partyAAddress.hashCode());
        final Object $partyALegalRep = this.getPartyALegalRep();
        result = result * PRIME + ($partyALegalRep == null ? 43 : $partyALegalRep.hashCode());
        final Object $partyABank = this.getPartyABank();
        result = result * PRIME + ($partyABank == null ? 43 : $partyABank.hashCode());
        final Object $partyAAccount = this.getPartyAAccount();
        result = result * PRIME + ($partyAAccount == null ? 43 : $partyAAccount.hashCode());
        final Object $partyAPostcode = this.getPartyAPostcode();
        result = result * PRIME + ($partyAPostcode == null ? 43 : $partyAPostcode.hashCode());
        final Object $partyAContact = this.getPartyAContact();
        result = result * PRIME + ($partyAContact == null ? 43 : $partyAContact.hashCode());
        final Object $partyAPhone = this.getPartyAPhone();
        result = result * PRIME + ($partyAPhone == null ? 43 : $partyAPhone.hashCode());
        final Object $partyAFax = this.getPartyAFax();
        result = result * PRIME + ($partyAFax == null ? 43 : $partyAFax.hashCode());
        final Object $partyATaxId = this.getPartyATaxId();
        result = result * PRIME + ($partyATaxId == null ? 43 : $partyATaxId.hashCode());
        final Object $partyAEmail = this.getPartyAEmail();
        result = result * PRIME + ($partyAEmail == null ? 43 : $partyAEmail.hashCode());
        final Object $projectName = this.getProjectName();
        result = result * PRIME + ($projectName == null ? 43 : $projectName.hashCode());
        final Object $centralPurchaseNo = this.getCentralPurchaseNo();
        result = result * PRIME + ($centralPurchaseNo == null ? 43 : $centralPurchaseNo.hashCode());
        final Object $material = this.getMaterial();
        result = result * PRIME + ($material == null ? 43 : $material.hashCode());
        final Object $qualityStandard = this.getQualityStandard();
        result = result * PRIME + ($qualityStandard == null ? 43 : $qualityStandard.hashCode());
        final Object $warrantyMethod = this.getWarrantyMethod();
        result = result * PRIME + ($warrantyMethod == null ? 43 : $warrantyMethod.hashCode());
        final Object $firstWarrantyMonths = this.getFirstWarrantyMonths();
        result = result * PRIME + ($firstWarrantyMonths == null ? 43 : $firstWarrantyMonths.hashCode());
        final Object $secondWarrantyMonths = this.getSecondWarrantyMonths();
        result = result * PRIME + ($secondWarrantyMonths == null ? 43 : $secondWarrantyMonths.hashCode());
        final Object $thirdWarrantyMonths = this.getThirdWarrantyMonths();
        result = result * PRIME + ($thirdWarrantyMonths == null ? 43 : $thirdWarrantyMonths.hashCode());
        final Object $deliveryLocation = this.getDeliveryLocation();
        result = result * PRIME + ($deliveryLocation == null ? 43 : $deliveryLocation.hashCode());
        final Object $deliveryContact = this.getDeliveryContact();
        result = result * PRIME + ($deliveryContact == null ? 43 : $deliveryContact.hashCode());
        final Object $deliveryPhone = this.getDeliveryPhone();
        result = result * PRIME + ($deliveryPhone == null ? 43 : $deliveryPhone.hashCode());
        final Object $transportRequirements = this.getTransportRequirements();
        result = result * PRIME + ($transportRequirements == null ? 43 : $transportRequirements.hashCode());
        final Object $packagingStandard = this.getPackagingStandard();
        result = result * PRIME + ($packagingStandard == null ? 43 : $packagingStandard.hashCode());
        final Object $specialToolsGuidance = this.getSpecialToolsGuidance();
        result = result * PRIME + ($specialToolsGuidance == null ? 43 : $specialToolsGuidance.hashCode());
        final Object $acceptanceCriteriaMethod = this.getAcceptanceCriteriaMethod();
        result = result * PRIME + ($acceptanceCriteriaMethod == null ? 43 : $acceptanceCriteriaMethod.hashCode());
        final Object $daysAfterNotice = this.getDaysAfterNotice();
        result = result * PRIME + ($daysAfterNotice == null ? 43 : $daysAfterNotice.hashCode());
        final Object $market = this.getMarket();
        result = result * PRIME + ($market == null ? 43 : $market.hashCode());
        final Object $price = this.getPrice();
        result = result * PRIME + ($price == null ? 43 : $price.hashCode());
        final Object $copperPrice = this.getCopperPrice();
        result = result * PRIME + ($copperPrice == null ? 43 : $copperPrice.hashCode());
        final Object $materialSpecs = this.getMaterialSpecs();
        result = result * PRIME + ($materialSpecs == null ? 43 : $materialSpecs.hashCode());
        final Object $materialPrice = this.getMaterialPrice();
        result = result * PRIME + ($materialPrice == null ? 43 : $materialPrice.hashCode());
        final Object $priceAdjustCycle = this.getPriceAdjustCycle();
        result = result * PRIME + ($priceAdjustCycle == null ? 43 : $priceAdjustCycle.hashCode());
        final Object $changeRange = this.getChangeRange();
        result = result * PRIME + ($changeRange == null ? 43 : $changeRange.hashCode());
        final Object $overChangeRange = this.getOverChangeRange();
        result = result * PRIME + ($overChangeRange == null ? 43 : $overChangeRange.hashCode());
        final Object $validityMonths = this.getValidityMonths();
        result = result * PRIME + ($validityMonths == null ? 43 : $validityMonths.hashCode());
        final Object $priceSettlementMethod = this.getPriceSettlementMethod();
        result = result * PRIME + ($priceSettlementMethod == null ? 43 : $priceSettlementMethod.hashCode());
        final Object $settlementMethod = this.getSettlementMethod();
        result = result * PRIME + ($settlementMethod == null ? 43 : $settlementMethod.hashCode());
        final Object $prepaymentRatio = this.getPrepaymentRatio();
        result = result * PRIME + ($prepaymentRatio == null ? 43 : $prepaymentRatio.hashCode());
        final Object $approvedRatio = this.getApprovedRatio();
        result = result * PRIME + ($approvedRatio == null ? 43 : $approvedRatio.hashCode());
        final Object $approvedAmount = this.getApprovedAmount();
        result = result * PRIME + ($approvedAmount == null ? 43 : $approvedAmount.hashCode());
        final Object $deliveryDays = this.getDeliveryDays();
        result = result * PRIME + ($deliveryDays == null ? 43 : $deliveryDays.hashCode());
        final Object $deliveryRatio = this.getDeliveryRatio();
        result = result * PRIME + ($deliveryRatio == null ? 43 : $deliveryRatio.hashCode());
        final Object $secondPrepaymentRatio = this.getSecondPrepaymentRatio();
        result = result * PRIME + ($secondPrepaymentRatio == null ? 43 : $secondPrepaymentRatio.hashCode());
        final Object $secondContractAmount = this.getSecondContractAmount();
        result = result * PRIME + ($secondContractAmount == null ? 43 : $secondContractAmount.hashCode());
        final Object $secondApprovedRatio = this.getSecondApprovedRatio();
        result = result * PRIME + ($secondApprovedRatio == null ? 43 : $secondApprovedRatio.hashCode());
        final Object $secondApprovedAmount = this.getSecondApprovedAmount();
        result = result * PRIME + ($secondApprovedAmount == null ? 43 : $secondApprovedAmount.hashCode());
        final Object $secondDeliveryDays = this.getSecondDeliveryDays();
        result = result * PRIME + ($secondDeliveryDays == null ? 43 : $secondDeliveryDays.hashCode());
        final Object $secondDeliveryRatio = this.getSecondDeliveryRatio();
        result = result * PRIME + ($secondDeliveryRatio == null ? 43 : $secondDeliveryRatio.hashCode());
        final Object $thirdDeliveryDays = this.getThirdDeliveryDays();
        result = result * PRIME + ($thirdDeliveryDays == null ? 43 : $thirdDeliveryDays.hashCode());
        final Object $qualityBondMethod = this.getQualityBondMethod();
        result = result * PRIME + ($qualityBondMethod == null ? 43 : $qualityBondMethod.hashCode());
        final Object $qualityBondRate = this.getQualityBondRate();
        result = result * PRIME + ($qualityBondRate == null ? 43 : $qualityBondRate.hashCode());
        final Object $qualityBondDays = this.getQualityBondDays();
        result = result * PRIME + ($qualityBondDays == null ? 43 : $qualityBondDays.hashCode());
        final Object $secondQualityBondRate = this.getSecondQualityBondRate();
        result = result * PRIME + ($secondQualityBondRate == null ? 43 : $secondQualityBondRate.hashCode());
        final Object $thirdQualityBondRate = this.getThirdQualityBondRate();
        result = result * PRIME + ($thirdQualityBondRate == null ? 43 : $thirdQualityBondRate.hashCode());
        final Object $qualityBond = this.getQualityBond();
        result = result * PRIME + ($qualityBond == null ? 43 : $qualityBond.hashCode());
        final Object $overdueDays = this.getOverdueDays();
        result = result * PRIME + ($overdueDays == null ? 43 : $overdueDays.hashCode());
        final Object $factory = this.getFactory();
        result = result * PRIME + ($factory == null ? 43 : $factory.hashCode());
        final Object $isFixedPrice = this.getIsFixedPrice();
        result = result * PRIME + ($isFixedPrice == null ? 43 : $isFixedPrice.hashCode());
        final Object $deliveryDateDay = this.getDeliveryDateDay();
        result = result * PRIME + ($deliveryDateDay == null ? 43 : $deliveryDateDay.hashCode());
        final Object $firstContractAmount = this.getFirstContractAmount();
        result = result * PRIME + ($firstContractAmount == null ? 43 : $firstContractAmount.hashCode());
        final Object $firstDeliveryDays = this.getFirstDeliveryDays();
        result = result * PRIME + ($firstDeliveryDays == null ? 43 : $firstDeliveryDays.hashCode());
        final Object $techSpec = this.getTechSpec();
        result = result * PRIME + ($techSpec == null ? 43 : $techSpec.hashCode());
        final Object $arrivalDays = this.getArrivalDays();
        result = result * PRIME + ($arrivalDays == null ? 43 : $arrivalDays.hashCode());
        final Object $afterDeliveryDays = this.getAfterDeliveryDays();
        result = result * PRIME + ($afterDeliveryDays == null ? 43 : $afterDeliveryDays.hashCode());
        final Object $mailAddress = this.getMailAddress();
        result = result * PRIME + ($mailAddress == null ? 43 : $mailAddress.hashCode());
        final Object $mailPostcode = this.getMailPostcode();
        result = result * PRIME + ($mailPostcode == null ? 43 : $mailPostcode.hashCode());
        final Object $mailContact = this.getMailContact();
        result = result * PRIME + ($mailContact == null ? 43 : $mailContact.hashCode());
        final Object $mailPhone = this.getMailPhone();
        result = result * PRIME + ($mailPhone == null ? 43 : $mailPhone.hashCode());
        final Object $mailEmail = this.getMailEmail();
        result = result * PRIME + ($mailEmail == null ? 43 : $mailEmail.hashCode());
        final Object $docCount = this.getDocCount();
        result = result * PRIME + ($docCount == null ? 43 : $docCount.hashCode());
        final Object $originalCount = this.getOriginalCount();
        result = result * PRIME + ($originalCount == null ? 43 : $originalCount.hashCode());
        final Object $copyCount = this.getCopyCount();
        result = result * PRIME + ($copyCount == null ? 43 : $copyCount.hashCode());
        final Object $noticeDays = this.getNoticeDays();
        result = result * PRIME + ($noticeDays == null ? 43 : $noticeDays.hashCode());
        final Object $partyACount = this.getPartyACount();
        result = result * PRIME + ($partyACount == null ? 43 : $partyACount.hashCode());
        final Object $partyBCount = this.getPartyBCount();
        result = result * PRIME + ($partyBCount == null ? 43 : $partyBCount.hashCode());
        final Object $purchaseRatio = this.getPurchaseRatio();
        result = result * PRIME + ($purchaseRatio == null ? 43 : $purchaseRatio.hashCode());
        final Object $exceedPurchaseRatio = this.getExceedPurchaseRatio();
        result = result * PRIME + ($exceedPurchaseRatio == null ? 43 : $exceedPurchaseRatio.hashCode());
        final Object $orderPriceRatio = this.getOrderPriceRatio();
        result = result * PRIME + ($orderPriceRatio == null ? 43 : $orderPriceRatio.hashCode());
        final Object $carrier = this.getCarrier();
        result = result * PRIME + ($carrier == null ? 43 : $carrier.hashCode());
        final Object $centralProcurementNo = this.getCentralProcurementNo();
        // centralProcurementNo and centralPurchaseNo are folded in separately, as they are
        // separate properties.
        result = result * PRIME + ($centralProcurementNo == null ? 43 : $centralProcurementNo.hashCode());
        final Object $contractPrice = this.getContractPrice();
        // contractPrice starts the group that follows the first getter block's order.
        result = result * PRIME + ($contractPrice == null ? 43 : $contractPrice.hashCode());
        final Object $contractCreateTime = this.getContractCreateTime();
        result = result * PRIME + ($contractCreateTime == null ? 43 : $contractCreateTime.hashCode());
        final Object $consignor = this.getConsignor();
        result = result * PRIME + ($consignor == null ? 43 : $consignor.hashCode());
        final Object $consignorLegalRep = this.getConsignorLegalRep();
        result = result * PRIME + ($consignorLegalRep == null ? 43 : $consignorLegalRep.hashCode());
        final Object $consignorContact = this.getConsignorContact();
        result = result * PRIME + ($consignorContact == null ? 43 : $consignorContact.hashCode());
        final Object $consignorPhone = this.getConsignorPhone();
        result = result * PRIME + ($consignorPhone == null ? 43 : $consignorPhone.hashCode());
        final Object $consignorFax = this.getConsignorFax();
        result = result * PRIME + ($consignorFax == null ? 43 : $consignorFax.hashCode());
        final Object $consignorPostcode = this.getConsignorPostcode();
        result = result * PRIME + ($consignorPostcode == null ? 43 : $consignorPostcode.hashCode());
        final Object $consignorAddress = this.getConsignorAddress();
        result = result * PRIME + ($consignorAddress == null ? 43 : $consignorAddress.hashCode());
        final Object $consignorBank = this.getConsignorBank();
        result = result * PRIME + ($consignorBank == null ? 43 : $consignorBank.hashCode());
        final Object $consignorAccount = this.getConsignorAccount();
        result = result * PRIME + ($consignorAccount == null ? 43 : $consignorAccount.hashCode());
        final Object $consignorSignDate = this.getConsignorSignDate();
        result = result * PRIME + ($consignorSignDate == null ? 43 : $consignorSignDate.hashCode());
        final Object $carrierName = this.getCarrierName();
        result = result * PRIME + ($carrierName == null ? 43 : $carrierName.hashCode());
        final Object $carrierLegalRep = this.getCarrierLegalRep();
        result = result * PRIME + ($carrierLegalRep == null ? 43 : $carrierLegalRep.hashCode());
        final Object $carrierContact = this.getCarrierContact();
        result = result * PRIME + ($carrierContact == null ? 43 : $carrierContact.hashCode());
        final Object $carrierPhone = this.getCarrierPhone();
        result = result * PRIME + ($carrierPhone == null ? 43 : $carrierPhone.hashCode());
        final Object $carrierFax = this.getCarrierFax();
        result = result * PRIME + ($carrierFax == null ? 43 : $carrierFax.hashCode());
        final Object $carrierPostcode = this.getCarrierPostcode();
        result = result * PRIME + ($carrierPostcode == null ? 43 : $carrierPostcode.hashCode());
        final Object $carrierAddress = this.getCarrierAddress();
        result = result * PRIME + ($carrierAddress == null ? 43 : $carrierAddress.hashCode());
        final Object $carrierBank = this.getCarrierBank();
        result = result * PRIME + ($carrierBank == null ? 43 : $carrierBank.hashCode());
        final Object $carrierAccount = this.getCarrierAccount();
        result = result * PRIME + ($carrierAccount == null ? 43 : $carrierAccount.hashCode());
        final Object $carrierSignDate = this.getCarrierSignDate();
        result = result * PRIME + ($carrierSignDate == null ? 43 : $carrierSignDate.hashCode());
        final Object $projectSite = this.getProjectSite();
        result = result * PRIME + ($projectSite == null ? 43 : $projectSite.hashCode());
        final Object $mainProjectName = this.getMainProjectName();
        result = result * PRIME + ($mainProjectName == null ? 43 : $mainProjectName.hashCode());
        final Object $containerQty = this.getContainerQty();
        result = result * PRIME + ($containerQty == null ? 43 : $containerQty.hashCode());
        final Object $ftLooseQty = this.getFtLooseQty();
        result = result * PRIME + ($ftLooseQty == null ? 43 : $ftLooseQty.hashCode());
        final Object $kgAirQty = this.getKgAirQty();
        result = result * PRIME + ($kgAirQty == null ? 43 : $kgAirQty.hashCode());
        final Object $country = this.getCountry();
        result = result * PRIME + ($country == null ? 43 : $country.hashCode());
        final Object $effectiveDate = this.getEffectiveDate();
        result = result * PRIME + ($effectiveDate == null ? 43 : $effectiveDate.hashCode());
        final Object $currencyType = this.getCurrencyType();
        result = result * PRIME + ($currencyType == null ? 43 : $currencyType.hashCode());
        final Object $containerDays = this.getContainerDays();
        result = result * PRIME + ($containerDays == null ? 43 : $containerDays.hashCode());
        final Object $airDays = this.getAirDays();
        result = result * PRIME + ($airDays == null ? 43 : $airDays.hashCode());
        final Object $latestTransportDate = this.getLatestTransportDate();
        result = result * PRIME + ($latestTransportDate == null ? 43 : $latestTransportDate.hashCode());
        final Object $latestYear = this.getLatestYear();
        result = result * PRIME + ($latestYear == null ? 43 : $latestYear.hashCode());
        final Object $latestMonth = this.getLatestMonth();
        result = result * PRIME + ($latestMonth == null ? 43 : $latestMonth.hashCode());
        final Object $latestDay = this.getLatestDay();
        result = result * PRIME + ($latestDay == null ? 43 : $latestDay.hashCode());
        final Object $guaranteeValidDate = this.getGuaranteeValidDate();
        result = result * PRIME + ($guaranteeValidDate == null ? 43 : $guaranteeValidDate.hashCode());
        final Object $performanceBondAmount = this.getPerformanceBondAmount();
        result = result * PRIME + ($performanceBondAmount == null ? 43 : $performanceBondAmount.hashCode());
        final Object $contactName = this.getContactName();
        result = result * PRIME + ($contactName == null ? 43 : $contactName.hashCode());
        final Object $contactAge = this.getContactAge();
        result = result * PRIME + ($contactAge == null ? 43 : $contactAge.hashCode());
        final Object $contactEducation = this.getContactEducation();
        result = result * PRIME + ($contactEducation == null ? 43 : $contactEducation.hashCode());
        final Object $contactMajor = this.getContactMajor();
        result = result * PRIME + ($contactMajor == null ? 43 : $contactMajor.hashCode());
        final Object $currentPosition = this.getCurrentPosition();
        result = result * PRIME + ($currentPosition == null ? 43 : $currentPosition.hashCode());
        final Object $positionYears = this.getPositionYears();
        result = result * PRIME + ($positionYears == null ? 43 : $positionYears.hashCode());
        final Object $proposedPosition = this.getProposedPosition();
        result = result * PRIME + ($proposedPosition == null ? 43 : $proposedPosition.hashCode());
        final Object $jobResponsibilities = this.getJobResponsibilities();
        result = result * PRIME + ($jobResponsibilities == null ? 43 : $jobResponsibilities.hashCode());
        final Object $contactPhone = this.getContactPhone();
        result = result * PRIME + ($contactPhone == null ? 43 : $contactPhone.hashCode());
        final Object $contactMobile = this.getContactMobile();
        result = result * PRIME + ($contactMobile == null ? 43 : $contactMobile.hashCode());
        final Object $contactEmail = this.getContactEmail();
        result = result * PRIME + ($contactEmail == null ? 43 : $contactEmail.hashCode());
        final Object $partyAContractNo = this.getPartyAContractNo();
        result = result * PRIME + ($partyAContractNo == null ? 43 : $partyAContractNo.hashCode());
        final Object $partyBContractNo = this.getPartyBContractNo();
        result = result * PRIME + ($partyBContractNo == null ? 43 : $partyBContractNo.hashCode());
        final Object $partyAMobile = this.getPartyAMobile();
        result = result * PRIME + ($partyAMobile == null ? 43 : $partyAMobile.hashCode());
        final Object $partyBMobile = this.getPartyBMobile();
        result = result * PRIME + ($partyBMobile == null ? 43 : $partyBMobile.hashCode());
        final Object $hzContact = this.getHzContact();
        result = result * PRIME + ($hzContact == null ? 43 : $hzContact.hashCode());
        final Object $hzPhone = this.getHzPhone();
        result = result * PRIME + ($hzPhone == null ? 43 : $hzPhone.hashCode());
        final Object $hzFax = this.getHzFax();
        result = result * PRIME + ($hzFax == null ? 43 : $hzFax.hashCode());
        final Object $hzEmail = this.getHzEmail();
        result = result * PRIME + ($hzEmail == null ? 43 : $hzEmail.hashCode());
        final Object $hzAddress = this.getHzAddress();
        result = result * PRIME + ($hzAddress == null ? 43 : $hzAddress.hashCode());
        final Object $siteContact = this.getSiteContact();
        result = result * PRIME + ($siteContact == null ? 43 : $siteContact.hashCode());
        final Object $sitePhone = this.getSitePhone();
        result = result * PRIME + ($sitePhone == null ? 43 : $sitePhone.hashCode());
        final Object $siteMobile = this.getSiteMobile();
        result = result * PRIME + ($siteMobile == null ? 43 : $siteMobile.hashCode());
        final Object $siteFax = this.getSiteFax();
        result = result * PRIME + ($siteFax == null ? 43 : $siteFax.hashCode());
        final Object $siteEmail = this.getSiteEmail();
        result = result * PRIME + ($siteEmail == null ? 43 : $siteEmail.hashCode());
        final Object $siteAddress = this.getSiteAddress();
        result = result * PRIME + ($siteAddress == null ? 43 : $siteAddress.hashCode());
        final Object $sitePostcode = this.getSitePostcode();
        result = result * PRIME + ($sitePostcode == null ? 43 : $sitePostcode.hashCode());
        final Object $partyBAddress = this.getPartyBAddress();
        result = result * PRIME + ($partyBAddress == null ? 43 : $partyBAddress.hashCode());
        final Object $partyBContactAddress = this.getPartyBContactAddress();
        result = result * PRIME + ($partyBContactAddress == null ? 43 : $partyBContactAddress.hashCode());
        final Object $partyBSignDate = this.getPartyBSignDate();
        result = result * PRIME + ($partyBSignDate == null ? 43 : $partyBSignDate.hashCode());
        final Object $equipmentName = this.getEquipmentName();
        result = result * PRIME + ($equipmentName == null ? 43 : $equipmentName.hashCode());
        final Object $priceType = this.getPriceType();
        result = result * PRIME + ($priceType == null ? 43 : $priceType.hashCode());
        final Object $partyBFactoryAddress = this.getPartyBFactoryAddress();
        result = result * PRIME + ($partyBFactoryAddress == null ? 43 : $partyBFactoryAddress.hashCode());
        final Object $over10PercentRatio = this.getOver10PercentRatio();
        result = result * PRIME + ($over10PercentRatio == null ? 43 : $over10PercentRatio.hashCode());
        final Object $drawingCount = this.getDrawingCount();
        result = result * PRIME + ($drawingCount == null ? 43 : $drawingCount.hashCode());
        final Object $finalAcceptanceDays = this.getFinalAcceptanceDays();
        result = result * PRIME + ($finalAcceptanceDays == null ? 43 : $finalAcceptanceDays.hashCode());
        final Object $finalPaymentRatio = this.getFinalPaymentRatio();
        result = result * PRIME + ($finalPaymentRatio == null ? 43 : $finalPaymentRatio.hashCode());
        final Object $preliminaryAcceptanceDays = this.getPreliminaryAcceptanceDays();
        result = result * PRIME + ($preliminaryAcceptanceDays == null ? 43 : $preliminaryAcceptanceDays.hashCode());
        final Object $preliminaryPaymentRatio = this.getPreliminaryPaymentRatio();
        result = result * PRIME + ($preliminaryPaymentRatio == null ? 43 : $preliminaryPaymentRatio.hashCode());
        final Object $batchPaymentRatio = this.getBatchPaymentRatio();
        result = result * PRIME + ($batchPaymentRatio == null ? 43 : $batchPaymentRatio.hashCode());
        final Object $serviceLife = this.getServiceLife();
        result = result * PRIME + ($serviceLife == null ? 43 : $serviceLife.hashCode());
        final Object $warrantyPeriod = this.getWarrantyPeriod();
        result = result * PRIME + ($warrantyPeriod == null ? 43 : $warrantyPeriod.hashCode());
        final Object $latentDefectPeriod = this.getLatentDefectPeriod();
        result = result * PRIME + ($latentDefectPeriod == null ? 43 : $latentDefectPeriod.hashCode());
        final Object $keyComponents = this.getKeyComponents();
        result = result * PRIME + ($keyComponents == null ? 43 : $keyComponents.hashCode());
        final Object $deliveryAddress = this.getDeliveryAddress();
        result = result * PRIME + ($deliveryAddress == null ? 43 : $deliveryAddress.hashCode());
        final Object $receiverCompany = this.getReceiverCompany();
        result = result * PRIME + ($receiverCompany == null ? 43 : $receiverCompany.hashCode());
        final Object $receiver = this.getReceiver();
        result = result * PRIME + ($receiver == null ? 43 : $receiver.hashCode());
        final Object $receiverPhone = this.getReceiverPhone();
        result = result * PRIME + ($receiverPhone == null ? 43 : $receiverPhone.hashCode());
        final Object $equipmentDemand = this.getEquipmentDemand();
        result = result * PRIME + ($equipmentDemand == null ? 43 : $equipmentDemand.hashCode());
        final Object $demandContact = this.getDemandContact();
        result = result * PRIME + ($demandContact == null ? 43 : $demandContact.hashCode());
        final Object $demandPhone = this.getDemandPhone();
        result = result * PRIME + ($demandPhone == null ? 43 : $demandPhone.hashCode());
        final Object $partyADepartment = this.getPartyADepartment();
        result = result * PRIME + ($partyADepartment == null ? 43 : $partyADepartment.hashCode());
        final Object $departmentContact = this.getDepartmentContact();
        result = result * PRIME + ($departmentContact == null ? 43 : $departmentContact.hashCode());
        final Object $departmentPhone = this.getDepartmentPhone();
        result = result * PRIME + ($departmentPhone == null ? 43 : $departmentPhone.hashCode());
        final Object $performancePenalty = this.getPerformancePenalty();
        result = result * PRIME + ($performancePenalty == null ? 43 : $performancePenalty.hashCode());
        final Object $liabilityClaim = this.getLiabilityClaim();
        result = result * PRIME + ($liabilityClaim == null ? 43 : $liabilityClaim.hashCode());
        final Object $itemSeq = this.getItemSeq();
        result = result * PRIME + ($itemSeq == null ? 43 : $itemSeq.hashCode());
        final Object $itemName = this.getItemName();
        result = result * PRIME + ($itemName == null ? 43 : $itemName.hashCode());
        final Object $specModel = this.getSpecModel();
        result = result * PRIME + ($specModel == null ? 43 : $specModel.hashCode());
        final Object $brand = this.getBrand();
        result = result * PRIME + ($brand == null ? 43 : $brand.hashCode());
        final Object $deliveryTime = this.getDeliveryTime();
        result = result * PRIME + ($deliveryTime == null ? 43 : $deliveryTime.hashCode());
        final Object $packingMethod = this.getPackingMethod();
        result = result * PRIME + ($packingMethod == null ? 43 : $packingMethod.hashCode());
        final Object $deliveryMethod = this.getDeliveryMethod();
        result = result * PRIME + ($deliveryMethod == null ? 43 : $deliveryMethod.hashCode());
        final Object $transportMethod = this.getTransportMethod();
        result = result * PRIME + ($transportMethod == null ? 43 : $transportMethod.hashCode());
        final Object $deliveryPlace = this.getDeliveryPlace();
        result = result * PRIME + ($deliveryPlace == null ? 43 : $deliveryPlace.hashCode());
        final Object $firstObjectionDay = this.getFirstObjectionDay();
        result = result * PRIME + ($firstObjectionDay == null ? 43 : $firstObjectionDay.hashCode());
        final Object $secondObjectionDay = this.getSecondObjectionDay();
        result = result * PRIME + ($secondObjectionDay == null ? 43 : $secondObjectionDay.hashCode());
        final Object $materialPaymentRatio = this.getMaterialPaymentRatio();
        result = result * PRIME + ($materialPaymentRatio == null ? 43 : $materialPaymentRatio.hashCode());
        final Object $deliveryPaymentRatio = this.getDeliveryPaymentRatio();
        result = result * PRIME + ($deliveryPaymentRatio == null ? 43 : $deliveryPaymentRatio.hashCode());
        final Object $fullPaymentRatio = this.getFullPaymentRatio();
        result = result * PRIME + ($fullPaymentRatio == null ? 43 : $fullPaymentRatio.hashCode());
        final Object $beforeArrivalDays = this.getBeforeArrivalDays();
        result = result * PRIME + ($beforeArrivalDays == null ? 43 : $beforeArrivalDays.hashCode());
        final Object $afterArrivalDays = this.getAfterArrivalDays();
        result = result * PRIME + ($afterArrivalDays == null ? 43 : $afterArrivalDays.hashCode());
        final Object $contractType = this.getContractType();
        result = result * PRIME + ($contractType == null ? 43 : $contractType.hashCode());
        final Object $contractAdjustment = this.getContractAdjustment();
        result = result * PRIME + ($contractAdjustment == null ? 43 : $contractAdjustment.hashCode());
        final Object $negotiationDate = this.getNegotiationDate();
        result = result * PRIME + ($negotiationDate == null ? 43 : $negotiationDate.hashCode());
        final Object $originalClause = this.getOriginalClause();
        result = result * PRIME + ($originalClause == null ? 43 : $originalClause.hashCode());
        final Object $originalAmount = this.getOriginalAmount();
        result = result * PRIME + ($originalAmount == null ? 43 : $originalAmount.hashCode());
        final Object $changedAmount = this.getChangedAmount();
        result = result * PRIME + ($changedAmount == null ? 43 : $changedAmount.hashCode());
        final Object $secondChangedAmount = this.getSecondChangedAmount();
        result = result * PRIME + ($secondChangedAmount == null ? 43 : $secondChangedAmount.hashCode());
        final Object $supplyAmount = this.getSupplyAmount();
        result = result * PRIME + ($supplyAmount == null ? 43 : $supplyAmount.hashCode());
        final Object $suppliedAmount = this.getSuppliedAmount();
        result = result * PRIME + ($suppliedAmount == null ? 43 : $suppliedAmount.hashCode());
        final Object $supplyAmountChanged = this.getSupplyAmountChanged();
        result = result * PRIME + ($supplyAmountChanged == null ? 43 : $supplyAmountChanged.hashCode());
        final Object $supplyAmountChange = this.getSupplyAmountChange();
        result = result * PRIME + ($supplyAmountChange == null ? 43 : $supplyAmountChange.hashCode());
        final Object $secondSupplyAmountChanged = this.getSecondSupplyAmountChanged();
        result = result * PRIME + ($secondSupplyAmountChanged == null ? 43 : $secondSupplyAmountChanged.hashCode());
        final Object $effectiveMethod = this.getEffectiveMethod();
        // effectiveMethod is the last term folded in, matching the last check in equals.
        result = result * PRIME + ($effectiveMethod == null ? 43 : $effectiveMethod.hashCode());
        // Every property feeds the hash, so an entity changed through a setter while it is held in
        // a HashSet or used as a HashMap key may no longer be found.
        return result;
    }

    // Properties that the accessors, equals and hashCode read.

    @TableField(value = "acceptance_criteria_method")
    private String acceptanceCriteriaMethod;

    /**
     * The fields in this block are declared in alphabetical order of name; declaration order has
     * no effect on equals or hashCode, which follow their own fixed sequence.
     */
    @TableField(value = "additional_cost")
    private String additionalCost;

    /**
     * afterArrivalDays and afterDeliveryDays are separate columns.
     */
    @TableField(value = "after_arrival_days")
    private String afterArrivalDays;

    @TableField(value = "after_delivery_days")
    private String afterDeliveryDays;

    @TableField(value = "approved_amount")
    private String approvedAmount;

    @TableField(value = "approved_ratio")
    private String approvedRatio;

    /**
     * arrivalDays is distinct from the before and after arrival day counts.
     */
    @TableField(value = "arrival_days")
    private String arrivalDays;

    @TableField(value = "auto_renewal_years")
    private String autoRenewalYears;

    @TableField(value = "before_arrival_days")
    private String beforeArrivalDays;

    @TableField(value = "brand")
    private String brand;

    /**
     * carrier maps to a single carrier column, separate from carrierName and the other
     * carrier-prefixed columns.
     */
    @TableField(value = "carrier")
    private String carrier;

    /**
     * centralProcurementNo and centralPurchaseNo map to two different columns.
     */
    @TableField(value = "central_procurement_no")
    private String centralProcurementNo;

    @TableField(value = "central_purchase_no")
    private String centralPurchaseNo;

    /**
     * changeRange and changedAmount are unrelated properties despite the similar names.
     */
    @TableField(value = "change_range")
    private String changeRange;

    @TableField(value = "changed_amount")
    private String changedAmount;

    @TableField(value = "contract_adjustment")
    private String contractAdjustment;

    @TableField(value = "contract_amount")
    private String contractAmount;

    /**
     * contractNo maps to contract_no and is separate from the party A and party B contract
     * numbers.
     */
    @TableField(value = "contract_no")
    private String contractNo;

    @TableField(value = "contract_type")
    private String contractType;

    @TableField(value = "contract_validity")
    private String contractValidity;

    @TableField(value = "copper_price")
    private String copperPrice;

    /**
     * copyCount, docCount and originalCount are three counts stored as text.
     */
    @TableField(value = "copy_count")
    private String copyCount;

    @TableField(value = "days_after_notice")
    private String daysAfterNotice;

    @TableField(value = "deal_amount")
    private String dealAmount;

    @TableField(value = "deal_workday")
    private String dealWorkday;

    @TableField(value = "delivery_address")
    private String deliveryAddress;

    @TableField(value = "delivery_contact")
    private String deliveryContact;

    /**
     * deliveryDateDay is a separate column from deliveryDays and deliveryTime.
     */
    @TableField(value = "delivery_date_day")
    private String deliveryDateDay;

    @TableField(value = "delivery_days")
    private String deliveryDays;

    @TableField(value = "delivery_location")
    private String deliveryLocation;

    @TableField(value = "delivery_method")
    private String deliveryMethod;

    @TableField(value = "delivery_payment_ratio")
    private String deliveryPaymentRatio;

    @TableField(value = "delivery_phone")
    private String deliveryPhone;

    @TableField(value = "delivery_place")
    private String deliveryPlace;

    @TableField(value = "delivery_ratio")
    private String deliveryRatio;

    @TableField(value = "delivery_time")
    private String deliveryTime;

    @TableField(value = "demand_contact")
    private String demandContact;

    @TableField(value = "demand_phone")
    private String demandPhone;

    @TableField(value = "department_contact")
    private String departmentContact;

    @TableField(value = "department_phone")
    private String departmentPhone;

    @TableField(value = "doc_count")
    private String docCount;

    @TableField(value = "effective_method")
    private String effectiveMethod;

    @TableField(value = "equipment_demand")
    private String equipmentDemand;

    @TableField(value = "exceed_purchase_ratio")
    private String exceedPurchaseRatio;

    /**
     * factory is a standalone text column.
     */
    @TableField(value = "factory")
    private String factory;

    @TableField(value = "first_contract_amount")
    private String firstContractAmount;

    @TableField(value = "first_delivery_days")
    private String firstDeliveryDays;

    @TableField(value = "first_objection_day")
    private String firstObjectionDay;

    @TableField(value = "first_warranty_months")
    private String firstWarrantyMonths;

    @TableField(value = "full_payment_ratio")
    private String fullPaymentRatio;

    /**
     * isFixedPrice is a String, so its getter is getIsFixedPrice, and bean tools see a property
     * named isFixedPrice; the stored values are returned as text without interpretation.
     */
    @TableField(value = "is_fixed_price")
    private String isFixedPrice;

    @TableField(value = "item_name")
    private String itemName;

    /**
     * itemSeq is text, so ordering by it is lexical.
     */
    @TableField(value = "item_seq")
    private String itemSeq;

    @TableField(value = "key_components")
    private String keyComponents;

    @TableField(value = "liability_claim")
    private String liabilityClaim;

    /**
     * The mail-prefixed fields form one contact block: address, contact, email, phone and
     * postcode.
     */
    @TableField(value = "mail_address")
    private String mailAddress;

    @TableField(value = "mail_contact")
    private String mailContact;

    @TableField(value = "mail_email")
    private String mailEmail;

    @TableField(value = "mail_phone")
    private String mailPhone;

    @TableField(value = "mail_postcode")
    private String mailPostcode;

    /**
     * market and marketName are distinct columns.
     */
    @TableField(value = "market")
    private String market;

    @TableField(value = "market_name")
    private String marketName;

    @TableField(value = "material")
    private String material;

    @TableField(value = "material_category")
    private String materialCategory;

    @TableField(value = "material_name")
    private String materialName;

    @TableField(value = "material_payment_ratio")
    private String materialPaymentRatio;

    @TableField(value = "material_price")
    private String materialPrice;

    @TableField(value = "material_specs")
    private String materialSpecs;

    /**
     * model and specModel are distinct columns.
     */
    @TableField(value = "model")
    private String model;

    @TableField(value = "negotiation_date")
    private String negotiationDate;

    @TableField(value = "notice_days")
    private String noticeDays;

    @TableField(value = "order_price_ratio")
    private String orderPriceRatio;

    @TableField(value = "original_amount")
    private String originalAmount;

    @TableField(value = "original_clause")
    private String originalClause;

    @TableField(value = "original_count")
    private String originalCount;

    @TableField(value = "over_change_range")
    private String overChangeRange;

    @TableField(value = "overdue_days")
    private String overdueDays;

    @TableField(value = "packaging_standard")
    private String packagingStandard;

    @TableField(value = "packing_method")
    private String packingMethod;

    /**
     * The only Long field; it maps to parent_id, and null is allowed.
     */
    @TableField(value = "parent_id")
    private Long parentId;

    /**
     * The party-A columns are spelled with no underscore after the letter, such as party_aaccount,
     * unlike party_a_contract_no and party_a_mobile in the first field block; queries that name
     * columns directly must use these exact spellings.
     */
    @TableField(value = "party_aaccount")
    private String partyAAccount;

    @TableField(value = "party_aaddress")
    private String partyAAddress;

    @TableField(value = "party_abank")
    private String partyABank;

    @TableField(value = "party_acompany")
    private String partyACompany;

    @TableField(value = "party_acontact")
    private String partyAContact;

    /**
     * partyACount maps to party_acount.
     */
    @TableField(value = "party_acount")
    private String partyACount;

    @TableField(value = "party_adepartment")
    private String partyADepartment;

    @TableField(value = "party_aemail")
    private String partyAEmail;

    @TableField(value = "party_afax")
    private String partyAFax;

    @TableField(value = "party_alegal_rep")
    private String partyALegalRep;

    @TableField(value = "party_aphone")
    private String partyAPhone;

    @TableField(value = "party_apostcode")
    private String partyAPostcode;

    @TableField(value = "party_atax_id")
    private String partyATaxId;

    /**
     * The party-B columns follow the same spelling as party A, such as party_baccount.
     */
    @TableField(value = "party_baccount")
    private String partyBAccount;

    @TableField(value = "party_bbank")
    private String partyBBank;

    @TableField(value = "party_bcompany")
    private String partyBCompany;

    @TableField(value = "party_bcontact")
    private String partyBContact;

    /**
     * partyBCount maps to party_bcount.
     */
    @TableField(value = "party_bcount")
    private String partyBCount;

    @TableField(value = "party_bemail")
    private String partyBEmail;

    @TableField(value = "party_bfax")
    private String partyBFax;

    @TableField(value = "party_blegal_rep")
    private String partyBLegalRep;

    @TableField(value = "party_bphone")
    private String partyBPhone;

    @TableField(value = "party_bpostcode")
    private String partyBPostcode;

    @TableField(value = "party_btax_id")
    private String partyBTaxId;

    @TableField(value = "payment_days")
    private String paymentDays;

    @TableField(value = "performance_penalty")
    private String performancePenalty;

    @TableField(value = "prepayment_ratio")
    private String prepaymentRatio;

    /**
     * price is distinct from unitPrice, contractPrice and materialPrice.
     */
    @TableField(value = "price")
    private String price;

    @TableField(value = "price_adjust_cycle")
    private String priceAdjustCycle;

    @TableField(value = "price_settlement_method")
    private String priceSettlementMethod;

    @TableField(value = "project_dept")
    private String projectDept;

    @TableField(value = "project_name")
    private String projectName;

    @TableField(value = "purchase_ratio")
    private String purchaseRatio;

    /**
     * qualityBond, qualityBondDays, qualityBondMethod, qualityBondRate and the second and third
     * bond rates are separate text columns.
     */
    @TableField(value = "quality_bond")
    private String qualityBond;

    @TableField(value = "quality_bond_days")
    private String qualityBondDays;

    @TableField(value = "quality_bond_method")
    private String qualityBondMethod;

    @TableField(value = "quality_bond_rate")
    private String qualityBondRate;

    @TableField(value = "quality_standard")
    private String qualityStandard;

    /**
     * quantity is text; no arithmetic happens in the class.
     */
    @TableField(value = "quantity")
    private String quantity;

    @TableField(value = "receiver")
    private String receiver;

    @TableField(value = "receiver_company")
    private String receiverCompany;

    @TableField(value = "receiver_phone")
    private String receiverPhone;

    /**
     * remark is free text.
     */
    @TableField(value = "remark")
    private String remark;

    @TableField(value = "second_approved_amount")
    private String secondApprovedAmount;

    @TableField(value = "second_approved_ratio")
    private String secondApprovedRatio;

    @TableField(value = "second_changed_amount")
    private String secondChangedAmount;

    @TableField(value = "second_contract_amount")
    private String secondContractAmount;

    @TableField(value = "second_delivery_days")
    private String secondDeliveryDays;

    @TableField(value = "second_delivery_ratio")
    private String secondDeliveryRatio;

    @TableField(value = "second_objection_day")
    private String secondObjectionDay;

    @TableField(value = "second_prepayment_ratio")
    private String secondPrepaymentRatio;

    @TableField(value = "second_quality_bond_rate")
    private String secondQualityBondRate;

    @TableField(value = "second_supply_amount_changed")
    private String secondSupplyAmountChanged;

    @TableField(value = "second_warranty_months")
    private String secondWarrantyMonths;

    @TableField(value = "settlement_method")
    private String settlementMethod;

    /**
     * signDate is text, with no format enforced.
     */
    @TableField(value = "sign_date")
    private String signDate;

    @TableField(value = "sign_location")
    private String signLocation;

    @TableField(value = "spec_model")
    private String specModel;

    @TableField(value = "special_tools_guidance")
    private String specialToolsGuidance;

    @TableField(value = "specification")
    private String specification;

    @TableField(value = "supplied_amount")
    private String suppliedAmount;

    /**
     * supplyAmount and suppliedAmount are separate columns.
     */
    @TableField(value = "supply_amount")
    private String supplyAmount;

    /**
     * supplyAmountChange and supplyAmountChanged map to different columns.
     */
    @TableField(value = "supply_amount_change")
    private String supplyAmountChange;

    @TableField(value = "supply_amount_changed")
    private String supplyAmountChanged;

    /**
     * techSpec is distinct from specification and materialSpecs.
     */
    @TableField(value = "tech_spec")
    private String techSpec;

    /**
     * thirdDeliveryDays is compared and hashed like the other stage fields.
     */
    @TableField(value = "third_delivery_days")
    private String thirdDeliveryDays;

    @TableField(value = "third_quality_bond_rate")
    private String thirdQualityBondRate;

    @TableField(value = "third_warranty_months")
    private String thirdWarrantyMonths;

    @TableField(value = "transport_method")
    private String transportMethod;

    @TableField(value = "transport_requirements")
    private String transportRequirements;

    @TableField(value = "unit")
    private String unit;

    @TableField(value = "unit_price")
    private String unitPrice;

    @TableField(value = "validity_months")
    private String validityMonths;

    /**
     * vat is stored as text.
     */
    @TableField(value = "vat")
    private String vat;

    /**
     * warrantyMethod is the last field declared in the class.
     */
    @TableField(value = "warranty_method")
    private String warrantyMethod;

    /**
     * These getters return the fields declared just above, each as stored; equals and hashCode
     * reach every field through a getter rather than reading it directly.
     */
    public String getAcceptanceCriteriaMethod() { return acceptanceCriteriaMethod; }
    public String getAdditionalCost() { return additionalCost; }
    public String getAfterDeliveryDays() { return afterDeliveryDays; }
    public String getApprovedAmount() { return approvedAmount; }
    public String getApprovedRatio() { return approvedRatio; }
    public String getArrivalDays() { return arrivalDays; }
    public String getAutoRenewalYears() { return autoRenewalYears; }
    /**
     * getCarrier returns the single carrier column, not carrierName.
     */
    public String getCarrier() { return carrier; }
    public String getCentralProcurementNo() { return centralProcurementNo; }
    public String getCentralPurchaseNo() { return centralPurchaseNo; }
    public String getChangeRange() { return changeRange; }
    public String getContractAmount() { return contractAmount; }
    public String getContractNo() { return contractNo; }
    public String getContractValidity() { return contractValidity; }
    public String getCopperPrice() { return copperPrice; }
    public String getCopyCount() { return copyCount; }
    public String getDaysAfterNotice() { return daysAfterNotice; }
    public String getDealAmount() { return dealAmount; }
    public String getDealWorkday() { return dealWorkday; }
    public String getDeliveryContact() { return deliveryContact; }
    public String getDeliveryDateDay() { return deliveryDateDay; }
    public String getDeliveryDays() { return deliveryDays; }
    public String getDeliveryLocation() { return deliveryLocation; }
    public String getDeliveryPhone() { return deliveryPhone; }
    public String getDeliveryRatio() { return deliveryRatio; }
    public String getDocCount() { return docCount; }
    public String getExceedPurchaseRatio() { return exceedPurchaseRatio; }
    public String getFactory() { return factory; }
    public String getFirstContractAmount() { return firstContractAmount; }
    public String getFirstDeliveryDays() { return firstDeliveryDays; }
    public String getFirstWarrantyMonths() { return firstWarrantyMonths; }
    /**
     * getIsFixedPrice returns a String, not a boolean.
     */
    public String getIsFixedPrice() { return isFixedPrice; }
    public String getMailAddress() { return mailAddress; }
    public String getMailContact() { return mailContact; }
    public String getMailEmail() { return mailEmail; }
    public String getMailPhone() { return mailPhone; }
    public String getMailPostcode() { return mailPostcode; }
    public String getMarket() { return market; }
    public String getMarketName() { return marketName; }
    public String getMaterial() { return material; }
    public String getMaterialCategory() { return materialCategory; }
    public String getMaterialName() { return materialName; }
    public String getMaterialPrice() { return materialPrice; }
    public String getMaterialSpecs() { return materialSpecs; }
    public String getModel() { return model; }
    public String getNoticeDays() { return noticeDays; }
    public String getOrderPriceRatio() { return orderPriceRatio; }
    public String getOriginalCount() { return originalCount; }
    public String getOverChangeRange() { return overChangeRange; }
    public String getOverdueDays() { return overdueDays; }
    public String getPackagingStandard() { return packagingStandard; }
    /**
     * getParentId returns a Long, which may be null.
     */
    public Long getParentId() { return parentId; }
    /**
     * The party A getters are declared here in alphabetical order.
     */
    public String getPartyAAccount() { return partyAAccount; }
    public String getPartyAAddress() { return partyAAddress; }
    public String getPartyABank() { return partyABank; }
    public String getPartyACompany() { return partyACompany; }
    public String getPartyAContact() { return partyAContact; }
    public String getPartyACount() { return partyACount; }
    public String getPartyAEmail() { return partyAEmail; }
    public String getPartyAFax() { return partyAFax; }
    public String getPartyALegalRep() { return partyALegalRep; }
    public String getPartyAPhone() { return partyAPhone; }
    public String getPartyAPostcode() { return partyAPostcode; }
    public String getPartyATaxId() { return partyATaxId; }
    public String getPartyBAccount() { return partyBAccount; }
    public String getPartyBBank() { return partyBBank; }
    public String getPartyBCompany() { return partyBCompany; }
    public String getPartyBContact() { return partyBContact; }
    public String getPartyBCount() { return partyBCount; }
    public String getPartyBEmail() { return partyBEmail; }
    public String getPartyBFax() { return partyBFax; }
    public String getPartyBLegalRep() { return partyBLegalRep; }
    public String getPartyBPhone() { return partyBPhone; }
    public String getPartyBPostcode() { return partyBPostcode; }
    public String getPartyBTaxId() { return partyBTaxId; }
    public String getPaymentDays() { return paymentDays; }
    public String getPrepaymentRatio() { return prepaymentRatio; }
    public String getPrice() { return price; }
    public String getPriceAdjustCycle() { return priceAdjustCycle; }
    public String getPriceSettlementMethod() { return priceSettlementMethod; }
    public String getProjectDept() { return projectDept; }
    public String getProjectName() { return projectName; }
    public String getPurchaseRatio() { return purchaseRatio; }
    public String getQualityBond() { return qualityBond; }
    public String getQualityBondDays() { return qualityBondDays; }
    public String getQualityBondMethod() { return qualityBondMethod; }
    public String getQualityBondRate() { return qualityBondRate; }
    public String getQualityStandard() { return qualityStandard; }
    public String getQuantity() { return quantity; }
    public String getRemark() { return remark; }
    public String getSecondApprovedAmount() { return secondApprovedAmount; }
    public String getSecondApprovedRatio() { return secondApprovedRatio; }
    public String getSecondContractAmount() { return secondContractAmount; }
    public String getSecondDeliveryDays() { return secondDeliveryDays; }
    public String getSecondDeliveryRatio() { return secondDeliveryRatio; }
    public String getSecondPrepaymentRatio() { return secondPrepaymentRatio; }
    public String getSecondQualityBondRate() { return secondQualityBondRate; }
    public String getSecondWarrantyMonths() { return secondWarrantyMonths; }
    public String getSettlementMethod() { return settlementMethod; }
    public String getSignDate() { return signDate; }
    public String getSignLocation() { return signLocation; }
    public String getSpecialToolsGuidance() { return specialToolsGuidance; }
    public String getSpecification() { return specification; }
    public String getTechSpec() { return techSpec; }
    public String getThirdDeliveryDays() { return thirdDeliveryDays; }
    public String getThirdQualityBondRate() { return thirdQualityBondRate; }
    public String getThirdWarrantyMonths() { return thirdWarrantyMonths; }
    public String getTransportRequirements() { return transportRequirements; }
    public String getUnit() { return unit; }
    public String getUnitPrice() { return unitPrice; }
    public String getValidityMonths() { return validityMonths; }
    public String getVat() { return vat; }
    /**
     * getWarrantyMethod is the last accessor in the class.
     */
    public String getWarrantyMethod() { return warrantyMethod; }
}
