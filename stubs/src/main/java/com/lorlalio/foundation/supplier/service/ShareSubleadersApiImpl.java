/*
 * Returns leaders whose update_time, or create_time when update_time is null, is at or after date.
 */
package com.lorlalio.foundation.supplier.service;

import com.lorlalio.foundation.share.vo.dto.SubleadersDTO;
import com.lorlalio.foundation.supplier.api.IShareSubleadersApi;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the platform's sub-contract leader archive: answers from ejc_support_subleaders.
 */
@Service
public class ShareSubleadersApiImpl implements IShareSubleadersApi {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Override
    public CommonResponse<List<SubleadersDTO>> selectByUpDateSubLeaders(String date) {
        return CommonResponse.success("查询成功", jdbcTemplate.query("SELECT id, tenant_id, dr, version, name, phone, id_card,"
                + " supplier_id, supplier_name FROM ejc_support_subleaders WHERE COALESCE(update_time, create_time) >= ?",
                new BeanPropertyRowMapper<>(SubleadersDTO.class), date));
    }
}
