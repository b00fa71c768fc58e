/*
 * Turns a subcontract settlement bill into an original voucher and then a finance voucher, using a
 * template built in code on each call. Unlike a stored template, it resolves the account book, the
 * debit subject and the credit subject category at run time, and each step uses the one before it:
 * the book comes first, because its subject chart is needed to find the debit subject. The base
 * class builds the original voucher from the parameters and template. The finance voucher is then
 * produced from the parameters alone and stored back on them.
 */
package com.lorlalio.business.custransfer.sjyg;

import com.lorlalio.business.accplat.config.vo.AccbookVO;
import com.lorlalio.business.accplat.config.vo.SubjectContrastVO;
import com.lorlalio.business.accplat.config.vo.SubjectVO;
import com.lorlalio.business.accplat.originvoucher.vo.OriginVoucherVO;
import com.lorlalio.business.accplat.originvoucher.vo.VoucherTemplateDetailVO;
import com.lorlalio.business.accplat.originvoucher.vo.VoucherTemplateVO;
import com.lorlalio.business.voucher.service.BaseVoucherBusinessService;
import com.lorlalio.business.voucher.transfer.IVoucherTransferService;
import com.lorlalio.business.voucher.vo.VoucherParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 来源单据-分包结算转换凭证自定义处理
 *
 */
@Service("SJYGSubSettleVoucherCusTransferService")
public class SJYGSubSettleVoucherCusTransferService extends BaseVoucherBusinessService implements IVoucherTransferService {

    private static final Logger log = LoggerFactory.getLogger(SJYGSubSettleVoucherCusTransferService.class);

    // 基础配置项
    // 公共属性
    private static final String MARKER_COLUMN = null;
    /**
     * Names the settlement date field on the bill, used as the business date.
     */
    private static final String BUSINESS_DATE_COLUMN = "settleDate";
    private static final String SRC_BILL_PC_URL = "srcBillPcUrl";
    private static final String SRC_BILL_ORG_COLUMN = "orgId";
    /**
     * The account book is looked up by this code on every call.
     */
    private static final String ACCBOOK_CODE = "S03";
    private static final String VOUCHER_TYPE = "PRE001:记";
    private static final String RATE_TYPE = "HLTX01_SYS";
    private static final String CURRENCY_CODE = "PRE001";
    // 借方配置，根据科目编码设置
    private static final String SUBJECT_CODE = "1002.01";
    private static final String DESCRIPTION_EXPRESSION = "projectName + '_' + billTypeName";
    /**
     * The debit amount comes from this single settlement total.
     */
    private static final String MNY_EXPRESSION = "settleTaxMny";
    // 贷方配置，根据表达式按主子关系展开设置
    private static final String SUBJECT_CONTRAST_CODE = "subSettle03";
    /**
     * The credit description and amount reach into the settleDetailList child rows, while the
     * debit side reads header fields only.
     */
    private static final String DESCRIPTION_EXPRESSION_2 = "projectName + '_' + settleDetailList.code";
    private static final String MNY_EXPRESSION_2 = "settleDetailList.settleMny";

    @Override
    public void transfer(VoucherParams voucherParams) {

        // 凭证模板vo
        VoucherTemplateVO voucherTemplateVO = new VoucherTemplateVO();
        // 设置基础配置
        voucherTemplateVO.setMarkerColumn(MARKER_COLUMN);
        voucherTemplateVO.setBusinessDateColumn(BUSINESS_DATE_COLUMN);
        voucherTemplateVO.setSrcBillPcUrl(SRC_BILL_PC_URL);
        voucherTemplateVO.setSrcBillOrgColumn(SRC_BILL_ORG_COLUMN);
        voucherTemplateVO.setVoucherType(VOUCHER_TYPE);
        voucherTemplateVO.setRateType(RATE_TYPE);
        voucherTemplateVO.setCurrencyCode(CURRENCY_CODE);
        // The result is used directly, so the lookup must return a book for this code.
        AccbookVO accbook = this.getAccbook(ACCBOOK_CODE);
        voucherTemplateVO.setAccbookId(accbook.getId());
        voucherTemplateVO.setAccbookCode(accbook.getCode());
        voucherTemplateVO.setAccbookName(accbook.getName());
        // This replaces the null set from MARKER_COLUMN above, so the template ends up with
        // employeeId as its marker column.
        voucherTemplateVO.setMarkerColumn("employeeId");

        // 凭证模板-路径扩展
        List<VoucherTemplateDetailVO> templateDetailVOList = new ArrayList<>();

        // 借方：根据科目编码设置
        VoucherTemplateDetailVO debitDetailVO = new VoucherTemplateDetailVO();
        debitDetailVO.setDirectionFlag("debit");
        debitDetailVO.setSubjectRuleFlag("subject");
        // The subject is looked up within the book's own subject chart, so the same code can
        // resolve to different subjects in different books.
        SubjectVO subjectVO = this.getSubject(accbook.getSubjectChartId(), SUBJECT_CODE);
        // Id, code and name all come from the looked-up subject, so the stored code is the
        // resolved one, not the constant.
        debitDetailVO.setSubjectRuleId(subjectVO.getId());
        debitDetailVO.setSubjectRuleCode(subjectVO.getSubjectCode());
        debitDetailVO.setSubjectRuleName(subjectVO.getSubjectName());
        debitDetailVO.setDescriptionExpression(DESCRIPTION_EXPRESSION);
        debitDetailVO.setMnyExpression(MNY_EXPRESSION);
        templateDetailVOList.add(debitDetailVO);

        // 贷方：根据财务科目归类配置设置
        VoucherTemplateDetailVO creditDetailVO = new VoucherTemplateDetailVO();
        creditDetailVO.setDirectionFlag("credit");
        creditDetailVO.setSubjectRuleFlag("subjectContrast");
        // Unlike the subject, the category lookup takes no account book.
        SubjectContrastVO subjectContrast = this.getSubjectContrast(SUBJECT_CONTRAST_CODE);
        creditDetailVO.setSubjectRuleId(subjectContrast.getId());
        // For a category rule, the rule code and name hold the category's code and name.
        creditDetailVO.setSubjectRuleCode(subjectContrast.getSubjectCategoryCode());
        creditDetailVO.setSubjectRuleName(subjectContrast.getSubjectCategoryName());
        creditDetailVO.setDescriptionExpression(DESCRIPTION_EXPRESSION_2);
        creditDetailVO.setMnyExpression(MNY_EXPRESSION_2);
        templateDetailVOList.add(creditDetailVO);

        // 设置凭证模板
        voucherTemplateVO.setVoucherTemplateDetailList(templateDetailVOList);

        // 原始凭证
        OriginVoucherVO originVoucherVO = this.transferOriginVoucherByVoucherTemplate(voucherParams, voucherTemplateVO);
        // Must happen before the finance step, which reads the original voucher from
        // voucherParams; the list is fixed-size.
        voucherParams.setOriginVoucherVOList(Arrays.asList(originVoucherVO));

        // 财务凭证
        Map<String, Object> financeVoucher = this.transferFinanceVoucherByOriginVoucher(voucherParams);

        // 设置
        voucherParams.setFinanceVoucher(financeVoucher);
    }

}
