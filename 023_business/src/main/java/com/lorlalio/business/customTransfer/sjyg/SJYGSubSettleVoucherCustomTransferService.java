/*
 * Builds a financial voucher save payload for one settlement bill and stores it on the parameters
 * as a map; no origin voucher is produced. transferFinanceVoucher reads the org, settle date and
 * bill type from the bill data and looks up the account book through the inherited
 * getBillAccbookSet. It then derives debit and credit entries with analysisEntries and enriches
 * them with analysisAuxiliary, in that order, before mapping each entry to an FEntity row with
 * fixed currency and rate-type numbers. A separate main method compiles and runs an Aviator
 * expression, apart from the service path.
 */
package com.lorlalio.business.customTransfer.sjyg;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.lorlalio.business.accplat.config.vo.BillAccbookSetVO;
import com.lorlalio.business.accplat.consts.AccplatConsts;
import com.lorlalio.business.accplat.originVoucher.vo.OriginVoucherAuxiliaryVO;
import com.lorlalio.business.accplat.originVoucher.vo.OriginVoucherEntriesVO;
import com.lorlalio.business.kingdee.base.vo.save.FACCOUNTID;
import com.lorlalio.business.kingdee.base.vo.save.FAccountBookID;
import com.lorlalio.business.kingdee.base.vo.save.FCURRENCYID;
import com.lorlalio.business.kingdee.base.vo.save.FDETAILID__FFLEX;
import com.lorlalio.business.kingdee.base.vo.save.FDetailID;
import com.lorlalio.business.kingdee.base.vo.save.FEXCHANGERATETYPE;
import com.lorlalio.business.kingdee.base.vo.save.FEntity;
import com.lorlalio.business.kingdee.base.vo.save.KingDeeVoucherApiSaveVO;
import com.lorlalio.business.kingdee.base.vo.save.Model;
import com.lorlalio.business.voucher.transfer.BaseVoucherTransferService;
import com.lorlalio.business.voucher.transfer.IVoucherTransferService;
import com.lorlalio.business.voucher.utils.DataConvertUtil;
import com.lorlalio.business.voucher.vo.VoucherParams;
import com.googlecode.aviator.AviatorEvaluator;
import com.googlecode.aviator.Expression;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.beanutils.BeanUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("SJYG-SubSettleVoucherCustomTransferService")
public class SJYGSubSettleVoucherCustomTransferService extends BaseVoucherTransferService implements IVoucherTransferService {


    private static final Logger log = LoggerFactory.getLogger(SJYGSubSettleVoucherCustomTransferService.class);

    /**
     * Used only as the currency number set on each generated row.
     */
    private static final String SUBJECT_CHART_CODE = "PRE001";
    /**
     * Debit and credit share one category code, so analysisEntries is told the side by its flag
     * argument instead.
     */
    private static final String SUBJECT_CONTRAST_CATEGORY_CODE_DEBIT_1 = "subSettle01";//借方科目对照分类（字表树，字表树，子表）
    private static final String SUBJECT_CONTRAST_CATEGORY_CODE_CREDIT_1 = "subSettle01";//贷方科目对照分类（字表树，字表树，子表）
    /**
     * Name of the bill-data field that analysisEntries reads amounts from, for both sides.
     */
    private static final String MNY_COL_NAME = "settleTaxMny";//金额字段取哪个

    /**
     * Left empty, so no origin voucher is built for this bill type.
     */
    @Override
    public void transferOriginVoucher(VoucherParams voucherParams) {

    }

