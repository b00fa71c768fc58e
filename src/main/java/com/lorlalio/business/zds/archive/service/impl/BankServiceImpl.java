/*
 * Adds a lookup of banks by open bank name (sub_bank_name) to the inherited CRUD, registered as
 * the bean bankService.
 */
package com.lorlalio.business.zds.archive.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zds.archive.bean.BankEntity;
import com.lorlalio.business.zds.archive.mapper.BankMapper;
import com.lorlalio.business.zds.archive.service.IBankService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

@Service("bankService")
public class BankServiceImpl extends BaseServiceImpl<BankMapper, BankEntity> implements IBankService {

    /**
     * The banks of the given (open bank) names, keyed by name; the first of two of one name is kept.
     */
    @Override
    public Map<String, BankEntity> getAllMapByNames(List<String> names) {
        // Null names are removed and duplicates collapsed before the query, so ["X", "X", null]
        // asks for "X" only.
        List<String> wanted = names.stream().filter(Objects::nonNull).distinct().collect(Collectors.toList());
        if (wanted.isEmpty()) {
            // An empty wanted list gives an empty HashMap without touching the database.
            return new HashMap<>();
        }
        // Keyed by subBankName; among rows sharing one name the first returned wins, and names
        // with no bank are left out of the map.
        return super.list(new QueryWrapper<BankEntity>().in("sub_bank_name", wanted)).stream()
                .collect(Collectors.toMap(BankEntity::getSubBankName, item -> item, (a, b) -> a));
    }
}
