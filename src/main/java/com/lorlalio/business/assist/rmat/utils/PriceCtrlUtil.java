/*
 * Checks each line's unit price against limits derived from its historical price range and the
 * org's bill parameters, then folds the results into one outcome. historyPriceCtrl fetches the max
 * and min parameter lists. For each active parameter, check builds one ParamsCheckVO holding a row
 * for every line that breaks its limit. merge then keeps the most severe warning level that has
 * rows.
 */
package com.lorlalio.business.assist.rmat.utils;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.targetcost.vo.ParamsCheckDsVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.BillParamVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ComputeUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 历史价控合同价：each line's unitPrice against its historyPriceArea ("min-max") scaled by the
 * org's max/min bill parameters (roleValue %, controlType 0 none, 1 warn, 2 alert), as the subcontract
 * change does; and the merge of check results into the most severe one that has data.
 */
public class PriceCtrlUtil {

    /**
     * Indexed by a parameter's controlType, so only 0, 1 and 2 are valid; any other value throws
     * ArrayIndexOutOfBoundsException in check.
     */
    private static final String[] WARN_TYPES = {"none", "warn", "alert"};

    private PriceCtrlUtil() {
    }

    public static List<ParamsCheckVO> historyPriceCtrl(IParamConfigApi paramConfigApi, String maxCode, String minCode,
                                                       Long orgId, String itemName, List<?> lines) {
        List<ParamsCheckVO> result = new ArrayList<>();
        // Null or empty input returns an empty list before any parameter lookup is made.
        if (lines == null || lines.isEmpty()) {
            return result;
        }
        // Both lookups are made up front. A failed response, or one without data, skips that side,
        // so the result may hold only max checks, only min checks or none.
        CommonResponse<List<BillParamVO>> maxParams = paramConfigApi.getBillParamByCodeAndOrgId(maxCode, orgId);
        CommonResponse<List<BillParamVO>> minParams = paramConfigApi.getBillParamByCodeAndOrgId(minCode, orgId);
        // Max checks are added before min checks, and callers see that order before merge.
        if (maxParams.isSuccess() && maxParams.getData() != null) {
            check(result, maxParams.getData(), lines, itemName, true);
        }
        if (minParams.isSuccess() && minParams.getData() != null) {
            check(result, minParams.getData(), lines, itemName, false);
        }
        return result;
    }

    private static void check(List<ParamsCheckVO> result, List<BillParamVO> params, List<?> lines, String itemName, boolean max) {
        for (BillParamVO param : params) {
            // A null controlType fails on intValue, and a parameter of type "none" is skipped
            // entirely.
            String warnType = WARN_TYPES[param.getControlType().intValue()];
            if ("none".equals(warnType)) {
                continue;
            }
            ParamsCheckVO checkVO = new ParamsCheckVO();
            checkVO.setWarnType(warnType);
            for (Object line : lines) {
                // A line may be any bean or map; fastjson's toJSON turns each into a JSONObject so
                // its fields can be read by name.
                JSONObject row = (JSONObject) JSONObject.toJSON(line);
                String area = row.getString("historyPriceArea");
                if (StringUtils.isBlank(area)) {
                    continue;
                }
                // The range is read as "min-max": the first part is the lower bound and the second
                // the upper bound.
                String[] split = area.split("-");
                BigDecimal minPrice = new BigDecimal(split[0]);
                BigDecimal maxPrice = new BigDecimal(split[1]);
                // 最大价格和最小价格相同 不做校验
                if (maxPrice.compareTo(minPrice) == 0) {
                    continue;
                }
                // A missing unit price counts as zero, which is always below a positive min limit;
                // otherwise the price is rounded to 4 places half-up before comparing.
                BigDecimal price = row.getBigDecimal("unitPrice") == null ? BigDecimal.ZERO : row.getBigDecimal("unitPrice").setScale(4, BigDecimal.ROUND_HALF_UP);
                // The limit is the chosen bound times roleValue percent: for range "10-20",
                // roleValue 110 gives 20*110/100 = 22.0000 on the max side, and roleValue 90 gives
                // 10*90/100 = 9.0000 on the min side.
                BigDecimal limit = ComputeUtil.safeDiv(ComputeUtil.safeMultiply(max ? maxPrice : minPrice, param.getRoleValue()), new BigDecimal(100)).setScale(4, BigDecimal.ROUND_HALF_UP);
                // Only prices strictly beyond the limit are flagged. Price 23 against a max limit
                // of 22.0000 is flagged with an excess of 1.0000, while price 22 is not; on the
                // min side, 8.5 against 9.0000 is flagged with 0.5000.
                if (max ? price.compareTo(limit) > 0 : price.compareTo(limit) < 0) {
                    ParamsCheckDsVO ds = new ParamsCheckDsVO();
                    ds.setOrgName(param.getOrgName());
                    ds.setWarnItem(row.getString("materialName"));
                    ds.setWarnName(itemName + (max ? "单价大于历史最高价" : "单价小于历史最低价"));
                    ds.setContent(itemName + "单价：" + price + "，历史价格区间:(" + area + ")," + (max ? "历史最高价*" : "历史最低价*")
                            + param.getRoleValue() + "%:" + limit + (max ? "，超出最高价：" : "，低于最低价：")
                            + ComputeUtil.safeSub(price, limit).abs().setScale(4, BigDecimal.ROUND_HALF_UP));
                    checkVO.getDataSource().add(ds);
                }
            }
            // A parameter that flags no line adds nothing, so every check in the result has at
            // least one row.
            if (!checkVO.getDataSource().isEmpty()) {
                result.add(checkVO);
            }
        }
    }

    /** 按提示类型归并：alert, then warn, else none with no data. */
    public static ParamsCheckVO merge(List<ParamsCheckVO> checks) {
        // The result starts as "none" with no rows, which is what is returned when no check is
        // alert or warn.
        ParamsCheckVO merged = new ParamsCheckVO();
        merged.setWarnType("none");
        // Severity order: all alert rows are gathered first and returned alone if there are any,
        // so warn rows are dropped whenever an alert exists; otherwise any warn rows are returned.
        for (String warnType : new String[]{"alert", "warn"}) {
            for (ParamsCheckVO check : checks) {
                if (warnType.equals(check.getWarnType())) {
                    merged.getDataSource().addAll(check.getDataSource());
                }
            }
            if (!merged.getDataSource().isEmpty()) {
                merged.setWarnType(warnType);
                return merged;
            }
        }
        return merged;
    }
}
