/*
 * Turns a production-value source bill into an original voucher and then a finance voucher, using
 * a two-line template built in code on each call. The template carries fixed settings for date
 * column, organization column, voucher type, rate type and currency, but no account book. The base
 * class first builds the original voucher from the parameters and template. It then reads that
 * voucher back out of the parameters to produce the finance voucher map, which is stored on the
 * same parameters.
 */
package com.lorlalio.business.custransfer.sjyg;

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
 * 来源单据-产值转换凭证自定义处理
 *
 */
@Service("SJYGProductionVoucherCusTransferService")
public class SJYGProductionVoucherCusTransferService extends BaseVoucherBusinessService implements IVoucherTransferService {

    private static final Logger log = LoggerFactory.getLogger(SJYGProductionVoucherCusTransferService.class);

    // 基础配置项
    // 公共属性
    private static final String MARKER_COLUMN = null;
    /**
     * Names a field on the source bill, not a literal date.
     */
    private static final String BUSINESS_DATE_COLUMN = "productionDate";
    private static final String SRC_BILL_PC_URL = "srcBillPcUrl";
    private static final String SRC_BILL_ORG_COLUMN = "orgId";
    private static final String VOUCHER_TYPE = "PRE001:记";
    private static final String RATE_TYPE = "HLTX01_SYS";
    private static final String CURRENCY_CODE = "PRE001";
    // 借方配置
    private static final String SUBJECT_CODE = "2001.01";
    /**
     * Expression text over the bill fields projectName and billTypeName.
     */
    private static final String DESCRIPTION_EXPRESSION = "projectName + '_' + billTypeName";
    // 贷方配置
    private static final String SUBJECT_CONTRAST_CODE = "production01";
    /**
     * A fixed display text, used on the credit line in place of an expression.
     */
    private static final String DESCRIPTION_EXPRESSION_VIEW = "产值手动录入摘要";
    // 公式
    private static final String MNY_EXPRESSION = "finishTaxMny";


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

        // 凭证模板-路径扩展
        List<VoucherTemplateDetailVO> templateDetailVOList = new ArrayList<>();

        // 借方：根据科目编码设置
        VoucherTemplateDetailVO debitDetailVO = new VoucherTemplateDetailVO();
        // The debit subject is given by code only; no subject id or name is looked up here.
        debitDetailVO.setDirectionFlag("debit");
        debitDetailVO.setSubjectRuleFlag("subject");
        debitDetailVO.setSubjectRuleCode(SUBJECT_CODE);
        debitDetailVO.setDescriptionExpression(DESCRIPTION_EXPRESSION);
        debitDetailVO.setMnyExpression(MNY_EXPRESSION);
        templateDetailVOList.add(debitDetailVO);

        // 贷方：根据财务科目归类配置设置
        VoucherTemplateDetailVO creditDetailVO = new VoucherTemplateDetailVO();
        // The credit line points to a subject-category rule by code and sets only the view
        // description, not an expression.
        creditDetailVO.setDirectionFlag("credit");
        creditDetailVO.setSubjectRuleFlag("subjectContrast");
        creditDetailVO.setSubjectRuleCode(SUBJECT_CONTRAST_CODE);
        creditDetailVO.setDescriptionExpressionView(DESCRIPTION_EXPRESSION_VIEW);
        creditDetailVO.setMnyExpression(MNY_EXPRESSION);
        templateDetailVOList.add(creditDetailVO);

        // 设置凭证模板
        voucherTemplateVO.setVoucherTemplateDetailList(templateDetailVOList);

        // 原始凭证
        OriginVoucherVO originVoucherVO = this.transferOriginVoucherByVoucherTemplate(voucherParams, voucherTemplateVO);
        // This must happen before the finance step, whose only input is voucherParams.
        // Arrays.asList returns a fixed-size list, so adding to it later throws
        // UnsupportedOperationException.
        voucherParams.setOriginVoucherVOList(Arrays.asList(originVoucherVO));

        // 财务凭证
        Map<String, Object> financeVoucher = this.transferFinanceVoucherByOriginVoucher(voucherParams);

        // 设置
        voucherParams.setFinanceVoucher(financeVoucher);
    }
}
