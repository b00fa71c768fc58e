/*
 * Builds the supplier approval view for one report. The report is mapped to a ReportVO, and a list
 * of table columns is built: six fixed columns, one per negotiation round, then five trailing
 * columns. The report's supplier rows are deduplicated into a single map, keyed by supplier,
 * contact and sorted branch ids, that keeps the highest-round row. That map feeds the per-column
 * cells, the combined branch names and the recommended-winner text. The column names made by
 * buildSupplierList must match the cases in getColumnValue, or cells fall through to an empty
 * value.
 */
package com.lorlalio.business.zdstender.talk.service.impl;

import com.lorlalio.business.zdstender.talk.bean.ReportEntity;
import com.lorlalio.business.zdstender.talk.bean.ReportSupplierEntity;
import com.lorlalio.business.zdstender.talk.mapper.ReportMapper;
import com.lorlalio.business.zdstender.talk.service.IReportService;
import com.lorlalio.business.zdstender.talk.vo.ReportSupplierVO;
import com.lorlalio.business.zdstender.talk.vo.ReportVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.support.idworker.util.IdWorker;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.springframework.stereotype.Service;

/**
 * Registered under the bean name reportService; selectById is inherited from the base service
 * typed on ReportMapper and ReportEntity.
 */
@Service("reportService")
public class ReportServiceImpl extends BaseServiceImpl<ReportMapper, ReportEntity> implements IReportService {

