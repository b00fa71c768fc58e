package com.lorlalio.business.promaterial.contract.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * Each instance is one row of the ejc_promaterial_contract_one table, and each field maps to the
 * column named in its TableField annotation. Every field is a String, including amounts,
 * quantities, ratios, day counts and dates. This class parses, range-checks and formats none of
 * them, so empty, null or non-numeric text is stored and returned exactly as given. Any arithmetic
 * or comparison belongs to the caller.
 */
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
     * Getters return the stored reference unchanged. A column that was never set or is null in the
     * table comes back as null, not as an empty string.
     */
    public String getContractPrice() { return contractPrice; }
    public String getContractCreateTime() { return contractCreateTime; }

    /**
     * The consignor group and the carrier group below have the same shape: name, legal
     * representative, contact, phone, fax, postcode, address, bank, account and sign date.
     * Changing one group usually means changing the other the same way.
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

    public String getProjectSite() { return projectSite; }
    public String getMainProjectName() { return mainProjectName; }
    /**
     * The container, 20F/LOOSE and kg/air quantities are three independent text values. Nothing
     * here derives one from another or adds them up.
     */
    public String getContainerQty() { return containerQty; }
    public String getFtLooseQty() { return ftLooseQty; }
    public String getKgAirQty() { return kgAirQty; }
    public String getCountry() { return country; }
    public String getEffectiveDate() { return effectiveDate; }
    public String getCurrencyType() { return currencyType; }
    public String getContainerDays() { return containerDays; }
    public String getAirDays() { return airDays; }
    /**
     * The latest shipment date is held whole and also split into year, month and day. This class
     * does not keep the four values consistent, so a writer has to update all of them together.
     */
    public String getLatestTransportDate() { return latestTransportDate; }
    public String getLatestYear() { return latestYear; }
    public String getLatestMonth() { return latestMonth; }
    public String getLatestDay() { return latestDay; }
    public String getGuaranteeValidDate() { return guaranteeValidDate; }
    /**
     * The bond amount is plain text with no currency of its own. The currency is kept separately
     * in currencyType.
     */
    public String getPerformanceBondAmount() { return performanceBondAmount; }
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
    public String getPartyAContractNo() { return partyAContractNo; }
    public String getPartyBContractNo() { return partyBContractNo; }
    public String getPartyAMobile() { return partyAMobile; }
    public String getPartyBMobile() { return partyBMobile; }
    /**
     * The hz group and the site group are separate contact sets, each with its own phone, fax,
     * email and address. Filling one does not fill the other.
     */
    public String getHzContact() { return hzContact; }
    public String getHzPhone() { return hzPhone; }
    public String getHzFax() { return hzFax; }
    public String getHzEmail() { return hzEmail; }
    public String getHzAddress() { return hzAddress; }
    public String getSiteContact() { return siteContact; }
    public String getSitePhone() { return sitePhone; }
    public String getSiteMobile() { return siteMobile; }
    public String getSiteFax() { return siteFax; }
    public String getSiteEmail() { return siteEmail; }
    public String getSiteAddress() { return siteAddress; }
    public String getSitePostcode() { return sitePostcode; }
    public String getPartyBAddress() { return partyBAddress; }
    public String getPartyBContactAddress() { return partyBContactAddress; }
    public String getPartyBSignDate() { return partyBSignDate; }
    public String getEquipmentName() { return equipmentName; }
    public String getPriceType() { return priceType; }
    public String getPartyBFactoryAddress() { return partyBFactoryAddress; }
    /**
     * The column name says ratio and the field comment says amount. The code fixes neither a unit
     * nor a scale, so the text is kept as entered.
     */
    public String getOver10PercentRatio() { return over10PercentRatio; }
    public String getDrawingCount() { return drawingCount; }
    /**
     * Acceptance days and payment ratios come in preliminary and final pairs, alongside a batch
     * ratio. They are stored independently, and nothing here checks how the ratios add up across
     * stages.
     */
    public String getFinalAcceptanceDays() { return finalAcceptanceDays; }
    public String getFinalPaymentRatio() { return finalPaymentRatio; }
    public String getPreliminaryAcceptanceDays() { return preliminaryAcceptanceDays; }
    public String getPreliminaryPaymentRatio() { return preliminaryPaymentRatio; }
    public String getBatchPaymentRatio() { return batchPaymentRatio; }
    public String getServiceLife() { return serviceLife; }
    public String getWarrantyPeriod() { return warrantyPeriod; }
    public String getLatentDefectPeriod() { return latentDefectPeriod; }
    public String getKeyComponents() { return keyComponents; }
    public String getDeliveryAddress() { return deliveryAddress; }
    public String getReceiverCompany() { return receiverCompany; }
    public String getReceiver() { return receiver; }
    public String getReceiverPhone() { return receiverPhone; }
    public String getEquipmentDemand() { return equipmentDemand; }
    public String getDemandContact() { return demandContact; }
    public String getDemandPhone() { return demandPhone; }
    public String getPartyADepartment() { return partyADepartment; }
    public String getDepartmentContact() { return departmentContact; }
    public String getDepartmentPhone() { return departmentPhone; }
    public String getPerformancePenalty() { return performancePenalty; }
    public String getLiabilityClaim() { return liabilityClaim; }
    public String getItemSeq() { return itemSeq; }
    public String getItemName() { return itemName; }
    public String getSpecModel() { return specModel; }
    public String getBrand() { return brand; }
    public String getDeliveryTime() { return deliveryTime; }
    public String getPackingMethod() { return packingMethod; }
    public String getDeliveryMethod() { return deliveryMethod; }
    public String getTransportMethod() { return transportMethod; }
    public String getDeliveryPlace() { return deliveryPlace; }
    /**
     * The first and second objection days are separate values with no ordering check between them.
     */
    public String getFirstObjectionDay() { return firstObjectionDay; }
    public String getSecondObjectionDay() { return secondObjectionDay; }
    public String getMaterialPaymentRatio() { return materialPaymentRatio; }
    public String getDeliveryPaymentRatio() { return deliveryPaymentRatio; }
    public String getFullPaymentRatio() { return fullPaymentRatio; }
    public String getBeforeArrivalDays() { return beforeArrivalDays; }
    public String getAfterArrivalDays() { return afterArrivalDays; }
    public String getContractType() { return contractType; }
    public String getContractAdjustment() { return contractAdjustment; }
    public String getNegotiationDate() { return negotiationDate; }
    public String getOriginalClause() { return originalClause; }
    /**
     * The original, changed and second-changed amounts sit side by side, so earlier figures remain
     * after a change. The same holds for the supply amount fields. No value is computed from the
     * others here.
     */
    public String getOriginalAmount() { return originalAmount; }
    public String getChangedAmount() { return changedAmount; }
    public String getSecondChangedAmount() { return secondChangedAmount; }
    public String getSupplyAmount() { return supplyAmount; }
    public String getSuppliedAmount() { return suppliedAmount; }
    public String getSupplyAmountChanged() { return supplyAmountChanged; }
    public String getSupplyAmountChange() { return supplyAmountChange; }
    public String getSecondSupplyAmountChanged() { return secondSupplyAmountChanged; }
    public String getEffectiveMethod() { return effectiveMethod; }

    /**
     * This is the only setter here that takes a Long rather than a String. It accepts null and
     * stores it as given.
     */
    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    /**
     * Setters assign the argument directly, without trimming, validation or copying. Whether a
     * null reaches the column on update depends on the MyBatis-Plus field strategy in use, not on
     * these setters.
     */
    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public void setSignLocation(String signLocation) {
        this.signLocation = signLocation;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    public void setProjectDept(String projectDept) {
        this.projectDept = projectDept;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Quantity, unit price, additional cost and contract amount are set separately. A quantity of
     * "10" and a unit price of "25.5" do not produce a contract amount of "255" here, because
     * contractAmount keeps whatever was last set.
     */
    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setAdditionalCost(String additionalCost) {
        this.additionalCost = additionalCost;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setContractAmount(String contractAmount) {
        this.contractAmount = contractAmount;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public void setMaterialCategory(String materialCategory) {
        this.materialCategory = materialCategory;
    }

    public void setDealWorkday(String dealWorkday) {
        this.dealWorkday = dealWorkday;
    }

    public void setDealAmount(String dealAmount) {
        this.dealAmount = dealAmount;
    }

    /**
     * VAT is text and is not applied to any amount in this class.
     */
    public void setVat(String vat) {
        this.vat = vat;
    }

    public void setPaymentDays(String paymentDays) {
        this.paymentDays = paymentDays;
    }

    public void setContractValidity(String contractValidity) {
        this.contractValidity = contractValidity;
    }

    public void setAutoRenewalYears(String autoRenewalYears) {
        this.autoRenewalYears = autoRenewalYears;
    }

    public void setPartyBCompany(String partyBCompany) {
        this.partyBCompany = partyBCompany;
    }

    public void setPartyBBank(String partyBBank) {
        this.partyBBank = partyBBank;
    }

    public void setPartyBAccount(String partyBAccount) {
        this.partyBAccount = partyBAccount;
    }

    public void setPartyBPostcode(String partyBPostcode) {
        this.partyBPostcode = partyBPostcode;
    }

    public void setPartyBContact(String partyBContact) {
        this.partyBContact = partyBContact;
    }

    public void setPartyBPhone(String partyBPhone) {
        this.partyBPhone = partyBPhone;
    }

    public void setPartyBFax(String partyBFax) {
        this.partyBFax = partyBFax;
    }

    public void setPartyBTaxId(String partyBTaxId) {
        this.partyBTaxId = partyBTaxId;
    }

    public void setPartyBEmail(String partyBEmail) {
        this.partyBEmail = partyBEmail;
    }

    public void setPartyBLegalRep(String partyBLegalRep) {
        this.partyBLegalRep = partyBLegalRep;
    }

    public void setPartyACompany(String partyACompany) {
        this.partyACompany = partyACompany;
    }

    public void setPartyAAddress(String partyAAddress) {
        this.partyAAddress = partyAAddress;
    }

    public void setPartyALegalRep(String partyALegalRep) {
        this.partyALegalRep = partyALegalRep;
    }

    public void setPartyABank(String partyABank) {
        this.partyABank = partyABank;
    }

    public void setPartyAAccount(String partyAAccount) {
        this.partyAAccount = partyAAccount;
    }

    public void setPartyAPostcode(String partyAPostcode) {
        this.partyAPostcode = partyAPostcode;
    }

    public void setPartyAContact(String partyAContact) {
        this.partyAContact = partyAContact;
    }

    public void setPartyAPhone(String partyAPhone) {
        this.partyAPhone = partyAPhone;
    }

    public void setPartyAFax(String partyAFax) {
        this.partyAFax = partyAFax;
    }

    public void setPartyATaxId(String partyATaxId) {
        this.partyATaxId = partyATaxId;
    }

    public void setPartyAEmail(String partyAEmail) {
        this.partyAEmail = partyAEmail;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setCentralPurchaseNo(String centralPurchaseNo) {
        this.centralPurchaseNo = centralPurchaseNo;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public void setQualityStandard(String qualityStandard) {
        this.qualityStandard = qualityStandard;
    }

    public void setWarrantyMethod(String warrantyMethod) {
        this.warrantyMethod = warrantyMethod;
    }

    /**
     * The three warranty month counts are independent values. No order or total is enforced among
     * them.
     */
    public void setFirstWarrantyMonths(String firstWarrantyMonths) {
        this.firstWarrantyMonths = firstWarrantyMonths;
    }

    public void setSecondWarrantyMonths(String secondWarrantyMonths) {
        this.secondWarrantyMonths = secondWarrantyMonths;
    }

    public void setThirdWarrantyMonths(String thirdWarrantyMonths) {
        this.thirdWarrantyMonths = thirdWarrantyMonths;
    }

    public void setDeliveryLocation(String deliveryLocation) {
        this.deliveryLocation = deliveryLocation;
    }

    public void setDeliveryContact(String deliveryContact) {
        this.deliveryContact = deliveryContact;
    }

    public void setDeliveryPhone(String deliveryPhone) {
        this.deliveryPhone = deliveryPhone;
    }

    public void setTransportRequirements(String transportRequirements) {
        this.transportRequirements = transportRequirements;
    }

    public void setPackagingStandard(String packagingStandard) {
        this.packagingStandard = packagingStandard;
    }

    public void setSpecialToolsGuidance(String specialToolsGuidance) {
        this.specialToolsGuidance = specialToolsGuidance;
    }

    public void setAcceptanceCriteriaMethod(String acceptanceCriteriaMethod) {
        this.acceptanceCriteriaMethod = acceptanceCriteriaMethod;
    }

    public void setDaysAfterNotice(String daysAfterNotice) {
        this.daysAfterNotice = daysAfterNotice;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setCopperPrice(String copperPrice) {
        this.copperPrice = copperPrice;
    }

    public void setMaterialSpecs(String materialSpecs) {
        this.materialSpecs = materialSpecs;
    }

    public void setMaterialPrice(String materialPrice) {
        this.materialPrice = materialPrice;
    }

    /**
     * The adjustment cycle, change range and over-range values are stored as text. No price
     * recalculation from copper or material prices happens in this class.
     */
    public void setPriceAdjustCycle(String priceAdjustCycle) {
        this.priceAdjustCycle = priceAdjustCycle;
    }

    public void setChangeRange(String changeRange) {
        this.changeRange = changeRange;
    }

    public void setOverChangeRange(String overChangeRange) {
        this.overChangeRange = overChangeRange;
    }

    public void setValidityMonths(String validityMonths) {
        this.validityMonths = validityMonths;
    }

    public void setPriceSettlementMethod(String priceSettlementMethod) {
        this.priceSettlementMethod = priceSettlementMethod;
    }

    public void setSettlementMethod(String settlementMethod) {
        this.settlementMethod = settlementMethod;
    }

    /**
     * Ratios and amounts are stored independently. A prepayment ratio of "30" on a contract amount
     * of "1000" does not fill approvedAmount with "300", so callers must set both.
     */
    public void setPrepaymentRatio(String prepaymentRatio) {
        this.prepaymentRatio = prepaymentRatio;
    }

    public void setApprovedRatio(String approvedRatio) {
        this.approvedRatio = approvedRatio;
    }

    public void setApprovedAmount(String approvedAmount) {
        this.approvedAmount = approvedAmount;
    }

    public void setDeliveryDays(String deliveryDays) {
        this.deliveryDays = deliveryDays;
    }

    public void setDeliveryRatio(String deliveryRatio) {
        this.deliveryRatio = deliveryRatio;
    }

    /**
     * The second-prefixed setters repeat the prepayment, contract amount, approval and delivery
     * fields. They are stored apart from the first set, and neither set is copied into or checked
     * against the other.
     */
    public void setSecondPrepaymentRatio(String secondPrepaymentRatio) {
        this.secondPrepaymentRatio = secondPrepaymentRatio;
    }

    public void setSecondContractAmount(String secondContractAmount) {
        this.secondContractAmount = secondContractAmount;
    }

    public void setSecondApprovedRatio(String secondApprovedRatio) {
        this.secondApprovedRatio = secondApprovedRatio;
    }

    public void setSecondApprovedAmount(String secondApprovedAmount) {
        this.secondApprovedAmount = secondApprovedAmount;
    }

    public void setSecondDeliveryDays(String secondDeliveryDays) {
        this.secondDeliveryDays = secondDeliveryDays;
    }

    public void setSecondDeliveryRatio(String secondDeliveryRatio) {
        this.secondDeliveryRatio = secondDeliveryRatio;
    }

}
