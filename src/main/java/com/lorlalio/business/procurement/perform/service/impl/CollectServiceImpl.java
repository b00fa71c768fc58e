/*
 * Builds the detail view of one score collection. It loads the collection row, the score sheets
 * that share its approveId, and the per-supplier score rows of the sheets whose scoreStatus is 2.
 * Those rows are summed per lot, supplier and answer name, and each sum is divided by the number
 * of such sheets. The price, technology and business averages are then added into one total per
 * supplier. Suppliers are ranked within each lot by that total, while suppliers with supplierFlag
 * 2 get no rank and are appended last. Nothing is written back: all results live on the returned
 * CollectVO.
 */
package com.lorlalio.business.procurement.perform.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.procurement.perform.bean.CollectEntity;
import com.lorlalio.business.procurement.perform.bean.ScoreEntity;
import com.lorlalio.business.procurement.perform.bean.ScoreSupplierEntity;
import com.lorlalio.business.procurement.perform.mapper.CollectMapper;
import com.lorlalio.business.procurement.perform.service.ICollectService;
import com.lorlalio.business.procurement.perform.service.IScoreService;
import com.lorlalio.business.procurement.perform.service.IScoreSupplierService;
import com.lorlalio.business.procurement.perform.vo.CollectSupplierVO;
import com.lorlalio.business.procurement.perform.vo.CollectVO;
import com.lorlalio.business.procurement.perform.vo.ScoreVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("collectService")
public class CollectServiceImpl extends BaseServiceImpl<CollectMapper, CollectEntity> implements ICollectService {

    @Autowired
    private ICollectService service;

    @Autowired
    private IScoreService scoreService;

    @Autowired
    private IScoreSupplierService scoreSupplierService;

