/*
 * Keeps expense-account detail rows in step with material acceptance. It reads undeleted details
 * by source-detail id or by id, checks that accepted plus incoming quantity stays within the
 * purchase quantity, and raises or lowers the accepted quantity. handleAcceptNum serialises writes
 * for one expense account behind a Redis lock, retries with growing waits, then loads, checks and
 * batch-saves, and releaseLock frees the lock and the Jedis connection afterwards.
 * validateAcceptNum runs the same check without locking or writing.
 */
package com.lorlalio.business.zdsmaterial.erp.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdsmaterial.erp.bean.ExpenseAccountDetailEntity;
import com.lorlalio.business.zdsmaterial.erp.mapper.ExpenseAccountDetailMapper;
import com.lorlalio.business.zdsmaterial.erp.service.IExpenseAccountDetailService;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.cache.utils.RedisTool;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * 报销单明细-实现类
 */
@Service("expenseAccountDetailService")
public class ExpenseAccountDetailServiceImpl extends BaseServiceImpl<ExpenseAccountDetailMapper, ExpenseAccountDetailEntity> implements IExpenseAccountDetailService {

    /**
     * 报销单单据类型编码
     */
    private static final String BILL_TYPE_CODE = "EJCBT202312000001";

    /**
     * redis锁
     */
    private final String OPERATE = "EXPENSE_ACCOUNT_ACCEPT";

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Source of the per-call Jedis connection; each connection taken in handleAcceptNum is closed
     * in releaseLock.
     */
    @Autowired
    private JedisPool jedisPool;

    /**
     * 通过来源明细的ids获取报销单明细
     *
     * @param sourceDetailIds id list
     * @return 报销单明细实体list
     */
    @Override
    public List<ExpenseAccountDetailEntity> getAllBySourceDetailIds(List<String> sourceDetailIds) {
        QueryWrapper<ExpenseAccountDetailEntity> query = new QueryWrapper<>();
        // Only rows not logically deleted are returned.
        query.eq("dr", BaseVO.DR_UNDELETE);
        query.in("source_detail_id", sourceDetailIds);
        return super.list(query);
    }

    /**
     * 本次验收量进行增减，并对报销单明细保存
     *
     * @param expenseAccountId 报销单id
     * @param nums             明细id ：本次验收量
     * @param addFlag          增减标记 true:增加 false:减少
     * @return 失败信息 null代表成功
     */
    @Override
    public String handleAcceptNum(Long expenseAccountId, Map<Long, BigDecimal> nums, boolean addFlag) {
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        // One lock per expense account, e.g. id 42 gives a key ending in "::42", so writes to
        // different accounts do not block each other.
        String key = BILL_TYPE_CODE + "::" + expenseAccountId.toString();
        int retryTime = 0;
        try {
            jedis = jedisPool.getResource();
            List<ExpenseAccountDetailEntity> updateList = new ArrayList<>();
            /** 尝试加锁，失败后最多重试四次，间隔5、10、15、20s */
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            // Up to five attempts in all, sleeping 5, 10, 15 and 20 seconds between them, so a
            // caller may wait about 50 seconds before giving up.
            while (!locked && retryTime <= 3) {
                retryTime++;
                logger.info("报销单id:{}明细入库量更新，获取锁失败，{}s后重试", expenseAccountId, retryTime * 5);
                TimeUnit.SECONDS.sleep(retryTime * 5);
                locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            }
            // Returning here still runs the finally block; locked is false, so only the connection
            // is closed.
            if (!locked) {
                /** 获得锁失败，返回失败信息 */
                return "零星材料回写报销单失败，获取锁失败！";
            }
            // Details are looked up by detail id alone; the account id serves only in the lock
            // key.
            List<Long> detailIds = new ArrayList<>(nums.keySet());
            List<ExpenseAccountDetailEntity> dbDetailList = this.getAllByIds(detailIds);
            for (ExpenseAccountDetailEntity dbDetail : dbDetailList) {
                // Rows whose id is not a key of nums are skipped, and ids with no undeleted row
                // are silently ignored.
                if (!nums.containsKey(dbDetail.getId())) {
                    continue;
                }
                if (addFlag) {
                    /** 已入库验收量 + 本次入库验收量 <= 采购量 */
                    if (dbDetail.getPurchaseNum().compareTo(ComputeUtil.safeAdd(dbDetail.getAcceptedNum(), nums.get(dbDetail.getId()))) < 0) {
                        // Returning before the save means no row in this call is written, even
                        // rows already checked, so the update is all or nothing.
                        return "操作失败，编码为【" + dbDetail.getMaterialCode() + "】，名称为【" + dbDetail.getMaterialName() + "】的材料本次可验收量为【" + ComputeUtil.safeSub(dbDetail.getPurchaseNum(), dbDetail.getAcceptedNum()).stripTrailingZeros().toPlainString() + "】，小于本次验收量【" + nums.get(dbDetail.getId()).stripTrailingZeros().toPlainString() + "】";
                    }
                    dbDetail.setAcceptedNum(ComputeUtil.safeAdd(dbDetail.getAcceptedNum(), nums.get(dbDetail.getId())));
                } else {
                    // E.g. accepted 7 with 2 removed leaves 5; this branch makes no comparison
                    // with the purchase quantity.
                    dbDetail.setAcceptedNum(ComputeUtil.safeSub(dbDetail.getAcceptedNum(), nums.get(dbDetail.getId())));
                }
                updateList.add(dbDetail);
            }
            if (CollectionUtils.isNotEmpty(updateList)) {
                // Batch size equals the list size, so all changed rows go in a single batch.
                super.saveOrUpdateBatch(updateList, updateList.size(), false);
            }
        } catch (Exception e) {
            // Any failure, including interruption during the retry sleep, is logged and turned
            // into a message instead of being thrown.
            logger.error("零星材料回写报销单:{}异常，", expenseAccountId, e);
            msg = "零星材料回写报销单失败，系统异常！";
        } finally {
            // Runs on every path, so the lock never outlives the call unless the unlock itself
            // fails.
            releaseLock(jedis, locked, key, OPERATE);
        }
        return msg;
    }

