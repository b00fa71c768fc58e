/*
 * Holds an enterprise's master record for transfer as JSON: identity and registration data,
 * licence period, capital, classification, bank, contact and address details, and the owning org.
 * Many references come as an id paired with its name, such as type, region, currency, unit nature,
 * attribute, industry and person in charge. Three lists nest the enterprise's safety licences,
 * certifications and performance records.
 */
package com.lorlalio.business.honesty.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Getter;
import lombok.Setter;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@Getter
@Setter
public class EnterpriseInfoVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String enterpriseName;

    private Long enterpriseTypeId;

    private String enterpriseTypeName;

    private String qualificationLevel;

    private String legalRepresentative;

    private Long countryRegionId;

    private String countryRegionName;

    private Long registeredRegionId;

    private String registeredRegionName;

    private String unifiedSocialCreditCode;

    private String idCardNumber;

    /**
     * Kept as BigDecimal so decimal amounts stay exact, with no binary rounding.
     */
    private BigDecimal registeredCapital;

    private Long currencyId;

    private String currencyName;

    /**
     * Both licence dates are GMT+8 yyyy-MM-dd days; an instant at 20:00 UTC is already 04:00 the
     * next day in GMT+8 and prints as that next day.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date licenseStartDate;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date licenseEndDate;

    private String registrationAuthority;

    private Long unitNatureId;

    private String unitNatureName;

    private String businessLicenseFile;

    private String businessScope;

    private String enterpriseNameEn;

    private Long unitAttributeId;

    private String unitAttributeName;

    private String website;

    private Long industryClassificationId;

    private String industryClassificationName;

    private String bankName;

    private String bankAccount;

    private Long personInChargeId;

    private String personInChargeName;

    private String contactPhone;

    private String email;

    private String postalCode;

    private String detailedAddress;

    private String serviceArea;

    private String unitIntroduction;

    private Long orgId;

    /**
     * The three lists start as null, not empty, and each child VO carries its own enterpriseId.
     */
    private List<EnterpriseSafetyVO> enterpriseSafetyList;

    private List<EnterpriseCertificationVO> enterpriseCertificationList;

    private List<EnterprisePerformanceVO> enterprisePerformanceList;
}