    @Override
    public CollectVO queryDetail(Long id) {
        // The id must match an existing row, because the entity is dereferenced in the next
        // statements with no null check.
        CollectEntity entity = service.selectById(id);
        LambdaQueryWrapper<ScoreEntity> queryScoreWrapper = new LambdaQueryWrapper<>();
        queryScoreWrapper.eq(ScoreEntity::getApproveId,entity.getApproveId());
        List<ScoreEntity> scoreEntities = scoreService.list(queryScoreWrapper);
        // Only sheets with scoreStatus 2 are counted, and this count is both the numerator of
        // memberNum and the divisor of every averaged score below.
        long count = scoreEntities.stream().filter(scoreEntity -> scoreEntity.getScoreStatus() == 2).count();
        int size = scoreEntities.size();
        //集合人数 分母
        String s = count+"/"+size;
        CollectVO vo = BeanMapper.map(entity, CollectVO.class);
        vo.setMemberNum(s);
        List<ScoreVO> scoreVOS = BeanMapper.mapList(scoreEntities, ScoreVO.class);
        vo.setScoreVOList(scoreVOS);
        // This list comes from the mapped entity and its entries receive the scores below; it is
        // replaced at the end only when score rows exist.
        List<CollectSupplierVO> collectSupplierList = vo.getCollectSupplierList();
        List<Long> ids = scoreEntities.stream()
                .filter(scoreEntity -> scoreEntity.getScoreStatus() == 2)
                .map(BaseEntity::getId)
                .collect(Collectors.toList());
        LambdaQueryWrapper<ScoreSupplierEntity> queryScoreSupplierWrapper = new LambdaQueryWrapper<>();
        // Supplier score rows are fetched only for the sheets with scoreStatus 2.
        queryScoreSupplierWrapper.in(ScoreSupplierEntity::getPid,ids);
        // When no sheet is counted, ids is empty and the query is skipped, so the scoring block
        // never runs with count 0 and the divisions by count never see zero.
        List<ScoreSupplierEntity> scoreSupplierEntities = ids.isEmpty() ? new ArrayList<>() : scoreSupplierService.list(queryScoreSupplierWrapper);
        // With no score rows the VO is returned as mapped, so its suppliers carry no scores and no
        // ranks from this method.
        if (CollectionUtils.isNotEmpty(scoreSupplierEntities)){
            // 把 scoreSupplierEntities 按 lot + "_" + supplierId + "_" + answerName 分组，遍历求score之和
            Map<String, BigDecimal> scoreMap = scoreSupplierEntities.stream()
                    .collect(Collectors.groupingBy(
                            score -> score.getLot() + "_" + score.getSupplierId() + "_" + score.getAnswerName(),
                            Collectors.collectingAndThen(Collectors.toList(), group -> group.stream()
                                    .map(ScoreSupplierEntity::getScore)
                                    .reduce(BigDecimal.ZERO, BigDecimal::add))
                    ));
            for (CollectSupplierVO collectSupplierVO : collectSupplierList) {
                // These keys must match the grouping key above exactly, so a row counts only if
                // its answerName equals one of the three literal labels; rows with any other
                // answerName are summed but never read.
                String priceKey = collectSupplierVO.getLot() + "_" + collectSupplierVO.getSupplierId() + "_价格得分";
                // A supplier with no matching rows keeps total and average at zero rather than
                // null, which lets the sort below compare every entry.
                BigDecimal allScore = BigDecimal.ZERO;
                // 如果 scoreMap 中存在对应的分组，则赋值给 collectSupplierVO 对象
                if(scoreMap.containsKey(priceKey)){
                    BigDecimal priceScoreAll = scoreMap.get(priceKey);
                    BigDecimal bigDecimal = ComputeUtil.safeDiv(priceScoreAll, new BigDecimal(1));
                    // The sum over the counted sheets is divided by count: price scores 30, 28 and 32 with
                    // count 3 give 30.
                    BigDecimal priceScore = ComputeUtil.safeDiv(bigDecimal, ComputeUtil.toBigDecimal(count));
                    allScore = ComputeUtil.safeAdd(allScore, priceScore);
                    collectSupplierVO.setPriceScore(priceScore);
                }
                String technologyKey = collectSupplierVO.getLot() + "_" + collectSupplierVO.getSupplierId() + "_技术得分";
                if(scoreMap.containsKey(technologyKey)){
                    BigDecimal technologyScoreAll = scoreMap.get(technologyKey);
                    BigDecimal bigDecimal = ComputeUtil.safeDiv(technologyScoreAll, new BigDecimal(1));
                    BigDecimal technologyScore = ComputeUtil.safeDiv(bigDecimal, ComputeUtil.toBigDecimal(count));
                    allScore = ComputeUtil.safeAdd(allScore, technologyScore);
                    collectSupplierVO.setTechnologyScore(technologyScore);
                }
                String businessKey = collectSupplierVO.getLot() + "_" + collectSupplierVO.getSupplierId() + "_商务得分";
                if(scoreMap.containsKey(businessKey)){
                    BigDecimal businessScoreAll = scoreMap.get(businessKey);
                    BigDecimal bigDecimal = ComputeUtil.safeDiv(businessScoreAll, new BigDecimal(1));
                    BigDecimal businessScore = ComputeUtil.safeDiv(bigDecimal, ComputeUtil.toBigDecimal(count));
                    allScore = ComputeUtil.safeAdd(allScore, businessScore);
                    collectSupplierVO.setBusinessScore(businessScore);
                }
                collectSupplierVO.setTotalScore(allScore);
                // The total is already a sum of per-sheet averages, so it is the average score.
                // The ranking below uses this value.
                collectSupplierVO.setAverageScore(allScore);
            }

            // 排名逻辑：根据lot分组，对averageScore进行排名
            // supplierFlag=2的供应商单独处理，放在最后
            List<CollectSupplierVO> flaggedSuppliers = collectSupplierList.stream()
                    .filter(vo1 -> vo1.getSupplierFlag() == 2)
                    .collect(Collectors.toList());

            // Flagged entries skip ranking entirely, so their rankNum is left as the mapping set
            // it.
            List<CollectSupplierVO> normalSuppliers = collectSupplierList.stream()
                    .filter(vo1 -> vo1.getSupplierFlag() != 2)
                    .collect(Collectors.toList());

            // 按lot分组并计算排名（标准竞赛排名）
            Map<Integer, List<CollectSupplierVO>> groupedByLot = normalSuppliers.stream()
                    .collect(Collectors.groupingBy(CollectSupplierVO::getLot));

            // groupingBy gives no order guarantee for its keys, so lots may not come out in
            // ascending order when merged below; only the order inside each lot is fixed by the
            // sort.
            for (Map.Entry<Integer, List<CollectSupplierVO>> entry : groupedByLot.entrySet()) {
                List<CollectSupplierVO> group = entry.getValue();
                // 按平均分从高到低排序
                group.sort(Comparator.comparing(CollectSupplierVO::getAverageScore).reversed());

                // 标准竞赛排名逻辑
                Integer currentRank = 1;
                BigDecimal lastScore = null;
                int sameScoreCount = 1;

                for (int i = 0; i < group.size(); i++) {
                    CollectSupplierVO vo1 = group.get(i);
                    BigDecimal currentScore = vo1.getAverageScore();
                    
                    // Ties are decided by compareTo, not equals, so averages of 85.0 and 85.00
                    // share a rank.
                    if (lastScore != null && currentScore.compareTo(lastScore) == 0) {
                        // 分数相同，排名不变，但要记录相同分数的个数
                        vo1.setRankNum(currentRank);
                        sameScoreCount++;
                    } else {
                        // 分数不同，需要更新排名
                        if (lastScore != null) {
                            // 不是第一个元素，需要根据同分个数来计算新排名
                            currentRank = currentRank + sameScoreCount;
                        }
                        vo1.setRankNum(currentRank);
                        sameScoreCount = 1; // 重置同分计数
                    }
                    // lastScore advances on every entry, tied or not, so each entry is compared
                    // with the one just before it.
                    lastScore = currentScore;
                }
            }

            // 将排名后的普通供应商和标记的供应商合并
            List<CollectSupplierVO> allNormalSuppliers = new ArrayList<>();
            // The sort worked on the lists held by the map itself, so copying the map values here
            // keeps each lot's descending order.
            groupedByLot.values().forEach(allNormalSuppliers::addAll);

            // 最终列表：普通供应商（按lot分组并排名） + 标记的供应商（排名为空）
            collectSupplierList = new ArrayList<>();
            collectSupplierList.addAll(allNormalSuppliers);
            collectSupplierList.addAll(flaggedSuppliers);

            // Only this branch replaces the list, so the ranked order and the trailing flagged
            // suppliers appear only when score rows exist.
            vo.setCollectSupplierList(collectSupplierList);
        }
        return vo;
    }
}