    @Override
    public ReportVO queryApprovalByReportId(Long reportId) {
        // 1. 查询报告实体
        ReportEntity reportEntity = this.selectById(reportId);
        // A missing report yields null rather than an exception, so callers must check for it.
        if (reportEntity == null) {
            return null;
        }

        // 2. 将 ReportEntity 转换为 ReportVO
        ReportVO reportVO = BeanMapper.map(reportEntity, ReportVO.class);
        
        // 3. 获取实际轮数
        Integer talkNum = reportVO.getTalkNum();
        // A null round count is treated as one round, so at least a 第1轮 column exists; a stored
        // value of zero produces no round columns at all.
        if (talkNum == null) {
            talkNum = 1;
        }
        
        // 4. 构建供应商审批表格数据
        List<ReportSupplierVO> supplierList = buildSupplierList(talkNum);
        
        // 6. 特殊处理"最终优惠"列，从报告实体填充数据
        for (ReportSupplierVO vo : supplierList) {
            // This column object itself, not its cells, carries the report-level upSubMny and
            // upLineMny; the break is safe because buildSupplierList creates exactly one such
            // column.
            if ("最终优惠".equals(vo.getColumnName())) {
                vo.setUpSubMny(reportEntity.getUpSubMny());
                vo.setUpLineMny(reportEntity.getUpLineMny());
                break; // 找到后退出循环
            }
        }
        
        // 5. 查询报告供应商列表并去重
        List<ReportSupplierEntity> reportSupplierList = reportEntity.getReportSupplierList();
        
        // 按照供应商+联系人+专业分包去重，保留最大轮数的记录
        Map<String, ReportSupplierEntity> uniqueSupplierMap = new HashMap<>();
        // With a null supplier list the map stays empty, so every column gets an empty cell list
        // and the joined branch and winner strings are empty.
        if (reportSupplierList != null) {
            for (ReportSupplierEntity entity : reportSupplierList) {
                // 生成唯一标识：供应商ID_联系人ID_专业分包ID
                String uniqueKey = generateUniqueKey(
                    entity.getSupplierId(), 
                    entity.getSupplierLinkId(), 
                    entity.getTalkBranchId()
                );
                
                // Rows (7, 9, "3,1", round 1) and (7, 9, "1,3", round 2) both map to "7_9_1,3", so
                // the round-2 row replaces the first.
                ReportSupplierEntity existing = uniqueSupplierMap.get(uniqueKey);
                if (existing == null) {
                    // 如果不存在，直接添加
                    uniqueSupplierMap.put(uniqueKey, entity);
                } else {
                    // 如果已存在，比较轮数，保留轮数更大的记录
                    Integer existingTalkNum = existing.getTalkNum();
                    Integer currentTalkNum = entity.getTalkNum();
                    
                    // A row with a null round never replaces an existing one, and an equal round
                    // keeps the row seen first; a non-null round always replaces a null one.
                    if (currentTalkNum != null && (existingTalkNum == null || currentTalkNum > existingTalkNum)) {
                        uniqueSupplierMap.put(uniqueKey, entity);
                    }
                }
            }
        }
        
        // 6. 将供应商数据填充到各列的 supplierList 中（不是 data 字段）
        for (ReportSupplierVO columnVO : supplierList) {
            // 为每个列设置唯一ID
            columnVO.setId(IdWorker.getId());
            
            String columnName = columnVO.getColumnName();
            List<ReportSupplierVO> columnDataList = new ArrayList<>();
            
            // 为每个去重后的供应商创建数据项
            for (ReportSupplierEntity entity : uniqueSupplierMap.values()) {
                ReportSupplierVO dataVO = new ReportSupplierVO();
                
                // 生成唯一标识
                String uniqueKey = generateUniqueKey(
                    entity.getSupplierId(), 
                    entity.getSupplierLinkId(), 
                    entity.getTalkBranchId()
                );
                dataVO.setUniqueKey(uniqueKey);
                
                // 根据列名填充对应的数据
                String columnValue = getColumnValue(columnName, entity, reportSupplierList, reportEntity);
                dataVO.setColumnValue(columnValue);
                
                // 设置专业分包名称
                dataVO.setTalkBranchName(entity.getTalkBranchName());
                
                columnDataList.add(dataVO);
            }
            
            // 将数据设置到当前列的supplierList中
            columnVO.setSupplierList(columnDataList);
        }
        
        // 7. 设置到报告VO中
        reportVO.setReportSupplierAuditList(supplierList);
        
        // 8. 拼接所有专业分包名称（去重，使用分号分隔）
        Set<String> uniqueBranchNames = new LinkedHashSet<>();
        // Each name is split on commas and sorted, so "b,a" and "a,b" both become "a,b"; the
        // LinkedHashSet drops repeats and keeps first-seen order, giving for example "a,b;c".
        for (ReportSupplierEntity entity : uniqueSupplierMap.values()) {
            String branchName = entity.getTalkBranchName();
            if (branchName != null && !branchName.isEmpty()) {
                // 如果 branchName 本身包含逗号，先排序再添加到集合中
                String[] branches = branchName.split(",");
                Arrays.sort(branches);
                String normalizedBranchName = String.join(",", branches);
                uniqueBranchNames.add(normalizedBranchName);
            }
        }
        String combinedBranchNames = String.join(";", uniqueBranchNames);
        reportVO.setTalkBranchName(combinedBranchNames);
        
        // 9. 拼接推荐中标人信息（关键字段：推荐标识="是" 的供应商）
        List<String> recommendedWinnerList = new ArrayList<>();
        int recommendIndex = 1;
        // recommendIndex advances only for recommended suppliers, so numbering runs 1.1, 1.2
        // without gaps, in the map's iteration order.
        for (ReportSupplierEntity entity : uniqueSupplierMap.values()) {
            // 当推荐标识为是（recommendFlag == 1）时才作为关键字段进行拼接
            if (entity.getRecommendFlag() != null && entity.getRecommendFlag() == 1) {
                String supplierName = entity.getSupplierName() != null ? entity.getSupplierName() : "";
                // Formatting uses the default locale; with comma grouping, 1234567.5 becomes
                // "1,234,567.50".
                String finalMoney = entity.getFinalMoneyTax() != null ? 
                    String.format("%,.2f", entity.getFinalMoneyTax()) : "";
                String linkName = entity.getSupplierLinkName() != null ? entity.getSupplierLinkName() : "";
                
                // 格式：1.1、项目推荐[供应商名称]成交,成交金额[成交金额]，成交单位联系人[联系人名称]
                String recommendText = "1." + recommendIndex + "、项目推荐" + supplierName + "成交," +
                    "成交金额" + finalMoney + "，成交单位联系人" + linkName;
                recommendedWinnerList.add(recommendText);
                recommendIndex++;
            }
        }
        String recommendedWinnerName = String.join(";", recommendedWinnerList);
        reportVO.setRecommendedWinnerName(recommendedWinnerName);
        
        // 10. 拼接付款比例（根据实际存在的字段拼接）
        List<String> paymentRatios = new ArrayList<>();
        
        // 预付款比例
        if (reportVO.getAdvancePaymentRatio() != null) {
            paymentRatios.add(reportVO.getAdvancePaymentRatio().toString());
        }
        
        // 到货付款比例
        if (reportVO.getDeliveryPaymentRatio() != null) {
            paymentRatios.add(reportVO.getDeliveryPaymentRatio().toString());
        }
        
        // 物资到货付款信用证比例
        if (reportVO.getArrivalPaymentCreditRadio() != null) {
            paymentRatios.add(reportVO.getArrivalPaymentCreditRadio().toString());
        }
        
        // 调试运行付款比例
        if (reportVO.getCommissioningPaymentRatio() != null) {
            paymentRatios.add(reportVO.getCommissioningPaymentRatio().toString());
        }
        
        // 到货及验收付款比例
        if (reportVO.getAcceptancePaymentRatio() != null) {
            paymentRatios.add(reportVO.getAcceptancePaymentRatio().toString());
        }
        
        // 质量质保金比例
        if (reportVO.getQualityDepositRatio() != null) {
            paymentRatios.add(reportVO.getQualityDepositRatio().toString());
        }
        
        // Entries follow the fixed order of the checks above and null ratios are skipped, so only
        // an advance of 30 and a quality deposit of 5 give "30,5" with no labels.
        String talkPayType = String.join(",", paymentRatios);
        reportVO.setTalkPayType(talkPayType);
        
        return reportVO;
    }
    
