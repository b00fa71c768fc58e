/*
 * Answers the asset statistics with MyBatis-Plus queries on the asset table. Each statistic goes
 * through count, which selects the given columns plus COUNT(*) AS num for the given orgs, groups
 * and orders by those columns, and returns the rows as maps. getAnnounce runs two such counts and
 * merges them by org through putNum. updateAssetRecord moves assets to a bill's receiving org in
 * one UPDATE.
 */
package com.lorlalio.business.asset.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.asset.bean.AssetEntity;
import com.lorlalio.business.asset.bean.AssetOutEntity;
import com.lorlalio.business.asset.mapper.AssetMapper;
import com.lorlalio.business.asset.service.IAssetService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service("assetService")
public class AssetServiceImpl extends BaseServiceImpl<AssetMapper, AssetEntity> implements IAssetService {

    /** The state that scrapping an asset sets. */
    private static final int SCRAPPED = 3;

    @Override
    public List<Map<String, Object>> getGroupByAssetTypeId(List<Long> orgIds) {
        // Groups only by type, so each row counts one type across all the given orgs together.
        return count(orgIds, new QueryWrapper<>(), "asset_type_id AS assetTypeId", "asset_type_name AS assetTypeName");
    }

    @Override
    public List<Map<String, Object>> getSituationStatistics(List<Long> orgIds) {
        return count(orgIds, new QueryWrapper<>(), "org_id AS orgId", "org_name AS orgName", "asset_type_id AS assetTypeId", "asset_type_name AS assetTypeName");
    }

    @Override
    public List<Map<String, Object>> getUsage(List<Long> orgIds) {
        return count(orgIds, new QueryWrapper<>(), "equipment_state AS equipmentState");
    }

    @Override
    public List<Map<String, Object>> getEquipmentUsage(List<Long> orgIds) {
        return count(orgIds, new QueryWrapper<>(), "org_id AS orgId", "org_name AS orgName", "equipment_state AS equipmentState");
    }

    @Override
    public List<Map<String, Object>> getAnnounce(String month, List<Long> orgIds) {
        // bought: purchase_date in the month; scrapped: state 3, set (update_time) in the month
        QueryWrapper<AssetEntity> bought = new QueryWrapper<>();
        // A false condition makes apply add nothing, so a null month counts every purchase; {0}
        // binds month as a parameter, which must match DATE_FORMAT's four-digit year, dash and
        // two-digit month.
        bought.apply(month != null, "DATE_FORMAT(purchase_date, '%Y-%m') = {0}", month);
        QueryWrapper<AssetEntity> scrapped = new QueryWrapper<>();
        // Scrapped assets are matched by state 3 and dated by update_time, so the month tested is
        // that of the row's latest update.
        scrapped.eq("equipment_state", SCRAPPED).apply(month != null, "DATE_FORMAT(update_time, '%Y-%m') = {0}", month);
        // LinkedHashMap keeps orgs in first-seen order: those from the purchase query in org_id
        // order, then any org that only has scraps.
        Map<Object, Map<String, Object>> byOrg = new LinkedHashMap<>();
        // Purchases are merged first. For example, purchases {org 1: 5, org 2: 3} and scraps {org
        // 2: 1, org 4: 2} give rows 1 (5, 0), 2 (3, 1) and 4 (0, 2).
        putNum(byOrg, count(orgIds, bought, "org_id AS orgId", "org_name AS orgName"), "purchaseNum");
        putNum(byOrg, count(orgIds, scrapped, "org_id AS orgId", "org_name AS orgName"), "scrapNum");
        return new ArrayList<>(byOrg.values());
    }

    @Override
    public void updateAssetRecord(List<Long> assetIdList, AssetOutEntity assetOut) {
        // With no ids there is nothing to move, and the early return keeps an empty IN list out of
        // the UPDATE; a null list throws NullPointerException here.
        if (assetIdList.isEmpty()) {
            return;
        }
        UpdateWrapper<AssetEntity> wrapper = new UpdateWrapper<>();
        // Only org_id and org_name are set, both taken from the bill's receiving side; rows are
        // picked by id alone, whatever org they are in now.
        wrapper.set("org_id", assetOut.getInOrgId()).set("org_name", assetOut.getInOrgName()).in("id", assetIdList);
        update(wrapper);
    }

    private void putNum(Map<Object, Map<String, Object>> byOrg, List<Map<String, Object>> rows, String key) {
        for (Map<String, Object> row : rows) {
            // An org's row is created the first time it is seen, with both counts at 0L, so an org
            // missing from one query still reports 0 for it; orgName comes from the query that saw
            // the org first.
            Map<String, Object> org = byOrg.computeIfAbsent(row.get("orgId"), id -> {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("orgId", id);
                r.put("orgName", row.get("orgName"));
                r.put("purchaseNum", 0L);
                r.put("scrapNum", 0L);
                return r;
            });
            // Each org appears once in a grouped result, so put sets this count rather than adding
            // to it.
            org.put(key, row.get("num"));
        }
    }

    /**
     * Counts the assets of the orgs that the wrapper takes, grouped by the columns ("column AS key").
     */
    private List<Map<String, Object>> count(List<Long> orgIds, QueryWrapper<AssetEntity> wrapper, String... columns) {
        // An empty org list returns no rows without querying, since no asset could match; a null
        // list throws NullPointerException.
        if (orgIds.isEmpty()) {
            return Collections.emptyList();
        }
        List<String> select = new ArrayList<>();
        List<String> group = new ArrayList<>();
        for (String column : columns) {
            select.add(column);
            // The group column is the text before the first space, so each entry must read "column
            // AS alias": "org_name AS orgName" groups by org_name. An entry with no space makes
            // indexOf return -1 and substring throw.
            group.add(column.substring(0, column.indexOf(' ')));
        }
        select.add("COUNT(*) AS num");
        // The wrapper is changed in place, which is why every caller passes a new one. Grouping
        // and ordering use the same columns, so rows sort by the first column, then the next.
        wrapper.select(select.toArray(new String[0])).in("org_id", orgIds).groupBy(group).orderByAsc(group);
        return listMaps(wrapper);
    }
}