    @Override
    public void transferFinanceVoucher(VoucherParams voucherParams) {
        //生成金蝶财务凭证
        String billTypeCode = voucherParams.getBillTypeCode();
        voucherParams.getBillVoucherSetVO();
        // Bill data is the only source of org, project name and settle date here, and a missing
        // key yields null.
        Map<String, Object> billData = voucherParams.getBillData();

        Object _orgId = billData.get("orgId");
        Object _orgName = billData.get("projectName");
        // The formatted settle date is what model.setFDate receives below.
        String date = DataConvertUtil.formatDate(billData.get("settleDate"));//这里是为了能拿到date


        /**
         * 生成金蝶凭证
         */
        KingDeeVoucherApiSaveVO kingDeeVoucherApiSaveVO = new KingDeeVoucherApiSaveVO();
        Model model = new Model();

        // A missing orgId becomes the string "null", so Long.valueOf throws NumberFormatException
        // before any payload is built.
        Long orgId = Long.valueOf(String.valueOf(_orgId));
        BillAccbookSetVO billAccbookSetVO = getBillAccbookSet(orgId, billTypeCode);

        log.info("billAccbookSetVO:{}", JSONObject.toJSONString(billAccbookSetVO));

        //账簿
        FAccountBookID fAccountBookID = new FAccountBookID();
        // Only the account-book code from the lookup is used.
        fAccountBookID.setFNumber(billAccbookSetVO.getAccbookCode());
        model.setFAccountBookID(fAccountBookID);

        model.setFDate(date);  //日期

        //借方分录
        List<OriginVoucherEntriesVO> debitList = analysisEntries(billTypeCode, SUBJECT_CONTRAST_CATEGORY_CODE_DEBIT_1, billData, MNY_COL_NAME,
                AccplatConsts.EntriesFlag.DEBIT);
        //贷方分录
        List<OriginVoucherEntriesVO> crebitList = analysisEntries(billTypeCode, SUBJECT_CONTRAST_CATEGORY_CODE_CREDIT_1, billData, MNY_COL_NAME,
                AccplatConsts.EntriesFlag.CREBIT);
        //合并，为了给辅助项目赋值
        List<OriginVoucherEntriesVO> entriesList = Stream.concat(debitList.stream(), crebitList.stream()).collect(Collectors.toList());

        //处理辅助项目
        analysisAuxiliary(billTypeCode, billData, entriesList);

        List<FEntity> fEntityList = new ArrayList<>();
        for (OriginVoucherEntriesVO entriesVO : entriesList) {
            FEntity fEntity1 = new FEntity();

            // Every row carries the same fixed explanation text.
            fEntity1.setFEXPLANATION("222");

            //科目编码
            FACCOUNTID faccountid = new FACCOUNTID();
            faccountid.setFNumber(entriesVO.getAccsubjectCode());
            fEntity1.setFACCOUNTID(faccountid);
            //金额
            if (AccplatConsts.EntriesFlag.DEBIT.equals(entriesVO.getFlag())) {//借方
                fEntity1.setFAMOUNTFOR(entriesVO.getDebitOriginal());
                fEntity1.setFDEBIT(entriesVO.getDebitOriginal());
            } else {
                fEntity1.setFAMOUNTFOR(entriesVO.getCreditOriginal());
                fEntity1.setFCREDIT(entriesVO.getCreditOriginal());
            }
            //币别
            FCURRENCYID fcurrencyid = new FCURRENCYID();
            fcurrencyid.setFNumber(SUBJECT_CHART_CODE);
            fEntity1.setFCURRENCYID(fcurrencyid);
            //折算类型
            FEXCHANGERATETYPE fexchangeratetype = new FEXCHANGERATETYPE();
            // Fixed rate-type number, the same for every row.
            fexchangeratetype.setFNumber("HLTX01_SYS");
            fEntity1.setFEXCHANGERATETYPE(fexchangeratetype);

            List<OriginVoucherAuxiliaryVO> clientAuxiliaryList = entriesVO.getClientAuxiliaryList();

            // Entries without client auxiliaries get no FDetailID at all.
            if (CollectionUtils.isNotEmpty(clientAuxiliaryList)) {
                FDetailID fDetailID = new FDetailID();

                // Flex suffixes start at 4, so a list of two auxiliaries fills FDETAILID__FFLEX4
                // and then FDETAILID__FFLEX5.
                int i = 4;
                for (OriginVoucherAuxiliaryVO originVoucherAuxiliaryVO : clientAuxiliaryList) {
                    FDETAILID__FFLEX fflex = new FDETAILID__FFLEX();
                    fflex.setFNumber(originVoucherAuxiliaryVO.getValueCode());

                    try {
                        // The property is set by name through reflection, so the suffix must match
                        // a property on FDetailID; on an exception the trace is printed, i stays
                        // put, and the next auxiliary targets the same suffix.
                        BeanUtils.setProperty(fDetailID, "FDETAILID__FFLEX"+i, fflex);
                        i++;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                fEntity1.setFDetailID(fDetailID);

            }

            fEntityList.add(fEntity1);

        }
        model.setFEntity(fEntityList);
        kingDeeVoucherApiSaveVO.setModel(model);
        // The payload reaches the caller only by being stored as a map on voucherParams; nothing
        // is returned.
        voucherParams.setFinanceVoucher(DataConvertUtil.objToMap(kingDeeVoucherApiSaveVO));
    }

    @Override
    public Boolean getIsGenerateOriginVoucherFlag(VoucherParams voucherParams){
        // Reports false unconditionally, matching the empty transferOriginVoucher.
        return Boolean.FALSE;
    }

    /**
     * Evaluates one compiled expression against a variable map twice; only x appears in the
     * expression, so the output is "x:10" and then "x:20".
     */
    public static void main(String[] args) {
        String expressionString = "'x:' + x"; // 定义一个表达式字符串
        Expression expression = AviatorEvaluator.getInstance().compile(expressionString);

        Map<String, Object> variables = new HashMap<>();
        variables.put("x", 10); // 定义变量 x 的值为 10
        variables.put("y", "10");
        Object result1 = expression.execute(variables);
        System.out.println("Result 1: " + result1);

        // 可以根据需要更新变量的值
        variables.put("x", 20);
        variables.put("y", 8);
        Object result2 = expression.execute(variables);
        System.out.println("Result 2: " + result2);
    }
}
