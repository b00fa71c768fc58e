/*
 * Works out where a supplier's new main-item quote would rank among one tender's latest quotes
 * without changing the input list: it copies the list, swaps that supplier's entry for a new one
 * holding the new amount, sorts ascending by moneyTax, and ranks so that equal amounts share a
 * place.
 */
package com.lorlalio.business.zdssupbusiness.supbid.controller;

import com.lorlalio.business.zdssupbusiness.supbid.bean.SignDetailEntity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class QuoteRankCalculator implements Serializable {

    /**
     * 计算新报价的排名
     * @param latestQuotes 该招标下所有供应商的主标的最新报价列表
     * @param supUserId 当前人id
     * @param supplierId 当前供应商ID
     * @param newMoney 新报价金额（主标的）
     * @return 排名（从1开始，1为最低报价）
     */
    public static int calculateRank(List<SignDetailEntity> latestQuotes, Long supUserId, Long supplierId, BigDecimal newMoney) {
        // 1. 创建新列表，剔除当前供应商的旧报价，并加入新报价
        List<SignDetailEntity> tempList = new ArrayList<>(latestQuotes);
        // Both ids must match, so another user of the same supplier keeps their entry; a null
        // supplierId or supUserId throws NullPointerException.
        tempList.removeIf(vo -> supplierId.equals(vo.getSupplierId()) && supUserId.equals(vo.getSupUserId()));
        // 添加新报价（模拟新报价数据）
        SignDetailEntity newQuote = new SignDetailEntity();
        newQuote.setSupUserId(supUserId);
        newQuote.setSupplierId(supplierId);
        newQuote.setMoneyTax(newMoney);
        tempList.add(newQuote);

        // 2. 按主标的含税金额升序排序（低的排名靠前）
        tempList.sort(Comparator.comparing(SignDetailEntity::getMoneyTax));

        // 3. 遍历列表，使用标准排名算法计算当前供应商的排名
        int rank = 1;
        int currentPosition = 1;
        BigDecimal prevMoney = null;

        for (SignDetailEntity vo : tempList) {
            // Rank only advances on a new amount: for 100, 100, 120 the positions are 1, 2, 3 and
            // the ranks 1, 1, 3, so a target at 120 gets 3.
            if (prevMoney == null || vo.getMoneyTax().compareTo(prevMoney) != 0) {
                // 新的报价金额，排名更新为当前位置
                rank = currentPosition;
            }
            // 如果当前就是目标供应商
            if (supplierId.equals(vo.getSupplierId()) && supUserId.equals(vo.getSupUserId())) {
                return rank;
            }
            prevMoney = vo.getMoneyTax();
            currentPosition++;
        }
        // 理论上不会到这里
        return -1;
    }
}
