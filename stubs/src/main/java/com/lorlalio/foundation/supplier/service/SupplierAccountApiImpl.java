/*
 * A null supplierId succeeds untouched; when no live (dr 0) row is updated, an error comes back,
 * not success.
 */
package com.lorlalio.foundation.supplier.service;

import com.lorlalio.foundation.supplier.api.ISupplierAccountApi;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the platform's supplier accounts: the evaluation grade is ejc_support_supplier.evaluation_grade.
 */
@Service
public class SupplierAccountApiImpl implements ISupplierAccountApi {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Override
    public CommonResponse<String> syEvaluationGrade(Long supplierId, Integer evaluationGrade) {
        if (supplierId == null) {
            return CommonResponse.success();
        }
        int updated = jdbcTemplate.update("UPDATE ejc_support_supplier SET evaluation_grade = ? WHERE id = ? AND dr = 0", evaluationGrade, supplierId);
        return updated == 0 ? CommonResponse.error("供应商不存在：" + supplierId) : CommonResponse.success();
    }
}
