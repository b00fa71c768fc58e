/*
 * Adds a name-keyed lookup of bank categories to the CRUD inherited from BaseServiceImpl,
 * registered as the bean bankCategoryService.
 */
package com.lorlalio.business.zds.archive.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zds.archive.bean.BankCategoryEntity;
import com.lorlalio.business.zds.archive.mapper.BankCategoryMapper;
import com.lorlalio.business.zds.archive.service.IBankCategoryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

@Service("bankCategoryService")
public class BankCategoryServiceImpl extends BaseServiceImpl<BankCategoryMapper, BankCategoryEntity> implements IBankCategoryService {

    /**
     * The bank categories of the given names, keyed by name; the first of two of one name is kept.
     */
    @Override
    public Map<String, BankCategoryEntity> getAllMapByNames(List<String> names) {
        // Null and repeated names are dropped, so ["A", null, "A", "B"] becomes ["A", "B"].
        List<String> wanted = names.stream().filter(Objects::nonNull).distinct().collect(Collectors.toList());
        if (wanted.isEmpty()) {
            // Returning early skips a query with an empty IN list; the result is a new HashMap
            // that callers can change.
            return new HashMap<>();
        }
        // Returns every row whose name is among the wanted ones, keyed by name. When two rows
        // share a name, the one the database returns first stays. Names with no row are absent
        // from the map.
        return super.list(new QueryWrapper<BankCategoryEntity>().in("name", wanted)).stream()
                .collect(Collectors.toMap(BankCategoryEntity::getName, item -> item, (a, b) -> a));
    }
}
