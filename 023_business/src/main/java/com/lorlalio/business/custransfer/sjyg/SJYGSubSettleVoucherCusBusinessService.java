/*
 * Builds an accounting voucher for a settlement bill from a two-line template defined in code,
 * then runs it through the inherited conversion steps. The template's business date comes from
 * settleDate. The debit line goes to a fixed subject code and takes its amount from settleTaxMny.
 * The credit line goes through subject contrast code subSettle03, and its summary and amount are
 * paths under settleDetailList. The filled template is turned into an origin voucher and then into
 * a finance voucher map, and both are stored on the VoucherParams passed in.
 */
package com.lorlalio.business.custransfer.sjyg;

import com.lorlalio.business.accplat.originvoucher.vo.OriginVoucherVO;
import com.lorlalio.business.accplat.originvoucher.vo.VoucherTemplateDetailVO;
import com.lorlalio.business.accplat.originvoucher.vo.VoucherTemplateVO;
import com.lorlalio.business.voucher.transfer.BaseVoucherBusinessService;
import com.lorlalio.business.voucher.transfer.IVoucherTransferService;
import com.lorlalio.business.voucher.vo.VoucherParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * Spring registers the bean under this name, so a by-name lookup of this service must use this
 * exact string.
 */
@Service("SJYGSubSettleVoucherCusTransferService")
public class SJYGSubSettleVoucherCusBusinessService extends BaseVoucherBusinessService implements IVoucherTransferService {

    private static final Logger log = LoggerFactory.getLogger(SJYGSubSettleVoucherCusBusinessService.class);

    /** 凭证模板 标识列 */
    private static final String MARKER_COLUMN = null;

    /** 凭证模板 交易日期 列 */
    private static final String BUSINESS_DATE_COLUMN = "settleDate";

    /** 源单 url链接 地址 */
    private static final String SRC_BILL_PC_URL = "srcBillPcUrl";

    /** 凭证模板 源单组织 */
    private static final String SRC_BILL_ORG_COLUMN = "orgId";

    /** 凭证模板 凭证类型 */
    private static final String VOUCHER_TYPE = "PRE001:记";

    /** 凭证模板 汇率类型 */
    private static final String RATE_TYPE = "HLTX01_SYS";

    /** 凭证模板 币种编码 */
    private static final String CURRENCY_CODE = "PRE001";

    /** 凭证模板明细 直接指定科目 科目编码 */
    private static final String SUBJECT_CODE = "1002.01";

    /** 凭证模板明细 摘要 表达式 */
    private static final String DESCRIPTION_EXPRESSION = "projectName + '_' + billTypeName";
    
    /** 金额 表达式 */
    private static final String MNY_EXPRESSION = "settleTaxMny";
    
    /** 凭证模板 科目对照编码 */
    private static final String SUBJECT_CONTRAST_CODE = "subSettle03";

    /** 凭证模板明细 摘要 表达式 */
    private static final String DESCRIPTION_EXPRESSION_2 =  "projectName + '_' + settleDetailList.code";
    
    /** 金额 表达式 */
    private static final String MNY_EXPRESSION_2 = "settleDetailList.settleMny";

    /**
     * The generate flags go on the params first: origin voucher off, finance voucher on. Both
     * base-class calls then receive params that already carry them.
     */
    @Override
    public void transfer(VoucherParams voucherParams) {
        // 控制 是否生成中间凭证 和 财务凭证
        voucherParams.setIsGenerateOriginVoucherFlag(Boolean.FALSE);
        voucherParams.setIsGenerateFinanceVoucherFlag(Boolean.TRUE);

        // 凭证模板
        VoucherTemplateVO voucherTemplateVO = new VoucherTemplateVO();
        // 凭证模板
        voucherTemplateVO.setMarkerColumn(MARKER_COLUMN);
        // Each column constant names a source-bill field to read: settleDate for the voucher date
        // and orgId for the organisation.
        voucherTemplateVO.setBusinessDateColumn(BUSINESS_DATE_COLUMN);
        voucherTemplateVO.setSrcBillPcUrl(SRC_BILL_PC_URL);
        voucherTemplateVO.setSrcBillOrgColumn(SRC_BILL_ORG_COLUMN);
        voucherTemplateVO.setVoucherType(VOUCHER_TYPE);
        voucherTemplateVO.setRateType(RATE_TYPE);
        voucherTemplateVO.setCurrencyCode(CURRENCY_CODE);

        // 凭证模板明细
        List<VoucherTemplateDetailVO> templateDetailVOList = new ArrayList<>();

        // 模板明细行 (借)
        VoucherTemplateDetailVO debitDetailVO = new VoucherTemplateDetailVO();
        // The "subject" rule flag means SUBJECT_CODE is the subject applied directly. Its summary
        // and amount expressions refer to top-level fields of the bill.
        debitDetailVO.setDirectionFlag("debit");
        debitDetailVO.setSubjectRuleFlag("subject");
        debitDetailVO.setSubjectRuleCode(SUBJECT_CODE);
        debitDetailVO.setDescriptionExpression(DESCRIPTION_EXPRESSION);
        debitDetailVO.setMnyExpression(MNY_EXPRESSION);
        templateDetailVOList.add(debitDetailVO);

        // 模板明细行 (贷)
        VoucherTemplateDetailVO crebitDetailVO = new VoucherTemplateDetailVO();
        // The credit line resolves its subject through the contrast code rather than naming one.
        // Its description and amount expressions are dotted paths under settleDetailList, not
        // top-level fields. So its amount comes from settleMny in that list, while the debit takes
        // settleTaxMny.
        crebitDetailVO.setDirectionFlag("crebit");
        crebitDetailVO.setSubjectRuleFlag("subjectContrast");
        crebitDetailVO.setSubjectRuleCode(SUBJECT_CONTRAST_CODE);
        crebitDetailVO.setDescriptionExpression(DESCRIPTION_EXPRESSION_2);
        crebitDetailVO.setMnyExpression(MNY_EXPRESSION_2);
        templateDetailVOList.add(crebitDetailVO);

        // 凭证模板 加入明细行的集合
        voucherTemplateVO.setVoucherTemplateDetailList(templateDetailVOList);

        // 中间凭证
        OriginVoucherVO originVoucherVO = transferOriginVoucherByVoucherTemplate(voucherParams, voucherTemplateVO);
        // The origin voucher is kept on the params and also handed directly to the finance
        // conversion that follows.
        voucherParams.setOriginVoucherVO(originVoucherVO);

        // 财务凭证
        Map<String, Object> financeVoucher = transferFinanceVoucherByOriginVoucher(voucherParams, originVoucherVO);
        // No value is returned, so the finance voucher map written here is how callers receive the
        // result.
        voucherParams.setFinanceVoucher(financeVoucher);
    }
}
