package com.lorlalio.business.promaterial.contract.bean;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * Row of table ejc_promaterial_contract_one. Equality here is by value: two instances are equal
 * when every property listed in equals matches. It does not depend on object identity or on any
 * state held by BaseEntity.
 */
@TableName("ejc_promaterial_contract_one")
public class ContractOneEntity extends BaseEntity {

    /**
     * Compares about two hundred properties in a fixed order and returns false at the first one
     * that differs. Properties inherited from BaseEntity take no part, because super.equals is
     * never called. So two rows whose properties here all match compare equal even if BaseEntity
     * state differs. Any hashCode paired with this must draw only on these same properties, or
     * equal instances could land in different hash buckets.
     */
    @Override
    public boolean equals(final Object o) {
        // Identity shortcut. It keeps x.equals(x) true and skips the property walk when both
        // references are the same object.
        if (o == this) return true;
        // A null argument fails instanceof, so equals(null) is always false and never throws.
        // Objects that are not ContractOneEntity are never equal to this one.
        if (!(o instanceof ContractOneEntity)) return false;
        // The cast cannot fail, because the instanceof check above has already passed.
        final ContractOneEntity other = (ContractOneEntity) o;
        // Asks the other object whether it accepts this one. A subclass that adds state can
        // override canEqual to accept only its own type. Then base.equals(sub) and
        // sub.equals(base) both return false, which keeps equality symmetric across the hierarchy.
        if (!other.canEqual((Object) this)) return false;
        // Every block below follows the same null rule. Two nulls count as equal, and one null
        // against a non-null value counts as unequal. For example, parentId null on both sides
        // passes, while null against 5 returns false. Otherwise the value's own equals decides.
        final Object this$parentId = this.getParentId();
        final Object other$parentId = other.getParentId();
        if (this$parentId == null ? other$parentId != null : !this$parentId.equals(other$parentId))
            return false;
        // Each value is read through its getter, not from a field. Whatever the getter returns is
        // what gets compared.
        final Object this$contractNo = this.getContractNo();
        final Object other$contractNo = other.getContractNo();
        if (this$contractNo == null ? other$contractNo != null : !this$contractNo.equals(other$contractNo))
            return false;
        final Object this$signLocation = this.getSignLocation();
        final Object other$signLocation = other.getSignLocation();
        if (this$signLocation == null ? other$signLocation != null : !this$signLocation.equals(other$signLocation))
            return false;
        // Date-like values compare through their own type's equals. Two values naming the same day
        // but carrying different time parts are unequal.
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
        if (this$model == null ? other$model != null : !this$model.equals(other$model)) return false;
        final Object this$specification = this.getSpecification();
        final Object other$specification = other.getSpecification();
        if (this$specification == null ? other$specification != null : !this$specification.equals(other$specification))
            return false;
        final Object this$unit = this.getUnit();
        final Object other$unit = other.getUnit();
        if (this$unit == null ? other$unit != null : !this$unit.equals(other$unit)) return false;
        // Quantities, prices and amounts compare with their type's equals, not by numeric value.
        // If a value is a BigDecimal, 2.0 and 2.00 are unequal because their scales differ.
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
        // contractAmount, firstContractAmount and secondContractAmount are separate properties,
        // each checked on its own. Nothing here requires them to agree with one another.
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
        // The party B block covers company, bank, account, postcode, contact, phone, fax, tax id,
        // email and legal representative. Every one must match. For example, the same account with
        // a different bank name makes the instances unequal.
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
        // The party A properties are compared in their own sequence. They never stand in for their
        // party B counterparts.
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
        final Object this$projectName = this.getProjectName();
        final Object other$projectName = other.getProjectName();
        if (this$projectName == null ? other$projectName != null : !this$projectName.equals(other$projectName))
            return false;
        // centralPurchaseNo is a separate property from centralProcurementNo, which is compared
        // further down. Both must match independently.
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
        // The first, second and third warranty month counts are compared one by one. A swapped
        // order of the same three numbers makes the instances unequal.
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
        // prepaymentRatio, approvedRatio and the later second-stage ratios are checked as stored.
        // Nothing here recomputes any amount from them.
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
        final Object this$factory = this.getFactory();
        final Object other$factory = other.getFactory();
        if (this$factory == null ? other$factory != null : !this$factory.equals(other$factory))
            return false;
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
        // carrier and the later carrierName are separate properties, and both take part in the
        // comparison.
        final Object this$carrier = this.getCarrier();
        final Object other$carrier = other.getCarrier();
        if (this$carrier == null ? other$carrier != null : !this$carrier.equals(other$carrier))
            return false;
        // This is distinct from centralPurchaseNo above. Equal values in one do not excuse a
        // difference in the other.
        final Object this$centralProcurementNo = this.getCentralProcurementNo();
        final Object other$centralProcurementNo = other.getCentralProcurementNo();
        if (this$centralProcurementNo == null ? other$centralProcurementNo != null : !this$centralProcurementNo.equals(other$centralProcurementNo))
            return false;
        final Object this$contractPrice = this.getContractPrice();
        final Object other$contractPrice = other.getContractPrice();
        if (this$contractPrice == null ? other$contractPrice != null : !this$contractPrice.equals(other$contractPrice))
            return false;
        final Object this$contractCreateTime = this.getContractCreateTime();
        final Object other$contractCreateTime = other.getContractCreateTime();
        if (this$contractCreateTime == null ? other$contractCreateTime != null : !this$contractCreateTime.equals(other$contractCreateTime))
            return false;
        // The consignor block runs from consignor through consignorSignDate. Each of its
        // properties takes part in the comparison.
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
        // The carrier contact and bank properties follow the same all-must-match rule as the
        // consignor block.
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
        // latestTransportDate and the latestYear, latestMonth and latestDay trio are compared
        // independently. Nothing here keeps them consistent, so instances that agree on one form
        // but not the other are unequal.
        final Object this$latestTransportDate = this.getLatestTransportDate();
        final Object other$latestTransportDate = other.getLatestTransportDate();
        if (this$latestTransportDate == null ? other$latestTransportDate != null : !this$latestTransportDate.equals(other$latestTransportDate))
            return false;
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
        // over10PercentRatio is compared as stored, like every other ratio here. No threshold is
        // applied to it in this method.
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
        // supplyAmountChanged and supplyAmountChange, together with secondSupplyAmountChanged
        // below, are three separate properties. Each must match.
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
        // This is the last property checked. A property added to the entity needs its own block
        // here. Without one, two rows that differ only in that property compare equal.
        final Object this$effectiveMethod = this.getEffectiveMethod();
        final Object other$effectiveMethod = other.getEffectiveMethod();
        if (this$effectiveMethod == null ? other$effectiveMethod != null : !this$effectiveMethod.equals(other$effectiveMethod))
            return false;
        // Reached only when every listed property matched under the null rule above.
        return true;
    }

    /**
     * Hook used by equals to keep equality symmetric with subclasses. An override must return true
     * only for types whose equals can accept an instance of this class.
     */
    protected boolean canEqual(final Object other) {
        // Returns true for this class and every subclass, unless a subclass overrides it.
        return other instanceof ContractOneEntity;
    }

}