    /**
     * 生成唯一标识：供应商ID_联系人ID_专业分包ID
     * 注意：专业分包ID 会先排序再进行去重
     */
    private String generateUniqueKey(Long supplierId, Long supplierLinkId, String talkBranchId) {
        // talkBranchId 可能是逗号分隔的多个id，需要排序
        String sortedBranchId = "";
        // A null or empty branch id leaves an empty suffix. The sort is by string, not number, so
        // (7, 9, "10,9") stays "7_9_10,9", because "10" sorts before "9".
        if (talkBranchId != null && !talkBranchId.isEmpty()) {
            String[] branchIds = talkBranchId.split(",");
            Arrays.sort(branchIds);
            sortedBranchId = String.join(",", branchIds);
        }
        
        // Null supplier or contact ids are concatenated as the text "null", so rows lacking both
        // still share a key when their branch ids match.
        return supplierId + "_" + supplierLinkId + "_" + sortedBranchId;
    }
    
    /**
     * 构建供应商审批表结构
     * 表头一：品牌性质、公司名称、公司性质、联系人、联系方式、邮箱、第一轮、第二轮...第N轮、最终优惠、对比上包利润、对比上限利润、货期、是否发送未成交通知
     * 表头二：每个名称项下面对应的实际的值（根据实际轮数动态生成）
     */
    private List<ReportSupplierVO> buildSupplierList(Integer talkNum) {
        // Yields 6 + talkNum + 5 column stubs with only names set; for three rounds that is 14
        // columns, ordered as the table header.
        List<ReportSupplierVO> supplierList = new ArrayList<>();
        
        // 1. 固定字段（前6个）
        String[] fixedFields = {"品牌性质", "公司名称", "公司性质", "联系人", "联系方式", "邮箱"};
        for (String fieldName : fixedFields) {
            ReportSupplierVO vo = new ReportSupplierVO();
            vo.setColumnName(fieldName);
            supplierList.add(vo);
        }
        
        // 2. 动态生成第1轮到第N轮（根据实际轮数）
        for (int i = 1; i <= talkNum; i++) {
            ReportSupplierVO vo = new ReportSupplierVO();
            vo.setColumnName("第" + i + "轮");
            supplierList.add(vo);
        }
        
        // 3. 最终优惠及其他字段
        String[] afterFields = {
            "最终优惠", 
            "对比上包利润", 
            "对比上限利润", 
            "货期", 
            "是否发送未成交通知"
        };
        for (String fieldName : afterFields) {
            ReportSupplierVO vo = new ReportSupplierVO();
            vo.setColumnName(fieldName);
            supplierList.add(vo);
        }
        
        return supplierList;
    }
    
