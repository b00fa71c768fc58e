/*
 * Carries one company's lookup result as a serializable Lombok @Data bean, which generates
 * accessors, equals, hashCode and toString: registration fields kept as strings and dates, a
 * certificate list, four lists of risk records, and one Boolean per risk list telling whether that
 * lookup answered.
 */
package com.lorlalio.business.zdssupbusiness.sup.utils.enterprise.vo;

import com.lorlalio.business.suppliercn15.utils.enterprise.vo.BaseAdministrativePenaltyVO;
import com.lorlalio.business.suppliercn15.utils.enterprise.vo.BaseBreakLawSeriousVO;
import com.lorlalio.business.suppliercn15.utils.enterprise.vo.BaseCertificateVO;
import com.lorlalio.business.suppliercn15.utils.enterprise.vo.BaseDishonestPersonVO;
import com.lorlalio.business.suppliercn15.utils.enterprise.vo.BaseRestrictiveOrderVO;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import lombok.Data;

/**
 * 企业信息查询的结果：工商基础信息、资质与四类风险记录（及各类风险是否查到）。
 */
@Data
public class BaseCompanyInfoVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String socialCreditCode;

    private String businessStatus;

    /**
     * Capital amounts stay as text; nothing here parses them into numbers.
     */
    private String registeredCapitalStr;

    private String paidCapitalStr;

    private String businessScope;

    private String legalPerson;

    private String registeredAddress;

    private String companyType;

    private Date businessStartDate;

    private Date businessEndDate;

    /**
     * Each list starts empty, so results can be added without a null check; a setter call can
     * still replace it with null.
     */
    private List<BaseCertificateVO> certiList = new ArrayList<>();

    private List<BaseDishonestPersonVO> dishonestPersonList = new ArrayList<>();

    private List<BaseRestrictiveOrderVO> restrictiveOrderList = new ArrayList<>();

    private List<BaseAdministrativePenaltyVO> administrativePenaltyList = new ArrayList<>();

    private List<BaseBreakLawSeriousVO> breakLawSeriousList = new ArrayList<>();

    /** Whether the risk lookup of each kind answered (an empty list then means none). */
    private Boolean dishonestPersonListSucFlag;

    /**
     * Boxed Boolean: null means the flag was never set, which differs from false.
     */
    private Boolean restrictiveOrderListSucFlag;

    private Boolean administrativePenaltyListSucFlag;

    private Boolean breakLawSeriousListSucFlag;
}
