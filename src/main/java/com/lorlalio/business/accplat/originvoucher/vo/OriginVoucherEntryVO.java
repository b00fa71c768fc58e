/*
 * Data-only VO for one voucher entry: its description, its subject, its debit or credit direction
 * and amounts, rate and currency, and its auxiliary data both as strings and as a list.
 * OriginVoucherServiceImpl copies it into an entry entity and saves the list beneath it.
 */
package com.lorlalio.business.accplat.originvoucher.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import io.swagger.annotations.ApiModel;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

/**
 * 原始凭证分录
 */
@Data
@ApiModel("原始凭证分录")
public class OriginVoucherEntryVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /* 摘要 */
    private String entryDescription;
    /* 科目 */
    private Long subjectId;
    private String subjectCode;
    private String subjectName;
    /* 借贷方向 debit借 credit贷 */
    private String directionFlag;
    /* 借方原币金额 */
    private BigDecimal debitOriginalMny;
    /* 贷方原币金额 */
    private BigDecimal creditOriginalMny;
    /* 汇率类型 */
    private String rateType;
    /* 币种 */
    private String currencyCode;
    /* 辅助核算项ids */
    private String auxiliaryIds;
    /* 辅助核算信息 */
    private String auxiliaryInfo;
    private List<OriginVoucherAuxiliaryVO> originVoucherAuxiliaryVOList;

    /**
     * Sets only the direction and subject fields; amounts, rate, currency and auxiliary data stay
     * null until the caller fills them in.
     */
    public static OriginVoucherEntryVO getInstanceVO(String directionFlag, Long subjectId, String subjectCode, String subjectName) {
        OriginVoucherEntryVO entryVO = new OriginVoucherEntryVO();
        entryVO.setDirectionFlag(directionFlag);
        entryVO.setSubjectId(subjectId);
        entryVO.setSubjectCode(subjectCode);
        entryVO.setSubjectName(subjectName);
        return entryVO;
    }
}