    /**
     * 校验本次验收量
     *
     * @param nums key:id value:本次验收量
     * @return 报错信息 null表示不报错
     */
    @Override
    public String validateAcceptNum(Map<Long, BigDecimal> nums) {
        List<ExpenseAccountDetailEntity> dbDetailList = this.getAllByIds(new ArrayList<>(nums.keySet()));
        for (ExpenseAccountDetailEntity dbDetail : dbDetailList) {
            if (!nums.containsKey(dbDetail.getId())) {
                continue;
            }
            // Same rule as the increase branch of handleAcceptNum, which checks it again under the
            // lock before writing.
            if (dbDetail.getPurchaseNum().compareTo(ComputeUtil.safeAdd(dbDetail.getAcceptedNum(), nums.get(dbDetail.getId()))) < 0) {
                return "编码为【" + dbDetail.getMaterialCode() + "】，名称为【" + dbDetail.getMaterialName() + "】的材料本次可验收量为【" + ComputeUtil.safeSub(dbDetail.getPurchaseNum(), dbDetail.getAcceptedNum()).stripTrailingZeros().toPlainString() + "】，小于本次验收量【" + nums.get(dbDetail.getId()).stripTrailingZeros().toPlainString() + "】";
            }
        }
        // Null is also returned when none of the ids match an undeleted row.
        return null;
    }

    /**
     * 通过报销单明细的ids获取报销单明细
     *
     * @param detailIds 报销单明细id
     * @return List<ExpenseAccountDetailEntity>
     */
    private List<ExpenseAccountDetailEntity> getAllByIds(List<Long> detailIds) {
        QueryWrapper<ExpenseAccountDetailEntity> query = new QueryWrapper<>();
        query.in("id", detailIds);
        query.eq("dr", BaseVO.DR_UNDELETE);
        return super.list(query);
    }

    /**
     * 释放锁
     */
    public void releaseLock(Jedis jedis, boolean locked, String key, String OPERATE) {
        try {
            // Unlocks only when this call acquired the lock.
            if (locked)
                RedisTool.releaseLock(jedis, key, OPERATE);
        } finally {
            // Closing in finally returns the connection even if the unlock throws.
            if (null != jedis)
                jedis.close();
        }
    }
}