    /**
     * 根据列名获取对应的值
     */
    private String getColumnValue(String columnName, ReportSupplierEntity entity, 
            List<ReportSupplierEntity> allList, ReportEntity reportEntity) {
        
        // The column name always comes from buildSupplierList here; each case turns a missing
        // value into an empty string rather than null.
        switch (columnName) {
            case "品牌性质":
                // A branchScope of 1 shows 内, any other non-null value shows 外.
                return entity.getBranchScope() != null ? 
                    (entity.getBranchScope() == 1 ? "内" : "外") : "";
                    
            case "公司名称":
                return entity.getSupplierName() != null ? entity.getSupplierName() : "";
                
            case "公司性质":
                // 公司性质暂不填充
                return "";
                
            case "联系人":
                return entity.getSupplierLinkName() != null ? entity.getSupplierLinkName() : "";
                
            case "联系方式":
                return entity.getSupplierLinkPhone() != null ? entity.getSupplierLinkPhone() : "";
                
            case "邮箱":
                return entity.getSupplierLinkEmail() != null ? entity.getSupplierLinkEmail() : "";
                
            case "货期":
                return entity.getSupplyPeriod() != null ? 
                    entity.getSupplyPeriod().toString() : "";
                
            case "是否发送未成交通知":
                // A noticeFlag of 1 shows 是, any other non-null value shows 否.
                return entity.getNoticeFlag() != null ? 
                    (entity.getNoticeFlag() == 1 ? "是" : "否") : "";
                
            case "最终优惠":
                // 只有推荐标识为"是"的才是最终优惠
                if (entity.getRecommendFlag() != null && entity.getRecommendFlag() == 1) {
                    return entity.getFinalMoneyTax() != null ? 
                        entity.getFinalMoneyTax().toString() : "";
                }
                return "";
                
            case "对比上包利润":
                // 当前供应商金额 - 表头的上包减供标底
                BigDecimal finalMoney1 = entity.getFinalMoneyTax();
                BigDecimal upSubMny = reportEntity.getUpSubMny();
                // The result is the supplier amount minus the report figure, so 105.50 against
                // 100.00 gives "5.50", and a lower amount gives a negative value.
                if (finalMoney1 != null && upSubMny != null) {
                    return finalMoney1.subtract(upSubMny).toString();
                }
                return "";
                
            case "对比上限利润":
                // 当前供应商金额 - 表头的上浮线标底
                BigDecimal finalMoney2 = entity.getFinalMoneyTax();
                BigDecimal upLineMny = reportEntity.getUpLineMny();
                if (finalMoney2 != null && upLineMny != null) {
                    return finalMoney2.subtract(upLineMny).toString();
                }
                return "";
                
            default:
                // 处理"第N轮"的情况
                if (columnName.startsWith("第") && columnName.endsWith("轮")) {
                    try {
                        int round = Integer.parseInt(columnName.replace("第", "").replace("轮", ""));
                        // 从同一供应商的其他轮次记录中找到对应轮次的金额
                        for (ReportSupplierEntity e : allList) {
                            if (e.getTalkNum() != null && e.getTalkNum() == round &&
                                e.getSupplierId().equals(entity.getSupplierId()) &&
                                Objects.equals(e.getSupplierLinkId(), entity.getSupplierLinkId()) &&
                                generateUniqueKey(null, null, e.getTalkBranchId()).equals(
                                    generateUniqueKey(null, null, entity.getTalkBranchId()))) {
                                return e.getMoneyTax() != null ? 
                                    e.getMoneyTax().toString() : "";
                            }
                        }
                        return "";
                    } catch (NumberFormatException e) {
                        return "";
                    }
                }
                // Any column name not handled above gives an empty cell.
                return "";
        }
    }
}
