package com.lorlalio.business.promaterial.contract.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * MyBatis-Plus maps this class to the table ejc_promaterial_contract_one. The inherited hashCode
 * is never called, so its result plays no part here; only the values returned by the getters below
 * feed the hash.
 */
@TableName("ejc_promaterial_contract_one")
public class ContractOneEntity extends BaseEntity {

    // Folds the contract fields into one hash; a null field counts as 43.
    @Override
    public int hashCode() {
        // 59 is odd, so multiplying by it maps 32-bit ints one-to-one even after wraparound. An
        // even multiplier would push a bit of every earlier field off the top at each step. After
        // the 235 steps that follow parentId, nothing of parentId would be left.
        final int PRIME = 59;
        // The seed ends up multiplied by 59 once per field, 236 times in all (wrapped to 32 bits).
        // It therefore shifts every hash by the same constant and never tells two objects apart by
        // itself.
        int result = 1;
        // Each value is read into a local exactly once, so every getter runs one time per call.
        // Nothing is cached between calls, so every hashCode invocation walks all 236 fields
        // again.
        final Object $parentId = this.getParentId();

        // Each step multiplies the running value by 59 and then adds the next field, so a field's
        // weight depends on its position. With parentId null the result is 1 * 59 + 43 = 102. If
        // contractNo is also null, the next step gives 102 * 59 + 43 = 6061. Every getter is read
        // live, so changing any of these values after the object goes into a hash-based set, or
        // after it is used as a map key, leaves it in the wrong bucket and lookups then miss it.
        result = result * PRIME + ($parentId == null ? 43 : $parentId.hashCode());
        final Object $contractNo = this.getContractNo();
        // Null is replaced by 43, so a field whose own hashCode happens to be 43 contributes
        // exactly what a null would in that slot. Two objects that differ only in that way get the
        // same hash.
        result = result * PRIME + ($contractNo == null ? 43 : $contractNo.hashCode());
        final Object $signLocation = this.getSignLocation();
        // The position of each getter in this sequence is part of the result. Suppose contractNo
        // and signLocation swapped values with hashes a and b. The two totals would differ by 58 *
        // (a - b), wrapped to 32 bits, so they match only when a equals b or the two differ by a
        // multiple of 2^31. Reordering, inserting or removing a getter changes the value for
        // nearly every object.
        result = result * PRIME + ($signLocation == null ? 43 : $signLocation.hashCode());
        final Object $signDate = this.getSignDate();
        // Nothing here takes a lock. If another thread sets fields while this runs, the result can
        // mix old and new values and match neither state of the object.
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
        result = result * PRIME + ($vat == null ? 43 : $vat.hashCode());
        final Object $paymentDays = this.getPaymentDays();
        result = result * PRIME + ($paymentDays == null ? 43 : $paymentDays.hashCode());
        final Object $contractValidity = this.getContractValidity();
        result = result * PRIME + ($contractValidity == null ? 43 : $contractValidity.hashCode());
        final Object $autoRenewalYears = this.getAutoRenewalYears();
        result = result * PRIME + ($autoRenewalYears == null ? 43 : $autoRenewalYears.hashCode());
        // The party B block is folded before the party A block. The same text in, for example,
        // partyBPhone and partyAPhone therefore lands at different weights. Moving a value from
        // one party's field to the other's changes the hash.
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
        // centralPurchaseNo and centralProcurementNo, which comes later, are separate slots. The
        // same number stored in one rather than the other gives a different hash.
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
        // carrier and carrierName, which comes later, both count. Equal values in the two fields
        // still add two separate contributions.
        final Object $carrier = this.getCarrier();
        result = result * PRIME + ($carrier == null ? 43 : $carrier.hashCode());
        // This and centralPurchaseNo are both folded, each at its own weight. Filling both with
        // the same value does not cancel out, because the two positions are multiplied
        // differently.
        final Object $centralProcurementNo = this.getCentralProcurementNo();
        result = result * PRIME + ($centralProcurementNo == null ? 43 : $centralProcurementNo.hashCode());
        final Object $contractPrice = this.getContractPrice();
        result = result * PRIME + ($contractPrice == null ? 43 : $contractPrice.hashCode());
        final Object $contractCreateTime = this.getContractCreateTime();
        result = result * PRIME + ($contractCreateTime == null ? 43 : $contractCreateTime.hashCode());
        // The consignor block mirrors the later carrier block field for field. Copying one party's
        // data into the other's fields still yields a different hash, because the blocks sit at
        // different positions.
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
        // latestTransportDate and the separate latestYear, latestMonth and latestDay values are
        // folded independently. Nothing here checks that they agree, so two objects with the same
        // date but different day parts hash differently.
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
        // String hashes scan the whole text, so long free-text fields such as this one and remark
        // make each call cost time in proportion to their length.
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
        // The hz fields are folded as one run between the party mobile numbers and the site block.
        // Like every other run, they keep their place in the sequence.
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
        // Every over10PercentRatio value gets its own slot. A null here still feeds 43 into the
        // running total, so an unset ratio still changes the result.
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
        // itemSeq is part of the hash. Two rows that differ only in this sequence value hash
        // differently even if every item detail matches.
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
        // This run of negotiation and amount-change fields folds the original and changed values
        // separately. A change that leaves originalAmount equal to changedAmount still hashes
        // both.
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
        // supplyAmountChanged and supplyAmountChange are distinct getters, and both count. Setting
        // a value through one of them leaves the other's slot unchanged.
        final Object $supplyAmountChanged = this.getSupplyAmountChanged();
        result = result * PRIME + ($supplyAmountChanged == null ? 43 : $supplyAmountChanged.hashCode());
        final Object $supplyAmountChange = this.getSupplyAmountChange();
        result = result * PRIME + ($supplyAmountChange == null ? 43 : $supplyAmountChange.hashCode());
        final Object $secondSupplyAmountChanged = this.getSecondSupplyAmountChanged();
        result = result * PRIME + ($secondSupplyAmountChanged == null ? 43 : $secondSupplyAmountChanged.hashCode());
        // effectiveMethod is folded last and so keeps a multiplier of 1. parentId, folded first,
        // ends up multiplied by 59 to the 235th power. A getter appended after this line would
        // take the lowest weight and shift every earlier field's weight by one more factor of 59.
        final Object $effectiveMethod = this.getEffectiveMethod();
        result = result * PRIME + ($effectiveMethod == null ? 43 : $effectiveMethod.hashCode());
        // The multiply-and-add steps wrap around silently on int overflow, so the returned value
        // is often negative and its size means nothing. Different contracts can still share a
        // value, so it can only narrow a lookup and never identify a row. Objects that compare
        // equal must return the same value here, so any equality used for this class has to agree
        // with this list of getters.
        return result;
    }
}
